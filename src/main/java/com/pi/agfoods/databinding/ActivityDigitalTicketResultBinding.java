/*
 * Binds the digital ticket result layout's views by ID and exposes them as final fields, with the
 * footer wrapped in its own ViewFooterBinding. Both inflate overloads create the tree and pass it
 * to bind. bind checks each ID in field order and either builds the binding or throws
 * NullPointerException naming the first missing ID.
 */
package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * A view binding over the layout file {@code
 * R.layout.activity_digital_ticket_result}.
 */
public final class ActivityDigitalTicketResultBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind casts the supplied root to ScrollView, so a root of a
   * different class fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView availableToOpen;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatTextView congratulations;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView digitalTickets;

  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final AppCompatTextView numberOfDigitalTickets;

  @NonNull
  public final AppCompatButton openResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView youHave;

  /**
   * Stores references that bind has already checked; no other code path creates an instance.
   */
  private ActivityDigitalTicketResultBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView availableToOpen, @NonNull AppCompatImageView banner,
      @NonNull AppCompatTextView congratulations, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView digitalTickets, @NonNull ViewFooterBinding footer,
      @NonNull AppCompatTextView numberOfDigitalTickets, @NonNull AppCompatButton openResult,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView youHave) {
    this.rootView = rootView;
    this.availableToOpen = availableToOpen;
    this.banner = banner;
    this.congratulations = congratulations;
    this.content = content;
    this.digitalTickets = digitalTickets;
    this.footer = footer;
    this.numberOfDigitalTickets = numberOfDigitalTickets;
    this.openResult = openResult;
    this.toolbar = toolbar;
    this.youHave = youHave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalTicketResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalTicketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below, so the returned root is this
    // layout's own root even when a parent is supplied; the parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_digital_ticket_result, parent, false);
    // Requires a non-null parent when true, since addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalTicketResultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing ID, while success
    // returns from inside it. Because the checks run in the order written, a missing
    // availableToOpen is reported ahead of any later missing view.
    missingId: {
      id = R.id.availableToOpen;
      AppCompatTextView availableToOpen = rootView.findViewById(id);
      if (availableToOpen == null) {
        break missingId;
      }

      id = R.id.banner;
      AppCompatImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.congratulations;
      AppCompatTextView congratulations = rootView.findViewById(id);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.digitalTickets;
      AppCompatTextView digitalTickets = rootView.findViewById(id);
      if (digitalTickets == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // Wraps the footer view in its own binding so its children are reached through the footer
      // field.
      ViewFooterBinding binding_footer = ViewFooterBinding.bind(footer);

      id = R.id.numberOfDigitalTickets;
      AppCompatTextView numberOfDigitalTickets = rootView.findViewById(id);
      if (numberOfDigitalTickets == null) {
        break missingId;
      }

      id = R.id.openResult;
      AppCompatButton openResult = rootView.findViewById(id);
      if (openResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.youHave;
      AppCompatTextView youHave = rootView.findViewById(id);
      if (youHave == null) {
        break missingId;
      }

      return new ActivityDigitalTicketResultBinding((ScrollView) rootView, availableToOpen, banner,
          congratulations, content, digitalTickets, binding_footer, numberOfDigitalTickets,
          openResult, toolbar, youHave);
    }
    // Turns the numeric ID into its resource name for the exception message, so a missing
    // openResult, for example, is reported by its entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

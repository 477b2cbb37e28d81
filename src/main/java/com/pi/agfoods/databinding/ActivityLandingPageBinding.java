/*
 * Binds the landing page layout, which has a ConstraintLayout root with a ScrollView, a body
 * LinearLayout, four action buttons, a banner and a toolbar. It also has two included layouts,
 * exposed as ViewFooterBinding and ViewLoadingOverlayBinding. inflate creates the tree and
 * delegates to bind. bind resolves each ID beneath the root in field order, and the first failed
 * lookup ends binding with a NullPointerException carrying that ID's resource name.
 */
package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * A view binding over the layout file {@code
 * R.layout.activity_landing_page}.
 */
public final class ActivityLandingPageBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout returned by getRoot; it is separate from the scrollView field, which
   * bind finds as a descendant by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bFaqHelp;

  @NonNull
  public final AppCompatButton bScanCashierCard;

  @NonNull
  public final AppCompatButton bScanPin;

  @NonNull
  public final AppCompatButton bViewTicketsPrizes;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final AppCompatImageView ivLandingPageBanner;

  @NonNull
  public final Toolbar landingPageToolbar;

  @NonNull
  public final ViewLoadingOverlayBinding loadingOverlay;

  /**
   * Found by R.id.scrollView under the root rather than being the root itself, unlike the ballots
   * and result layouts, whose root is the ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout vLandingPageBody;

  /**
   * Called only from bind, with each reference already checked for null.
   */
  private ActivityLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bFaqHelp, @NonNull AppCompatButton bScanCashierCard,
      @NonNull AppCompatButton bScanPin, @NonNull AppCompatButton bViewTicketsPrizes,
      @NonNull ConstraintLayout content, @NonNull ViewFooterBinding footer,
      @NonNull AppCompatImageView ivLandingPageBanner, @NonNull Toolbar landingPageToolbar,
      @NonNull ViewLoadingOverlayBinding loadingOverlay, @NonNull ScrollView scrollView,
      @NonNull LinearLayout vLandingPageBody) {
    this.rootView = rootView;
    this.bFaqHelp = bFaqHelp;
    this.bScanCashierCard = bScanCashierCard;
    this.bScanPin = bScanPin;
    this.bViewTicketsPrizes = bViewTicketsPrizes;
    this.content = content;
    this.footer = footer;
    this.ivLandingPageBanner = ivLandingPageBanner;
    this.landingPageToolbar = landingPageToolbar;
    this.loadingOverlay = loadingOverlay;
    this.scrollView = scrollView;
    this.vLandingPageBody = vLandingPageBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the explicit addView below is what attaches, and it throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageBinding bind(@NonNull View rootView) {
    int id;
    // Label for the failure exit: each break skips to the code after this block with id holding
    // the missing ID, while full success returns inside it.
    missingId: {
      id = R.id.bFaqHelp;
      AppCompatButton bFaqHelp = rootView.findViewById(id);
      if (bFaqHelp == null) {
        break missingId;
      }

      id = R.id.bScanCashierCard;
      AppCompatButton bScanCashierCard = rootView.findViewById(id);
      if (bScanCashierCard == null) {
        break missingId;
      }

      id = R.id.bScanPin;
      AppCompatButton bScanPin = rootView.findViewById(id);
      if (bScanPin == null) {
        break missingId;
      }

      id = R.id.bViewTicketsPrizes;
      AppCompatButton bViewTicketsPrizes = rootView.findViewById(id);
      if (bViewTicketsPrizes == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer and loadingOverlay lookups return plain Views, which are then wrapped in their
      // own bindings instead of being cast.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      ViewFooterBinding binding_footer = ViewFooterBinding.bind(footer);

      id = R.id.ivLandingPageBanner;
      AppCompatImageView ivLandingPageBanner = rootView.findViewById(id);
      if (ivLandingPageBanner == null) {
        break missingId;
      }

      id = R.id.landingPageToolbar;
      Toolbar landingPageToolbar = rootView.findViewById(id);
      if (landingPageToolbar == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }
      ViewLoadingOverlayBinding binding_loadingOverlay = ViewLoadingOverlayBinding.bind(loadingOverlay);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vLandingPageBody;
      LinearLayout vLandingPageBody = rootView.findViewById(id);
      if (vLandingPageBody == null) {
        break missingId;
      }

      // Casts the root without checking, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityLandingPageBinding((ConstraintLayout) rootView, bFaqHelp,
          bScanCashierCard, bScanPin, bViewTicketsPrizes, content, binding_footer,
          ivLandingPageBanner, landingPageToolbar, binding_loadingOverlay, scrollView,
          vLandingPageBody);
    }
    // For example, if bScanPin is absent but bFaqHelp and bScanCashierCard exist, id equals
    // R.id.bScanPin here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

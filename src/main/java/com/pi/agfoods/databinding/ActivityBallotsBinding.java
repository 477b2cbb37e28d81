/*
 * Holds typed references to the views with IDs in the ballots layout, checked once when the
 * binding is made. Either inflate overload builds the view tree and passes its root to bind; bind
 * can also be called directly on a view inflated elsewhere. bind looks up each ID under the root
 * in a fixed order and stores the results through the private constructor. The first ID it cannot
 * find stops the lookup and is reported by resource name in a NullPointerException, so a returned
 * binding has every field set.
 */
package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * A view binding over the layout file {@code
 * R.layout.activity_ballots}.
 */
public final class ActivityBallotsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only through getRoot; it is typed as
   * ScrollView because bind casts the root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton bBallotsScanPins;

  @NonNull
  public final AppCompatButton bBallotsSubmittedPins;

  @NonNull
  public final Toolbar ballotsToolbar;

  @NonNull
  public final Barrier barrierPrize1;

  @NonNull
  public final Barrier barrierPrize2;

  @NonNull
  public final Barrier barrierPrizeImages;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Binding for the included footer layout, built in bind from the view found under R.id.footer,
   * so the footer's own children are reached through this object rather than through fields here.
   */
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final AppCompatImageView ivBallotsBanner;

  @NonNull
  public final AppCompatImageView ivBallotsTotal;

  @NonNull
  public final AppCompatImageView ivPrize1;

  @NonNull
  public final AppCompatImageView ivPrize2;

  @NonNull
  public final ProgressBar pbBallots;

  @NonNull
  public final AppCompatTextView tvBallotsHeader;

  @NonNull
  public final AppCompatTextView tvBallotsTotal;

  @NonNull
  public final AppCompatTextView tvPrize1Description;

  @NonNull
  public final AppCompatTextView tvPrize1Footer;

  @NonNull
  public final AppCompatTextView tvPrize1Heading;

  @NonNull
  public final AppCompatTextView tvPrize2Description;

  @NonNull
  public final AppCompatTextView tvPrize2Heading;

  @NonNull
  public final AppCompatTextView tvPrize2Note;

  /**
   * Only reachable from bind, which passes each argument after confirming it is non-null; the
   * constructor does no checking of its own and just stores each reference.
   */
  private ActivityBallotsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton bBallotsScanPins, @NonNull AppCompatButton bBallotsSubmittedPins,
      @NonNull Toolbar ballotsToolbar, @NonNull Barrier barrierPrize1,
      @NonNull Barrier barrierPrize2, @NonNull Barrier barrierPrizeImages,
      @NonNull ConstraintLayout content, @NonNull ViewFooterBinding footer,
      @NonNull AppCompatImageView ivBallotsBanner, @NonNull AppCompatImageView ivBallotsTotal,
      @NonNull AppCompatImageView ivPrize1, @NonNull AppCompatImageView ivPrize2,
      @NonNull ProgressBar pbBallots, @NonNull AppCompatTextView tvBallotsHeader,
      @NonNull AppCompatTextView tvBallotsTotal, @NonNull AppCompatTextView tvPrize1Description,
      @NonNull AppCompatTextView tvPrize1Footer, @NonNull AppCompatTextView tvPrize1Heading,
      @NonNull AppCompatTextView tvPrize2Description, @NonNull AppCompatTextView tvPrize2Heading,
      @NonNull AppCompatTextView tvPrize2Note) {
    this.rootView = rootView;
    this.bBallotsScanPins = bBallotsScanPins;
    this.bBallotsSubmittedPins = bBallotsSubmittedPins;
    this.ballotsToolbar = ballotsToolbar;
    this.barrierPrize1 = barrierPrize1;
    this.barrierPrize2 = barrierPrize2;
    this.barrierPrizeImages = barrierPrizeImages;
    this.content = content;
    this.footer = footer;
    this.ivBallotsBanner = ivBallotsBanner;
    this.ivBallotsTotal = ivBallotsTotal;
    this.ivPrize1 = ivPrize1;
    this.ivPrize2 = ivPrize2;
    this.pbBallots = pbBallots;
    this.tvBallotsHeader = tvBallotsHeader;
    this.tvBallotsTotal = tvBallotsTotal;
    this.tvPrize1Description = tvPrize1Description;
    this.tvPrize1Footer = tvPrize1Footer;
    this.tvPrize1Heading = tvPrize1Heading;
    this.tvPrize2Description = tvPrize2Description;
    this.tvPrize2Heading = tvPrize2Heading;
    this.tvPrize2Note = tvPrize2Note;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater creates no layout
   * params for the root from the layout's attributes, so the caller has to place the root in a
   * container, for example through setContentView.
   */
  @NonNull
  public static ActivityBallotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent has to be non-null, because addView is called on it
   * directly; a null parent there throws NullPointerException before any view is bound.
   */
  @NonNull
  public static ActivityBallotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and the parent only supplies layout params, so inflate
    // returns this layout's own root instead of the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_ballots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBallotsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the break leaves it set to the
    // missing ID so the code after the block can name it.
    int id;
    // Every successful path returns from inside this labeled block, so reaching the statement
    // after it means a required view was absent. Lookups run in the order written, so if both
    // tvBallotsHeader and tvPrize2Note were missing, only tvBallotsHeader would be reported.
    missingId: {
      id = R.id.bBallotsScanPins;
      AppCompatButton bBallotsScanPins = rootView.findViewById(id);
      if (bBallotsScanPins == null) {
        break missingId;
      }

      id = R.id.bBallotsSubmittedPins;
      AppCompatButton bBallotsSubmittedPins = rootView.findViewById(id);
      if (bBallotsSubmittedPins == null) {
        break missingId;
      }

      id = R.id.ballotsToolbar;
      Toolbar ballotsToolbar = rootView.findViewById(id);
      if (ballotsToolbar == null) {
        break missingId;
      }

      id = R.id.barrierPrize1;
      Barrier barrierPrize1 = rootView.findViewById(id);
      if (barrierPrize1 == null) {
        break missingId;
      }

      id = R.id.barrierPrize2;
      Barrier barrierPrize2 = rootView.findViewById(id);
      if (barrierPrize2 == null) {
        break missingId;
      }

      id = R.id.barrierPrizeImages;
      Barrier barrierPrizeImages = rootView.findViewById(id);
      if (barrierPrizeImages == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer is fetched as a plain View because its typed form comes from wrapping it in
      // ViewFooterBinding, not from a cast.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      ViewFooterBinding binding_footer = ViewFooterBinding.bind(footer);

      id = R.id.ivBallotsBanner;
      AppCompatImageView ivBallotsBanner = rootView.findViewById(id);
      if (ivBallotsBanner == null) {
        break missingId;
      }

      id = R.id.ivBallotsTotal;
      AppCompatImageView ivBallotsTotal = rootView.findViewById(id);
      if (ivBallotsTotal == null) {
        break missingId;
      }

      id = R.id.ivPrize1;
      AppCompatImageView ivPrize1 = rootView.findViewById(id);
      if (ivPrize1 == null) {
        break missingId;
      }

      id = R.id.ivPrize2;
      AppCompatImageView ivPrize2 = rootView.findViewById(id);
      if (ivPrize2 == null) {
        break missingId;
      }

      id = R.id.pbBallots;
      ProgressBar pbBallots = rootView.findViewById(id);
      if (pbBallots == null) {
        break missingId;
      }

      id = R.id.tvBallotsHeader;
      AppCompatTextView tvBallotsHeader = rootView.findViewById(id);
      if (tvBallotsHeader == null) {
        break missingId;
      }

      id = R.id.tvBallotsTotal;
      AppCompatTextView tvBallotsTotal = rootView.findViewById(id);
      if (tvBallotsTotal == null) {
        break missingId;
      }

      id = R.id.tvPrize1Description;
      AppCompatTextView tvPrize1Description = rootView.findViewById(id);
      if (tvPrize1Description == null) {
        break missingId;
      }

      id = R.id.tvPrize1Footer;
      AppCompatTextView tvPrize1Footer = rootView.findViewById(id);
      if (tvPrize1Footer == null) {
        break missingId;
      }

      id = R.id.tvPrize1Heading;
      AppCompatTextView tvPrize1Heading = rootView.findViewById(id);
      if (tvPrize1Heading == null) {
        break missingId;
      }

      id = R.id.tvPrize2Description;
      AppCompatTextView tvPrize2Description = rootView.findViewById(id);
      if (tvPrize2Description == null) {
        break missingId;
      }

      id = R.id.tvPrize2Heading;
      AppCompatTextView tvPrize2Heading = rootView.findViewById(id);
      if (tvPrize2Heading == null) {
        break missingId;
      }

      id = R.id.tvPrize2Note;
      AppCompatTextView tvPrize2Note = rootView.findViewById(id);
      if (tvPrize2Note == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so binding a view whose root is another
      // class throws ClassCastException even when every ID was found.
      return new ActivityBallotsBinding((ScrollView) rootView, bBallotsScanPins,
          bBallotsSubmittedPins, ballotsToolbar, barrierPrize1, barrierPrize2, barrierPrizeImages,
          content, binding_footer, ivBallotsBanner, ivBallotsTotal, ivPrize1, ivPrize2, pbBallots,
          tvBallotsHeader, tvBallotsTotal, tvPrize1Description, tvPrize1Footer, tvPrize1Heading,
          tvPrize2Description, tvPrize2Heading, tvPrize2Note);
    }
    // Converts the integer ID into its package:type/entry resource name, so the message points at
    // the layout ID instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

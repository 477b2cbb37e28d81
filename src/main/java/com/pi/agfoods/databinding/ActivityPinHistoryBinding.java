package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * ViewBinding implementation for R.layout.activity_pin_history.
 *
 * This class holds the activity_pin_history.xml layout, which displays the previously
 * submitted PIN numbers.
 */
public final class ActivityPinHistoryBinding implements ViewBinding {
  // ========= VIEWS ==========================================================
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null in any instance, since the private constructor is reached only
   * after all six lookups succeed.
   */
  @NonNull
  public final AppCompatButton bHistoryMyBallots;

  @NonNull
  public final AppCompatButton bHistoryScanPins;

  @NonNull
  public final Toolbar historyToolbar;

  @NonNull
  public final ProgressBar pbHistoryLoading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView tvHistoryError;

  private ActivityPinHistoryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton bHistoryMyBallots,
      @NonNull final AppCompatButton bHistoryScanPins, @NonNull final Toolbar historyToolbar,
      @NonNull final ProgressBar pbHistoryLoading, @NonNull final RecyclerView rvHistory,
      @NonNull final AppCompatTextView tvHistoryError) {
    this.rootView = rootView;
    this.bHistoryMyBallots = bHistoryMyBallots;
    this.bHistoryScanPins = bHistoryScanPins;
    this.historyToolbar = historyToolbar;
    this.pbHistoryLoading = pbHistoryLoading;
    this.rvHistory = rvHistory;
    this.tvHistoryError = tvHistoryError;
  }// end constructor

  /**
   * @return The root {@link ConstraintLayout} of this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }// end method getRoot

  /**
   * Binds the @layout/activity_pin_history views to an inflater object.
   *
   * @param layoutInflater The inflater object used to manage the layout.
   * @return An instance of @layout/activity_pin_history bound to the inflater object.
   */
  @NonNull
  public static ActivityPinHistoryBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    // With a null parent, the root's layout_ attributes produce no layout parameters until the
    // root is placed in a container.
    final ActivityPinHistoryBinding result = inflate(layoutInflater, null, false);
    return result;
  }// end method inflate

  /**
   * Binds the @layout/activity_pin_history views to an inflater and, optionally, the
   * parent view group.
   *
   * @param layoutInflater The layout inflater object.
   * @param parentView The view group to which these views belong. If applicable.
   * @param attachToParent An option which indicates that these views should be added as children
   * of the parent view group.
   * @return An instance of @layout/activity_pin_history bound to the inflater object and
   * parent view.
   */
  @NonNull
  public static ActivityPinHistoryBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parentView, final boolean attachToParent) {
    // Bind the specified layout file.
    final View rootView =
        layoutInflater.inflate(R.layout.activity_pin_history, parentView, false);

    // The inflater is told not to attach so that it returns the layout root and not the parent. A
    // true attachToParent needs a non-null parentView, or addView throws.
    if (attachToParent) {
      // If requested, attach the views to the parent view group.
      parentView.addView(rootView);
    }// end if statement

    // Initialize the views.
    return bind(rootView);
  }// end method inflate

  /**
   * Attempts to bind to an instance of @layout/activity_pin_history using the widgets defined in
   * said activity. If the views within the layout do not match the defined view objects,
   * this operation may fail and throw an exception.
   *
   * @param rootView The root {@link ConstraintLayout} of this layout.
   * @return An instance of @layout/activity_pin_history bound to the defined views.
   */
  @NonNull
  public static ActivityPinHistoryBinding bind(@NonNull final View rootView) {
    // The ID of the view currently being looked up; reported if that view is missing.
    int nameResourceId;

    // A failed lookup breaks to the throw with nameResourceId still naming it. Lookups run in this
    // order, so only the first missing view is reported.
    missingView: {
      nameResourceId = R.id.bHistoryMyBallots;
      final AppCompatButton bHistoryMyBallots =
          (AppCompatButton)rootView.findViewById(nameResourceId);
      if (bHistoryMyBallots == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.bHistoryScanPins;
      final AppCompatButton bHistoryScanPins =
          (AppCompatButton)rootView.findViewById(nameResourceId);
      if (bHistoryScanPins == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.historyToolbar;
      final Toolbar historyToolbar = (Toolbar)rootView.findViewById(nameResourceId);
      if (historyToolbar == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.pbHistoryLoading;
      // A view with this ID but of another class throws a ClassCastException here rather than the
      // missing-view error.
      final ProgressBar pbHistoryLoading = (ProgressBar)rootView.findViewById(nameResourceId);
      if (pbHistoryLoading == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.rvHistory;
      final RecyclerView rvHistory = (RecyclerView)rootView.findViewById(nameResourceId);
      if (rvHistory == null) {
        break missingView;
      }// end if statement

      // Once this last lookup passes, the root is cast to ConstraintLayout, which throws a
      // ClassCastException for a root of any other type.
      nameResourceId = R.id.tvHistoryError;
      final AppCompatTextView tvHistoryError =
          (AppCompatTextView)rootView.findViewById(nameResourceId);
      if (tvHistoryError == null) {
        break missingView;
      }// end if statement

      // Return the bound views.
      return new ActivityPinHistoryBinding((ConstraintLayout)rootView, bHistoryMyBallots,
          bHistoryScanPins, historyToolbar, pbHistoryLoading, rvHistory, tvHistoryError);
    }// end block missingView

    // Missing view object detected during runtime. This is an unrecoverable exception.
    String resourceId = rootView.getResources().getResourceName(nameResourceId);
    // For example, a missing rvHistory reports "Missing required view with ID:
    // com.pi.agfoods:id/rvHistory".
    throw new NullPointerException("Missing required view with ID: " + resourceId);
  }// end method bind
}

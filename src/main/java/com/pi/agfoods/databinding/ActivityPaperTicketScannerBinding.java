package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pi.agfoods.R;

/**
 * ViewBinding implementation for R.layout.activity_paper_ticket_scanner.
 *
 * This class holds the activity_paper_ticket_scanner.xml layout, which allows the user to scan
 * their paper ticket.
 */
public final class ActivityPaperTicketScannerBinding implements ViewBinding {
  // ========= VIEWS ==========================================================
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null in any instance, because bind constructs one only after all
   * seven lookups succeed.
   */
  @NonNull
  public final AppCompatImageView ivScanBanner;

  @NonNull
  public final ViewLoadingOverlayBinding loadingOverlay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This binding only holds the scanner view; nothing in this class starts, pauses or decodes with
   * it.
   */
  @NonNull
  public final DecoratedBarcodeView vBarcodeScanner;

  @NonNull
  public final LinearLayout vScanButtons;

  @NonNull
  public final LinearLayout vScanManualEntry;

  @NonNull
  public final LinearLayout vScanMyBallots;

  private ActivityPaperTicketScannerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView ivScanBanner,
      @NonNull final ViewLoadingOverlayBinding loadingOverlay, @NonNull final Toolbar toolbar,
      @NonNull final DecoratedBarcodeView vBarcodeScanner,
      @NonNull final LinearLayout vScanButtons, @NonNull final LinearLayout vScanManualEntry,
      @NonNull final LinearLayout vScanMyBallots) {
    this.rootView = rootView;
    this.ivScanBanner = ivScanBanner;
    this.loadingOverlay = loadingOverlay;
    this.toolbar = toolbar;
    this.vBarcodeScanner = vBarcodeScanner;
    this.vScanButtons = vScanButtons;
    this.vScanManualEntry = vScanManualEntry;
    this.vScanMyBallots = vScanMyBallots;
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
   * Binds the @layout/activity_paper_ticket_scanner views to an inflater object.
   *
   * @param layoutInflater The inflater object used to manage the layout.
   * @return An instance of @layout/activity_paper_ticket_scanner bound to the inflater object.
   */
  @NonNull
  public static ActivityPaperTicketScannerBinding inflate(
      @NonNull final LayoutInflater layoutInflater) {
    // A null parent means the root's layout_ attributes produce no layout parameters until the
    // root is added to some container.
    final ActivityPaperTicketScannerBinding result = inflate(layoutInflater, null, false);
    return result;
  }// end method inflate

  /**
   * Binds the @layout/activity_paper_ticket_scanner views to an inflater and, optionally, the
   * parent view group.
   *
   * @param layoutInflater The layout inflater object.
   * @param parentView The view group to which these views belong. If applicable.
   * @param attachToParent An option which indicates that these views should be added as children
   * of the parent view group.
   * @return An instance of @layout/activity_paper_ticket_scanner bound to the inflater object
   * and parent view.
   */
  @NonNull
  public static ActivityPaperTicketScannerBinding inflate(
      @NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parentView, final boolean attachToParent) {
    // Bind the specified layout file.
    final View rootView = layoutInflater.inflate(R.layout.activity_paper_ticket_scanner,
        parentView, false);

    // attachToRoot stays false in the call above so that the inflater returns the layout root
    // itself. A true attachToParent needs a non-null parentView, or addView throws.
    if (attachToParent) {
      // If requested, attach the views to the parent view group.
      parentView.addView(rootView);
    }// end if statement

    // Initialize the views.
    return bind(rootView);
  }// end method inflate

  /**
   * Attempts to bind to an instance of @layout/activity_paper_ticket_scanner using the
   * widgets defined in said activity. If the views within the layout do not match the defined
   * view objects, this operation may fail and throw an exception.
   *
   * @param rootView The root {@link ConstraintLayout} of this layout.
   * @return An instance of @layout/activity_paper_ticket_scanner bound to the defined views.
   */
  @NonNull
  public static ActivityPaperTicketScannerBinding bind(@NonNull final View rootView) {
    // The ID of the view currently being looked up; reported if that view is missing.
    int nameResourceId;

    // A failed lookup breaks to the throw with nameResourceId naming that view. Because lookups
    // run in this order, only the first missing view is reported.
    missingView: {
      nameResourceId = R.id.ivScanBanner;
      final AppCompatImageView ivScanBanner =
          (AppCompatImageView)rootView.findViewById(nameResourceId);
      if (ivScanBanner == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.loadingOverlay;
      // The loading overlay is fetched as a plain View and wrapped in its own binding, so it is
      // not cast to a widget type.
      final View loadingOverlayView = rootView.findViewById(nameResourceId);
      if (loadingOverlayView == null) {
        break missingView;
      }// end if statement
      final ViewLoadingOverlayBinding loadingOverlayViewBinding =
          ViewLoadingOverlayBinding.bind(loadingOverlayView);

      nameResourceId = R.id.toolbar;
      final Toolbar toolbar = (Toolbar)rootView.findViewById(nameResourceId);
      if (toolbar == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.vBarcodeScanner;
      // A view with this ID of a different class throws a ClassCastException here instead of the
      // missing-view error.
      final DecoratedBarcodeView vBarcodeScanner =
          (DecoratedBarcodeView)rootView.findViewById(nameResourceId);
      if (vBarcodeScanner == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.vScanButtons;
      final LinearLayout vScanButtons = (LinearLayout)rootView.findViewById(nameResourceId);
      if (vScanButtons == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.vScanManualEntry;
      final LinearLayout vScanManualEntry = (LinearLayout)rootView.findViewById(nameResourceId);
      if (vScanManualEntry == null) {
        break missingView;
      }// end if statement

      // After this final lookup, the root is cast to ConstraintLayout, which throws a
      // ClassCastException if bind was handed a root of another type.
      nameResourceId = R.id.vScanMyBallots;
      final LinearLayout vScanMyBallots = (LinearLayout)rootView.findViewById(nameResourceId);
      if (vScanMyBallots == null) {
        break missingView;
      }// end if statement

      // Return the bound views.
      return new ActivityPaperTicketScannerBinding((ConstraintLayout)rootView, ivScanBanner,
          loadingOverlayViewBinding, toolbar, vBarcodeScanner, vScanButtons, vScanManualEntry,
          vScanMyBallots);
    }// end block missingView

    // Missing view object detected during runtime. This is an unrecoverable exception.
    String resourceId = rootView.getResources().getResourceName(nameResourceId);
    // For example, a missing ivScanBanner reports "Missing required view with ID:
    // com.pi.agfoods:id/ivScanBanner".
    throw new NullPointerException("Missing required view with ID: " + resourceId);
  }// end method bind
}

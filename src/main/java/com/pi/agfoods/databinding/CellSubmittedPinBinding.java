package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * ViewBinding implementation for R.layout.cell_submitted_pin.
 *
 * This class holds the cell_submitted_pin.xml layout, which displays a single submitted PIN.
 */
public final class CellSubmittedPinBinding implements ViewBinding {
  // ========= VIEWS ==========================================================
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three text views are non-null in any instance, since the private constructor is reached
   * only after every lookup succeeds.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPin;

  @NonNull
  public final AppCompatTextView tvReceived;

  private CellSubmittedPinBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView tvDate, @NonNull final AppCompatTextView tvPin,
      @NonNull final AppCompatTextView tvReceived) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvPin = tvPin;
    this.tvReceived = tvReceived;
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
   * Binds the @layout/cell_submitted_pin views to an inflater object.
   *
   * @param layoutInflater The inflater object used to manage the layout.
   * @return An instance of @layout/cell_submitted_pin bound to the inflater object.
   */
  @NonNull
  public static CellSubmittedPinBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    // A null parent leaves the root's layout_ attributes without layout parameters. Passing the
    // list as parentView with attachToParent false applies them. Within a RecyclerView adapter,
    // attachToParent must stay false, because the RecyclerView adds item views itself.
    final CellSubmittedPinBinding result = inflate(layoutInflater, null, false);
    return result;
  }// end method inflate

  /**
   * Binds the @layout/cell_submitted_pin views to an inflater and, optionally, the
   * parent view group.
   *
   * @param layoutInflater The layout inflater object.
   * @param parentView The view group to which these views belong. If applicable.
   * @param attachToParent An option which indicates that these views should be added as children
   * of the parent view group.
   * @return An instance of @layout/cell_submitted_pin bound to the inflater object and
   * parent view.
   */
  @NonNull
  public static CellSubmittedPinBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parentView, final boolean attachToParent) {
    // Bind the specified layout file.
    final View rootView = layoutInflater.inflate(R.layout.cell_submitted_pin, parentView, false);

    // The inflater never attaches, so it returns the cell root rather than the parent. A true
    // attachToParent needs a non-null parentView, or addView throws.
    if (attachToParent) {
      // If requested, attach the views to the parent view group.
      parentView.addView(rootView);
    }// end if statement

    // Initialize the views.
    return bind(rootView);
  }// end method inflate

  /**
   * Attempts to bind to an instance of @layout/cell_submitted_pin using the widgets defined in
   * said layout. If the views within the layout do not match the defined view objects,
   * this operation may fail and throw an exception.
   *
   * @param rootView The root {@link ConstraintLayout} of this layout.
   * @return An instance of @layout/cell_submitted_pin bound to the defined views.
   */
  @NonNull
  public static CellSubmittedPinBinding bind(@NonNull final View rootView) {
    // The ID of the view currently being looked up; reported if that view is missing.
    int nameResourceId;

    // A failed lookup breaks to the throw with nameResourceId naming it. Only the first missing
    // view in this order is reported.
    missingView: {
      nameResourceId = R.id.tvDate;
      final AppCompatTextView tvDate = (AppCompatTextView)rootView.findViewById(nameResourceId);
      if (tvDate == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.tvPin;
      final AppCompatTextView tvPin = (AppCompatTextView)rootView.findViewById(nameResourceId);
      if (tvPin == null) {
        break missingView;
      }// end if statement

      // After this last lookup, the root is cast to ConstraintLayout, which throws a
      // ClassCastException for a root of another type.
      nameResourceId = R.id.tvReceived;
      final AppCompatTextView tvReceived =
          (AppCompatTextView)rootView.findViewById(nameResourceId);
      if (tvReceived == null) {
        break missingView;
      }// end if statement

      // Return the bound views.
      return new CellSubmittedPinBinding((ConstraintLayout)rootView, tvDate, tvPin, tvReceived);
    }// end block missingView

    // Missing view object detected during runtime. This is an unrecoverable exception.
    String resourceId = rootView.getResources().getResourceName(nameResourceId);
    // For example, a missing tvPin reports "Missing required view with ID:
    // com.pi.agfoods:id/tvPin".
    throw new NullPointerException("Missing required view with ID: " + resourceId);
  }// end method bind
}

package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * ViewBinding implementation for R.layout.activity_registration.
 *
 * This class holds the activity_registration.xml layout, which provides the account
 * registration form.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  // ========= VIEWS ==========================================================
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null in any instance, because the private constructor is reached
   * only after all nineteen lookups succeed.
   */
  @NonNull
  public final AppCompatButton bRegisterSignUp;

  @NonNull
  public final AppCompatCheckBox cbRegisterPromotions;

  @NonNull
  public final AppCompatCheckBox cbRegisterUpdates;

  @NonNull
  public final AppCompatCheckBox cbRegisterWeeklyEmail;

  @NonNull
  public final AppCompatEditText etRegisterConfirmEmail;

  @NonNull
  public final AppCompatEditText etRegisterConfirmPassword;

  @NonNull
  public final AppCompatEditText etRegisterEmail;

  @NonNull
  public final AppCompatEditText etRegisterFirstName;

  @NonNull
  public final AppCompatEditText etRegisterLastName;

  @NonNull
  public final AppCompatEditText etRegisterPassword;

  @NonNull
  public final AppCompatEditText etRegisterPhoneNumber;

  @NonNull
  public final AppCompatEditText etRegisterPostalCode;

  @NonNull
  public final AppCompatEditText etRegisterSecurityAnswer;

  /**
   * The loading overlay is held as its own binding, so its child views are reached through
   * loadingOverlay and not through this class.
   */
  @NonNull
  public final ViewLoadingOverlayBinding loadingOverlay;

  @NonNull
  public final Toolbar registerToolbar;

  @NonNull
  public final AppCompatSpinner sRegisterSecurityQuestion;

  @NonNull
  public final AppCompatSpinner sRegisterStore;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout vRegistrationForm;

  private ActivityRegistrationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton bRegisterSignUp,
      @NonNull final AppCompatCheckBox cbRegisterPromotions,
      @NonNull final AppCompatCheckBox cbRegisterUpdates,
      @NonNull final AppCompatCheckBox cbRegisterWeeklyEmail,
      @NonNull final AppCompatEditText etRegisterConfirmEmail,
      @NonNull final AppCompatEditText etRegisterConfirmPassword,
      @NonNull final AppCompatEditText etRegisterEmail,
      @NonNull final AppCompatEditText etRegisterFirstName,
      @NonNull final AppCompatEditText etRegisterLastName,
      @NonNull final AppCompatEditText etRegisterPassword,
      @NonNull final AppCompatEditText etRegisterPhoneNumber,
      @NonNull final AppCompatEditText etRegisterPostalCode,
      @NonNull final AppCompatEditText etRegisterSecurityAnswer,
      @NonNull final ViewLoadingOverlayBinding loadingOverlay,
      @NonNull final Toolbar registerToolbar,
      @NonNull final AppCompatSpinner sRegisterSecurityQuestion,
      @NonNull final AppCompatSpinner sRegisterStore, @NonNull final ScrollView scrollView,
      @NonNull final LinearLayout vRegistrationForm) {
    this.rootView = rootView;
    this.bRegisterSignUp = bRegisterSignUp;
    this.cbRegisterPromotions = cbRegisterPromotions;
    this.cbRegisterUpdates = cbRegisterUpdates;
    this.cbRegisterWeeklyEmail = cbRegisterWeeklyEmail;
    this.etRegisterConfirmEmail = etRegisterConfirmEmail;
    this.etRegisterConfirmPassword = etRegisterConfirmPassword;
    this.etRegisterEmail = etRegisterEmail;
    this.etRegisterFirstName = etRegisterFirstName;
    this.etRegisterLastName = etRegisterLastName;
    this.etRegisterPassword = etRegisterPassword;
    this.etRegisterPhoneNumber = etRegisterPhoneNumber;
    this.etRegisterPostalCode = etRegisterPostalCode;
    this.etRegisterSecurityAnswer = etRegisterSecurityAnswer;
    this.loadingOverlay = loadingOverlay;
    this.registerToolbar = registerToolbar;
    this.sRegisterSecurityQuestion = sRegisterSecurityQuestion;
    this.sRegisterStore = sRegisterStore;
    this.scrollView = scrollView;
    this.vRegistrationForm = vRegistrationForm;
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
   * Binds the @layout/activity_registration views to an inflater object.
   *
   * @param layoutInflater The inflater object used to manage the layout.
   * @return An instance of @layout/activity_registration bound to the inflater object.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    // With a null parent, the root's layout_ attributes produce no layout parameters until the
    // root is added to a container.
    final ActivityRegistrationBinding result = inflate(layoutInflater, null, false);
    return result;
  }// end method inflate

  /**
   * Binds the @layout/activity_registration views to an inflater and, optionally, the
   * parent view group.
   *
   * @param layoutInflater The layout inflater object.
   * @param parentView The view group to which these views belong. If applicable.
   * @param attachToParent An option which indicates that these views should be added as children
   * of the parent view group.
   * @return An instance of @layout/activity_registration bound to the inflater object and
   * parent view.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parentView, final boolean attachToParent) {
    // Bind the specified layout file.
    final View rootView = layoutInflater.inflate(R.layout.activity_registration, parentView,
        false);

    // The inflater is called with attachToRoot false so that it returns the layout root, which
    // bind later casts, instead of the parent. A true attachToParent with a null parentView throws
    // at addView.
    if (attachToParent) {
      // If requested, attach the views to the parent view group.
      parentView.addView(rootView);
    }// end if statement

    // Initialize the views.
    return bind(rootView);
  }// end method inflate

  /**
   * Attempts to bind to an instance of @layout/activity_registration using the widgets defined in
   * said activity. If the views within the layout do not match the defined view objects,
   * this operation may fail and throw an exception.
   *
   * @param rootView The root {@link ConstraintLayout} of this layout.
   * @return An instance of @layout/activity_registration bound to the defined views.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull final View rootView) {
    // The ID of the view currently being looked up; reported if that view is missing.
    int nameResourceId;

    // Every failed lookup breaks out of this labeled block to the throw, with nameResourceId
    // holding the ID that failed. The lookups run in this fixed order, so when several views are
    // missing, only the first in this order is reported, and fixing it may reveal the next.
    missingView: {
      nameResourceId = R.id.bRegisterSignUp;
      final AppCompatButton bRegisterSignUp =
          (AppCompatButton)rootView.findViewById(nameResourceId);
      if (bRegisterSignUp == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.cbRegisterPromotions;
      // A view with this ID but of another class throws a ClassCastException here instead of
      // reaching the missing-view error.
      final AppCompatCheckBox cbRegisterPromotions =
          (AppCompatCheckBox)rootView.findViewById(nameResourceId);
      if (cbRegisterPromotions == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.cbRegisterUpdates;
      final AppCompatCheckBox cbRegisterUpdates =
          (AppCompatCheckBox)rootView.findViewById(nameResourceId);
      if (cbRegisterUpdates == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.cbRegisterWeeklyEmail;
      final AppCompatCheckBox cbRegisterWeeklyEmail =
          (AppCompatCheckBox)rootView.findViewById(nameResourceId);
      if (cbRegisterWeeklyEmail == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etRegisterConfirmEmail;
      final AppCompatEditText etRegisterConfirmEmail =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etRegisterConfirmEmail == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etRegisterConfirmPassword;
      final AppCompatEditText etRegisterConfirmPassword =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etRegisterConfirmPassword == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etRegisterEmail;
      final AppCompatEditText etRegisterEmail =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etRegisterEmail == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etRegisterFirstName;
      final AppCompatEditText etRegisterFirstName =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etRegisterFirstName == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etRegisterLastName;
      final AppCompatEditText etRegisterLastName =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etRegisterLastName == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etRegisterPassword;
      final AppCompatEditText etRegisterPassword =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etRegisterPassword == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etRegisterPhoneNumber;
      final AppCompatEditText etRegisterPhoneNumber =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etRegisterPhoneNumber == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etRegisterPostalCode;
      final AppCompatEditText etRegisterPostalCode =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etRegisterPostalCode == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etRegisterSecurityAnswer;
      final AppCompatEditText etRegisterSecurityAnswer =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etRegisterSecurityAnswer == null) {
        break missingView;
      }// end if statement

      // The overlay is fetched as a plain View and handed to its binding class rather than cast to
      // a widget type.
      nameResourceId = R.id.loadingOverlay;
      final View loadingOverlayView = rootView.findViewById(nameResourceId);
      if (loadingOverlayView == null) {
        break missingView;
      }// end if statement
      final ViewLoadingOverlayBinding loadingOverlayViewBinding =
          ViewLoadingOverlayBinding.bind(loadingOverlayView);

      nameResourceId = R.id.registerToolbar;
      final Toolbar registerToolbar = (Toolbar)rootView.findViewById(nameResourceId);
      if (registerToolbar == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.sRegisterSecurityQuestion;
      final AppCompatSpinner sRegisterSecurityQuestion =
          (AppCompatSpinner)rootView.findViewById(nameResourceId);
      if (sRegisterSecurityQuestion == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.sRegisterStore;
      final AppCompatSpinner sRegisterStore =
          (AppCompatSpinner)rootView.findViewById(nameResourceId);
      if (sRegisterStore == null) {
        break missingView;
      }// end if statement

      // The scrollView and loadingOverlay IDs are also used by the login layout. findViewById
      // searches only rootView and its descendants, so this finds the view in this layout's tree.
      nameResourceId = R.id.scrollView;
      final ScrollView scrollView = (ScrollView)rootView.findViewById(nameResourceId);
      if (scrollView == null) {
        break missingView;
      }// end if statement

      // After this last lookup, the root is cast to ConstraintLayout, which throws a
      // ClassCastException if bind was given a root of another type.
      nameResourceId = R.id.vRegistrationForm;
      final LinearLayout vRegistrationForm = (LinearLayout)rootView.findViewById(nameResourceId);
      if (vRegistrationForm == null) {
        break missingView;
      }// end if statement

      // Return the bound views.
      return new ActivityRegistrationBinding((ConstraintLayout)rootView, bRegisterSignUp,
          cbRegisterPromotions, cbRegisterUpdates, cbRegisterWeeklyEmail, etRegisterConfirmEmail,
          etRegisterConfirmPassword, etRegisterEmail, etRegisterFirstName, etRegisterLastName,
          etRegisterPassword, etRegisterPhoneNumber, etRegisterPostalCode,
          etRegisterSecurityAnswer, loadingOverlayViewBinding, registerToolbar,
          sRegisterSecurityQuestion, sRegisterStore, scrollView, vRegistrationForm);
    }// end block missingView

    // Missing view object detected during runtime. This is an unrecoverable exception.
    String resourceId = rootView.getResources().getResourceName(nameResourceId);
    // For example, a missing sRegisterStore reports "Missing required view with ID:
    // com.pi.agfoods:id/sRegisterStore".
    throw new NullPointerException("Missing required view with ID: " + resourceId);
  }// end method bind
}

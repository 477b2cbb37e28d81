package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * ViewBinding implementation for R.layout.activity_login.
 *
 * This class holds the activity_login.xml layout, which provides a screen
 * that allows users to log in and navigate to registration or password reset.
 */
public final class ActivityLoginBinding implements ViewBinding {
  // ========= VIEWS ==========================================================
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null in any instance, because the only constructor is private
   * and bind calls it only after every lookup has succeeded.
   */
  @NonNull
  public final AppCompatButton bLogin;

  @NonNull
  public final AppCompatButton bLoginForgotPassword;

  @NonNull
  public final AppCompatButton bLoginSignUp;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatEditText etLoginEmail;

  @NonNull
  public final AppCompatEditText etLoginPassword;

  /**
   * The footer is held as its own binding rather than as a view, so its child views are reached
   * through footer and not through this class.
   */
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final AppCompatImageView ivLoginBanner;

  @NonNull
  public final ViewLoadingOverlayBinding loadingOverlay;

  @NonNull
  public final Toolbar loginToolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout vLoginForm;

  private ActivityLoginBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton bLogin,
      @NonNull final AppCompatButton bLoginForgotPassword,
      @NonNull final AppCompatButton bLoginSignUp, @NonNull final ConstraintLayout content,
      @NonNull final AppCompatEditText etLoginEmail,
      @NonNull final AppCompatEditText etLoginPassword, @NonNull final ViewFooterBinding footer,
      @NonNull final AppCompatImageView ivLoginBanner,
      @NonNull final ViewLoadingOverlayBinding loadingOverlay,
      @NonNull final Toolbar loginToolbar, @NonNull final ScrollView scrollView,
      @NonNull final LinearLayout vLoginForm) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.bLoginForgotPassword = bLoginForgotPassword;
    this.bLoginSignUp = bLoginSignUp;
    this.content = content;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPassword = etLoginPassword;
    this.footer = footer;
    this.ivLoginBanner = ivLoginBanner;
    this.loadingOverlay = loadingOverlay;
    this.loginToolbar = loginToolbar;
    this.scrollView = scrollView;
    this.vLoginForm = vLoginForm;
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
   * Binds the @layout/activity_login views to an inflater object.
   *
   * @param layoutInflater The inflater object used to manage the layout.
   * @return An instance of @layout/activity_login bound to the inflater object.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    // With a null parent, the root's layout_ attributes from the XML produce no layout parameters
    // here; whatever container the root is later added to supplies them.
    final ActivityLoginBinding result = inflate(layoutInflater, null, false);
    return result;
  }// end method inflate

  /**
   * Binds the @layout/activity_login views to an inflater and, optionally, the parent
   * view group.
   *
   * @param layoutInflater The layout inflater object.
   * @param parentView The view group to which these views belong. If applicable.
   * @param attachToParent An option which indicates that these views should be added as children
   * of the parent view group.
   * @return An instance of @layout/activity_login bound to the inflater object and
   * parent view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parentView, final boolean attachToParent) {
    // Bind the specified layout file.
    final View rootView =
        layoutInflater.inflate(R.layout.activity_login, parentView, false);

    // The inflater is always called with attachToRoot false so that it returns the layout's own
    // root rather than the parent, which keeps rootView pointing at the view bind casts. Attaching
    // happens by hand instead, and a true attachToParent with a null parentView throws at addView.
    if (attachToParent) {
      // If requested, attach the views to the parent view group.
      parentView.addView(rootView);
    }// end if statement

    // Initialize the views.
    return bind(rootView);
  }// end method inflate

  /**
   * Attempts to bind to an instance of @layout/activity_login using the widgets defined in
   * said activity. If the views within the layout do not match the defined view objects,
   * this operation may fail and throw an exception.
   *
   * @param rootView The root {@link ConstraintLayout} of this layout.
   * @return An instance of @layout/activity_login bound to the defined views.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull final View rootView) {
    // The ID of the view currently being looked up; reported if that view is missing.
    int nameResourceId;

    // Each failed lookup breaks out of this labeled block to the throw below, with nameResourceId
    // still holding the ID that failed. Only a full run reaches the return. Lookups run in this
    // fixed order, so when several views are missing, only the first one in this order is
    // reported.
    missingView: {
      nameResourceId = R.id.bLogin;
      // findViewById searches rootView and its descendants and returns the first match. A view
      // with this ID but of another class fails here with a ClassCastException, not with the
      // missing-view error.
      final AppCompatButton bLogin = (AppCompatButton)rootView.findViewById(nameResourceId);
      if (bLogin == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.bLoginForgotPassword;
      final AppCompatButton bLoginForgotPassword =
          (AppCompatButton)rootView.findViewById(nameResourceId);
      if (bLoginForgotPassword == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.bLoginSignUp;
      final AppCompatButton bLoginSignUp = (AppCompatButton)rootView.findViewById(nameResourceId);
      if (bLoginSignUp == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.content;
      final ConstraintLayout content = (ConstraintLayout)rootView.findViewById(nameResourceId);
      if (content == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etLoginEmail;
      final AppCompatEditText etLoginEmail =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etLoginEmail == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.etLoginPassword;
      final AppCompatEditText etLoginPassword =
          (AppCompatEditText)rootView.findViewById(nameResourceId);
      if (etLoginPassword == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.footer;
      // The footer is fetched as a plain View and handed to its binding class instead of being
      // cast to a widget type.
      final View footerView = rootView.findViewById(nameResourceId);
      if (footerView == null) {
        break missingView;
      }// end if statement
      final ViewFooterBinding footerViewBinding = ViewFooterBinding.bind(footerView);

      nameResourceId = R.id.ivLoginBanner;
      final AppCompatImageView ivLoginBanner =
          (AppCompatImageView)rootView.findViewById(nameResourceId);
      if (ivLoginBanner == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.loadingOverlay;
      final View loadingOverlayView = rootView.findViewById(nameResourceId);
      if (loadingOverlayView == null) {
        break missingView;
      }// end if statement
      final ViewLoadingOverlayBinding loadingOverlayViewBinding =
          ViewLoadingOverlayBinding.bind(loadingOverlayView);

      nameResourceId = R.id.loginToolbar;
      final Toolbar loginToolbar = (Toolbar)rootView.findViewById(nameResourceId);
      if (loginToolbar == null) {
        break missingView;
      }// end if statement

      nameResourceId = R.id.scrollView;
      final ScrollView scrollView = (ScrollView)rootView.findViewById(nameResourceId);
      if (scrollView == null) {
        break missingView;
      }// end if statement

      // This is the last lookup. After it, the root itself is cast to ConstraintLayout, so a root
      // of any other type passes every lookup and then fails with a ClassCastException.
      nameResourceId = R.id.vLoginForm;
      final LinearLayout vLoginForm = (LinearLayout)rootView.findViewById(nameResourceId);
      if (vLoginForm == null) {
        break missingView;
      }// end if statement

      // Return the bound views.
      return new ActivityLoginBinding((ConstraintLayout)rootView, bLogin, bLoginForgotPassword,
          bLoginSignUp, content, etLoginEmail, etLoginPassword, footerViewBinding, ivLoginBanner,
          loadingOverlayViewBinding, loginToolbar, scrollView, vLoginForm);
    }// end block missingView

    // Missing view object detected during runtime. This is an unrecoverable exception.
    String resourceId = rootView.getResources().getResourceName(nameResourceId);
    // getResourceName yields package:type/entry, so a missing bLogin reports "Missing required
    // view with ID: com.pi.agfoods:id/bLogin".
    throw new NullPointerException("Missing required view with ID: " + resourceId);
  }// end method bind
}

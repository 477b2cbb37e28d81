/*
 * Binds the digital ticket scanner layout, whose root is a ConstraintLayout, and exposes the
 * barcode scanner view, button rows, toolbar and other views as final fields. The loading overlay
 * is wrapped in its own ViewLoadingOverlayBinding. inflate builds the tree and calls bind. bind
 * looks up each ID in order and throws NullPointerException naming the first one missing.
 */
package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pi.agfoods.R;

/**
 * A view binding over the layout file {@code
 * R.layout.activity_digital_ticket_scanner}.
 */
public final class ActivityDigitalTicketScannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to ConstraintLayout, so a root of any other
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatImageView ivScanBanner;

  @NonNull
  public final ViewLoadingOverlayBinding loadingOverlay;

  @NonNull
  public final LinearLayout myTickets;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Scanner view from the journeyapps barcode library, found by ID like the other views; this
   * binding only holds the reference.
   */
  @NonNull
  public final DecoratedBarcodeView vBarcodeScanner;

  @NonNull
  public final LinearLayout vScanButtons;

  private ActivityDigitalTicketScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout home, @NonNull AppCompatTextView info,
      @NonNull AppCompatImageView ivScanBanner, @NonNull ViewLoadingOverlayBinding loadingOverlay,
      @NonNull LinearLayout myTickets, @NonNull Toolbar toolbar,
      @NonNull DecoratedBarcodeView vBarcodeScanner, @NonNull LinearLayout vScanButtons) {
    this.rootView = rootView;
    this.home = home;
    this.info = info;
    this.ivScanBanner = ivScanBanner;
    this.loadingOverlay = loadingOverlay;
    this.myTickets = myTickets;
    this.toolbar = toolbar;
    this.vBarcodeScanner = vBarcodeScanner;
    this.vScanButtons = vScanButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalTicketScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalTicketScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_digital_ticket_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalTicketScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves the block, id names the first
    // view in this order that findViewById could not find under rootView.
    missingId: {
      id = R.id.home;
      LinearLayout home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivScanBanner;
      AppCompatImageView ivScanBanner = rootView.findViewById(id);
      if (ivScanBanner == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      // The overlay is fetched as a plain View and handed to ViewLoadingOverlayBinding.bind, which
      // gives typed access to its children through the loadingOverlay field.
      View loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }
      ViewLoadingOverlayBinding binding_loadingOverlay = ViewLoadingOverlayBinding.bind(loadingOverlay);

      id = R.id.myTickets;
      LinearLayout myTickets = rootView.findViewById(id);
      if (myTickets == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vBarcodeScanner;
      DecoratedBarcodeView vBarcodeScanner = rootView.findViewById(id);
      if (vBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.vScanButtons;
      LinearLayout vScanButtons = rootView.findViewById(id);
      if (vScanButtons == null) {
        break missingId;
      }

      return new ActivityDigitalTicketScannerBinding((ConstraintLayout) rootView, home, info,
          ivScanBanner, binding_loadingOverlay, myTickets, toolbar, vBarcodeScanner, vScanButtons);
    }
    // Reached only after a break; the resource name of the missing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

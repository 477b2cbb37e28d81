/*
 * Binds the view_loading_overlay layout, which has no child views with IDs, so a binding holds
 * only the ConstraintLayout root. The inflate overloads build the tree and pass its root to bind,
 * which checks and casts it.
 */
package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

import java.util.Objects;

/**
 * Generated Binding class from layout view_loading_overlay.xml.
 */
public final class ViewLoadingOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ViewLoadingOverlayBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewLoadingOverlayBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching is done below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_loading_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewLoadingOverlayBinding.bind(root);
    }

    @NonNull
    public static ViewLoadingOverlayBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root would otherwise surface only later; this fails at
        // once with the message rootView.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ViewLoadingOverlayBinding((ConstraintLayout) rootView);
    }
}

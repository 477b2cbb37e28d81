/*
 * Binds the dialog_manual_entry layout, a submit button and a text field under a LinearLayout
 * root, to typed fields. The inflate overloads build the tree from the layout and pass its root to
 * bind, which finds both views or throws. A caller holding an already inflated root can call bind
 * directly.
 */
package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * Generated Binding class from layout dialog_manual_entry.xml.
 */
public final class DialogManualEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton bScanSubmit;

    @NonNull
    public final AppCompatEditText etScanEnterPin;

    /**
     * Private so that instances come only from bind, after both views were found.
     */
    private DialogManualEntryBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton bScanSubmit, @NonNull AppCompatEditText etScanEnterPin) {
        this.rootView = rootView;
        this.bScanSubmit = bScanSubmit;
        this.etScanEnterPin = etScanEnterPin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogManualEntryBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogManualEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added to parent below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_manual_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogManualEntryBinding.bind(root);
    }

    @NonNull
    public static DialogManualEntryBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored before its lookup, so a break leaves id naming the view that was not
        // found; the button is checked before the text field.
        missingId: {
            id = R.id.bScanSubmit;
            AppCompatButton bScanSubmit = rootView.findViewById(id);
            if (bScanSubmit == null) {
                break missingId;
            }

            id = R.id.etScanEnterPin;
            AppCompatEditText etScanEnterPin = rootView.findViewById(id);
            if (etScanEnterPin == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the given root is not a LinearLayout.
            return new DialogManualEntryBinding((LinearLayout) rootView, bScanSubmit,
                etScanEnterPin);
        }
        // Builds the exception text from the resource name rather than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

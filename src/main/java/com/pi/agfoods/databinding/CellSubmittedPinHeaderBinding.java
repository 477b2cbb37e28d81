/*
 * Connects the views of the cell_submitted_pin_header layout to typed fields. The inflate
 * overloads build the view tree from that layout and hand its root to bind, which looks up four
 * text views under the root and wraps them, with the root, in a new instance. A caller that
 * already holds an inflated root can call bind directly. All fields are set once in the
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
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
 * Generated Binding class from layout cell_submitted_pin_header.xml.
 */
public final class CellSubmittedPinHeaderBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot; bind casts the passed view to this
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDateHeader;

    @NonNull
    public final AppCompatTextView tvHistoryHeader;

    @NonNull
    public final AppCompatTextView tvPinHeader;

    @NonNull
    public final AppCompatTextView tvPinsReceivedHeader;

    /**
     * Private so that only bind creates instances, and only after every lookup has succeeded,
     * which is what keeps each field non-null.
     */
    private CellSubmittedPinHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvDateHeader, @NonNull AppCompatTextView tvHistoryHeader,
            @NonNull AppCompatTextView tvPinHeader,
            @NonNull AppCompatTextView tvPinsReceivedHeader) {
        this.rootView = rootView;
        this.tvDateHeader = tvDateHeader;
        this.tvHistoryHeader = tvHistoryHeader;
        this.tvPinHeader = tvPinHeader;
        this.tvPinsReceivedHeader = tvPinsReceivedHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CellSubmittedPinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return CellSubmittedPinHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CellSubmittedPinHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here, so the inflater uses parent only to build layout params;
        // attaching is done by hand below, which means attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.cell_submitted_pin_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CellSubmittedPinHeaderBinding.bind(root);
    }

    @NonNull
    public static CellSubmittedPinHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup fails and breaks out of this labeled
        // block it still holds the missing ID; lookups run in field order, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.tvDateHeader;
            AppCompatTextView tvDateHeader = rootView.findViewById(id);
            if (tvDateHeader == null) {
                break missingId;
            }

            id = R.id.tvHistoryHeader;
            AppCompatTextView tvHistoryHeader = rootView.findViewById(id);
            if (tvHistoryHeader == null) {
                break missingId;
            }

            id = R.id.tvPinHeader;
            AppCompatTextView tvPinHeader = rootView.findViewById(id);
            if (tvPinHeader == null) {
                break missingId;
            }

            id = R.id.tvPinsReceivedHeader;
            AppCompatTextView tvPinsReceivedHeader = rootView.findViewById(id);
            if (tvPinsReceivedHeader == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new CellSubmittedPinHeaderBinding((ConstraintLayout) rootView, tvDateHeader,
                tvHistoryHeader, tvPinHeader, tvPinsReceivedHeader);
        }
        // Turns the numeric ID into a readable resource name of the form package:id/entry for the
        // error message, for example ending in id/tvPinHeader when the third lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the spinner_item layout, a single TextView under a LinearLayout root, to a typed field.
 * The inflate overloads build the tree and pass its root to bind, which finds the text view or
 * throws with the missing view's resource name.
 */
package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * Generated Binding class from layout spinner_item.xml.
 */
public final class SpinnerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSpinnerItem;

    /**
     * Private so that instances come only from bind, once the text view was found.
     */
    private SpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpinnerItem) {
        this.rootView = rootView;
        this.tvSpinnerItem = tvSpinnerItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return SpinnerItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params; attaching happens below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SpinnerItemBinding.bind(root);
    }

    @NonNull
    public static SpinnerItemBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, id always holds tvSpinnerItem's ID when the block is left by break.
        missingId: {
            id = R.id.tvSpinnerItem;
            TextView tvSpinnerItem = rootView.findViewById(id);
            if (tvSpinnerItem == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new SpinnerItemBinding((LinearLayout) rootView, tvSpinnerItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_footer layout to typed fields: three text views and a LinearLayout holding links,
 * all under a ConstraintLayout root. The inflate overloads build the tree and pass its root to
 * bind, which looks up the four views in order and wraps them in a new instance. A missing view
 * makes bind throw with that view's resource name, so a binding exists only when every field is
 * set.
 */
package com.pi.agfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pi.agfoods.R;

/**
 * Generated Binding class from layout view_footer.xml.
 */
public final class ViewFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView disclaimer;

    /**
     * Unlike the other fields this is a LinearLayout, so the layout must declare the links ID on a
     * LinearLayout; a different view type fails the cast at lookup.
     */
    @NonNull
    public final LinearLayout links;

    @NonNull
    public final AppCompatTextView officialRules;

    @NonNull
    public final AppCompatTextView privacy;

    /**
     * Private so that only bind, after every lookup succeeds, creates instances.
     */
    private ViewFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView disclaimer, @NonNull LinearLayout links,
            @NonNull AppCompatTextView officialRules, @NonNull AppCompatTextView privacy) {
        this.rootView = rootView;
        this.disclaimer = disclaimer;
        this.links = links;
        this.officialRules = officialRules;
        this.privacy = privacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewFooterBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching; parent only shapes the layout params, and the
        // attaching done below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewFooterBinding.bind(root);
    }

    @NonNull
    public static ViewFooterBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that a break leaves the missing view's ID in it;
        // with the order disclaimer, links, officialRules, privacy, only the first missing one is
        // reported.
        missingId: {
            id = R.id.disclaimer;
            AppCompatTextView disclaimer = rootView.findViewById(id);
            if (disclaimer == null) {
                break missingId;
            }

            id = R.id.links;
            LinearLayout links = rootView.findViewById(id);
            if (links == null) {
                break missingId;
            }

            id = R.id.officialRules;
            AppCompatTextView officialRules = rootView.findViewById(id);
            if (officialRules == null) {
                break missingId;
            }

            id = R.id.privacy;
            AppCompatTextView privacy = rootView.findViewById(id);
            if (privacy == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ViewFooterBinding((ConstraintLayout) rootView, disclaimer, links,
                officialRules, privacy);
        }
        // Resolves the stored ID to a name of the form package:id/entry for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

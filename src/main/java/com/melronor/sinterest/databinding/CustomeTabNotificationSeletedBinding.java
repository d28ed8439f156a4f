/*
 * Wraps a layout whose root is a LinearLayout with one text view under id tab, so callers reach
 * that child through a field instead of a lookup. Both inflate methods end in bind, and bind can
 * also take a view inflated elsewhere. The binding keeps the root and child it was built with.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class CustomeTabNotificationSeletedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HelveticaNeueRegularTextview tab;

    private CustomeTabNotificationSeletedBinding(@NonNull LinearLayout rootView,
            @NonNull HelveticaNeueRegularTextview tab) {
        this.rootView = rootView;
        this.tab = tab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomeTabNotificationSeletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomeTabNotificationSeletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so parent only supplies layout params. Attaching
        // happens next and then needs a non-null parent.
        View root = inflater.inflate(R.layout.custome_tab_notification_seleted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomeTabNotificationSeletedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab;
            HelveticaNeueRegularTextview tab = ViewBindings.findChildViewById(rootView, id);
            // A missing tab breaks out of the labelled block and skips the return, so the
            // exception below names R.id.tab.
            if (tab == null) {
                break missingId;
            }

            return new CustomeTabNotificationSeletedBinding((LinearLayout) rootView, tab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to a layout inflated from custome_tab_notification_unseleted: a LinearLayout
 * root and the text view with id tab inside it. inflate builds the view tree and hands it to bind,
 * which looks up the child and fails fast if it is absent, so a binding never holds a null tab.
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

public final class CustomeTabNotificationUnseletedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HelveticaNeueRegularTextview tab;

    private CustomeTabNotificationUnseletedBinding(@NonNull LinearLayout rootView,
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
    public static CustomeTabNotificationUnseletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root gets no layout params from a container and
        // stays detached, so the caller must place getRoot somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomeTabNotificationUnseletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custome_tab_notification_unseleted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomeTabNotificationUnseletedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab;
            HelveticaNeueRegularTextview tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            return new CustomeTabNotificationUnseletedBinding((LinearLayout) rootView, tab);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message,
        // which here ends in id/tab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

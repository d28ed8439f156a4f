/*
 * Holds the inflated custome_tab_settings_seleted layout: a LinearLayout root and its single text
 * view with id tab. Both inflate overloads delegate to bind, and bind alone checks that the child
 * exists, so a view built some other way gets the same check.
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

public final class CustomeTabSettingsSeletedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HelveticaNeueRegularTextview tab;

    private CustomeTabSettingsSeletedBinding(@NonNull LinearLayout rootView,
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
    public static CustomeTabSettingsSeletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomeTabSettingsSeletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custome_tab_settings_seleted, parent, false);
        if (attachToParent) {
            // Attaching is a separate step because the inflate call above never attaches. With
            // attachToParent true and a null parent, addView is called on null and throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomeTabSettingsSeletedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab;
            // The lookup searches under rootView for R.id.tab and returns null when no matching
            // view is found.
            HelveticaNeueRegularTextview tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CustomeTabSettingsSeletedBinding((LinearLayout) rootView, tab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds custome_tab_settings_unseleted, whose LinearLayout root contains one text view with id
 * tab. Callers get the binding from an inflate method or from bind on an existing view, then read
 * getRoot for the view tree and tab for the child.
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

public final class CustomeTabSettingsUnseletedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HelveticaNeueRegularTextview tab;

    private CustomeTabSettingsUnseletedBinding(@NonNull LinearLayout rootView,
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
    public static CustomeTabSettingsUnseletedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomeTabSettingsUnseletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custome_tab_settings_unseleted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomeTabSettingsUnseletedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab;
            // If the view tree was inflated from some other layout, this lookup can return null
            // and the error path runs.
            HelveticaNeueRegularTextview tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            return new CustomeTabSettingsUnseletedBinding((LinearLayout) rootView, tab);
        }
        // Reached only after a failed lookup. id is R.id.tab, the sole id tried, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the views of the fragment_block layout under a LinearLayout root: two bold buttons with
 * ids btnBlock and btnCancel, and two text views, tvBlockConsequences and tvBlockUserName. inflate
 * builds the tree and passes it to bind, which looks up all four children in declaration order.
 * bind only constructs the binding when every child is found. Any missing child ends in a
 * NullPointerException naming that id, never in a binding with null fields.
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
import com.melronor.sinterest.views.HelveticaNeueBoldButton;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class FragmentBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HelveticaNeueBoldButton btnBlock;

    @NonNull
    public final HelveticaNeueBoldButton btnCancel;

    @NonNull
    public final HelveticaNeueRegularTextview tvBlockConsequences;

    @NonNull
    public final HelveticaNeueBoldTextview tvBlockUserName;

    /**
     * Private so that instances only come from bind, which has already checked each argument for
     * null.
     */
    private FragmentBlockBinding(@NonNull LinearLayout rootView,
            @NonNull HelveticaNeueBoldButton btnBlock, @NonNull HelveticaNeueBoldButton btnCancel,
            @NonNull HelveticaNeueRegularTextview tvBlockConsequences,
            @NonNull HelveticaNeueBoldTextview tvBlockUserName) {
        this.rootView = rootView;
        this.btnBlock = btnBlock;
        this.btnCancel = btnCancel;
        this.tvBlockConsequences = tvBlockConsequences;
        this.tvBlockUserName = tvBlockUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the root take layout params from the
        // parent without being added to it yet.
        View root = inflater.inflate(R.layout.fragment_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step writes id before the lookup so that, after a break, id names the view that
            // was missing.
            id = R.id.btnBlock;
            HelveticaNeueBoldButton btnBlock = ViewBindings.findChildViewById(rootView, id);
            if (btnBlock == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            HelveticaNeueBoldButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.tvBlockConsequences;
            HelveticaNeueRegularTextview tvBlockConsequences = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockConsequences == null) {
                break missingId;
            }

            id = R.id.tvBlockUserName;
            HelveticaNeueBoldTextview tvBlockUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockUserName == null) {
                break missingId;
            }

            return new FragmentBlockBinding((LinearLayout) rootView, btnBlock, btnCancel,
                    tvBlockConsequences, tvBlockUserName);
        }
        // Only the first missing view is reported. For example, if btnCancel is absent, id is
        // R.id.btnCancel and tvBlockConsequences is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

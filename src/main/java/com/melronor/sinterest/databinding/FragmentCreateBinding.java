/*
 * Provides typed access to the fragment_create layout: a LinearLayout root with a RelativeLayout
 * rlClose and two bold text views, tvBoard and tvPin. inflate creates the tree and calls bind,
 * which looks the three children up in that order. bind either returns a full binding or throws
 * naming the first id it could not find.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

public final class FragmentCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final HelveticaNeueBoldTextview tvBoard;

    @NonNull
    public final HelveticaNeueBoldTextview tvPin;

    /**
     * Only bind calls this, after checking each child for null, so the annotations hold for every
     * instance.
     */
    private FragmentCreateBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlClose, @NonNull HelveticaNeueBoldTextview tvBoard,
            @NonNull HelveticaNeueBoldTextview tvPin) {
        this.rootView = rootView;
        this.rlClose = rlClose;
        this.tvBoard = tvBoard;
        this.tvPin = tvPin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; adding it to parent is left to the attachToParent check
        // below.
        View root = inflater.inflate(R.layout.fragment_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rlClose;
            RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
            if (rlClose == null) {
                break missingId;
            }

            // Reached only if rlClose was found; a missing rlClose breaks out before tvBoard and
            // tvPin are looked up.
            id = R.id.tvBoard;
            HelveticaNeueBoldTextview tvBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvBoard == null) {
                break missingId;
            }

            id = R.id.tvPin;
            HelveticaNeueBoldTextview tvPin = ViewBindings.findChildViewById(rootView, id);
            if (tvPin == null) {
                break missingId;
            }

            return new FragmentCreateBinding((LinearLayout) rootView, rlClose, tvBoard, tvPin);
        }
        // For instance, a layout with rlClose and tvBoard but no tvPin breaks at the last lookup,
        // and the message names id/tvPin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed fields for the fragment_board_detail_your_pin layout under a FrameLayout root: a
 * bold button btnOrganize, three image views ivGrid1 to ivGrid3, the LinearLayout llGridSelection
 * and the RecyclerView rvBoardPins. bind finds the six children one after another and builds the
 * binding only when all six are present. Both inflate methods funnel into bind. The fields are
 * final and non-null, so code using the binding needs no null checks on them.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldButton;

public final class FragmentBoardDetailYourPinBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HelveticaNeueBoldButton btnOrganize;

    @NonNull
    public final ImageView ivGrid1;

    @NonNull
    public final ImageView ivGrid2;

    @NonNull
    public final ImageView ivGrid3;

    @NonNull
    public final LinearLayout llGridSelection;

    @NonNull
    public final RecyclerView rvBoardPins;

    /**
     * The three ImageView parameters share a type, so the compiler would not catch them being
     * passed out of order; bind passes them as ivGrid1, ivGrid2, ivGrid3.
     */
    private FragmentBoardDetailYourPinBinding(@NonNull FrameLayout rootView,
            @NonNull HelveticaNeueBoldButton btnOrganize, @NonNull ImageView ivGrid1,
            @NonNull ImageView ivGrid2, @NonNull ImageView ivGrid3,
            @NonNull LinearLayout llGridSelection, @NonNull RecyclerView rvBoardPins) {
        this.rootView = rootView;
        this.btnOrganize = btnOrganize;
        this.ivGrid1 = ivGrid1;
        this.ivGrid2 = ivGrid2;
        this.ivGrid3 = ivGrid3;
        this.llGridSelection = llGridSelection;
        this.rvBoardPins = rvBoardPins;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoardDetailYourPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoardDetailYourPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the root is not added twice when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_board_detail_your_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoardDetailYourPinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go in a fixed order: btnOrganize, then the three grid images, then
            // llGridSelection and rvBoardPins. The first absent one stops the rest.
            id = R.id.btnOrganize;
            HelveticaNeueBoldButton btnOrganize = ViewBindings.findChildViewById(rootView, id);
            if (btnOrganize == null) {
                break missingId;
            }

            id = R.id.ivGrid1;
            ImageView ivGrid1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGrid1 == null) {
                break missingId;
            }

            id = R.id.ivGrid2;
            ImageView ivGrid2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGrid2 == null) {
                break missingId;
            }

            id = R.id.ivGrid3;
            ImageView ivGrid3 = ViewBindings.findChildViewById(rootView, id);
            if (ivGrid3 == null) {
                break missingId;
            }

            id = R.id.llGridSelection;
            LinearLayout llGridSelection = ViewBindings.findChildViewById(rootView, id);
            if (llGridSelection == null) {
                break missingId;
            }

            id = R.id.rvBoardPins;
            RecyclerView rvBoardPins = ViewBindings.findChildViewById(rootView, id);
            if (rvBoardPins == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null.
            return new FragmentBoardDetailYourPinBinding((FrameLayout) rootView, btnOrganize,
                    ivGrid1, ivGrid2, ivGrid3, llGridSelection, rvBoardPins);
        }
        // For example, if ivGrid2 is missing, id still holds R.id.ivGrid2 and the message ends
        // with id/ivGrid2. ivGrid3 and the views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

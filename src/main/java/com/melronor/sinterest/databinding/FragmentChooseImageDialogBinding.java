/*
 * Binds fragment_choose_image_dialog, a FrameLayout root holding five text views (cancel,
 * select_photo, tvGallery, tvRemovePhoto, tvTakePhoto), the LinearLayout layoutcancle and the
 * image view sep1. The inflate methods build the tree and hand it to bind. bind checks for all
 * seven children in the order the fields are declared and throws on the first one absent. A
 * binding, once made, always has all seven fields set.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;

public final class FragmentChooseImageDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final LinearLayout layoutcancle;

    @NonNull
    public final TextView selectPhoto;

    @NonNull
    public final ImageView sep1;

    @NonNull
    public final TextView tvGallery;

    @NonNull
    public final TextView tvRemovePhoto;

    @NonNull
    public final TextView tvTakePhoto;

    /**
     * Five of the seven view parameters are TextView, so a mix-up in argument order still
     * compiles; bind passes them in declaration order.
     */
    private FragmentChooseImageDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView cancel, @NonNull LinearLayout layoutcancle,
            @NonNull TextView selectPhoto, @NonNull ImageView sep1, @NonNull TextView tvGallery,
            @NonNull TextView tvRemovePhoto, @NonNull TextView tvTakePhoto) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.layoutcancle = layoutcancle;
        this.selectPhoto = selectPhoto;
        this.sep1 = sep1;
        this.tvGallery = tvGallery;
        this.tvRemovePhoto = tvRemovePhoto;
        this.tvTakePhoto = tvTakePhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseImageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, which therefore returns the layout's own
        // root rather than parent.
        View root = inflater.inflate(R.layout.fragment_choose_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseImageDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            // Each lookup stores its id in id first, so a break leaves id naming the missing view.
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.layoutcancle;
            LinearLayout layoutcancle = ViewBindings.findChildViewById(rootView, id);
            if (layoutcancle == null) {
                break missingId;
            }

            // The id here is R.id.select_photo, with an underscore, while the field is
            // selectPhoto. Renaming the id in the layout must be matched here.
            id = R.id.select_photo;
            TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (selectPhoto == null) {
                break missingId;
            }

            id = R.id.sep1;
            ImageView sep1 = ViewBindings.findChildViewById(rootView, id);
            if (sep1 == null) {
                break missingId;
            }

            id = R.id.tvGallery;
            TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvGallery == null) {
                break missingId;
            }

            id = R.id.tvRemovePhoto;
            TextView tvRemovePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvRemovePhoto == null) {
                break missingId;
            }

            id = R.id.tvTakePhoto;
            TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            // Only reached when all seven lookups found a view.
            return new FragmentChooseImageDialogBinding((FrameLayout) rootView, cancel,
                    layoutcancle, selectPhoto, sep1, tvGallery, tvRemovePhoto, tvTakePhoto);
        }
        // Example: a layout lacking tvRemovePhoto passes the first five lookups and breaks at the
        // sixth, so the message names id/tvRemovePhoto. tvTakePhoto is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

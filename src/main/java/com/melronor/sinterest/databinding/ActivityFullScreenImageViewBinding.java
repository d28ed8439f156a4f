/*
 * Gives typed access to the activity_full_screen_image_view layout: a back ImageView, a
 * TouchImageView and three RelativeLayouts under a LinearLayout root. inflate produces the tree,
 * and bind checks that all five children exist, in order, before building the binding. If any
 * child is absent, bind throws with that view's resource name.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.helper.TouchImageView;

public final class ActivityFullScreenImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only through bind once every lookup is non-null, so this and the other public fields are
   * always usable.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TouchImageView ivImage;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlHeader;

  private ActivityFullScreenImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull TouchImageView ivImage, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlDownload, @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.rlBack = rlBack;
    this.rlDownload = rlDownload;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and false, so the root stays detached and gets no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects;
    // attaching to parent happens separately and only on request.
    View root = inflater.inflate(R.layout.activity_full_screen_image_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent cannot be null here or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The lookup result is cast to TouchImageView on assignment, so a view with this id but
      // another class throws ClassCastException rather than being reported as missing.
      TouchImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlDownload;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFullScreenImageViewBinding((LinearLayout) rootView, ivBack, ivImage, rlBack,
          rlDownload, rlHeader);
    }
    // id still holds the failing lookup, for example R.id.rlDownload if only that view is absent,
    // and getResourceName turns it into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

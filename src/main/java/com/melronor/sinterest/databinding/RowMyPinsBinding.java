/*
 * Holds typed references to the views of the row_my_pins layout: the LinearLayout root and, inside
 * it, an image, a progress bar, an image container and a title. inflate builds the view tree and
 * passes it to bind, which checks that each required child exists and then builds the instance
 * through the private constructor. llMain is the root itself rather than a child, so llMain and
 * getRoot refer to the same view.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

public final class RowMyPinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPins;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final HelveticaNeueBoldTextview tvTitle;

  private RowMyPinsBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivPins,
      @NonNull LinearLayout llMain, @NonNull ProgressBar pbLoad, @NonNull RelativeLayout rlImage,
      @NonNull HelveticaNeueBoldTextview tvTitle) {
    this.rootView = rootView;
    this.ivPins = ivPins;
    this.llMain = llMain;
    this.pbLoad = pbLoad;
    this.rlImage = rlImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyPinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyPinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the row root. When attachToParent is true, the row is
    // added to parent below, so parent must not be null.
    View root = inflater.inflate(R.layout.row_my_pins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyPinsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order ivPins, pbLoad, rlImage, tvTitle, and the first one that returns
    // null stops the rest and leaves its id in id. So a layout missing both pbLoad and tvTitle
    // reports only pbLoad.
    missingId: {
      id = R.id.ivPins;
      RoundedImageView ivPins = ViewBindings.findChildViewById(rootView, id);
      if (ivPins == null) {
        break missingId;
      }

      // Taken straight from the root, so llMain needs no lookup and never triggers the
      // missing-view path.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HelveticaNeueBoldTextview tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowMyPinsBinding((LinearLayout) rootView, ivPins, llMain, pbLoad, rlImage, tvTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

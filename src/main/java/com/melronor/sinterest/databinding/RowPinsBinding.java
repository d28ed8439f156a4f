/*
 * Holds typed references to the row_pins layout: its LinearLayout root, a rounded image, a
 * progress bar and an image container. inflate creates the tree and passes it to bind, which looks
 * up the three children by id and builds the instance through the private constructor. llMain is
 * the root itself, so llMain and getRoot return the same view.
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

public final class RowPinsBinding implements ViewBinding {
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

  private RowPinsBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivPins,
      @NonNull LinearLayout llMain, @NonNull ProgressBar pbLoad, @NonNull RelativeLayout rlImage) {
    this.rootView = rootView;
    this.ivPins = ivPins;
    this.llMain = llMain;
    this.pbLoad = pbLoad;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind receives the row root. A true attachToParent then adds the
    // row to parent below, which must be non-null.
    View root = inflater.inflate(R.layout.row_pins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPinsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // On a break, id holds the lookup that failed. For example, it holds R.id.rlImage if ivPins
    // and pbLoad were found but rlImage was not.
    missingId: {
      id = R.id.ivPins;
      RoundedImageView ivPins = ViewBindings.findChildViewById(rootView, id);
      if (ivPins == null) {
        break missingId;
      }

      // The root itself serves as llMain, so llMain is never looked up and cannot be reported
      // missing.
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

      return new RowPinsBinding((LinearLayout) rootView, ivPins, llMain, pbLoad, rlImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

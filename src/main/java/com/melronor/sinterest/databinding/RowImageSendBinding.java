/*
 * Wraps the row_image_send layout, whose root is a RelativeLayout, in an object holding typed
 * references to that root and to its image, time and container views. inflate creates the view
 * tree and hands it to bind, which finds each required child by id and builds the instance through
 * the private constructor. rlMyLayout is not looked up: it is the root itself, so rlMyLayout and
 * getRoot return the same object.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;

public final class RowImageSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRcvrImage;

  @NonNull
  public final RelativeLayout rlMyLayout;

  @NonNull
  public final RelativeLayout rlReceiver;

  @NonNull
  public final RelativeLayout rlSender;

  @NonNull
  public final TextView tvRcvrMsgTime;

  @NonNull
  public final TextView tvSndMsgTime;

  private RowImageSendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivRcvrImage, @NonNull RelativeLayout rlMyLayout,
      @NonNull RelativeLayout rlReceiver, @NonNull RelativeLayout rlSender,
      @NonNull TextView tvRcvrMsgTime, @NonNull TextView tvSndMsgTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivRcvrImage = ivRcvrImage;
    this.rlMyLayout = rlMyLayout;
    this.rlReceiver = rlReceiver;
    this.rlSender = rlSender;
    this.tvRcvrMsgTime = tvRcvrMsgTime;
    this.tvSndMsgTime = tvSndMsgTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned View is the row root, which bind needs. The
    // parent, if given, only supplies layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_image_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves id set to the lookup that failed and skips the rest of the block. For
    // example, a missing rlSender leaves R.id.rlSender, and tvRcvrMsgTime and tvSndMsgTime are
    // never searched.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivRcvrImage;
      ImageView ivRcvrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRcvrImage == null) {
        break missingId;
      }

      // The root doubles as rlMyLayout, so this step needs no lookup and leaves id unchanged. The
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlMyLayout = (RelativeLayout) rootView;

      id = R.id.rlReceiver;
      RelativeLayout rlReceiver = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiver == null) {
        break missingId;
      }

      id = R.id.rlSender;
      RelativeLayout rlSender = ViewBindings.findChildViewById(rootView, id);
      if (rlSender == null) {
        break missingId;
      }

      id = R.id.tvRcvrMsgTime;
      TextView tvRcvrMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRcvrMsgTime == null) {
        break missingId;
      }

      id = R.id.tvSndMsgTime;
      TextView tvSndMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSndMsgTime == null) {
        break missingId;
      }

      return new RowImageSendBinding((RelativeLayout) rootView, ivImage, ivRcvrImage, rlMyLayout,
          rlReceiver, rlSender, tvRcvrMsgTime, tvSndMsgTime);
    }
    // The failing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

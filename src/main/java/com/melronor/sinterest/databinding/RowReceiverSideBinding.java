/*
 * Wraps an inflated row_receiver_side tree, whose root is a LinearLayout, and exposes its seven
 * child views as final typed fields. Both inflate overloads build the tree and pass it to bind.
 * bind resolves every child once and returns an instance only if all were found, so no field is
 * ever null.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;

public final class RowReceiverSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRcvrImage;

  @NonNull
  public final ImageView ivRcvrSeenStatus;

  @NonNull
  public final ImageView ivSays;

  @NonNull
  public final LinearLayout llReceiverImage;

  @NonNull
  public final LinearLayout llReceiverText;

  @NonNull
  public final TextView tvRcvrMsgTime;

  @NonNull
  public final TextView tvRcvrTextMessage;

  private RowReceiverSideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRcvrImage,
      @NonNull ImageView ivRcvrSeenStatus, @NonNull ImageView ivSays,
      @NonNull LinearLayout llReceiverImage, @NonNull LinearLayout llReceiverText,
      @NonNull TextView tvRcvrMsgTime, @NonNull TextView tvRcvrTextMessage) {
    this.rootView = rootView;
    this.ivRcvrImage = ivRcvrImage;
    this.ivRcvrSeenStatus = ivRcvrSeenStatus;
    this.ivSays = ivSays;
    this.llReceiverImage = llReceiverImage;
    this.llReceiverText = llReceiverText;
    this.tvRcvrMsgTime = tvRcvrMsgTime;
    this.tvRcvrTextMessage = tvRcvrTextMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceiverSideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceiverSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so that root stays the row itself; if inflate
    // attached, it would return the parent instead.
    View root = inflater.inflate(R.layout.row_receiver_side, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers must
    // pass a parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceiverSideBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that is missing.
    int id;
    // Lookups run in field order, and the first null exits the block with id still set. For
    // example, if ivRcvrImage is found but ivRcvrSeenStatus is not, the message names
    // ivRcvrSeenStatus and the remaining five ids are never searched.
    missingId: {
      id = R.id.ivRcvrImage;
      ImageView ivRcvrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRcvrImage == null) {
        break missingId;
      }

      id = R.id.ivRcvrSeenStatus;
      ImageView ivRcvrSeenStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRcvrSeenStatus == null) {
        break missingId;
      }

      id = R.id.ivSays;
      ImageView ivSays = ViewBindings.findChildViewById(rootView, id);
      if (ivSays == null) {
        break missingId;
      }

      id = R.id.llReceiverImage;
      LinearLayout llReceiverImage = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverImage == null) {
        break missingId;
      }

      id = R.id.llReceiverText;
      LinearLayout llReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverText == null) {
        break missingId;
      }

      id = R.id.tvRcvrMsgTime;
      TextView tvRcvrMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRcvrMsgTime == null) {
        break missingId;
      }

      id = R.id.tvRcvrTextMessage;
      TextView tvRcvrTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRcvrTextMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all seven
      // children were found.
      return new RowReceiverSideBinding((LinearLayout) rootView, ivRcvrImage, ivRcvrSeenStatus,
          ivSays, llReceiverImage, llReceiverText, tvRcvrMsgTime, tvRcvrTextMessage);
    }
    // Converts the numeric id to its resource name so the error names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into an inflated row_sender_side tree: three images, two LinearLayout
 * groups and two text views under a LinearLayout root. Instances come only from bind, reached
 * directly or through either inflate overload. bind returns one only after every child id has
 * resolved, so the public fields are never null.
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

public final class RowSenderSideBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding root type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSays;

  @NonNull
  public final ImageView ivSeenStatus;

  @NonNull
  public final ImageView ivSenderImage;

  @NonNull
  public final LinearLayout llSenderImage;

  @NonNull
  public final LinearLayout llSenderText;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvTextMessage;

  private RowSenderSideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSays,
      @NonNull ImageView ivSeenStatus, @NonNull ImageView ivSenderImage,
      @NonNull LinearLayout llSenderImage, @NonNull LinearLayout llSenderText,
      @NonNull TextView tvMsgTime, @NonNull TextView tvTextMessage) {
    this.rootView = rootView;
    this.ivSays = ivSays;
    this.ivSeenStatus = ivSeenStatus;
    this.ivSenderImage = ivSenderImage;
    this.llSenderImage = llSenderImage;
    this.llSenderText = llSenderText;
    this.tvMsgTime = tvMsgTime;
    this.tvTextMessage = tvTextMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSenderSideBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row whose root layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSenderSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so that the row, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.row_sender_side, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSenderSideBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that is missing.
    int id;
    // Each lookup overwrites id before searching, so on a break id names the first missing view.
    // With ivSays and ivSeenStatus present but ivSenderImage absent, the error reports
    // ivSenderImage and llSenderImage onward are skipped.
    missingId: {
      id = R.id.ivSays;
      ImageView ivSays = ViewBindings.findChildViewById(rootView, id);
      if (ivSays == null) {
        break missingId;
      }

      id = R.id.ivSeenStatus;
      ImageView ivSeenStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSeenStatus == null) {
        break missingId;
      }

      id = R.id.ivSenderImage;
      ImageView ivSenderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderImage == null) {
        break missingId;
      }

      id = R.id.llSenderImage;
      LinearLayout llSenderImage = ViewBindings.findChildViewById(rootView, id);
      if (llSenderImage == null) {
        break missingId;
      }

      id = R.id.llSenderText;
      LinearLayout llSenderText = ViewBindings.findChildViewById(rootView, id);
      if (llSenderText == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tvTextMessage;
      TextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after all lookups have succeeded.
      return new RowSenderSideBinding((LinearLayout) rootView, ivSays, ivSeenStatus, ivSenderImage,
          llSenderImage, llSenderText, tvMsgTime, tvTextMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, instead of a null field
    // handed to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

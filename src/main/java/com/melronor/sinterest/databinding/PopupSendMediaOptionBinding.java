/*
 * Wraps the popup_send_media_option layout, giving typed access to its root RelativeLayout, a
 * cancel text view, the layoutcancle container and four send-option text views. Callers either
 * call inflate, which builds the layout and hands it to bind, or call bind on a view tree they
 * already hold. Both paths end in the private constructor, so every field of a returned instance
 * is non-null. bind looks up the children in a fixed order and throws on the first id it cannot
 * find.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;

public final class PopupSendMediaOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout layoutcancle;

  @NonNull
  public final TextView tvSendContact;

  @NonNull
  public final TextView tvSendLocation;

  @NonNull
  public final TextView tvSendPhoto;

  @NonNull
  public final TextView tvSendVideo;

  /**
   * Only bind reaches this constructor, and only after every child lookup has returned a view.
   */
  private PopupSendMediaOptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout layoutcancle, @NonNull TextView tvSendContact,
      @NonNull TextView tvSendLocation, @NonNull TextView tvSendPhoto,
      @NonNull TextView tvSendVideo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layoutcancle = layoutcancle;
    this.tvSendContact = tvSendContact;
    this.tvSendLocation = tvSendLocation;
    this.tvSendPhoto = tvSendPhoto;
    this.tvSendVideo = tvSendVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSendMediaOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSendMediaOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, then adds the root by hand. Passing parent still lets the
    // root take layout params from it. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_send_media_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSendMediaOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layoutcancle;
      LinearLayout layoutcancle = ViewBindings.findChildViewById(rootView, id);
      if (layoutcancle == null) {
        break missingId;
      }

      id = R.id.tvSendContact;
      TextView tvSendContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSendContact == null) {
        break missingId;
      }

      id = R.id.tvSendLocation;
      TextView tvSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLocation == null) {
        break missingId;
      }

      id = R.id.tvSendPhoto;
      TextView tvSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPhoto == null) {
        break missingId;
      }

      id = R.id.tvSendVideo;
      TextView tvSendVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVideo == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new PopupSendMediaOptionBinding((RelativeLayout) rootView, cancel, layoutcancle,
          tvSendContact, tvSendLocation, tvSendPhoto, tvSendVideo);
    }
    // id still holds the value set just before the failed lookup. For example, if cancel exists
    // but layoutcancle is missing, id is R.id.layoutcancle and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

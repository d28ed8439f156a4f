/*
 * Wraps the popup_select_video layout: a RelativeLayout root with four TextViews and a
 * LinearLayout, each found by id. inflate produces the tree and hands its root to bind. bind
 * returns a binding with all five views or throws a NullPointerException naming the first id not
 * found. The instance holds only these final view references.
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

public final class PopupSelectVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cameraRoll;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout layoutcancle;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final TextView takeVideo;

  /**
   * Private, so every instance comes from bind with all five views confirmed present.
   */
  private PopupSelectVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView cameraRoll,
      @NonNull TextView cancel, @NonNull LinearLayout layoutcancle, @NonNull TextView selectPhoto,
      @NonNull TextView takeVideo) {
    this.rootView = rootView;
    this.cameraRoll = cameraRoll;
    this.cancel = cancel;
    this.layoutcancle = layoutcancle;
    this.selectPhoto = selectPhoto;
    this.takeVideo = takeVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout root. Attaching happens separately and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectVideoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block can report the failing id.
    int id;
    // Checks run in order: camera_roll, cancel, layoutcancle, select_photo, take_video. A missing
    // view ends the search, and only that id is named.
    missingId: {
      id = R.id.camera_roll;
      TextView cameraRoll = ViewBindings.findChildViewById(rootView, id);
      if (cameraRoll == null) {
        break missingId;
      }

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

      // This layout is searched for the select_photo id, and the view is stored in selectPhoto,
      // the same id and field name the photo popup binding uses.
      id = R.id.select_photo;
      TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.take_video;
      TextView takeVideo = ViewBindings.findChildViewById(rootView, id);
      if (takeVideo == null) {
        break missingId;
      }

      // ClassCastException results if the tree's root is not a RelativeLayout.
      return new PopupSelectVideoBinding((RelativeLayout) rootView, cameraRoll, cancel, layoutcancle,
          selectPhoto, takeVideo);
    }
    // Uses the id's resource name, not its number, in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_edit_pin layout, whose LinearLayout root holds two buttons, a description
 * field, a RoundedImageView and a RelativeLayout. inflate creates the tree and delegates to bind.
 * bind resolves the five children in a fixed order and throws on the first missing one. The
 * resulting instance exposes them as final fields together with the root.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldButton;
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;

public final class ActivityEditPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned only from a non-null lookup, so callers can use
   * it without null checks.
   */
  @NonNull
  public final HelveticaNeueBoldButton btnDelete;

  @NonNull
  public final HelveticaNeueBoldButton btnDone;

  @NonNull
  public final HelveticaNeueBoldEdittext etDescription;

  @NonNull
  public final RoundedImageView ivPinImage;

  @NonNull
  public final RelativeLayout rlClose;

  private ActivityEditPinBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldButton btnDelete, @NonNull HelveticaNeueBoldButton btnDone,
      @NonNull HelveticaNeueBoldEdittext etDescription, @NonNull RoundedImageView ivPinImage,
      @NonNull RelativeLayout rlClose) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.etDescription = etDescription;
    this.ivPinImage = ivPinImage;
    this.rlClose = rlClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the return value is the inflated root; when asked,
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_edit_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPinBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      HelveticaNeueBoldButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDone;
      HelveticaNeueBoldButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etDescription;
      HelveticaNeueBoldEdittext etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivPinImage;
      RoundedImageView ivPinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type would throw
      // ClassCastException here instead of the missing-view error.
      return new ActivityEditPinBinding((LinearLayout) rootView, btnDelete, btnDone, etDescription,
          ivPinImage, rlClose);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, so the
    // message reads like "Missing required view with ID: …:id/ivPinImage" rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

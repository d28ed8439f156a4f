/*
 * Binds the activity_create_pin_step_one layout, a LinearLayout root with six required children,
 * to typed public fields. Each inflate overload inflates the layout and calls bind; bind is also
 * usable on a view tree that already exists. bind resolves the children in a fixed order, builds
 * the object only when all six are found, and otherwise throws, naming the first id not found.
 * Fields are final and are assigned only by the private constructor.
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
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

public final class ActivityCreatePinStepOneBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this field's type fixes what the layout's top element
   * must be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueBoldEdittext etDescription;

  @NonNull
  public final HelveticaNeueBoldEdittext etTitle;

  @NonNull
  public final HelveticaNeueBoldEdittext etWebsite;

  /**
   * Declared as RoundedImageView from the makeramen library; a view of another class under this id
   * fails with ClassCastException on assignment in bind.
   */
  @NonNull
  public final RoundedImageView ivPinImage;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final HelveticaNeueBoldTextview tvNext;

  /**
   * Private and check-free; only bind calls it, after every lookup has produced a non-null view.
   */
  private ActivityCreatePinStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldEdittext etDescription,
      @NonNull HelveticaNeueBoldEdittext etTitle, @NonNull HelveticaNeueBoldEdittext etWebsite,
      @NonNull RoundedImageView ivPinImage, @NonNull RelativeLayout rlClose,
      @NonNull HelveticaNeueBoldTextview tvNext) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.etWebsite = etWebsite;
    this.ivPinImage = ivPinImage;
    this.rlClose = rlClose;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePinStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePinStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attaching happens manually below;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_create_pin_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePinStepOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null breaks out of the block, leaving id on that view, and the remaining lookups
    // are skipped.
    missingId: {
      id = R.id.etDescription;
      HelveticaNeueBoldEdittext etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      HelveticaNeueBoldEdittext etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      HelveticaNeueBoldEdittext etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.ivPinImage;
      // If the three text fields resolve but ivPinImage does not, the message names ivPinImage's
      // id, and rlClose and tvNext are never looked up.
      RoundedImageView ivPinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tvNext;
      HelveticaNeueBoldTextview tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCreatePinStepOneBinding((LinearLayout) rootView, etDescription, etTitle,
          etWebsite, ivPinImage, rlClose, tvNext);
    }
    // Reached only after a break, because a full match returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

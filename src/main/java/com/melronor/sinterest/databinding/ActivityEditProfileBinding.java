/*
 * Binds the activity_edit_profile layout: six text fields, two image views, two RelativeLayouts
 * and five text views, all under a LinearLayout root. The inflate overloads create the tree and
 * pass its root to bind. bind looks up all fifteen children one by one and builds the instance
 * only when every one is present. The first absent id ends the search with a NullPointerException
 * naming it.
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
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are final and are filled only by the private constructor, which bind calls after
   * all fifteen lookups have succeeded, so none of them is ever null.
   */
  @NonNull
  public final HelveticaNeueBoldEdittext etAboutYou;

  @NonNull
  public final HelveticaNeueBoldEdittext etEmail;

  @NonNull
  public final HelveticaNeueBoldEdittext etFullName;

  @NonNull
  public final HelveticaNeueBoldEdittext etLocation;

  @NonNull
  public final HelveticaNeueBoldEdittext etUserName;

  @NonNull
  public final HelveticaNeueBoldEdittext etWebsite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final HelveticaNeueBoldTextview tvDone;

  @NonNull
  public final HelveticaNeueBoldTextview tvFemale;

  @NonNull
  public final HelveticaNeueBoldTextview tvHeaderName;

  @NonNull
  public final HelveticaNeueBoldTextview tvMale;

  @NonNull
  public final HelveticaNeueBoldTextview tvOther;

  /**
   * The argument order must match the field list exactly. Two parameters of the same type swapped
   * at the call in bind would still compile but would bind the wrong views.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldEdittext etAboutYou, @NonNull HelveticaNeueBoldEdittext etEmail,
      @NonNull HelveticaNeueBoldEdittext etFullName, @NonNull HelveticaNeueBoldEdittext etLocation,
      @NonNull HelveticaNeueBoldEdittext etUserName, @NonNull HelveticaNeueBoldEdittext etWebsite,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivProfileImage,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlImage,
      @NonNull HelveticaNeueBoldTextview tvDone, @NonNull HelveticaNeueBoldTextview tvFemale,
      @NonNull HelveticaNeueBoldTextview tvHeaderName, @NonNull HelveticaNeueBoldTextview tvMale,
      @NonNull HelveticaNeueBoldTextview tvOther) {
    this.rootView = rootView;
    this.etAboutYou = etAboutYou;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etLocation = etLocation;
    this.etUserName = etUserName;
    this.etWebsite = etWebsite;
    this.ivBack = ivBack;
    this.ivProfileImage = ivProfileImage;
    this.rlBack = rlBack;
    this.rlImage = rlImage;
    this.tvDone = tvDone;
    this.tvFemale = tvFemale;
    this.tvHeaderName = tvHeaderName;
    this.tvMale = tvMale;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached tree with no parent, as used when the root becomes an
    // activity's whole content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true the inflater would return parent rather than the
    // layout's root, and bind would then look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true; the null that the
      // single-argument overload passes is safe only because that overload also passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are checked in alphabetical order of their id names, from etAboutYou to tvOther. That
    // order decides which id a failure reports when several are absent.
    missingId: {
      id = R.id.etAboutYou;
      HelveticaNeueBoldEdittext etAboutYou = ViewBindings.findChildViewById(rootView, id);
      if (etAboutYou == null) {
        break missingId;
      }

      id = R.id.etEmail;
      HelveticaNeueBoldEdittext etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      HelveticaNeueBoldEdittext etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etLocation;
      HelveticaNeueBoldEdittext etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etUserName;
      HelveticaNeueBoldEdittext etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      HelveticaNeueBoldEdittext etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      // The generic lookup casts to the declared type, so a view that has this id but is not a
      // CircleImageView fails with ClassCastException instead of reaching the missing-view branch.
      CircleImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvDone;
      HelveticaNeueBoldTextview tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      HelveticaNeueBoldTextview tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      HelveticaNeueBoldTextview tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvMale;
      HelveticaNeueBoldTextview tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvOther;
      HelveticaNeueBoldTextview tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root class fails here after
      // all fifteen lookups have passed.
      return new ActivityEditProfileBinding((LinearLayout) rootView, etAboutYou, etEmail,
          etFullName, etLocation, etUserName, etWebsite, ivBack, ivProfileImage, rlBack, rlImage,
          tvDone, tvFemale, tvHeaderName, tvMale, tvOther);
    }
    // Example: if etEmail and tvMale were both missing, the search breaks at etEmail, the second
    // check, and only that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_change_password layout, so callers do not
 * repeat findViewById calls. Both inflate overloads inflate that layout and end in bind; bind can
 * also be handed a tree that is already inflated. bind looks up seven required children by id and
 * stops at the first one that is absent. Every view field is final and set once by the private
 * constructor, so a bound object never changes.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied root to that class before building the
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueBoldEdittext etConfirmPassword;

  @NonNull
  public final HelveticaNeueBoldEdittext etCurrentPassword;

  @NonNull
  public final HelveticaNeueBoldEdittext etNewPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final HelveticaNeueBoldTextview tvDone;

  @NonNull
  public final HelveticaNeueBoldTextview tvHeaderName;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup there has
   * returned a non-null view.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldEdittext etConfirmPassword,
      @NonNull HelveticaNeueBoldEdittext etCurrentPassword,
      @NonNull HelveticaNeueBoldEdittext etNewPassword, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlBack, @NonNull HelveticaNeueBoldTextview tvDone,
      @NonNull HelveticaNeueBoldTextview tvHeaderName) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.tvDone = tvDone;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflated root gets no layout parameters from any
   * parent.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false and attaches by hand below, so here the parent only supplies
    // layout parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labelled block: a failed lookup breaks out with id still naming that view and skips the
    // rest. Success returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.etConfirmPassword;
      // Lookups run in a fixed order: if both etCurrentPassword and tvDone were absent, only
      // etCurrentPassword's id would be reported.
      HelveticaNeueBoldEdittext etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      HelveticaNeueBoldEdittext etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      HelveticaNeueBoldEdittext etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tvDone;
      HelveticaNeueBoldTextview tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      HelveticaNeueBoldTextview tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // children were found.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, etConfirmPassword,
          etCurrentPassword, etNewPassword, ivBack, rlBack, tvDone, tvHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

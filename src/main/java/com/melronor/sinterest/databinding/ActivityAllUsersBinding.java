/*
 * Binds the views of the activity_all_users layout. inflate builds the view tree and hands it to
 * bind, which looks up each required child by id and passes them with the root to the private
 * constructor. The resulting object keeps the root for getRoot and exposes each child as a final
 * field, so callers reach views without repeated lookups.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

public final class ActivityAllUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout replaceFrag;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final HelveticaNeueBoldTextview tvFollowing;

  @NonNull
  public final HelveticaNeueBoldTextview tvRecommended;

  private ActivityAllUsersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout replaceFrag, @NonNull RelativeLayout rlBack,
      @NonNull HelveticaNeueBoldTextview tvFollowing,
      @NonNull HelveticaNeueBoldTextview tvRecommended) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.replaceFrag = replaceFrag;
    this.rlBack = rlBack;
    this.tvFollowing = tvFollowing;
    this.tvRecommended = tvRecommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params and attaching is
    // done by hand below. With attachToParent true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_all_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Looks up ivBack, replaceFrag, rlBack, tvFollowing and tvRecommended in that order. The first
    // absent one breaks out with its id, so only that id is reported even if others are also
    // missing.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.replaceFrag;
      FrameLayout replaceFrag = ViewBindings.findChildViewById(rootView, id);
      if (replaceFrag == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      HelveticaNeueBoldTextview tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      HelveticaNeueBoldTextview tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityAllUsersBinding((LinearLayout) rootView, ivBack, replaceFrag, rlBack,
          tvFollowing, tvRecommended);
    }
    // The resource name of the missing id goes into the exception message, so the failing view can
    // be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

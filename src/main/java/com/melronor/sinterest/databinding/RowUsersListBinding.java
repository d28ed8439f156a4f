/*
 * Wraps an inflated row_users_list tree: a LinearLayout root holding a HelveticaNeueBoldButton, a
 * CircleImageView, four RoundedImageViews and two text views. Both inflate overloads build the
 * tree and pass it to bind. bind resolves all eight children once, in a fixed order, and creates
 * an instance only when each was found, so its final fields are never null.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldButton;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowUsersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueBoldButton btnFollow;

  @NonNull
  public final CircleImageView civUserImage;

  /**
   * ivPinImage1 to ivPinImage4 are four separate fields, each resolved by its own id in bind.
   */
  @NonNull
  public final RoundedImageView ivPinImage1;

  @NonNull
  public final RoundedImageView ivPinImage2;

  @NonNull
  public final RoundedImageView ivPinImage3;

  @NonNull
  public final RoundedImageView ivPinImage4;

  @NonNull
  public final HelveticaNeueRegularTextview tvFollowersCount;

  @NonNull
  public final HelveticaNeueBoldTextview tvUserName;

  private RowUsersListBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldButton btnFollow, @NonNull CircleImageView civUserImage,
      @NonNull RoundedImageView ivPinImage1, @NonNull RoundedImageView ivPinImage2,
      @NonNull RoundedImageView ivPinImage3, @NonNull RoundedImageView ivPinImage4,
      @NonNull HelveticaNeueRegularTextview tvFollowersCount,
      @NonNull HelveticaNeueBoldTextview tvUserName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.civUserImage = civUserImage;
    this.ivPinImage1 = ivPinImage1;
    this.ivPinImage2 = ivPinImage2;
    this.ivPinImage3 = ivPinImage3;
    this.ivPinImage4 = ivPinImage4;
    this.tvFollowersCount = tvFollowersCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so root is the row; inflate with attach set to true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.row_users_list, parent, false);
    // addView runs on the given parent, so attachToParent true requires a non-null parent or
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUsersListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that is missing.
    int id;
    // id is reassigned before each search and left unchanged by the break, so the error names the
    // first missing view. With btnFollow, civUserImage and ivPinImage1 present but ivPinImage2
    // absent, the message names ivPinImage2 and the last four ids go unchecked.
    missingId: {
      id = R.id.btnFollow;
      HelveticaNeueBoldButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.civUserImage;
      CircleImageView civUserImage = ViewBindings.findChildViewById(rootView, id);
      if (civUserImage == null) {
        break missingId;
      }

      id = R.id.ivPinImage1;
      RoundedImageView ivPinImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage1 == null) {
        break missingId;
      }

      id = R.id.ivPinImage2;
      RoundedImageView ivPinImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage2 == null) {
        break missingId;
      }

      id = R.id.ivPinImage3;
      RoundedImageView ivPinImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage3 == null) {
        break missingId;
      }

      id = R.id.ivPinImage4;
      RoundedImageView ivPinImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage4 == null) {
        break missingId;
      }

      id = R.id.tvFollowersCount;
      // A view under this id that is not a HelveticaNeueRegularTextview fails the typed assignment
      // with ClassCastException rather than reaching the missing-id path.
      HelveticaNeueRegularTextview tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      HelveticaNeueBoldTextview tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casts the bound root; a root that is not a LinearLayout throws ClassCastException here.
      return new RowUsersListBinding((LinearLayout) rootView, btnFollow, civUserImage, ivPinImage1,
          ivPinImage2, ivPinImage3, ivPinImage4, tvFollowersCount, tvUserName);
    }
    // getResourceName returns the package:type/entry form, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

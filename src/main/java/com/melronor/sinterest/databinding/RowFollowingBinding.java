/*
 * Wraps the row_following layout: a LinearLayout root holding a circular user image, a bold
 * following text view, a regular follower-count text view and a bold user-name text view. inflate
 * creates the tree and passes it to bind. bind can also be called directly on an existing tree.
 * bind resolves four children by id in a set order and takes llMain from the root itself, so
 * llMain and getRoot() are the same object. Any absent child stops the lookup and raises an
 * exception naming that id.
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

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowFollowingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserImage;

  /**
   * Not a child view: bind assigns the root LinearLayout here.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final HelveticaNeueBoldTextview tvFollowing;

  @NonNull
  public final HelveticaNeueRegularTextview tvUserFollowersCount;

  @NonNull
  public final HelveticaNeueBoldTextview tvUserName;

  /**
   * Only bind calls this, with rootView passed for both root and llMain and every other argument
   * already checked non-null.
   */
  private RowFollowingBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUserImage,
      @NonNull LinearLayout llMain, @NonNull HelveticaNeueBoldTextview tvFollowing,
      @NonNull HelveticaNeueRegularTextview tvUserFollowersCount,
      @NonNull HelveticaNeueBoldTextview tvUserName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.llMain = llMain;
    this.tvFollowing = tvFollowing;
    this.tvUserFollowersCount = tvUserFollowersCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time. When attachToParent is true, the root is added
    // afterwards, and a null parent then throws in addView.
    View root = inflater.inflate(R.layout.row_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFollowingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after ivUserImage is
      // found and before tvFollowing is looked up.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvFollowing;
      HelveticaNeueBoldTextview tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvUserFollowersCount;
      HelveticaNeueRegularTextview tvUserFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      HelveticaNeueBoldTextview tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new RowFollowingBinding((LinearLayout) rootView, ivUserImage, llMain, tvFollowing,
          tvUserFollowersCount, tvUserName);
    }
    // id keeps the last id assigned before the break. A missing tvUserName yields a message ending
    // in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

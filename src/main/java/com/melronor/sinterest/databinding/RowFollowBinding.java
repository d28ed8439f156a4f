/*
 * Wraps the row_follow layout: a LinearLayout root with a circular user image and two bold text
 * views, one for the follow control and one for the user name. inflate builds the tree and passes
 * it to bind. bind looks up three children by id, uses the root itself as llMain, and either
 * builds the binding or throws for the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserImage;

  /**
   * The root LinearLayout, taken in bind without a lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final HelveticaNeueBoldTextview tvFollow;

  @NonNull
  public final HelveticaNeueBoldTextview tvUserName;

  /**
   * Private: bind alone constructs instances, passing rootView as both root and llMain.
   */
  private RowFollowBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUserImage,
      @NonNull LinearLayout llMain, @NonNull HelveticaNeueBoldTextview tvFollow,
      @NonNull HelveticaNeueBoldTextview tvUserName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.llMain = llMain;
    this.tvFollow = tvFollow;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root afterwards and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.row_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // Casting the root here means a non-LinearLayout root fails with ClassCastException once
      // ivUserImage has been found, before tvFollow is checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvFollow;
      HelveticaNeueBoldTextview tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      HelveticaNeueBoldTextview tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new RowFollowBinding((LinearLayout) rootView, ivUserImage, llMain, tvFollow, tvUserName);
    }
    // Reports the resource name of the id assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

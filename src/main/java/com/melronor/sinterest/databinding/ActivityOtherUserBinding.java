/*
 * Inflates R.layout.activity_other_user, whose root must be a CoordinatorLayout, and keeps typed
 * references to 15 views inside it. These include two HelveticaNeueBoldButton views, a
 * CircleImageView, a TabLayout and a ViewPager. Both inflate overloads hand the new view to bind,
 * and bind alone reaches the private constructor, so every field of a returned instance is
 * non-null. Lookups run in a fixed order, and the first missing id ends binding with a
 * NullPointerException naming it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldButton;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOtherUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HelveticaNeueBoldButton btnFollow;

  @NonNull
  public final HelveticaNeueBoldButton btnMessage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Declared as the de.hdodenhof CircleImageView rather than ImageView, so the layout must use
   * that class or a subclass for this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlFlag;

  /**
   * tabs and viewpager are held as two independent fields with no link made between them here; any
   * pairing of the two is left to the code using this binding.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final HelveticaNeueBoldTextview tvAbout;

  @NonNull
  public final HelveticaNeueBoldTextview tvUserName;

  @NonNull
  public final HelveticaNeueBoldTextview tvWebDetail;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after all 15 lookups succeed. Arguments are positional and several share
   * a type, so the order must track bind's return statement exactly.
   */
  private ActivityOtherUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HelveticaNeueBoldButton btnFollow, @NonNull HelveticaNeueBoldButton btnMessage,
      @NonNull ImageView ivBack, @NonNull ImageView ivFlag, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivWallpaper, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlFlag, @NonNull TabLayout tabs,
      @NonNull HelveticaNeueBoldTextview tvAbout, @NonNull HelveticaNeueBoldTextview tvUserName,
      @NonNull HelveticaNeueBoldTextview tvWebDetail, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnMessage = btnMessage;
    this.ivBack = ivBack;
    this.ivFlag = ivFlag;
    this.ivUserImage = ivUserImage;
    this.ivWallpaper = ivWallpaper;
    this.llHeader = llHeader;
    this.llUserInfo = llUserInfo;
    this.rlBack = rlBack;
    this.rlFlag = rlFlag;
    this.tabs = tabs;
    this.tvAbout = tvAbout;
    this.tvUserName = tvUserName;
    this.tvWebDetail = tvWebDetail;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout given to bind; the narrowed return type lets callers use it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that addView below does the attaching; parent serves
    // only for building layout params.
    View root = inflater.inflate(R.layout.activity_other_user, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id. For example, if btnFollow and btnMessage are found but ivBack
   * is absent, id is left at R.id.ivBack and later lookups such as ivFlag never run.
   */
  @NonNull
  public static ActivityOtherUserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btnFollow;
      // A null result means the id is absent under rootView; a view of another class than declared
      // throws ClassCastException on this assignment instead.
      HelveticaNeueBoldButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      HelveticaNeueBoldButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlFlag;
      RelativeLayout rlFlag = ViewBindings.findChildViewById(rootView, id);
      if (rlFlag == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      HelveticaNeueBoldTextview tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      HelveticaNeueBoldTextview tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWebDetail;
      HelveticaNeueBoldTextview tvWebDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWebDetail == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; another root type throws
      // ClassCastException even though every child view was found.
      return new ActivityOtherUserBinding((CoordinatorLayout) rootView, btnFollow, btnMessage,
          ivBack, ivFlag, ivUserImage, ivWallpaper, llHeader, llUserInfo, rlBack, rlFlag, tabs,
          tvAbout, tvUserName, tvWebDetail, viewpager);
    }
    // Reached only through a break, with id still holding the first failed lookup; getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_board_detail layout. inflate creates the view tree and passes it to bind,
 * which finds the nine required children by id and hands them, with the CoordinatorLayout root, to
 * the private constructor. The binding then exposes the header row, back and edit areas, tabs,
 * three text views and the ViewPager as final fields. getRoot returns the root for the caller to
 * display.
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
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

public final class ActivityBoardDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final HelveticaNeueBoldTextview tvBoardName;

  @NonNull
  public final HelveticaNeueBoldTextview tvPinsCount;

  @NonNull
  public final HelveticaNeueBoldTextview tvSectionCount;

  @NonNull
  public final ViewPager viewpager;

  /**
   * In this file only bind calls this constructor, after every lookup has succeeded, so every
   * field is non-null.
   */
  private ActivityBoardDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlEdit, @NonNull TabLayout tabs,
      @NonNull HelveticaNeueBoldTextview tvBoardName,
      @NonNull HelveticaNeueBoldTextview tvPinsCount,
      @NonNull HelveticaNeueBoldTextview tvSectionCount, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.rlBack = rlBack;
    this.rlEdit = rlEdit;
    this.tabs = tabs;
    this.tvBoardName = tvBoardName;
    this.tvPinsCount = tvPinsCount;
    this.tvSectionCount = tvSectionCount;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only informs layout params. The manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order ivBack, llHeader, rlBack, rlEdit, tabs, tvBoardName, tvPinsCount,
    // tvSectionCount, viewpager. If both tabs and viewpager are missing, only the id of tabs is
    // reported, because the block is left at the first miss.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvBoardName;
      HelveticaNeueBoldTextview tvBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardName == null) {
        break missingId;
      }

      id = R.id.tvPinsCount;
      HelveticaNeueBoldTextview tvPinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPinsCount == null) {
        break missingId;
      }

      id = R.id.tvSectionCount;
      HelveticaNeueBoldTextview tvSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout throws ClassCastException if the layout's root is of another
      // type.
      return new ActivityBoardDetailBinding((CoordinatorLayout) rootView, ivBack, llHeader, rlBack,
          rlEdit, tabs, tvBoardName, tvPinsCount, tvSectionCount, viewpager);
    }
    // getResourceName turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

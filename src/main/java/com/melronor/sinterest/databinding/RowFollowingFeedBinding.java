/*
 * Turns the row_following_feed layout into an object holding typed references to its root
 * LinearLayout and thirteen child views. Both inflate methods end in bind, which looks up each
 * child by id once and passes the results to the private constructor, so every instance it returns
 * has all fields set to views that were found. Callers can either inflate a fresh row or bind a
 * view that is already inflated. The returned object's getRoot gives the view to place on screen.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private, and the fields are final, so
 * the references stay fixed for the object's lifetime.
 */
public final class RowFollowingFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueBoldTextview btnSave;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPinImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llUserDetail;

  @NonNull
  public final HelveticaNeueRegularTextview tvBoardName;

  @NonNull
  public final HelveticaNeueBoldTextview tvPinDescription;

  @NonNull
  public final HelveticaNeueBoldTextview tvPinName;

  @NonNull
  public final HelveticaNeueRegularTextview tvPinWeb;

  @NonNull
  public final HelveticaNeueRegularTextview tvPostedDate;

  private RowFollowingFeedBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldTextview btnSave, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMore, @NonNull ImageView ivPinImage, @NonNull ImageView ivShare,
      @NonNull CircleImageView ivUserImage, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llUserDetail, @NonNull HelveticaNeueRegularTextview tvBoardName,
      @NonNull HelveticaNeueBoldTextview tvPinDescription,
      @NonNull HelveticaNeueBoldTextview tvPinName, @NonNull HelveticaNeueRegularTextview tvPinWeb,
      @NonNull HelveticaNeueRegularTextview tvPostedDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.ivPinImage = ivPinImage;
    this.ivShare = ivShare;
    this.ivUserImage = ivUserImage;
    this.llSave = llSave;
    this.llUserDetail = llUserDetail;
    this.tvBoardName = tvBoardName;
    this.tvPinDescription = tvPinDescription;
    this.tvPinName = tvPinName;
    this.tvPinWeb = tvPinWeb;
    this.tvPostedDate = tvPostedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast, so it is the same object that was
    // inflated or passed in.
    return rootView;
  }

  @NonNull
  public static RowFollowingFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the row's root element are not
    // applied and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFollowingFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent only supplies
    // layout params, and the row is added below, so bind receives the row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.row_following_feed, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFollowingFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each view's id is stored in id before its lookup, so a break leaves id naming the first view
    // that was not found. For example, if ivMore is absent, btnSave and ivMessage pass, id holds
    // R.id.ivMore, the exception names ivMore, and the later views are never searched.
    missingId: {
      id = R.id.btnSave;
      HelveticaNeueBoldTextview btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPinImage;
      ImageView ivPinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llUserDetail;
      LinearLayout llUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetail == null) {
        break missingId;
      }

      id = R.id.tvBoardName;
      HelveticaNeueRegularTextview tvBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardName == null) {
        break missingId;
      }

      id = R.id.tvPinDescription;
      HelveticaNeueBoldTextview tvPinDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDescription == null) {
        break missingId;
      }

      id = R.id.tvPinName;
      HelveticaNeueBoldTextview tvPinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinName == null) {
        break missingId;
      }

      id = R.id.tvPinWeb;
      HelveticaNeueRegularTextview tvPinWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvPinWeb == null) {
        break missingId;
      }

      id = R.id.tvPostedDate;
      HelveticaNeueRegularTextview tvPostedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedDate == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new RowFollowingFeedBinding((LinearLayout) rootView, btnSave, ivMessage, ivMore,
          ivPinImage, ivShare, ivUserImage, llSave, llUserDetail, tvBoardName, tvPinDescription,
          tvPinName, tvPinWeb, tvPostedDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

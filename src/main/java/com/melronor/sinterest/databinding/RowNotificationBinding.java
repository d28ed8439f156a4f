/*
 * Binds the row_notification layout to an object exposing its LinearLayout root, a rounded image,
 * a detail text view, and two plain Views named viewTop and viewBottom. inflate builds the tree
 * and calls bind, which finds the four children by id in a fixed order and passes them to the
 * private constructor. Any absent child stops binding with a NullPointerException that names it.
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
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPinImage;

  @NonNull
  public final HelveticaNeueRegularTextview tvNotificationDetail;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private RowNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPinImage,
      @NonNull HelveticaNeueRegularTextview tvNotificationDetail, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivPinImage = ivPinImage;
    this.tvNotificationDetail = tvNotificationDetail;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false even when the caller asks to attach, so the returned root is
    // the row itself. The optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is set before its lookup. For example, if viewBottom is absent, ivPinImage and
    // tvNotificationDetail pass, id holds R.id.viewBottom, and viewTop is never searched.
    missingId: {
      id = R.id.ivPinImage;
      RoundedImageView ivPinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage == null) {
        break missingId;
      }

      id = R.id.tvNotificationDetail;
      HelveticaNeueRegularTextview tvNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetail == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new RowNotificationBinding((LinearLayout) rootView, ivPinImage, tvNotificationDetail,
          viewBottom, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the header layout: a RelativeLayout root containing six views found by id, including a
 * FrameLayout (containerBody), an ImageView and several RelativeLayouts. inflate turns the layout
 * into a tree and passes its root to bind. bind can also be called on a tree from elsewhere, as
 * long as it holds the same ids and a RelativeLayout root. Every field is final and set once, so a
 * binding refers to exactly one view tree.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final HelveticaNeueRegularTextview tvHeaderName;

  /**
   * Private; bind is the only caller and passes views that were all found non-null.
   */
  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout containerBody,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlDownload, @NonNull RelativeLayout rlHeader,
      @NonNull HelveticaNeueRegularTextview tvHeaderName) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.rlDownload = rlDownload;
    this.rlHeader = rlHeader;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching.
   */
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the root, not the parent, reaches bind. Attaching is a
    // separate addView call, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception path knows which id was missing.
    int id;
    // Six lookups run in order and stop at the first null. For example, if rlBack is absent,
    // rlDownload, rlHeader and tvHeaderName are never searched, and rlBack's name is reported.
    missingId: {
      // The id is container_body while the field is containerBody, so the id and the field name
      // differ in spelling.
      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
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

      id = R.id.rlDownload;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      HelveticaNeueRegularTextview tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new HeaderBinding((RelativeLayout) rootView, containerBody, ivBack, rlBack,
          rlDownload, rlHeader, tvHeaderName);
    }
    // Converts the int id into its package:type/entry name, so the thrown message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

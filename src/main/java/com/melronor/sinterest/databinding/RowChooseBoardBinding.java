/*
 * Wraps the row_choose_board layout with the same fields and lookup order as the category row
 * binding: a LinearLayout root, a rounded image, a selection image view and a bold name text view.
 * inflate creates the tree and hands it to bind. bind either returns a binding with every field
 * set or throws naming the first missing id. llMain is the root view itself, so it and getRoot()
 * refer to one object.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

public final class RowChooseBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCategoryImage;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Set from the root LinearLayout in bind rather than from a child id lookup.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final HelveticaNeueBoldTextview tvCategoryName;

  /**
   * Called only from bind, with rootView passed as both the root and llMain.
   */
  private RowChooseBoardBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCategoryImage, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llMain, @NonNull HelveticaNeueBoldTextview tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryImage = ivCategoryImage;
    this.ivSelect = ivSelect;
    this.llMain = llMain;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChooseBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChooseBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand so bind always receives the inflated root. attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.row_choose_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChooseBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCategoryImage;
      RoundedImageView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout. A different root type throws ClassCastException here,
      // before the tvCategoryName lookup, not a missing-view error.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvCategoryName;
      HelveticaNeueBoldTextview tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new RowChooseBoardBinding((LinearLayout) rootView, ivCategoryImage, ivSelect, llMain,
          tvCategoryName);
    }
    // Converts the last assigned id to a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

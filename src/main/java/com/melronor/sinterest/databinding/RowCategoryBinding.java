/*
 * Wraps the row_category layout: a LinearLayout root with a rounded category image, a selection
 * image view and a bold category-name text view. inflate creates the tree and passes it to bind,
 * which resolves the children and builds the binding. The llMain field is not looked up by id.
 * bind takes it from the root view itself, so llMain and getRoot() return the same object.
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

public final class RowCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCategoryImage;

  @NonNull
  public final ImageView ivSelect;

  /**
   * The root LinearLayout itself, cast in bind, not a separate child view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final HelveticaNeueBoldTextview tvCategoryName;

  /**
   * Private: bind is the only caller, and it supplies rootView twice, once as the root and once as
   * llMain.
   */
  private RowCategoryBinding(@NonNull LinearLayout rootView,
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
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the root is added afterwards, which
    // throws when parent is null.
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryBinding bind(@NonNull View rootView) {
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

      // No id check here: the root itself serves as llMain. A root that is not a LinearLayout
      // throws ClassCastException at this point, before tvCategoryName is looked up.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvCategoryName;
      HelveticaNeueBoldTextview tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new RowCategoryBinding((LinearLayout) rootView, ivCategoryImage, ivSelect, llMain,
          tvCategoryName);
    }
    // id holds the last id assigned before the break. A missing tvCategoryName therefore reports
    // R.id.tvCategoryName's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

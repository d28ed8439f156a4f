/*
 * Wraps the row_board_detail layout: a LinearLayout root holding a rounded image view, a progress
 * bar and a RelativeLayout. inflate builds the tree and passes it to bind, which finds the three
 * children in order and either constructs the binding or throws naming the first absent id.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melronor.sinterest.R;

public final class RowBoardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPins;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * Reached only from bind, once ivPins, pbLoad and rlImage have all been found.
   */
  private RowBoardDetailBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivPins,
      @NonNull ProgressBar pbLoad, @NonNull RelativeLayout rlImage) {
    this.rootView = rootView;
    this.ivPins = ivPins;
    this.pbLoad = pbLoad;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the inflated
    // root. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.row_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBoardDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPins;
      RoundedImageView ivPins = ViewBindings.findChildViewById(rootView, id);
      if (ivPins == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws after all lookups have passed.
      return new RowBoardDetailBinding((LinearLayout) rootView, ivPins, pbLoad, rlImage);
    }
    // Maps the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

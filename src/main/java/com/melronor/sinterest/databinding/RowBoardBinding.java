/*
 * Wraps the row_board layout: a LinearLayout root holding four rounded image views, a bold name
 * text view and a regular pin-count text view. inflate builds the tree and passes it to bind. bind
 * can also be used alone on a tree inflated elsewhere. bind checks each child in declaration order
 * and either returns a fully populated binding or throws naming the first missing id. Fields are
 * final and public, so callers reach the views directly without further lookups.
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
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class RowBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImage1;

  @NonNull
  public final RoundedImageView ivImage2;

  @NonNull
  public final RoundedImageView ivImage3;

  @NonNull
  public final RoundedImageView ivImage4;

  @NonNull
  public final HelveticaNeueBoldTextview tvName;

  @NonNull
  public final HelveticaNeueRegularTextview tvPinCount;

  /**
   * Private so that instances come only from bind, which guarantees none of the six child
   * arguments is null.
   */
  private RowBoardBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImage1,
      @NonNull RoundedImageView ivImage2, @NonNull RoundedImageView ivImage3,
      @NonNull RoundedImageView ivImage4, @NonNull HelveticaNeueBoldTextview tvName,
      @NonNull HelveticaNeueRegularTextview tvPinCount) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.tvName = tvName;
    this.tvPinCount = tvPinCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater never attaches. Attachment, when asked
    // for, happens on the next lines so that the inflated root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.row_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImage1;
      RoundedImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      RoundedImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      RoundedImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivImage4;
      RoundedImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      HelveticaNeueBoldTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPinCount;
      HelveticaNeueRegularTextview tvPinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCount == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if the layout's root is
      // another type. All child lookups have already succeeded by this point.
      return new RowBoardBinding((LinearLayout) rootView, ivImage1, ivImage2, ivImage3, ivImage4,
          tvName, tvPinCount);
    }
    // Turns the numeric id into its resource name so the exception message is readable; the throw
    // is a NullPointerException rather than a return of null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

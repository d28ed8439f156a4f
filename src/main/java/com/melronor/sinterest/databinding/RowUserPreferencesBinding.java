/*
 * Holds typed references into an inflated row_user_preferences tree: a LinearLayout root with a
 * RoundedImageView, a plain ImageView and two HelveticaNeue text views from the views package.
 * Both inflate overloads build the tree and call bind. bind returns an instance only once all four
 * children have resolved, so every public field is non-null.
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
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class RowUserPreferencesBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final HelveticaNeueBoldTextview tvFollowing;

  @NonNull
  public final HelveticaNeueRegularTextview tvName;

  private RowUserPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivSelected,
      @NonNull HelveticaNeueBoldTextview tvFollowing, @NonNull HelveticaNeueRegularTextview tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
    this.tvFollowing = tvFollowing;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params are not resolved and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, which would then return the parent. The row is
    // added below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_user_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserPreferencesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that is missing.
    int id;
    // Each lookup sets id first, so a break reports the first missing view. If ivImage is found
    // and ivSelected is not, the error names ivSelected, and tvFollowing and tvName are skipped.
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      // A view with this id of another class would fail the typed assignment with
      // ClassCastException rather than take the missing-id path.
      HelveticaNeueBoldTextview tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvName;
      HelveticaNeueRegularTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowUserPreferencesBinding((LinearLayout) rootView, ivImage, ivSelected,
          tvFollowing, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

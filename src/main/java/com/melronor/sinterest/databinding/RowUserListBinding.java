/*
 * Wraps an inflated row_user_list tree: a LinearLayout root with a CircleImageView and three text
 * views. bind resolves all four children in a fixed order and builds an instance only when none is
 * missing. Both inflate overloads end in bind, and RowSwipeListBinding also calls bind on the view
 * included under smContentView.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUserName;

  private RowUserListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUser,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually so root is always the row; passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that is missing.
    int id;
    // The first null lookup breaks out with id set to that view's id. For example, with ivUser and
    // tvDate present and tvMessage missing, the error names tvMessage and tvUserName is not
    // searched.
    missingId: {
      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowUserListBinding((LinearLayout) rootView, ivUser, tvDate, tvMessage, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

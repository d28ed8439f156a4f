/*
 * Wraps the row_notification_delete layout in an object holding its LinearLayout root and one
 * required child, rlDelete. inflate builds the tree and passes it to bind, which checks for that
 * child and builds the instance through the private constructor.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;

public final class RowNotificationDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDelete;

  private RowNotificationDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDelete) {
    this.rootView = rootView;
    this.rlDelete = rlDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_notification_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationDeleteBinding bind(@NonNull View rootView) {
    // With a single required child, bind checks it directly instead of using a labeled block. A
    // missing rlDelete throws a NullPointerException whose message carries that id's resource
    // name.
    int id = R.id.rlDelete;
    RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
    if (rlDelete == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
    return new RowNotificationDeleteBinding((LinearLayout) rootView, rlDelete);
  }
}

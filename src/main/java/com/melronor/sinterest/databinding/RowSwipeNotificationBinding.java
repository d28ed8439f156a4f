/*
 * Binds a row_swipe_notification tree whose SwipeMenuLayout root holds two included layouts, found
 * under ids smContentView and smMenuView. These are wrapped by RowNotificationBinding and
 * RowNotificationDeleteBinding. bind resolves the content include fully, then the menu include,
 * and builds the outer instance only when both succeed; inflate simply creates the tree and defers
 * to bind.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.tubb.smrv.SwipeMenuLayout;

public final class RowSwipeNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RowNotificationBinding smContentView;

  @NonNull
  public final RowNotificationDeleteBinding smMenuView;

  private RowSwipeNotificationBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RowNotificationBinding smContentView,
      @NonNull RowNotificationDeleteBinding smMenuView) {
    this.rootView = rootView;
    this.smContentView = smContentView;
    this.smMenuView = smMenuView;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSwipeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSwipeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the returned
    // view is the row itself.
    View root = inflater.inflate(R.layout.row_swipe_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSwipeNotificationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that is missing.
    int id;
    // id always holds the last id looked up, so a missing smMenuView is reported by name even
    // after the content binding succeeded.
    missingId: {
      id = R.id.smContentView;
      View smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here and ends this bind before
      // smMenuView is checked.
      RowNotificationBinding binding_smContentView = RowNotificationBinding.bind(smContentView);

      id = R.id.smMenuView;
      View smMenuView = ViewBindings.findChildViewById(rootView, id);
      if (smMenuView == null) {
        break missingId;
      }
      RowNotificationDeleteBinding binding_smMenuView = RowNotificationDeleteBinding.bind(smMenuView);

      return new RowSwipeNotificationBinding((SwipeMenuLayout) rootView, binding_smContentView,
          binding_smMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

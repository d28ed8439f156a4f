/*
 * Binds a row_swipe_list tree whose root is a SwipeMenuLayout holding two included layouts. The
 * one under id smContentView is wrapped by RowUserListBinding and the one under smMenuView by
 * RowDeleteBinding. bind finds each include by id and delegates to the nested binding, so the
 * outer instance exists only when both nested bindings were built.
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

public final class RowSwipeListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RowUserListBinding smContentView;

  @NonNull
  public final RowDeleteBinding smMenuView;

  private RowSwipeListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RowUserListBinding smContentView, @NonNull RowDeleteBinding smMenuView) {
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
  public static RowSwipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSwipeListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that is missing.
    int id;
    missingId: {
      id = R.id.smContentView;
      View smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }
      // The nested bind runs before the menu lookup. A missing view inside the content layout
      // therefore raises RowUserListBinding's own NullPointerException, naming that inner id,
      // before smMenuView is ever searched.
      RowUserListBinding binding_smContentView = RowUserListBinding.bind(smContentView);

      id = R.id.smMenuView;
      View smMenuView = ViewBindings.findChildViewById(rootView, id);
      if (smMenuView == null) {
        break missingId;
      }
      RowDeleteBinding binding_smMenuView = RowDeleteBinding.bind(smMenuView);

      // Fails with ClassCastException if the root is not a SwipeMenuLayout.
      return new RowSwipeListBinding((SwipeMenuLayout) rootView, binding_smContentView,
          binding_smMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

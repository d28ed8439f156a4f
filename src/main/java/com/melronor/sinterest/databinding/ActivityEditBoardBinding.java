/*
 * Holds typed references to the views of the activity_edit_board layout: two buttons, a text field
 * and a RelativeLayout, under a LinearLayout root. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by id and stops at the first one
 * that is missing. Otherwise it wraps all of them in one instance.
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
import com.melronor.sinterest.views.HelveticaNeueBoldButton;
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;

public final class ActivityEditBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueBoldButton btnDelete;

  @NonNull
  public final HelveticaNeueBoldButton btnDone;

  @NonNull
  public final HelveticaNeueBoldEdittext etBoardName;

  @NonNull
  public final RelativeLayout rlClose;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded,
   * and none of the public fields can be null.
   */
  private ActivityEditBoardBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldButton btnDelete, @NonNull HelveticaNeueBoldButton btnDone,
      @NonNull HelveticaNeueBoldEdittext etBoardName, @NonNull RelativeLayout rlClose) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.etBoardName = etBoardName;
    this.rlClose = rlClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and that root is what bind needs. Passing parent still lets the inflater build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.activity_edit_board, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBoardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      HelveticaNeueBoldButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDone;
      HelveticaNeueBoldButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etBoardName;
      HelveticaNeueBoldEdittext etBoardName = ViewBindings.findChildViewById(rootView, id);
      if (etBoardName == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      return new ActivityEditBoardBinding((LinearLayout) rootView, btnDelete, btnDone, etBoardName,
          rlClose);
    }
    // This is reached only through a break, with id holding the first missing view in lookup
    // order: if btnDone and rlClose were both absent, only btnDone would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

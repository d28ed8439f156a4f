/*
 * Wraps the activity_recent_chat_list layout, so callers reach its back icon, back container,
 * swipe-menu user list and empty-messages text through fields. Inflation always ends in bind. bind
 * checks that each child exists beneath the root and builds the binding only when all four are
 * found. A missing child ends in a NullPointerException that names it.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.tubb.smrv.SwipeMenuRecyclerView;

public final class ActivityRecentChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * The field is typed as SwipeMenuRecyclerView, so the view with this id must be of that class,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuRecyclerView rvUserList;

  @NonNull
  public final HelveticaNeueBoldTextview tvEmptyMessages;

  private ActivityRecentChatListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlBack, @NonNull SwipeMenuRecyclerView rvUserList,
      @NonNull HelveticaNeueBoldTextview tvEmptyMessages) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.rvUserList = rvUserList;
    this.tvEmptyMessages = tvEmptyMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and does not attach, so the caller must add the root to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_recent_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentChatListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The checks run in declaration order and stop at the first absence: if only tvEmptyMessages
    // is missing, three lookups succeed and the break leaves id at R.id.tvEmptyMessages.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      SwipeMenuRecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessages;
      HelveticaNeueBoldTextview tvEmptyMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessages == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityRecentChatListBinding((LinearLayout) rootView, ivBack, rlBack, rvUserList,
          tvEmptyMessages);
    }
    // This line is reached only through a break, so id always holds the id of the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

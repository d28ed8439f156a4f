/*
 * Binds the unselected following-tab layout, a LinearLayout root around a single
 * HelveticaNeueRegularTextview with id tab. The inflate overloads create the tree and delegate to
 * bind, which returns a binding when tab is found and otherwise throws a NullPointerException
 * naming the missing id.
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

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

/**
 * The private constructor leaves bind as the only factory, so tab is never null on an instance.
 */
public final class CustomeTabFollowingUnseletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueRegularTextview tab;

  private CustomeTabFollowingUnseletedBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueRegularTextview tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeTabFollowingUnseletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTabFollowingUnseletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent only contributes layout params; the explicit
    // addView below performs the attach.
    View root = inflater.inflate(R.layout.custome_tab_following_unseleted, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTabFollowingUnseletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.tab;
      // Finds tab by the shared R.id.tab within this root only, so the same id in other tab
      // layouts does not interfere.
      HelveticaNeueRegularTextview tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new CustomeTabFollowingUnseletedBinding((LinearLayout) rootView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

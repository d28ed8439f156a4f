/*
 * Binds the unselected home-tab layout, a LinearLayout root around one
 * HelveticaNeueRegularTextview with id tab. inflate creates the tree and hands it to bind, which
 * returns a binding when tab is found and otherwise throws a NullPointerException with the id's
 * resource name.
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
 * Only bind constructs instances, so both fields are non-null once one exists.
 */
public final class CustomeTabHomeUnseletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueRegularTextview tab;

  private CustomeTabHomeUnseletedBinding(@NonNull LinearLayout rootView,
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
  public static CustomeTabHomeUnseletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTabHomeUnseletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and the explicit addView
    // below performs the attach.
    View root = inflater.inflate(R.layout.custome_tab_home_unseleted, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass both together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTabHomeUnseletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.tab;
      // R.id.tab is the same id the other tab layouts use; the search here stays within this root.
      HelveticaNeueRegularTextview tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout, otherwise
      // ClassCastException.
      return new CustomeTabHomeUnseletedBinding((LinearLayout) rootView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

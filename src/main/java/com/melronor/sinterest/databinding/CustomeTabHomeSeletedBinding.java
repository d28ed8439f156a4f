/*
 * Binds the selected home-tab layout: a LinearLayout root whose one required child is the
 * HelveticaNeueRegularTextview with id tab. inflate produces the tree and bind resolves tab,
 * throwing with the resource name of the id when the child is absent.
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
 * Instances exist only through bind, which guarantees tab is set before construction.
 */
public final class CustomeTabHomeSeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueRegularTextview tab;

  private CustomeTabHomeSeletedBinding(@NonNull LinearLayout rootView,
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
  public static CustomeTabHomeSeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTabHomeSeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params because attachToRoot is false;
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.custome_tab_home_seleted, parent, false);
    // Here the parent must be non-null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTabHomeSeletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.tab;
      // The lookup searches this rootView's tree for the shared R.id.tab id.
      HelveticaNeueRegularTextview tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CustomeTabHomeSeletedBinding((LinearLayout) rootView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

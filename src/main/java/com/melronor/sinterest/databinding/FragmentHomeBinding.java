/*
 * Binds the fragment_home layout to a RelativeLayout root and six typed fields: a search field,
 * two layouts, a RecyclerView and two text views. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and then calls bind. bind looks the six views up in declaration
 * order and fails on the first missing one with a NullPointerException naming its resource. The
 * binding keeps no state beyond these final view references.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is assigned only by the private constructor, which bind calls
   * after all lookups succeed, so none is null on a returned binding.
   */
  @NonNull
  public final HelveticaNeueBoldEdittext etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RecyclerView rvPins;

  @NonNull
  public final HelveticaNeueBoldTextview tvCancel;

  @NonNull
  public final HelveticaNeueRegularTextview tvEmptyFeed;

  /**
   * Argument order must follow the field order. llSearch and rlChat differ in type, but tvCancel
   * and tvEmptyFeed are both text views, and a swap there would still compile.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueBoldEdittext etSearch, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlChat, @NonNull RecyclerView rvPins,
      @NonNull HelveticaNeueBoldTextview tvCancel,
      @NonNull HelveticaNeueRegularTextview tvEmptyFeed) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.rlChat = rlChat;
    this.rvPins = rvPins;
    this.tvCancel = tvCancel;
    this.tvEmptyFeed = tvEmptyFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Storing id before each lookup means a break leaves it on the failing view. If etSearch and
    // llSearch are found but rlChat is missing, the message names rlChat, and rvPins, tvCancel and
    // tvEmptyFeed are not looked up.
    missingId: {
      id = R.id.etSearch;
      HelveticaNeueBoldEdittext etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rlChat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rvPins;
      RecyclerView rvPins = ViewBindings.findChildViewById(rootView, id);
      if (rvPins == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      HelveticaNeueBoldTextview tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEmptyFeed;
      HelveticaNeueRegularTextview tvEmptyFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFeed == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, etSearch, llSearch, rlChat, rvPins,
          tvCancel, tvEmptyFeed);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

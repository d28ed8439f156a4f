/*
 * Binds the views of the fragment_following layout to a RelativeLayout root and twelve typed final
 * fields, so callers can use them without their own lookups. Both inflate overloads inflate the
 * layout and then call bind. bind finds each required view under the root in a fixed order and
 * builds the binding only when all twelve are present. Otherwise it throws and names the first
 * view it could not find. Instances hold only view references and have no other state.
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
import com.melronor.sinterest.views.HelveticaNeueBoldButton;
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class FragmentFollowingBinding implements ViewBinding {
  /**
   * Only getRoot exposes this field. It is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and is set once by the private constructor. Because bind
   * constructs a binding only after every lookup has succeeded, none of these fields is null on a
   * binding it returns.
   */
  @NonNull
  public final HelveticaNeueBoldButton btnViewFolloingFeed;

  @NonNull
  public final HelveticaNeueBoldEdittext etSearch;

  @NonNull
  public final LinearLayout llNoAnyFollowings;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llViewFollowingFeed;

  @NonNull
  public final LinearLayout llViewFollowingFeedButton;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RecyclerView rvFollowing;

  @NonNull
  public final RecyclerView rvFollowingFeed;

  @NonNull
  public final HelveticaNeueBoldTextview tvCancel;

  @NonNull
  public final HelveticaNeueRegularTextview tvEmptyFeed;

  /**
   * Private, so bind is the only way to create an instance. The arguments must keep the field
   * order. Several share a type (four LinearLayouts, two RelativeLayouts, two RecyclerViews), so
   * swapping two of them would still compile but would wire views to the wrong fields.
   */
  private FragmentFollowingBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueBoldButton btnViewFolloingFeed,
      @NonNull HelveticaNeueBoldEdittext etSearch, @NonNull LinearLayout llNoAnyFollowings,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llViewFollowingFeed,
      @NonNull LinearLayout llViewFollowingFeedButton, @NonNull RelativeLayout rlChat,
      @NonNull RelativeLayout rlEdit, @NonNull RecyclerView rvFollowing,
      @NonNull RecyclerView rvFollowingFeed, @NonNull HelveticaNeueBoldTextview tvCancel,
      @NonNull HelveticaNeueRegularTextview tvEmptyFeed) {
    this.rootView = rootView;
    this.btnViewFolloingFeed = btnViewFolloingFeed;
    this.etSearch = etSearch;
    this.llNoAnyFollowings = llNoAnyFollowings;
    this.llSearch = llSearch;
    this.llViewFollowingFeed = llViewFollowingFeed;
    this.llViewFollowingFeedButton = llViewFollowingFeedButton;
    this.rlChat = rlChat;
    this.rlEdit = rlEdit;
    this.rvFollowing = rvFollowing;
    this.rvFollowingFeed = rvFollowingFeed;
    this.tvCancel = tvCancel;
    this.tvEmptyFeed = tvEmptyFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without a parent to build its
    // layout params from; the container that later adds it has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It therefore returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If a view is missing, bind throws even though the root may already have been added to parent
    // above.
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the view that failed.
    // Lookups stop at the first miss. For example, if btnViewFolloingFeed is found but etSearch is
    // not, id is R.id.etSearch, the block exits, and the later ten lookups never run.
    missingId: {
      id = R.id.btnViewFolloingFeed;
      HelveticaNeueBoldButton btnViewFolloingFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnViewFolloingFeed == null) {
        break missingId;
      }

      id = R.id.etSearch;
      HelveticaNeueBoldEdittext etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llNoAnyFollowings;
      LinearLayout llNoAnyFollowings = ViewBindings.findChildViewById(rootView, id);
      if (llNoAnyFollowings == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llViewFollowingFeed;
      LinearLayout llViewFollowingFeed = ViewBindings.findChildViewById(rootView, id);
      if (llViewFollowingFeed == null) {
        break missingId;
      }

      id = R.id.llViewFollowingFeedButton;
      LinearLayout llViewFollowingFeedButton = ViewBindings.findChildViewById(rootView, id);
      if (llViewFollowingFeedButton == null) {
        break missingId;
      }

      id = R.id.rlChat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rvFollowing;
      RecyclerView rvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowing == null) {
        break missingId;
      }

      id = R.id.rvFollowingFeed;
      RecyclerView rvFollowingFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowingFeed == null) {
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

      // This line is reached only when all twelve lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new FragmentFollowingBinding((RelativeLayout) rootView, btnViewFolloingFeed, etSearch,
          llNoAnyFollowings, llSearch, llViewFollowingFeed, llViewFollowingFeedButton, rlChat,
          rlEdit, rvFollowing, rvFollowingFeed, tvCancel, tvEmptyFeed);
    }
    // Turns the failed id into its full resource name of the form package:type/entry, so the
    // message ends in, for example, id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind, not as an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

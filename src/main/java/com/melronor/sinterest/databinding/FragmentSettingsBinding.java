/*
 * Holds typed references to the eleven views of the fragment_settings layout, plus its
 * RelativeLayout root, so callers avoid repeated lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind can also be called directly on a tree already inflated
 * from that layout. bind resolves each child by id and either builds the object or throws, naming
 * the first id it could not find. Apart from these final view references, an instance keeps no
 * state.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reachable only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNeueBoldEdittext etSearch;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final HelveticaNeueBoldTextview tvFollowersCount;

  @NonNull
  public final HelveticaNeueBoldTextview tvFollowingCount;

  @NonNull
  public final HelveticaNeueBoldTextview tvFullName;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument was
   * found in the same tree.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueBoldEdittext etSearch, @NonNull CircleImageView ivUserImage,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlChat,
      @NonNull RelativeLayout rlMore, @NonNull TabLayout tabs,
      @NonNull HelveticaNeueBoldTextview tvFollowersCount,
      @NonNull HelveticaNeueBoldTextview tvFollowingCount,
      @NonNull HelveticaNeueBoldTextview tvFullName, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivUserImage = ivUserImage;
    this.llSearch = llSearch;
    this.rlAdd = rlAdd;
    this.rlChat = rlChat;
    this.rlMore = rlMore;
    this.tabs = tabs;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvFullName = tvFullName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container; same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attach is
    // always false here. Attaching is done separately below, so bind receives the layout root
    // rather than the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null, and views after that one are
    // never searched. Only when all eleven are found does the block return.
    missingId: {
      id = R.id.etSearch;
      HelveticaNeueBoldEdittext etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlChat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvFollowersCount;
      HelveticaNeueBoldTextview tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvFollowingCount;
      HelveticaNeueBoldTextview tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      HelveticaNeueBoldTextview tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a tree with a different root
      // type throws ClassCastException here even when every child was found.
      return new FragmentSettingsBinding((RelativeLayout) rootView, etSearch, ivUserImage, llSearch,
          rlAdd, rlChat, rlMore, tabs, tvFollowersCount, tvFollowingCount, tvFullName, viewpager);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a tree
    // without tvFullName gets a message ending in that id's entry name, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the profile header from values saved in Prefs, then on each resume asks the Profile
 * endpoint for fresh values, writes them back to Prefs and redraws the header. Below the header, a
 * ViewPager with five child pages is tied to the tab strip. The "position" argument picks the
 * first page, and each later page change is stored on the MainActivity instance. The constructor
 * sets the static instance, so getInstance returns the most recently built fragment and other code
 * can call getUserDetail on it.
 */
package com.melronor.sinterest.fragement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.MoreActivity;
import com.melronor.sinterest.activity.RecentChatListActivity;
import com.melronor.sinterest.databinding.FragmentSettingsBinding;
import com.melronor.sinterest.dialog.CreateFragment;
import com.melronor.sinterest.fragement.settingsFragment.BoardFragment;
import com.melronor.sinterest.fragement.settingsFragment.PinsFragment;
import com.melronor.sinterest.fragement.settingsFragment.TopicsFragment;
import com.melronor.sinterest.fragement.settingsFragment.UserFollowersFragment;
import com.melronor.sinterest.fragement.settingsFragment.UserFollowingFragment;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.ProfileDetailResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab 3 of MainActivity: the signed-in user's name, image and follower and following counts over
 * the pages boards, pins, topics, followers and followings. The "position" argument opens that
 * page, and the selected page is kept in MainActivity.Last_viewed_setting.
 */
public class SettingsFragment extends Fragment {
    /**
     * Set in the constructor, so it points at the last SettingsFragment built, including one the
     * system recreates. It is never cleared; the isAdded check in getUserDetail covers a fragment
     * that has since left.
     */
    public static SettingsFragment instance;
    /**
     * Captured in onAttach and used for intents and Glide, so those calls need the fragment
     * attached.
     */
    private Activity activity;
    private FragmentSettingsBinding binding;

    public SettingsFragment() {
        instance = this;
    }

    /**
     * Returns the existing instance when there is one. It builds a new fragment only if none was
     * ever constructed, and that fragment has no arguments, so it opens on the first page.
     */
    public static synchronized SettingsFragment getInstance() {
        if (instance == null) {
            instance = new SettingsFragment();
        }
        return instance;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        // The counts saved at login show until the profile answers.
        binding.tvFullName.setText(Prefs.getString(Constants.FULL_NAME, ""));
        // A count that was never stored shows as 0, and an empty image falls back to the
        // placeholder drawable.
        showCounts(Prefs.getString(Constants.FOLLOWERS, "0"), Prefs.getString(Constants.FOLLOWING, "0"));
        showImage(Prefs.getString(Constants.IMAGE, ""));

        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        binding.viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        // Called after the adapter is set, so the tabs are built at once from getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewpager);
        if (getArguments() != null) {
            // ViewPager clamps a position past the last page to 4. The listener is added after
            // this, so the initial jump is not written to Last_viewed_setting.
            binding.viewpager.setCurrentItem(getArguments().getInt("position", 0));
        }
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // pos runs from 0 to 4, the same index as titles and getItem;
                // MainActivity.getInstance() must be non-null here.
                MainActivity.getInstance().Last_viewed_setting = pos;
            }
        });

        binding.rlMore.setOnClickListener(view -> startActivity(new Intent(activity, MoreActivity.class)));
        binding.rlChat.setOnClickListener(view -> startActivity(new Intent(activity, RecentChatListActivity.class)));
        // The sheet is shown through the child fragment manager, so it belongs to this fragment.
        // CreateFragment needs no listener because it opens its screens itself.
        binding.rlAdd.setOnClickListener(view -> new CreateFragment().show(getChildFragmentManager(), "create"));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so counts changed elsewhere show when the tab
        // returns; offline, the header keeps the stored values.
        if (Utils.isConnectingToInternet(activity)) {
            getUserDetail();
        }
    }

    private void showCounts(String followers, String following) {
        binding.tvFollowersCount.setText(followers + " " + getString(R.string.followers));
        // With a count of 12, the text is 12, a space, and the label_tv_following string in lower
        // case.
        binding.tvFollowingCount.setText(following + " " + getString(R.string.label_tv_following).toLowerCase());
    }

    private void showImage(String image) {
        // The same placeholder stands in while loading and on error, and dontAnimate turns off the
        // transition when the header redraws.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
        // Glide.with(activity) binds the load to the activity's lifecycle, not to the fragment's.
        Glide.with(activity).load(image).apply(requestOptions).into(binding.ivUserImage);
    }

    /** Reloads the header from the profile, after login data or a follow change went stale. */
    public void getUserDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        // Both ids are the signed-in user, so the profile is requested as seen by its own owner.
        map.put("my_id", Prefs.getString(Constants.USER_ID, ""));
        ApiClient.getClient().create(ApiInterface.class).Profile(map).enqueue(new Callback<ProfileDetailResponse>() {
            @Override
            public void onResponse(Call<ProfileDetailResponse> call, Response<ProfileDetailResponse> response) {
                // The answer may arrive after the view or the fragment is gone, and it is then
                // dropped. It is also dropped when the body is missing or success is not "yes",
                // which leaves the stored values in place.
                if (binding == null || !isAdded() || response.body() == null || !response.body().getSuccess().equals("yes")) {
                    return;
                }
                ProfileDetailResponse.Data data = response.body().getData();
                // Written back to Prefs so the next onCreateView starts from these values instead
                // of the login ones.
                Prefs.putString(Constants.FULL_NAME, data.getFull_name());
                Prefs.putString(Constants.IMAGE, data.getProfile_image());
                // Concatenating with "" turns the totals into the strings that Prefs and
                // showCounts take.
                Prefs.putString(Constants.FOLLOWERS, "" + data.getTotal_follower());
                Prefs.putString(Constants.FOLLOWING, "" + data.getTotal_following());
                binding.tvFullName.setText(data.getFull_name());
                showCounts("" + data.getTotal_follower(), "" + data.getTotal_following());
                showImage(data.getProfile_image());
            }

            @Override
            public void onFailure(Call<ProfileDetailResponse> call, Throwable t) {
                // A failure is only logged, and the header keeps what it already shows.
                Utils.isLogRead("profile onFailure: ", ":" + t.getMessage());
            }
        });
    }

    /**
     * An inner class rather than a static one, so getPageTitle can call the fragment's getString.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The order matches getItem's cases, and the array length fixes the page count at five.
         */
        private final int[] titles = {R.string.boards, R.string.pins_tab, R.string.topics, R.string.followers_tab, R.string.label_tv_following};

        ViewPagerAdapter(FragmentManager manager) {
            // With this behaviour, only the visible page reaches RESUMED and the others stay
            // STARTED.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Builds a fresh fragment per call; FragmentPagerAdapter calls getItem only
                    // when the manager holds no fragment for that position.
                    return new BoardFragment();
                case 1:
                    return new PinsFragment();
                case 2:
                    return new TopicsFragment();
                case 3:
                    return new UserFollowersFragment();
                // With getCount at 5, only position 4 reaches this case.
                default:
                    return new UserFollowingFragment();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }
}

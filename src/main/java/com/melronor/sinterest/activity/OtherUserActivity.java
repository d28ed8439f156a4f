/*
 * Shows another user's profile, chosen by the user_id intent extra, and lets the signed-in user
 * follow or unfollow them, block them, message them or open their featured pin. onCreate sends the
 * profile request. Its callback fills the header views and stores the name, follow and block
 * status, image URL and pin id in fields, then builds the Boards/Pins pager, whose pages receive
 * the user id and name as arguments. Later follow and block requests overwrite follow_stts and
 * block_stts. The back button and the back gesture run the same three-way exit logic; when opened
 * with from_list, both statuses and the list position go back to the caller as the result.
 */
package com.melronor.sinterest.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityOtherUserBinding;
import com.melronor.sinterest.dialog.BlockFragment;
import com.melronor.sinterest.fragement.settingsFragment.BoardFragment;
import com.melronor.sinterest.fragement.settingsFragment.PinsFragment;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.BlockUserResponce;
import com.melronor.sinterest.model.ProfileDetailResponse;
import com.melronor.sinterest.model.UserFollowResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, so one onClick switch serves all five views registered in
 * setOnClick.
 */
public class OtherUserActivity extends BaseActivity implements View.OnClickListener {

    private ActivityOtherUserBinding binding;

    /**
     * Profile state filled from server replies. The fields start as empty strings, so reads made
     * before the profile arrives get empty strings: the back result, the block sheet arguments and
     * the message intent.
     */
    String user_id = "", user_name = "", user_profile = "", full_name = "", block_stts = "", follow_stts = "";
    /**
     * total_follow is the follower count, kept in step locally by follow toggles. pin_id is the
     * featured pin opened from the wallpaper image and stays 0 until the profile loads.
     */
    int total_follow = 0, pin_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        deviceSize();
        // Without the extra, or without a connection, no profile request is sent, and the screen
        // keeps its empty fields and gets no pager.
        if (getIntent().hasExtra("user_id")) {
            user_id = getIntent().getStringExtra("user_id");
            if (Utils.isConnectingToInternet(OtherUserActivity.this)) {
                getUserDetail();
            }
        }

        // Resets both chat flags to false and clears the current receiver id in Prefs each time
        // this screen is created.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN, false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, "");
        setOnClick();
        // Runs before any pager or tabs are attached, so it only reaches tab views that exist at
        // this moment.
        setCustomFont();
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int pos) {
            }

            public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {
            }

            public void onPageSelected(int pos) {
                // Records the selected tab index in a field on the MainActivity instance.
                MainActivity.getInstance().Last_viewed_setting = pos;
            }
        });

        // Because it is registered with this activity as lifecycle owner, it only handles back
        // while the screen is started. Its branches mirror the rlBack case in onClick, so a change
        // to one should be copied to the other.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A true isNotification extra starts MainActivity before finishing. Otherwise
                // from_list returns the current block and follow status with the caller's own
                // position (0 if absent), for the caller to read in its result handler.
                if (getIntent().hasExtra("isNotification") && getIntent().getBooleanExtra("isNotification", false)) {
                    startActivity(new Intent(OtherUserActivity.this, MainActivity.class));
                    finish();
                } else if (getIntent().hasExtra("from_list")) {
                    Intent intent = new Intent();
                    intent.putExtra("block_stts", block_stts);
                    intent.putExtra("follow_stts", follow_stts);
                    intent.putExtra("position", getIntent().getIntExtra("position", 0));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Called once before the profile loads; later setText calls do not change the reduced size.
     */
    private void deviceSize() {
        // smaller text on the buttons for narrow windows
        if (Utils.computeWindowSizeClasses(OtherUserActivity.this) < 295) {
            binding.btnMessage.setTextSize(12);
            binding.btnFollow.setTextSize(12);
        }
    }


    /**
     * Sends the viewed user's id together with the signed-in id stored in Prefs under USER_ID.
     * Retrofit's enqueue delivers the callback on the main thread on Android, so the callback
     * writes views directly.
     */
    private void getUserDetail() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("my_id", Prefs.getString(Constants.USER_ID, ""));
        apiInterface.Profile(map).enqueue(new Callback<ProfileDetailResponse>() {
            @Override
            public void onResponse(Call<ProfileDetailResponse> call, Response<ProfileDetailResponse> response) {
                Utils.isLogRead("login onResponse code: ", ":" + response.code());
                // A screen left before the answer came has no views to fill, and Glide refuses it.
                if (isDestroyed()) {
                    return;
                }
                // Only the literal "yes" fills the screen; any other success value leaves it as it
                // was.
                if (response.body().getSuccess().equals("yes")) {
                    binding.tvUserName.setText(response.body().getData().getUser_name());
                    // user_name is read back from the TextView. It must be set before
                    // setupViewPager below, because addFrag copies it into each page's arguments.
                    user_name = binding.tvUserName.getText().toString();
                    full_name = response.body().getData().getFull_name();
                    binding.tvAbout.setText(response.body().getData().getAbout());
                    binding.tvWebDetail.setText(response.body().getData().getWebsite());
                    total_follow = response.body().getData().getTotal_follower();
                    follow_stts = response.body().getData().getFollow_status();
                    // Status "1" shows a plain Following button. Any other value shows the themed
                    // button with the formatted follower count: 2500 followers gives "2k Follow".
                    if (follow_stts.equals("1")) {
                        binding.btnFollow.setTextColor(getResources().getColor(R.color.icon_color));
                        binding.btnFollow.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
                        binding.btnFollow.setText("Following");
                    } else {
                        binding.btnFollow.setTextColor(getResources().getColor(R.color.white));
                        binding.btnFollow.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
                        binding.btnFollow.setText(follwersFormatter(response.body().getData().getTotal_follower()) + " Follow");
                    }
                    block_stts = response.body().getData().getIs_block();
                    String profile_image = response.body().getData().getProfile_image();
                    user_profile = profile_image;
                    pin_id = response.body().getData().getPin_id();
                    // The catch covers only OutOfMemoryError. If one is thrown, the rest of the
                    // try is skipped, including the pager and tab setup.
                    try {
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions = requestOptions.placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
                        // Both listeners return false, which lets Glide set the placeholder, error
                        // image or loaded drawable on the target as usual.
                        Glide.with(OtherUserActivity.this).load(profile_image).apply(requestOptions).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(binding.ivUserImage);
                        // Uses the same options for the featured pin image. Tapping this view
                        // opens that pin by pin_id.
                        Glide.with(OtherUserActivity.this).load(response.body().getData().getPin_image()).apply(requestOptions).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(binding.ivWallpaper);

                        // The tabs are linked after the adapter is set, so their titles come from
                        // getPageTitle. Each successful profile reply creates a new adapter with
                        // fresh fragments.
                        setupViewPager(binding.viewpager);
                        binding.tabs.setupWithViewPager(binding.viewpager);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }

                } else if (response.body().getSuccess().equals("no")) {
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailResponse> call, Throwable t) {
                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                // Any network or parse failure shows the generic failure dialog. The screen keeps
                // its empty fields and gets no pager.
                DialogAlert.show_dialog(OtherUserActivity.this, getResources().getString(R.string.failure_response));
            }
        });
    }


    /**
     * Shortens a count using integer division and a strict greater-than-one test, so a unit is
     * used only from 2 of it upward. For example, 2500 gives "2k" and 3,400,000 gives "3m", but
     * 1500 stays "1500" and 1,200,000 gives "1200k". Math.abs applies the same tests to negative
     * counts, so -2500 gives "-2k".
     */
    private String follwersFormatter(int num) {
        String s = "";
        int thousand = num / 1000;
        int million = num / 1000000;
        int billion = num / 1000000000;
        if (Math.abs(billion) > 1) {
            s = billion + "b";
        } else if (Math.abs(million) > 1) {
            s = million + "m";
        } else if (Math.abs(thousand) > 1) {
            s = thousand + "k";
        } else {
            s = num + "";
        }
        return s;
    }

    /**
     * The order of addFrag calls sets the tab order: index 0 is Boards and index 1 is Pins.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new BoardFragment(), "Boards");
        adapter.addFrag(new PinsFragment(), "Pins");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so addFrag must append to both to keep
     * their indexes matched.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Each page gets the viewed user's id and the user_name held at the time of the call. A
         * later change to user_name does not reach pages already built.
         */
        public void addFrag(Fragment fragment, String title) {
            final Bundle args = new Bundle();
            args.putString("otherUserId", user_id);
            args.putString("user_name", user_name);
            fragment.setArguments(args);

            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
         * so all pages are rebuilt instead of reused.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Walks the TabLayout's first child, the strip of tab views, and sets the bold font asset on
     * every TextView inside each tab. A new Typeface is created from the asset for each TextView
     * found.
     */
    public void setCustomFont() {
        ViewGroup vg = (ViewGroup) binding.tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvetica-neue-bold.ttf"));
                }
            }
        }
    }

    /**
     * All five views share the activity's onClick, which tells them apart by view id.
     */
    private void setOnClick() {
        binding.rlBack.setOnClickListener(this);
        binding.rlFlag.setOnClickListener(this);
        binding.btnMessage.setOnClickListener(this);
        binding.btnFollow.setOnClickListener(this);
        binding.ivWallpaper.setOnClickListener(this);
    }

    /**
     * Sends the signed-in id with following_id. The same call serves both follow and unfollow, and
     * the reply's is_follow value decides which state the button shows.
     */
    private void followUnFollowUser(String following_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        params.put("following_id", following_id);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.UserFollowUnFollow(params).enqueue(new Callback<UserFollowResponce>() {
            @Override
            public void onResponse(Call<UserFollowResponce> call, Response<UserFollowResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body().getSuccess().equals("yes")) {
                    follow_stts = response.body().getData().getIs_follow();
                    if (follow_stts.equals("1")) {
                        // The count is adjusted locally instead of being fetched again: 12
                        // followers becomes 13 on follow and back to 12 on unfollow. Only the
                        // not-following label displays it.
                        total_follow = total_follow + 1;
                        binding.btnFollow.setTextColor(getResources().getColor(R.color.icon_color));
                        binding.btnFollow.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
                        binding.btnFollow.setText("Following");
                    } else {
                        total_follow = total_follow - 1;
                        binding.btnFollow.setTextColor(getResources().getColor(R.color.white));
                        binding.btnFollow.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
                        binding.btnFollow.setText(follwersFormatter(total_follow) + " Follow");
                    }
                } else if (response.body().getSuccess().equals("no")) {
                    // A "no" reply shows the server's own message. Follow status and count stay
                    // unchanged.
                    DialogAlert.show_dialog(OtherUserActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserFollowResponce> call, Throwable t) {
                DialogAlert.show_dialog(OtherUserActivity.this, getString(R.string.failure_response));
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                // Same three-way exit as the back callback registered in onCreate, including the
                // result extras for from_list.
                if (getIntent().hasExtra("isNotification") && getIntent().getBooleanExtra("isNotification", false)) {
                    startActivity(new Intent(OtherUserActivity.this, MainActivity.class));
                    finish();
                } else if (getIntent().hasExtra("from_list")) {
                    Intent intent = new Intent();
                    intent.putExtra("block_stts", block_stts);
                    intent.putExtra("follow_stts", follow_stts);
                    intent.putExtra("position", getIntent().getIntExtra("position", 0));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }

                break;
            case R.id.rlFlag:
                // The flag button stays disabled from here until the block request finishes, or
                // until the sheet is closed any other way. This keeps a second sheet from opening.
                binding.rlFlag.setEnabled(false);
                // Choice 1 with a connection starts the block request, which re-enables the flag
                // when it ends. Any other choice, or no connection, re-enables the flag at once.
                BlockFragment fragment = BlockFragment.newInstance(new OnItemClick() {
                    @Override
                    public void OnItemClickListner(int pos) {
                        if (pos == 1 && Utils.isConnectingToInternet(OtherUserActivity.this)) {
                            blockUser();
                        } else {
                            binding.rlFlag.setEnabled(true);
                        }
                    }
                });
                // The sheet reads the current block status and both names from its arguments.
                // Before the profile loads, all three are empty strings.
                Bundle bundle = new Bundle();
                bundle.putString("block_stts", block_stts);
                bundle.putString("name", user_name);
                bundle.putString("full_name", full_name);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
                break;
            case R.id.btnMessage:
                // Passes the user id, name and profile image URL to the chat screen. Before the
                // profile loads, the name and image are empty.
                startActivity(new Intent(OtherUserActivity.this, ChatListActivity.class).putExtra("receiverId", user_id).putExtra("receiver_name", user_name).putExtra("receiver_image", user_profile));
                break;
            case R.id.btnFollow:
                // No request is sent without a connection, and the button gives no feedback in
                // that case.
                if (Utils.isConnectingToInternet(OtherUserActivity.this)) {
                    followUnFollowUser(user_id);
                }
                break;
            case R.id.ivWallpaper:
                // pin_id is 0 until the profile has loaded.
                startActivity(new Intent(OtherUserActivity.this, PinDetailActivity.class).putExtra("pin_id", pin_id).putExtra("fromProfile", false));
                break;
        }
    }

    /**
     * Shows the shared progress dialog, then posts the signed-in id together with the viewed
     * user's id as block_id. The reply's is_block value becomes the new block_stts, which the back
     * result and the next block sheet then use.
     */
    private void blockUser() {
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        map.put("block_id", user_id);
        apiInterface.BlockUser(map).enqueue(new Callback<BlockUserResponce>() {
            @Override
            public void onResponse(Call<BlockUserResponce> call, Response<BlockUserResponce> response) {
                Utils.isLogRead("onResponse code: ", ":" + response.code());
                // Re-enabled before the body is read, so a reply that throws inside the try still
                // frees the flag button.
                binding.rlFlag.setEnabled(true);
                // The catch takes the NullPointerException raised when body() is null, as Retrofit
                // returns for a non-2xx reply, or when its data is missing.
                try {
                    if (response.body().getSuccess().equals("yes")) {
                        ProgressBarDialog.getInstance().hide();
                        block_stts = response.body().getData().getIs_block();
                        // The flag tint changes only when the user confirms the OK dialog: opaque
                        // black for status "1" and grey for any other value.
                        DialogAlert.show_dialog_ok(OtherUserActivity.this, response.body().getMessage(), new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int position) {
                                if (block_stts.equals("1")) {
                                    binding.ivFlag.setColorFilter(Color.argb(255, 0, 0, 0));
                                } else {
                                    binding.ivFlag.setColorFilter(Color.argb(255, 127, 140, 141));
                                }
                            }
                        });
                    } else if (response.body().getSuccess().equals("no")) {
                        ProgressBarDialog.getInstance().hide();
                        DialogAlert.show_alert_dialog(OtherUserActivity.this, response.body().getMessage());
                    }
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BlockUserResponce> call, Throwable t) {
                // A network or parse failure frees the flag button, hides the progress dialog and
                // leaves block_stts unchanged.
                binding.rlFlag.setEnabled(true);
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                DialogAlert.show_alert_dialog(OtherUserActivity.this, getResources().getString(R.string.failure_response));
            }
        });
    }
}

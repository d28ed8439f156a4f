/*
 * Shows a paged feed of pins from the users the signed-in user follows, with a text search over
 * it. When the feed service answers "no" for an empty search, it falls back to a paged list of
 * users instead. onCreateView wires two RecyclerViews to list fields that their adapters display,
 * and getUsersFollowingFeed and getUserList fill those lists from Retrofit calls keyed by the
 * stored user id and a page counter. Scroll listeners request the next page, and each list keeps
 * its own page number and loading flag. Search, cancel, the feed button and returning from the
 * all-users screen all reset the feed to page 1 before reloading it.
 */
package com.melronor.sinterest.fragement;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.AllUsersActivity;
import com.melronor.sinterest.activity.OtherUserActivity;
import com.melronor.sinterest.activity.RecentChatListActivity;
import com.melronor.sinterest.adapter.FollowingFeedAdapter;
import com.melronor.sinterest.adapter.UsersAdapter;
import com.melronor.sinterest.databinding.FragmentFollowingBinding;
import com.melronor.sinterest.dialog.PinDetailMoreOptionsDialogFragment;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnClickFeedMoreOption;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.FollowingUsersPinsListResponce;
import com.melronor.sinterest.model.RecentChatListResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowingFragment extends Fragment {
    /**
     * Holds the most recently constructed fragment, because the constructor overwrites it;
     * getInstance reads it.
     */
    public static FollowingFragment instance;

    private FragmentFollowingBinding binding;

    /**
     * Row data for the users list, shared by reference with mAdapter; the profile result launcher
     * indexes it by row position.
     */
    ArrayList<RecentChatListResponce.UsersListModel> data;
    /**
     * Feed rows, shared by reference with mFeedAdapter, so clearing or appending here followed by
     * a notify is how the feed changes.
     */
    ArrayList<FollowingUsersPinsListResponce.FollowingUsersPinsListModel> arrFeed;
    UsersAdapter mAdapter;
    FollowingFeedAdapter mFeedAdapter;
    GridLayoutManager layoutManager;
    LinearLayoutManager feedLayoutManager;
    /**
     * Scratch values read from the layout managers on each downward scroll; the Feed-suffixed ones
     * belong to the feed list.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, pastVisiblesItemsFeed, visibleItemCountFeed, totalItemCountFeed;

    Activity activity;
    /**
     * Current feed filter; an empty string means the unfiltered feed. The feed scroll listener
     * passes it on so later pages keep the same filter.
     */
    String search = "";

    /**
     * Next feed page to request; a response advances it only while the server reports more pages.
     */
    private int currentPageFeed = 1;
    /**
     * True while a scroll may start another feed request; cleared when one is sent so repeated
     * scroll events do not send duplicates.
     */
    private boolean loadingFeed = true;

    /**
     * Set when leaving for the all-users screen and consumed once by onResume.
     */
    private boolean isEditClick = false;


    //    ------------------------ ActivityResult -----------------------------------------------
    public ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> isGranted) -> {
        // Created as a field initializer because registerForActivityResult must run before the
        // fragment is created. The dialog appears when no requested permission was granted, which
        // includes an empty result map.
        if (!isGranted.containsValue(true)) {
            DialogAlert.show_dialog_ok(activity, getResources().getString(R.string.storage_permission_message), new OnItemClick() {
                @Override
                public void OnItemClickListner(int position) {
                }
            });
        }
    });

    /**
     * Returns the stored instance, creating a new fragment only when none has been constructed
     * yet.
     */
    public static synchronized FollowingFragment getInstance() {
        if (instance == null) {
            instance = new FollowingFragment();
        }
        return instance;
    }

    public FollowingFragment() {
        // Any construction, including one made by the system when it restores fragments, replaces
        // the shared instance.
        instance = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFollowingBinding.inflate(inflater, container, false);

        // Both lists and adapters must exist before the first feed response arrives, because the
        // response callback writes into them.
        setUsersRecyclerView();

        setFollowingFeedRecyclerView();

        // The new view's lists start empty, so both load from page 1.
        currentPage = 1;
        currentPageFeed = 1;
        getUsersFollowingFeed(search);

        // This button is revealed by the users adapter's -1 signal. It returns to the unfiltered
        // feed and swaps the no-followings panel for the feed panel before the response comes
        // back.
        binding.btnViewFolloingFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search = "";
                currentPage = 1;
                currentPageFeed = 1;
                getUsersFollowingFeed(search);

                binding.llNoAnyFollowings.setVisibility(View.GONE);
                binding.llViewFollowingFeedButton.setVisibility(View.GONE);
                binding.llViewFollowingFeed.setVisibility(View.VISIBLE);
                binding.tvEmptyFeed.setVisibility(View.GONE);
                binding.rvFollowingFeed.setVisibility(View.VISIBLE);
                MainActivity.getInstance().binding.tabs.setVisibility(View.VISIBLE);
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing alone never searches; it only hides the chat entry and shows cancel. The
                // query runs on the keyboard search action.
                if (s.length() > 0) {
                    binding.rlChat.setVisibility(View.GONE);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                } else {
                    // An emptied field restores the unfiltered feed from page 1, hides the
                    // keyboard and drops focus.
                    binding.rlChat.setVisibility(View.VISIBLE);
                    binding.tvCancel.setVisibility(View.GONE);
                    search = "";
                    currentPage = 1;
                    currentPageFeed = 1;
                    binding.etSearch.getText().clear();
                    getUsersFollowingFeed(search);
                    Utils.hideKeyboard(activity);
                    if (activity.getCurrentFocus() != null) {
                        activity.getCurrentFocus().clearFocus();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and an empty field is ignored so the current
                // feed stays. The trimmed text is both stored and sent, for example " art "
                // becomes "art", so scroll-loaded pages use the same filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyboard(activity);
                    if(!binding.etSearch.getText().toString().equals("")){
                        currentPage = 1;
                        currentPageFeed = 1;
                        search = binding.etSearch.getText().toString().trim();
                        getUsersFollowingFeed(binding.etSearch.getText().toString().trim());
                    }
                }
                // Returning false leaves the action unconsumed, so the default handling still
                // runs.
                return false;
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page resets happen here, before the clear below triggers the watcher's
                // reload.
                search = "";
                currentPage = 1;
                // Emptying the field reloads the feed from page 1 through its text watcher.
                binding.etSearch.getText().clear();
                currentPageFeed = 1;
                Utils.hideKeyboard(activity);
                if (activity.getCurrentFocus() != null) {
                    activity.getCurrentFocus().clearFocus();
                }
            }
        });

        binding.rlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the recent chat list; nothing is returned to this fragment.
                Intent intent = new Intent(activity, RecentChatListActivity.class);
                startActivity(intent);
            }
        });

        binding.rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes onResume reload the feed when the user comes back from the all-users
                // screen.
                isEditClick = true;
                Intent intent = new Intent(activity, AllUsersActivity.class);
                startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The activity is kept only when the context is an Activity. onAttach runs before
        // onCreateView, so the adapters and listeners built there receive it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }


    private void setFollowingFeedRecyclerView() {
        arrFeed = new ArrayList<>();
        feedLayoutManager = new LinearLayoutManager(activity);
        binding.rvFollowingFeed.setLayoutManager(feedLayoutManager);
        // Row clicks are ignored. The more-options callback hands its image string to the options
        // dialog under the key "image", shown through the child fragment manager so it belongs to
        // this fragment.
        mFeedAdapter = new FollowingFeedAdapter(arrFeed, R.layout.row_following_feed, activity, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
            }
        }, new OnClickFeedMoreOption() {
            @Override
            public void OnItemClickListner(String image) {
                PinDetailMoreOptionsDialogFragment dialog = new PinDetailMoreOptionsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("image", image);
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }
        });
        binding.rvFollowingFeed.setAdapter(mFeedAdapter);
        binding.rvFollowingFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCountFeed = feedLayoutManager.getChildCount();
                    totalItemCountFeed = feedLayoutManager.getItemCount();
                    pastVisiblesItemsFeed = feedLayoutManager.findFirstVisibleItemPosition();
                    if (loadingFeed) {
                        // Fires when the last item is on screen. For example, 5 visible children
                        // starting at position 15 with 20 items gives 20 >= 20, so the next page
                        // is requested.
                        if ((visibleItemCountFeed + pastVisiblesItemsFeed) >= totalItemCountFeed) {
                            // The flag is cleared only when a request actually goes out; offline
                            // it stays true, so a later scroll tries again.
                            if (Utils.isConnectingToInternet(activity)) {
                                getUsersFollowingFeed(search);
                                loadingFeed = false;
                            }
                            Utils.isLogRead("...", "Last Item Wow !");
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks for whichever storage permissions the running API level uses and returns false while
     * the request is pending. It returns true when they are already granted or below API 23, where
     * no runtime request exists. The user's answer reaches only the launcher callback, not this
     * return value.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(new String[]{READ_MEDIA_IMAGES});
                return false;
            } else {
                return true;
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissionLauncher.launch(new String[]{WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE});
                return  false;

            }else {
                return true;
            }
        } else {
            return true;
        }
    }
    /**
     * On API 34 and above, returns true when partial media access is granted; otherwise it
     * requests both media permissions and returns false. Below API 34 it always returns false.
     */
    public boolean check34Permission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        boolean read   = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
           if(read)  return true;
            else{
           requestPermissionLauncher.launch(new String[]{READ_MEDIA_IMAGES,READ_MEDIA_VISUAL_USER_SELECTED});
            }
        }
      return false;
    }

    //    -------------------------------- All User Listing ------------------------------------------------------------------------
    private void setUsersRecyclerView() {
        data = new ArrayList<>();
        // A span count of 1 lays the users out in a single column.
        layoutManager = new GridLayoutManager(activity, 1);
        binding.rvFollowing.setLayoutManager(layoutManager);
        mAdapter = new UsersAdapter(activity, true, R.layout.row_users_list, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                // Negative positions are signals from the adapter, not rows: -1 shows the feed
                // button and -2 hides it, and the main tabs stay visible in both cases.
                if (position == -1) {
                    binding.llViewFollowingFeedButton.setVisibility(View.VISIBLE);
                    MainActivity.getInstance().binding.tabs.setVisibility(View.VISIBLE);
                } else if (position == -2) {
                    binding.llViewFollowingFeedButton.setVisibility(View.GONE);
                    MainActivity.getInstance().binding.tabs.setVisibility(View.VISIBLE);
                } else {
                    // The row position travels with the intent and comes back in the result, so
                    // getBlockFollowStatus can update that same row.
                    Intent intent = new Intent(activity, OtherUserActivity.class);
                    intent.putExtra("user_id", data.get(position).getId());
                    intent.putExtra("follow_status", data.get(position).getFollow_status());
                    intent.putExtra("from_list", true);
                    intent.putExtra("position", position);
                    getBlockFollowStatus.launch(intent);
                }
            }
        }, data);
        binding.rvFollowing.setAdapter(mAdapter);

        binding.rvFollowing.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // Same end-of-list rule as the feed, using loading and currentPage for the
                    // users list.
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (Utils.isConnectingToInternet(activity)) {
                                getUserList();
                                loading = false;
                            }
                            Utils.isLogRead("...", "Last Item Wow !");
                        }
                    }
                }
            }
        });
    }

    //    -------------------------------- All User Listing ------------------------------------------------------------------------
    private void getUserList() {

        // Requests page currentPage of users for the stored user id, which is an empty string if
        // none is stored.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + currentPage);
        map.put("user_id", Prefs.getString(Constants.USER_ID, ""));

        Call<RecentChatListResponce> call = ApiClient.getClient().create(ApiInterface.class).UserListing(map);
        call.enqueue(new Callback<RecentChatListResponce>() {
            @Override
            public void onResponse(Call<RecentChatListResponce> call, Response<RecentChatListResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body().getSuccess().equals("yes")) {
                    RecentChatListResponce responce = response.body();
                    // A null or empty page leaves the rows and the paging state unchanged.
                    if (responce.getData() != null && responce.getData().size() != 0) {
                        // Page 1 replaces the rows; later pages append to them.
                        if (currentPage == 1) {
                            data.clear();
                        }
                        data.addAll(responce.getData());
                        mAdapter.notifyDataSetChanged();
                        // For example, with total_page 3: after page 1, loading becomes true and
                        // currentPage becomes 2. After page 3, 3 > 3 fails, so loading stays false
                        // and scrolling stops requesting.
                        if (responce.getTotal_page() > currentPage) {
                            loading = true;
                            currentPage = currentPage + 1;
                        } else {
                            loading = false;
                        }
                    }

                } else if (response.body().getSuccess().equals("no")) {

                }
            }

            @Override
            public void onFailure(Call<RecentChatListResponce> call, Throwable t) {
                // The next scroll asks for the same page again.
                loading = true;
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    //    -------------------------------- Following Feed ------------------------------------------------------------------------
    private void getUsersFollowingFeed(String search) {

        // The parameter shadows the search field, so the callbacks below test the text this
        // request was actually made with.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + currentPageFeed);
        map.put("search_text", search);
        map.put("user_id", Prefs.getString(Constants.USER_ID, ""));

        Call<FollowingUsersPinsListResponce> call = ApiClient.getClient().create(ApiInterface.class).getFollowingsPins(map);
        call.enqueue(new Callback<FollowingUsersPinsListResponce>() {
            @Override
            public void onResponse(Call<FollowingUsersPinsListResponce> call, Response<FollowingUsersPinsListResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                // A "yes" answer shows the feed panel even when the page holds no items.
                if (response.body().getSuccess().equals("yes")) {

                    binding.llNoAnyFollowings.setVisibility(View.GONE);
                    binding.llViewFollowingFeed.setVisibility(View.VISIBLE);
                    binding.tvEmptyFeed.setVisibility(View.GONE);
                    binding.rvFollowingFeed.setVisibility(View.VISIBLE);
                    FollowingUsersPinsListResponce responce = response.body();
                    if (responce.getData() != null && responce.getData().size() != 0) {
                        // Page 1 replaces the feed rows, which is why every reset sets
                        // currentPageFeed to 1 before calling here.
                        if (currentPageFeed == 1) {
                            arrFeed.clear();
                        }
                        arrFeed.addAll(responce.getData());
                        mFeedAdapter.notifyDataSetChanged();
                        if (responce.getTotal_page() > currentPageFeed) {
                            loadingFeed = true;
                            currentPageFeed = currentPageFeed + 1;
                        } else {
                            loadingFeed = false;
                        }
                    }

                } else if (response.body().getSuccess().equals("no")) {
                    // For an unfiltered request, "no" shows the no-followings panel and loads the
                    // users list from its current page.
                    if (search.equals("")) {
                        binding.llNoAnyFollowings.setVisibility(View.VISIBLE);
                        binding.llViewFollowingFeed.setVisibility(View.GONE);
                        getUserList();
                    } else {
                        // For a search, "no" hides the feed list and shows the empty-search text
                        // but keeps the old rows in arrFeed.
                        binding.rvFollowingFeed.setVisibility(View.GONE);
                        binding.tvEmptyFeed.setVisibility(View.VISIBLE);
                        binding.tvEmptyFeed.setText(activity.getString(R.string.empty_search));
                    }
                }
            }

            @Override
            public void onFailure(Call<FollowingUsersPinsListResponce> call, Throwable t) {
                // The next scroll asks for the same page again.
                loadingFeed = true;
                // A failed call takes the same two paths as "no", and only the search path adds a
                // failure dialog.
                if (search.equals("")) {
                    binding.llNoAnyFollowings.setVisibility(View.VISIBLE);
                    binding.llViewFollowingFeed.setVisibility(View.GONE);
                    getUserList();
                } else {
                    binding.rvFollowingFeed.setVisibility(View.GONE);
                    binding.tvEmptyFeed.setVisibility(View.VISIBLE);
                    binding.tvEmptyFeed.setText(activity.getString(R.string.empty_search));
                    DialogAlert.show_dialog(activity, activity.getString(R.string.failure_response));
                }
            }
        });
    }


    /**
     * Paging state for the users list, with the same meaning as currentPageFeed and loadingFeed.
     */
    private int currentPage = 1;
    private boolean loading = true;

    /**
     * The profile screen returns its statuses under "block_stts" and "follow_stts", plus the row
     * position that was sent with the intent.
     */
    ActivityResultLauncher<Intent> getBlockFollowStatus = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                String block_status = result.getData().getStringExtra("block_stts");
                String follow_status = result.getData().getStringExtra("follow_stts");

                // The row takes the returned statuses whatever they are. A missing position
                // extra falls back to row 0.
                data.get(result.getData().getIntExtra("position", 0)).setIs_block(block_status);
                data.get(result.getData().getIntExtra("position", 0)).setFollow_status(follow_status);
                // The whole list is redrawn, although only one row changed.
                mAdapter.notifyDataSetChanged();
            }
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the feed from page 1 only once after the all-users screen, then clears the flag.
        // Offline, the feed is left as it was.
        if (isEditClick) {
            isEditClick = false;
            currentPageFeed = 1;
            if (Utils.isConnectingToInternet(activity)) {
                getUsersFollowingFeed(search);
            }
        }
    }
}

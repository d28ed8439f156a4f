/*
 * Shows a paged list of users and lets the user open one, then updates or removes that row based
 * on what the opened screen reports back. onCreateView calls setUsersRecyclerView, which builds a
 * one-column grid over data, attaches a scroll listener and fetches a page. getUserList sends
 * currentPage with the stored user id; its callback appends the page, advances currentPage and
 * sets loading, which the scroll listener checks before asking for more. Taps go through the
 * getBlockFollowStatus launcher, whose result is matched back to the row by the position extra.
 */
package com.melronor.sinterest.fragement.AllUsersList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.OtherUserActivity;
import com.melronor.sinterest.adapter.UsersAdapter;
import com.melronor.sinterest.databinding.FragmentRecommendedUsersBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.RecentChatListResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendedUsersFragment extends Fragment {
    private FragmentRecommendedUsersBinding binding;
    Activity activity;
    UsersAdapter mAdapter;
    /**
     * Created afresh in setUsersRecyclerView and handed to the adapter; row positions from clicks
     * and results index into it.
     */
    ArrayList<RecentChatListResponce.UsersListModel> data;
    /**
     * Scratch values recomputed on each downward scroll to test whether the last row is on screen.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    GridLayoutManager layoutManager;
    /**
     * The next page to request; it advances only after a non-empty page arrives and total_page is
     * larger than it.
     */
    private int currentPage = 1;
    /**
     * Gate for the scroll listener: while false, reaching the bottom requests nothing.
     */
    private boolean loading = true;


    public RecommendedUsersFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRecommendedUsersBinding.inflate(inflater, container, false);
        setUsersRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }


    private void setUsersRecyclerView() {
        data = new ArrayList<>();
        // A span count of 1 lays the grid out as a single column.
        layoutManager = new GridLayoutManager(activity, 1);
        binding.rvRecommended.setLayoutManager(layoutManager);
        mAdapter = new UsersAdapter(activity, false, R.layout.row_users_list, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                Intent intent=new Intent(activity, OtherUserActivity.class);
                intent.putExtra("user_id",data.get(position).getId());
                intent.putExtra("follow_status",data.get(position).getFollow_status());
                intent.putExtra("from_list",true);
                // The position is sent out and read back from the result so the callback knows
                // which row to change.
                intent.putExtra("position",position);
                getBlockFollowStatus.launch(intent);
            }
        },data);
        binding.rvRecommended.setAdapter(mAdapter);
        binding.rvRecommended.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls and layout passes with no vertical movement never trigger a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Fires when the last row is on screen: for example 5 visible rows
                        // starting at index 15 of 20 gives 5 + 15 = 20, which meets the total.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (Utils.isConnectingToInternet(activity)) {
                                getUserList();
                                // Cleared once the request is sent so further scroll events do
                                // not request the same page again. A non-empty response on a
                                // non-last page, or a failure, sets it back to true.
                                loading = false;
                            }
                            Utils.isLogRead("...", "Last Item Wow !");
                        }
                    }
                }
            }
        });
        // Loads whichever page currentPage points to as soon as the view is built; on a first
        // creation that is page 1.
        if (Utils.isConnectingToInternet(activity)) {
            getUserList();
        }
    }

    private void getUserList() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("page", "" + currentPage);
        parameters.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RecentChatListResponce> call = apiInterface.UserListing(parameters);
        call.enqueue(new Callback<RecentChatListResponce>() {
            @Override
            public void onResponse(Call<RecentChatListResponce> call, Response<RecentChatListResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());

                        if (response.body().getSuccess().equals("yes")) {
                            RecentChatListResponce listResponce = response.body();
                            if (listResponce.getData() != null && listResponce.getData().size() != 0) {
                                // Page 1 replaces the rows and later pages append: with total_page
                                // 3, page 1 fills the list, pages 2 and 3 are added, and after
                                // page 3 loading stays false because 3 > 3 fails.
                                if (currentPage == 1) data.clear();
                                data.addAll(listResponce.getData());
                                mAdapter.notifyDataSetChanged();
                                if (listResponce.getTotal_page() > currentPage) {
                                    loading = true;
                                    currentPage++;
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


    /**
     * Registered as a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> getBlockFollowStatus = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Results other than RESULT_OK change nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                // A missing position extra falls back to 0, the first row.
                int position=result.getData().getIntExtra("position",0);
                String is_block = result.getData().getStringExtra("block_stts");
                String follow_status = result.getData().getStringExtra("follow_stts");
                // A returned follow status of "1" drops the user from this list; any other value
                // keeps the row and stores the returned block and follow strings on it.
                if (follow_status.equals("1")) {
                    data.remove(position);
                    mAdapter.notifyDataSetChanged();
                } else {
                    data.get(position).setIs_block(is_block);
                    data.get(position).setFollow_status(follow_status);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    });

}

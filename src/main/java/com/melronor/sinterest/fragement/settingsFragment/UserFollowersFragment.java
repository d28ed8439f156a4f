/*
 * Shows the signed-in user's followers in a vertical RecyclerView and opens another user's screen
 * when a row is tapped. onAttach stores the host activity, and onCreateView inflates the layout
 * and wires the adapter to dataFollow. Each onResume, when online, calls GetFollowing, whose
 * Retrofit callback refills dataFollow and switches between the list and the empty-text view. A
 * static instance field gives other code the most recently constructed fragment.
 */
package com.melronor.sinterest.fragement.settingsFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.OtherUserActivity;
import com.melronor.sinterest.adapter.FollowAdapter;
import com.melronor.sinterest.databinding.FragmentUserFollowersBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.FollowResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFollowersFragment extends Fragment {
    /**
     * Set in onAttach only for an Activity context. It serves as the adapter context, the intent
     * origin and the connectivity-check argument.
     */
    Activity activity;
    private FragmentUserFollowersBinding binding;
    public FollowAdapter followAdapter;
    /**
     * Cleared and refilled in place, never reassigned, so the reference passed to the adapter in
     * onCreateView stays the list that GetFollowing updates.
     */
    public ArrayList<FollowResponse.data> dataFollow = new ArrayList<>();
    public static UserFollowersFragment instance = null;

    /**
     * Every construction overwrites the static instance, so getInstance returns the newest
     * fragment and builds one only when none exists yet.
     */
    public UserFollowersFragment() {
        instance = this;
    }

    public static synchronized UserFollowersFragment getInstance() {
        if (instance == null) {
            instance = new UserFollowersFragment();
        }
        return instance;
    }

    /**
     * Clearing first drops rows from an earlier view, so a recreated view starts empty until
     * GetFollowing answers.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentUserFollowersBinding.inflate(inflater, container, false);
        this.dataFollow.clear();
        // The tap position indexes dataFollow directly. Id and follow status become strings
        // through concatenation with an empty string before being added as extras.
        this.followAdapter = new FollowAdapter(this.activity, R.layout.row_follow, this.dataFollow, new OnItemClick() {
            @Override
            public void OnItemClickListner(int i) {
                startActivity(new Intent(activity, OtherUserActivity.class).putExtra("user_id", "" + dataFollow.get(i).getId()).putExtra("follow_status", "" + dataFollow.get(i).getFollow_status()));
            }
        });
        this.binding.rvFollowers.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        this.binding.rvFollowers.setItemAnimator(new DefaultItemAnimator());
        this.binding.rvFollowers.setAdapter(this.followAdapter);
        return this.binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Asks the FollowList endpoint for the stored user with the given type; onResume passes an
     * empty type. The answer arrives asynchronously and is applied to dataFollow and the views.
     */
    public void GetFollowing(String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Both user_id and my_id carry the same stored id, which falls back to an empty string
        // when no id is saved.
        hashMap.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        hashMap.put("my_id", Prefs.getString(Constants.USER_ID, ""));
        hashMap.put("type", type);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.FollowList(hashMap).enqueue(new Callback<FollowResponse>() {
            @Override
            public void onResponse(Call<FollowResponse> call, Response<FollowResponse> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                // The outcomes are: "yes" with rows refills the list; "yes" with null or zero
                // rows, or "no", shows the empty text; any other value changes nothing.
                if (response.body().getSuccess().equals("yes")) {
                    FollowResponse body = response.body();
                    if (body.getData() != null && body.getData().size() != 0) {
                        dataFollow.clear();
                        // only entries with follow status 0 are listed here
                        for (int i = 0; i < body.getData().size(); i++) {
                            if (body.getData().get(i).getFollow_status() == 0) {
                                dataFollow.add(body.getData().get(i));
                            }
                        }
                        // The adapter is null before onCreateView, so the views are then left
                        // alone, and onCreateView will clear the refilled list anyway.
                        if (followAdapter != null) {
                            followAdapter.notifyDataSetChanged();
                            binding.rvFollowers.setVisibility(View.VISIBLE);
                            binding.tvEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        if (followAdapter != null) {
                            binding.rvFollowers.setVisibility(View.GONE);
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            dataFollow.clear();
                            followAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (response.body().getSuccess().equals("no")) {
                    // Unlike the empty-data branch, "no" empties the list even when no adapter
                    // exists yet.
                    dataFollow.clear();
                    if (followAdapter != null) {
                        followAdapter.notifyDataSetChanged();
                        binding.rvFollowers.setVisibility(View.GONE);
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<FollowResponse> call, Throwable t) {
                // Transport failures only log and show the empty text; dataFollow keeps its
                // earlier rows.
                Utils.isLogRead("failure", "msg : " + t.getMessage());
                if (binding.tvEmpty != null) {
                    binding.rvFollowers.setVisibility(View.GONE);
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Lets outside code force the empty state. It needs onCreateView to have run, because binding
     * is assigned there.
     */
    public void setNoFollowes() {
        this.binding.rvFollowers.setVisibility(View.GONE);
        this.binding.tvEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes on every resume while a connection is reported; offline, the screen keeps its last
     * state.
     */
    public void onResume() {
        super.onResume();
        if (Utils.isConnectingToInternet(this.activity)) {
            GetFollowing("");
        }
    }
}

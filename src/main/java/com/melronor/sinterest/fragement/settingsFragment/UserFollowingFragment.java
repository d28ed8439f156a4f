/*
 * Lists the users the signed-in user follows and opens another user's screen on tap. onAttach
 * keeps the host activity and onCreateView binds a FollowingAdapter to dataFollow. onResume, when
 * a connection is reported, calls GetFollowing with type "1", and the Retrofit callback replaces
 * dataFollow with every returned row and chooses between the list and the empty text. The static
 * instance field always points at the latest constructed fragment, and getInstance only creates
 * one when that field is null.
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
import com.melronor.sinterest.adapter.FollowingAdapter;
import com.melronor.sinterest.databinding.FragmentUserFollowingBinding;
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

public class UserFollowingFragment extends Fragment {
    /**
     * Host activity from onAttach, left null for a non-Activity context. It is used for the
     * adapter, the click intent and the connectivity check.
     */
    Activity activity;
    private FragmentUserFollowingBinding binding;
    public FollowingAdapter followingAdapter;
    /**
     * Mutated only in place (clear and addAll), so the list given to the adapter at construction
     * keeps receiving new rows.
     */
    public ArrayList<FollowResponse.data> dataFollow = new ArrayList<>();
    public static UserFollowingFragment instance = null;

    public UserFollowingFragment() {
        instance = this;
    }

    public static synchronized UserFollowingFragment getInstance() {
        if (instance == null) {
            instance = new UserFollowingFragment();
        }
        return instance;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentUserFollowingBinding.inflate(inflater, container, false);
        // Emptied before the adapter is built, so rows from an earlier view never show until a
        // fresh response arrives.
        this.dataFollow.clear();
        this.followingAdapter = new FollowingAdapter(this.activity, true, true, R.layout.row_following, this.dataFollow, new OnItemClick() {
            @Override
            public void OnItemClickListner(int i) {
                // Only the tapped user's id is sent, as a string; the position i indexes
                // dataFollow as it stood when notifyDataSetChanged last ran.
                startActivity(new Intent(activity, OtherUserActivity.class).putExtra("user_id", "" + dataFollow.get(i).getId()));
            }
        });
        this.binding.rvFollowing.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        this.binding.rvFollowing.setItemAnimator(new DefaultItemAnimator());
        this.binding.rvFollowing.setAdapter(this.followingAdapter);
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
     * Requests the follow list for the stored id, with "1" as type when called from onResume. The
     * callback later rewrites dataFollow and the visibility of the list and the empty text.
     */
    public void GetFollowing(String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The same saved id, or an empty string if none is saved, goes into both user_id and
        // my_id.
        hashMap.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        hashMap.put("my_id", Prefs.getString(Constants.USER_ID, ""));
        hashMap.put("type", type);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.FollowList(hashMap).enqueue(new Callback<FollowResponse>() {
            @Override
            public void onResponse(Call<FollowResponse> call, Response<FollowResponse> response) {
                // The whole response handling sits in a try, so any exception thrown while reading
                // the body or touching views is printed instead of escaping the callback.
                try {
                    Utils.isLogRead("code", "onResponse code: " + response.code());
                    if (response.body().getSuccess().equals("yes")) {
                        FollowResponse body = response.body();
                        // Rows are copied unfiltered. For example, a body with three entries
                        // yields three rows, whatever their follow status.
                        if (body.getData() != null && body.getData().size() != 0) {
                            dataFollow.clear();
                            dataFollow.addAll(body.getData());
                            if (followingAdapter != null) {
                                followingAdapter.notifyDataSetChanged();
                            }
                            // Visibility is switched whether or not the adapter exists, as long as
                            // the empty-text view is present in the binding.
                            if (binding.tvEmpty != null) {
                                binding.tvEmpty.setVisibility(View.GONE);
                                binding.rvFollowing.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (binding.tvEmpty != null) {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                                binding.rvFollowing.setVisibility(View.GONE);
                            }
                            // An empty or null data list in a "yes" reply is treated exactly like
                            // a "no" reply: no rows and the empty text shown.
                            dataFollow.clear();
                            if (followingAdapter != null) {
                                followingAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (response.body().getSuccess().equals("no")) {
                        dataFollow.clear();
                        if (followingAdapter != null) {
                            followingAdapter.notifyDataSetChanged();
                        }
                        if (binding.tvEmpty != null) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            binding.rvFollowing.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FollowResponse> call, Throwable t) {
                // A network failure shows the empty text but keeps dataFollow and the adapter
                // untouched, so the list reappears as it was if a later call succeeds.
                if (binding.tvEmpty != null) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.rvFollowing.setVisibility(View.GONE);
                }
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    /**
     * Public switch to the empty state for callers outside the fragment; binding is only set in
     * onCreateView, so that must have run first.
     */
    public void setNoFollowing() {
        if (this.binding.tvEmpty != null) {
            this.binding.tvEmpty.setVisibility(View.VISIBLE);
            this.binding.rvFollowing.setVisibility(View.GONE);
        }
    }

    public void onResume() {
        super.onResume();
        if (Utils.isConnectingToInternet(this.activity)) {
            // No request is made while offline, so the last shown state stays.
            GetFollowing("1");
        }
    }
}

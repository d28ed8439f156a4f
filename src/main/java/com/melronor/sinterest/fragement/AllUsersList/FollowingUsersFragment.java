/*
 * Shows the users the signed-in user follows as a vertical list and opens a user's profile on tap.
 * onAttach keeps the host Activity, which onCreateView then uses to build the adapter and layout
 * manager over the dataFollow list. Each onResume, when a connection is available, GetFollowing
 * posts the stored user id with type "1", then replaces the list contents from the response and
 * notifies the adapter. The adapter and the callbacks share the one dataFollow object, which is
 * only cleared and refilled, never reassigned.
 */
package com.melronor.sinterest.fragement.AllUsersList;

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
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.OtherUserActivity;
import com.melronor.sinterest.adapter.FollowingAdapter;
import com.melronor.sinterest.databinding.FragmentFollowingUsersBinding;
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

 public class FollowingUsersFragment extends Fragment {
     private FragmentFollowingUsersBinding binding;
     /**
      * Row data, indexed by the adapter position that the click callback receives.
      */
     private ArrayList<FollowResponse.data> dataFollow = new ArrayList<>();
     private FollowingAdapter followAdapter;
     Activity activity;

     public FollowingUsersFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding=FragmentFollowingUsersBinding.inflate(inflater,container,false);
        setRecyclerView();
        return binding.getRoot();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Used for the adapter, layout manager, intents and connectivity check; onAttach runs
            // before onCreateView, so it is set by the time setRecyclerView uses it.
            this.activity = (Activity) context;
        }
    }


     private void setRecyclerView() {
         // Emptied whenever the view is rebuilt, so a recreated view shows no rows until the fetch
         // started in onResume answers.
         dataFollow.clear();
         followAdapter = new FollowingAdapter(activity,false, false, R.layout.row_following, dataFollow, new OnItemClick() {
             @Override
             public void OnItemClickListner(int position) {
                 // Both extras are sent as strings built by concatenation, so an id of 42 arrives
                 // as "42"; the row is read at click time, so it reflects the latest list
                 // contents.
                 startActivity(new Intent(activity, OtherUserActivity.class).putExtra("user_id",""+dataFollow.get(position).getId()).putExtra("follow_status",""+dataFollow.get(position).getFollow_status()));
             }
         });

         LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
         binding.rvUsers.setLayoutManager(layoutManager);
         RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
         binding.rvUsers.setItemAnimator(itemAnimator);
         binding.rvUsers.setAdapter(followAdapter);
     }

     private void GetFollowing(String follow_status) {
         HashMap<String, String> parameters = new HashMap<>();
         // user_id and my_id both carry the stored id of the signed-in user, or an empty string
         // when none is stored.
         parameters.put("user_id", Prefs.getString(Constants.USER_ID, ""));
         parameters.put("my_id", Prefs.getString(Constants.USER_ID, ""));
         parameters.put("type", follow_status);
         ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
         Call<FollowResponse> call = apiInterface.FollowList(parameters);
         call.enqueue(new Callback<FollowResponse>() {
             @Override
             public void onResponse(Call<FollowResponse> call, Response<FollowResponse> response) {
                 Utils.isLogRead("code", "onResponse code: " + response.code());

                         // Only "yes" and "no" change the list; any other success value leaves the
                         // current rows shown.
                         if (response.body().getSuccess().equals("yes")) {
                             FollowResponse listResponce = response.body();
                             if (listResponce.getData() != null && listResponce.getData().size() != 0) {
                                 // A non-empty answer replaces all rows rather than appending, so
                                 // repeated resumes do not duplicate users.
                                 dataFollow.clear();
                                 dataFollow.addAll(listResponce.getData());
                                 followAdapter.notifyDataSetChanged();
                             } else {
                                 // A "yes" with null or empty data also clears, so rows from an
                                 // earlier answer do not linger.
                                 dataFollow.clear();
                                 followAdapter.notifyDataSetChanged();
                             }
                         } else if (response.body().getSuccess().equals("no")) {
                             dataFollow.clear();
                             followAdapter.notifyDataSetChanged();
                         }

             }

             @Override
             public void onFailure(Call<FollowResponse> call, Throwable t) {
                 // A failed call is only logged; the rows from the last successful answer stay.
                 Utils.isLogRead("failure", "msg : " + t.getMessage());

             }
         });
     }

     @Override
     public void onResume() {
         super.onResume();
         // Runs on every return to the fragment, so the list is refetched each time; with no
         // connection the request is skipped and the current rows stay.
         if (Utils.isConnectingToInternet(activity)) {
             GetFollowing("1");
         }
     }

}

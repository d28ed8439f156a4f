/*
 * Lists the user's notifications page by page, opens the screen each notification type points to,
 * and deletes notifications on request. getNotification asks for currentPage for the stored user
 * id, and its callback clears the list on page 1, appends the data and advances currentPage while
 * pages remain. Tapping a row marks it read on the server when online, navigates by its type and
 * removes it from the list at once, while the delete callback removes a row only after the server
 * answers "yes". The scroll listener pages through the list with the loading flag, and the first
 * page is requested when the view is created.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.ChatListActivity;
import com.melronor.sinterest.activity.OtherUserActivity;
import com.melronor.sinterest.activity.PinDetailActivity;
import com.melronor.sinterest.adapter.NotificationAdapter;
import com.melronor.sinterest.databinding.FragmentNotificationBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.NotificationResponce;
import com.melronor.sinterest.model.ReadNotificationResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment {
    private FragmentNotificationBinding binding;

    Activity activity;
    /**
     * List shared with the adapter; it is replaced with a new one each time the view is created.
     */
    ArrayList<NotificationResponce.NotificationModel> arrNotification;
    NotificationAdapter mAdapter;
    /**
     * Kept as a field so the scroll listener can read child count, item count and first visible
     * position from it.
     */
    LinearLayoutManager layoutManager;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    private int currentPage = 1;
    private boolean loading = true;

    /**
     * Set by every constructor call, so it always refers to the most recently created
     * NotificationFragment.
     */
    public static NotificationFragment instance;

    public NotificationFragment() {
        instance = this;
    }

    /**
     * Creates a fragment only when none has been constructed yet; otherwise it returns the one
     * held in instance.
     */
    public static synchronized NotificationFragment getInstance() {
        if (instance == null) {
            instance = new NotificationFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentNotificationBinding.inflate(inflater, container, false);
        // A new list is created with each view, so a recreated view starts empty and loads from
        // page 1.
        arrNotification = new ArrayList<>();
        currentPage = 1;
        layoutManager = new LinearLayoutManager(activity);
        binding.rvNotification.setLayoutManager(layoutManager);
        // The adapter receives two callbacks: the first handles a row tap, the second asks the
        // server to delete that row's notification.
        mAdapter = new NotificationAdapter(activity, R.layout.row_swipe_notification, arrNotification, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                if (Utils.isConnectingToInternet(activity)) {
                    // readNotification reads the notification id at position right away, before
                    // the row is removed below, so the request carries the tapped notification's
                    // id.
                    readNotification(position);
                }
                // Type "1" opens the pin, "2" and "3" open the sender's profile and "4" opens a
                // chat with the sender; any other type opens nothing, but the row is still
                // removed.
                switch (arrNotification.get(position).getType()) {
                    case "1":
                        startActivity(new Intent(activity, PinDetailActivity.class)
                                .putExtra("pin_id", arrNotification.get(position).getPin_id())
                                .putExtra("fromProfile", false));
                        break;
                    case "2":
                        startActivity(new Intent(activity, OtherUserActivity.class)
                                .putExtra("user_id", "" + arrNotification.get(position).getSender_id()));
                        break;
                    case "3":
                        startActivity(new Intent(activity, OtherUserActivity.class)
                                .putExtra("user_id", "" + arrNotification.get(position).getSender_id()));
                        break;
                    case "4":
                        startActivity(new Intent(activity, ChatListActivity.class)
                                .putExtra("receiverId", "" + arrNotification.get(position).getSender_id())
                                .putExtra("receiver_name", "" + arrNotification.get(position).getFull_name())
                                .putExtra("receiver_image", "" + arrNotification.get(position).getProfile_image()));
                        break;
                }
                // The row is removed locally whether or not the read request was sent or succeeds.
                arrNotification.remove(position);
                // Removing the last row swaps the list for the empty message.
                if (arrNotification.size() == 0) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.rvNotification.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                if (Utils.isConnectingToInternet(activity)) {
                    // Offline, the delete request is not sent and the row stays in the list.
                    deleteNotification(position);
                }
            }
        });
        binding.rvNotification.setAdapter(mAdapter);
        binding.rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    // Example: 8 visible children, the first visible at 12 and 20 items gives 8 +
                    // 12 >= 20, so the next page is requested.
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // loading turns false when a request goes out. Paging then stays off until a
                    // response reports more pages, or the request fails.
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Offline, loading stays true, so the next downward scroll tries
                            // again.
                            if (Utils.isConnectingToInternet(activity)) {
                                getNotification();
                                loading = false;
                            }
                            Utils.isLogRead("...", "Last Item Wow !");

                            //Do pagination.. i.e. fetch new data
                        }
                    }
                }
            }
        });
        // Requests page 1 as soon as the view exists; offline, nothing is loaded until a later
        // scroll.
        if (Utils.isConnectingToInternet(activity)) {
            getNotification();
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // activity stays null when the context is not an Activity, and the callbacks use it
            // without a further check.
            this.activity = (Activity) context;
        }
    }

    /**
     * Marks one notification as read; neither the answer nor a failure changes the list, since the
     * tap handler has already removed the row.
     */
    private void readNotification(int position) {
        HashMap<String, String> param = new HashMap<>();
        param.put("notification_id", arrNotification.get(position).getNotification_id());
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        apiService.ReadNotification(param).enqueue(new Callback<ReadNotificationResponce>() {
            @Override
            public void onResponse(Call<ReadNotificationResponce> call, Response<ReadNotificationResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body() != null) {
                    if (response.body().getSuccess().equals("yes")) {

                    } else if (response.body().getSuccess().equals("no")) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ReadNotificationResponce> call, Throwable t) {
            }
        });
    }

    /**
     * The notification at position is captured when the call is made, and that notification is
     * removed when the confirmation arrives.
     */
    private void deleteNotification(int position) {
        NotificationResponce.NotificationModel notification = arrNotification.get(position);
        HashMap<String, String> param = new HashMap<>();
        param.put("notification_id", notification.getNotification_id());
        // The stored user id goes with the request, with "" when none is saved.
        param.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        apiService.DeleteNotification(param).enqueue(new Callback<ReadNotificationResponce>() {
            @Override
            public void onResponse(Call<ReadNotificationResponce> call, Response<ReadNotificationResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body() != null) {
                    if (response.body().getSuccess().equals("yes")) {
                        // Removal is by object, not index, so the right row goes even if the list
                        // shifted meanwhile; if the row is already gone, nothing is removed.
                        arrNotification.remove(notification);
                        if (arrNotification.size() == 0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            binding.rvNotification.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if (response.body().getSuccess().equals("no")) {
                        // A "no" answer only logs and leaves the row in place.
                        Utils.isLogRead("code", "onResponse NO: ");
                    }
                }
            }

            @Override
            public void onFailure(Call<ReadNotificationResponce> call, Throwable t) {
                Utils.isLogRead("code", "onResponse Failure: " + t.getMessage());
            }
        });
    }

    private void getNotification() {
        HashMap<String, String> param = new HashMap<>();
        // The page goes out as a decimal string, so currentPage 3 is sent as "3".
        param.put("page", "" + currentPage);
        param.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        apiService.NotificationList(param).enqueue(new Callback<NotificationResponce>() {
            @Override
            public void onResponse(Call<NotificationResponce> call, Response<NotificationResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body() != null) {
                    if (response.body().getSuccess().equals("yes")) {
                        NotificationResponce responce = response.body();
                        // A "yes" with no data changes nothing, so loading stays false after a
                        // scroll request and scrolling stops asking for pages.
                        if (responce.getData() != null && responce.getData().size() != 0) {
                            // Only page 1 clears the list and switches back from the empty
                            // message; later pages are appended.
                            if (currentPage == 1) {
                                arrNotification.clear();
                                binding.tvEmpty.setVisibility(View.GONE);
                                binding.rvNotification.setVisibility(View.VISIBLE);
                            }
                            arrNotification.addAll(responce.getData());
                            mAdapter.notifyDataSetChanged();
                            // Example: total_page 4 after page 2 sets currentPage to 3 and allows
                            // one more scroll request; after page 4, loading turns false.
                            if (responce.getTotal_page() > currentPage) {
                                loading = true;
                                currentPage++;
                            } else {
                                loading = false;
                            }
                        }
                    } else if (response.body().getSuccess().equals("no")) {
                        // A "no" answer on page 1 shows the empty message; on later pages the
                        // loaded rows stay.
                        if (currentPage == 1) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            binding.rvNotification.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponce> call, Throwable t) {
                // The next scroll asks for the same page again.
                loading = true;
                // A failed first page shows the empty message; a dialog appears for any failed
                // page, and its button callback does nothing.
                if (currentPage == 1) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.rvNotification.setVisibility(View.GONE);
                }
                DialogAlert.show_dialog_ok(activity, activity.getString(R.string.failure_response), new OnItemClick() {
                    @Override
                    public void OnItemClickListner(int position) {

                    }
                });
            }
        });
    }
}

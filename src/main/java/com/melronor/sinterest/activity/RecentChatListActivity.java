/*
 * Shows a paged list of the user's recent conversations, from which a row opens the chat or a
 * swipe action deletes it. Each onResume clears the list, resets page to 1 and loads the first
 * page with a loader. Downward scrolling to the end loads later pages. page, loading and
 * total_page are shared between the scroll listener and getChatList's callback: the callback
 * advances page and re-arms loading while total_page allows. The dialog field is shared by
 * getChatList and deleteConversation. The IS_RECENT_CHAT_OPEN flag in Prefs is true while resumed
 * and cleared in onDestroy.
 */
package com.melronor.sinterest.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.adapter.RecentChatListAdapter;
import com.melronor.sinterest.databinding.ActivityRecentChatListBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.DeleteResponce;
import com.melronor.sinterest.model.UserChatList;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentChatListActivity extends BaseActivity implements OnItemClick {

    /**
     * Assigned by the constructor; getInstance returns the last constructed activity and creates
     * one only if none exists.
     */
    private static RecentChatListActivity instance;

    private ActivityRecentChatListBinding binding;

    public static synchronized RecentChatListActivity getInstance() {

        if (instance == null) {
            instance = new RecentChatListActivity();
        }

        return instance;
    }

    RecentChatListAdapter userChatListAdapter;
    public ArrayList<UserChatList.data> arrUserList = new ArrayList<>();

    /**
     * page is the number sent with the next list request and starts at 1. loading true means the
     * scroll listener may request another page.
     */
    public int page = 1;
    public boolean loading = true;


    /**
     * Filled by the scroll listener from layoutManager on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayoutManager layoutManager;
    public int total_page;


    public RecentChatListActivity() {
        instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecentChatListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // apiServices must exist before onResume triggers getChatList.
        apiServices = ApiClient.getClient().create(ApiInterface.class);


        binding.rvUserList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger paging.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Example: 6 visible rows from position 4 of 10 gives 6 + 4 >= 10, so the
                        // next page loads. loading is cleared as the request goes out so further
                        // scroll events send no duplicate request.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            //Do pagination.. i.e. fetch new data

                            if (Utils.isConnectingToInternet(RecentChatListActivity.this)){
                                loading = false;
                                getChatList(true, false);

                            }


                        }
                    }
                }
            }
        });

        // The scroll listener reads layoutManager only when a scroll happens, so assigning it
        // after the listener is registered is enough.
        layoutManager = new LinearLayoutManager(RecentChatListActivity.this);
        binding.rvUserList.setLayoutManager(layoutManager);

        // The activity itself is the row click listener and opens the chat. The anonymous listener
        // handles the delete action for a row.
        userChatListAdapter = new RecentChatListAdapter(RecentChatListActivity.this, arrUserList, R.layout.row_swipe_list, RecentChatListActivity.this, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {

                if (Utils.isConnectingToInternet(RecentChatListActivity.this)){
                    // Sends the row's user_id as the conversation to delete, only when connected.
                    deleteConversation(arrUserList.get(position).getUser_id());
                }
            }
        });

        binding.rvUserList.addItemDecoration(
                new DividerItemDecoration(RecentChatListActivity.this, DividerItemDecoration.VERTICAL));

        binding.rvUserList.setAdapter(userChatListAdapter);

        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    ApiInterface apiServices;
    ProgressDialog dialog;

    public void deleteConversation(String deleteId) {
        // Stored in the shared dialog field, replacing any reference getChatList left there.
        dialog = ProgressDialog.show(RecentChatListActivity.this, null, getResources().getString(R.string.please_wait));
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", Prefs.getString(Constants.USER_ID,""));
        map.put("delete_id", deleteId);

        Call<DeleteResponce> call = apiServices.deleteConversation(map);
        call.enqueue(new Callback<DeleteResponce>() {
            @Override
            public void onResponse(Call<DeleteResponce> call, Response<DeleteResponce> response) {

                // The empty message and the list visibility are updated only if the dialog was
                // still showing. They use the current size of arrUserList, which this callback
                // does not change.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        if (arrUserList.size() == 0) {
                            binding.tvEmptyMessages.setVisibility(View.VISIBLE);
                            binding.rvUserList.setVisibility(View.GONE);

                        } else {
                            binding.rvUserList.setVisibility(View.VISIBLE);
                            binding.tvEmptyMessages.setVisibility(View.GONE);
                        }

                    }
                }

                // A "no" reply shows the server message. A "yes" reply changes nothing else here.
                if (response.body().getSuccess().equals("no")) {
                    DialogAlert.show_dialog(RecentChatListActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteResponce> call, Throwable t) {

                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                Utils.isLogRead("failure", "msg : " + t.getMessage());

            }
        });

    }

    /**
     * isNextPage is true for scroll-triggered loads, which keep page. false marks a fresh load,
     * which on success resets page to 1 and re-arms loading. showLoader decides whether to open a
     * new dialog or dismiss one still showing.
     */
    public void getChatList(boolean isNextPage, boolean showLoader) {
        // Runs on the UI thread because it shows or dismisses a ProgressDialog.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (showLoader) {
                    dialog = ProgressDialog.show(RecentChatListActivity.this, null, getResources().getString(R.string.please_wait));

                } else {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("user_id",Prefs.getString(Constants.USER_ID,""));
                // Sends the current page value; the callback advances it only after a successful
                // reply.
                map.put("page", String.valueOf(page));

                Call<UserChatList> call = apiServices.getUserChatList(map);
                call.enqueue(new Callback<UserChatList>() {
                    @Override
                    public void onResponse(Call<UserChatList> call, Response<UserChatList> response) {

                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        binding.tvEmptyMessages.setVisibility(View.GONE);
                        binding.rvUserList.setVisibility(View.VISIBLE);
                        if (response.body().getSuccess().equals("yes")) {
                            if (isNextPage) {

                            } else {
                                page = 1;
                                loading = true;
                            }

                            UserChatList body = response.body();
                            // total_page from the reply decides whether paging continues below.
                            total_page = body.getTotal_page();

                            if (body.getData() != null && body.getData().size()!=0) {
                                // Appends rather than replaces, so a fresh load depends on the
                                // caller clearing arrUserList first, as onResume does.
                                arrUserList.addAll(body.getData());

                                userChatListAdapter.notifyDataSetChanged();
                            }else {
                                // A reply with missing or empty data shows the empty message
                                // instead of the list.
                                binding.tvEmptyMessages.setVisibility(View.VISIBLE);
                                binding.rvUserList.setVisibility(View.GONE);
                            }

                            // Paging continues only while pages remain after this one.
                            // Otherwise no further page is requested.
                            if (total_page>page){
                                // Example: total_page 3 after loading page 1 sets page to 2 and
                                // loading to true. After page 3, 3 > 3 fails and loading becomes
                                // false.
                                page++;
                                loading = true;
                            }else {
                                loading = false;
                            }

                        } else if (response.body().getSuccess().equals("no")) {
                            // A "no" reply empties the list, stops paging and shows the server
                            // message.
                            arrUserList.clear();
                            loading = false;
                            binding.tvEmptyMessages.setVisibility(View.VISIBLE);
                            binding.rvUserList.setVisibility(View.GONE);
                            DialogAlert.show_dialog(RecentChatListActivity.this, response.body().getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<UserChatList> call, Throwable t) {
                        // The next scroll asks for the same page again.
                        loading = true;
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        binding.tvEmptyMessages.setVisibility(View.VISIBLE);
                        binding.rvUserList.setVisibility(View.GONE);
                        Utils.isLogRead("failure", "msg : " + t.getMessage());
                    }
                });
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Marks the recent-chat screen as open and no single chat as open, with the receiver id
        // emptied.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN,true);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN,false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID,"");

        // Both connectivity checks must pass. The list is cleared and page reset first so the
        // fresh first-page load does not append to stale rows, and coming back from a chat reloads
        // from page 1.
        if (Utils.isConnectedToInternet(RecentChatListActivity.this)){
            arrUserList.clear();
            page = 1;

            if (Utils.isConnectingToInternet(this)){
                getChatList(false, true);

            }

        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only the recent-chat flag that onResume set.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN,false);
    }

    @Override
    public void OnItemClickListner(int position) {

        // The position indexes arrUserList; the chosen user's id, full name and profile image go
        // as the receiverId, receiver_name and receiver_image extras.
        Intent chatIntent = new Intent(this,ChatListActivity.class);
        chatIntent.putExtra("receiverId", arrUserList.get(position).getUser_id());
        chatIntent.putExtra("receiver_name",arrUserList.get(position).getFull_name());
        chatIntent.putExtra("receiver_image",arrUserList.get(position).getProfile_image());
        startActivity(chatIntent);
    }
}

/*
 * Shows a grid of pins fetched page by page from the server, optionally filtered by a search text,
 * and opens a pin's detail or the recent chat list on tap. getPins sends currentPage and the
 * search text, and its callback replaces the list on page 1, appends later pages and advances
 * currentPage while the server reports more pages. The scroll listener, the search field's watcher
 * and editor action, the cancel button and onResume all lead to getPins and share currentPage,
 * search and loading. onResume reloads page 1 whenever the fragment resumes while online.
 */
package com.melronor.sinterest.fragement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.PinDetailActivity;
import com.melronor.sinterest.activity.RecentChatListActivity;
import com.melronor.sinterest.adapter.PinsListAdapter;
import com.melronor.sinterest.databinding.FragmentHomeBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.helper.WrapContentStaggeredGridLayoutManager;
import com.melronor.sinterest.model.PinsResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;
    Activity activity;
    /**
     * Text of the current search, with "" meaning the unfiltered feed; the callbacks test it
     * against "" to decide whether an empty or failed result shows the not-found message.
     */
    String search = "";
    /**
     * Backing list handed to the adapter once; it is only cleared and appended in place, so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private ArrayList<PinsResponse.data> data = new ArrayList<>();
    private PinsListAdapter pinsListAdapter;
    /**
     * Page number the next getPins request asks for; it is reset to 1 before every fresh load so
     * that the callback replaces the list instead of appending.
     */
    private int currentPage = 1;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True while a scroll to the end may request the next page.
     */
    private boolean loading = true;

    /**
     * Set by every constructor call, so it always refers to the most recently created
     * HomeFragment, including one the system recreates.
     */
    public static HomeFragment instance;

    public HomeFragment() {
        instance = this;
    }

    /**
     * Creates a fragment only when none has been constructed yet; otherwise it returns the one
     * held in instance.
     */
    public static synchronized HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        StaggeredGridLayoutManager staggeredGridLayoutManager;
        // Tablets lay the pins out in three columns and phones in two.
        if (Utils.isTablet(activity)) {
            staggeredGridLayoutManager = new WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        } else {
            staggeredGridLayoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        binding.rvPins.setLayoutManager(staggeredGridLayoutManager);
        // The click position indexes data, the same list the adapter shows, so the pin id matches
        // the tapped row.
        pinsListAdapter = new PinsListAdapter(activity, R.layout.row_pins, data, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                startActivity(new Intent(activity, PinDetailActivity.class)
                        .putExtra("pin_id", data.get(position).getId())
                        .putExtra("fromProfile", false));
            }
        });
        binding.rvPins.setAdapter(pinsListAdapter);

        binding.rvPins.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so scrolling up or a callback with dy of 0
                // never starts a request.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = staggeredGridLayoutManager.getChildCount();
                    totalItemCount = staggeredGridLayoutManager.getItemCount();

                    int[] firstVisibleItems = null;
                    // Passing null lets the layout manager allocate one position per span; only
                    // the first span's position is used as pastVisiblesItems.
                    firstVisibleItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                    if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                        pastVisiblesItems = firstVisibleItems[0];
                    }


                    // loading turns false as soon as a request is sent and turns true again only
                    // after a response that reports more pages, or a failure. This allows one
                    // request per page. Example: 6 visible children with the first visible at 14
                    // and 20 items gives 6 + 14 >= 20, so the next page is fetched.
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            getPins(search);
                            loading = false;
                            Utils.isLogRead("...", "Last Item Wow !");

                            //Do pagination.. i.e. fetch new data
                        }
                    }
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Any typed text hides the chat button and shows cancel; when the field becomes
                // empty, by deletion or by the cancel button, the search is reset and page 1 of
                // the unfiltered feed is reloaded.
                if (s.length() > 0) {
                    binding.rlChat.setVisibility(View.GONE);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.rlChat.setVisibility(View.VISIBLE);
                    binding.tvCancel.setVisibility(View.GONE);
                    search = "";
                    currentPage = 1;
                    binding.etSearch.getText().clear();
                    getPins(search);
                    // Focus is cleared as well so the field does not keep the cursor after the
                    // reset.
                    Utils.hideKeyboard(activity);
                    if (activity.getCurrentFocus() != null) {
                        activity.getCurrentFocus().clearFocus();
                    }
                }
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action key is handled; returning false in every case leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    Utils.hideKeyboard(activity);

                    // The check uses the untrimmed text, so a field of only spaces still sends a
                    // request, with an empty search text after trimming.
                    if (!binding.etSearch.getText().toString().equals("")) {
                        currentPage = 1;
                        // search is stored before the request, so the callback and later scroll
                        // pages use the same text.
                        search = binding.etSearch.getText().toString().trim();
                        // Unlike the reset in the text watcher, a submitted search is sent only
                        // while online.
                        if (Utils.isConnectingToInternet(activity)) {
                            getPins(binding.etSearch.getText().toString().trim());
                        }
                    }
                }

                return false;
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field resets the search and reloads page 1 through its text watcher.
                search = "";
                currentPage = 1;
                binding.etSearch.getText().clear();
                Utils.hideKeyboard(activity);
                if (activity.getCurrentFocus() != null) {
                    activity.getCurrentFocus().clearFocus();
                }
            }
        });

        binding.rlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the recent chat list; the button is hidden while search text is present.
                startActivity(new Intent(activity, RecentChatListActivity.class));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null when the context is not an Activity, and the code below uses it
        // without a further check.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming offline keeps the list already shown; online, page 1 is fetched again with the
        // current search and replaces the list.
        if (Utils.isConnectingToInternet(activity)) {
            currentPage = 1;
            getPins(search);
        }
    }

    /**
     * Builds the query with empty user_id and board_id, the given search text and the stored user
     * id as my_id, which defaults to "" when none is saved.
     */
    private void getPins(String search) {
        HashMap<String, String> param = new HashMap<>();
        // The page goes out as a decimal string, so currentPage 2 is sent as "2".
        param.put("page", "" + currentPage);
        param.put("user_id", "");
        param.put("board_id", "");
        param.put("search_text", search);
        param.put("my_id", Prefs.getString(Constants.USER_ID, ""));
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // The request runs in the background and Retrofit delivers the callback on the main
        // thread, so the views and list can be touched there.
        apiService.PinsList(param).enqueue(new Callback<PinsResponse>() {
            @Override
            public void onResponse(Call<PinsResponse> call, Response<PinsResponse> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                // A missing body, as on an unsuccessful HTTP status, leaves the list and the
                // loading flag unchanged.
                if (response.body() != null) {
                    if (response.body().getSuccess().equals("yes")) {
                        PinsResponse res = response.body();
                        if (res.getData() != null && res.getData().size() != 0) {
                            binding.tvEmptyFeed.setVisibility(View.GONE);
                            binding.rvPins.setVisibility(View.VISIBLE);
                            // On page 1 the old list is dropped, so a new search replaces the feed
                            // rather than adding to it.
                            if (currentPage == 1) {
                                data.clear();
                            }
                            data.addAll(res.getData());
                            pinsListAdapter.notifyDataSetChanged();
                            // currentPage advances only while pages remain. Example: with
                            // total_page 3 and currentPage 3, loading becomes false and scrolling
                            // requests nothing more. A tablet requests the next page at once.
                            if (res.getTotal_page() > currentPage) {
                                loading = true;
                                currentPage++;
                                // Each tablet response repeats this step, so with total_page 3 a
                                // tablet requests pages 2 and 3 back to back without any
                                // scrolling.
                                if (activity != null && Utils.isTablet(activity)) {
                                    getPins(search);
                                }
                            } else {
                                loading = false;
                            }
                        } else {
                            // An empty page shows the not-found message only during a search; for
                            // the unfiltered feed the current list stays as it is.
                            if (!search.equals("")) {
                                binding.rvPins.setVisibility(View.GONE);
                                binding.tvEmptyFeed.setVisibility(View.VISIBLE);
                                binding.tvEmptyFeed.setText("Searched result not found.");
                            }
                        }
                    } else if (response.body().getSuccess().equals("no")) {
                        // A "no" answer is treated like an empty result.
                        if (!search.equals("")) {
                            binding.rvPins.setVisibility(View.GONE);
                            binding.tvEmptyFeed.setVisibility(View.VISIBLE);
                            binding.tvEmptyFeed.setText("Searched result not found.");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PinsResponse> call, Throwable t) {
                // The next scroll asks for the same page again.
                loading = true;
                // During a search a failed request shows the same not-found message as an empty
                // result.
                if (!search.equals("")) {
                    binding.rvPins.setVisibility(View.GONE);
                    binding.tvEmptyFeed.setVisibility(View.VISIBLE);
                    binding.tvEmptyFeed.setText("Searched result not found.");
                }
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }
}

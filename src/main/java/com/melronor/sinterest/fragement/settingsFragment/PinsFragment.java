/*
 * Shows a paged grid of pins for the signed-in user or another user, with a count line above it,
 * and opens a pin's detail on tap. Each onResume while online resets currentPage to 1 and calls
 * GetPins. The scroll listener calls GetPins again when the last row comes into view. currentPage
 * and loading are the shared paging state: the listener reads loading and clears it once a request
 * is sent, and each reply either sets it and advances the page or clears it when total_page is
 * reached. Arguments pick the user through otherUserId and the name used in empty messages through
 * user_name.
 */
package com.melronor.sinterest.fragement.settingsFragment;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.PinDetailActivity;
import com.melronor.sinterest.adapter.MyPinsListAdapter;
import com.melronor.sinterest.databinding.FragmentPinsBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.GridSpacingItemDecoration;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.PinsResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinsFragment extends Fragment {
    Activity activity;

    /**
     * Filled by the scroll listener on each downward scroll and read only there.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Page number sent with the next request, starting at 1. After a reply that reports more
     * pages, it already points at the following page.
     */
    private int currentPage = 1;
    /**
     * True while scrolling to the end may fetch another page; it starts true.
     */
    private boolean loading = true;

    private MyPinsListAdapter myPinsListAdapter;
    private ArrayList<PinsResponse.data> data = new ArrayList<>();

    private FragmentPinsBinding binding;

    public PinsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPinsBinding.inflate(inflater, container, false);

        myPinsListAdapter = new MyPinsListAdapter(activity, R.layout.row_my_pins, data, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                // Opens the pin with fromProfile set to true, whether the pins are the user's own
                // or another user's.
                startActivity(new Intent(activity, PinDetailActivity.class).putExtra("pin_id", data.get(position).getId()).putExtra("fromProfile", true));
            }
        });

        // Three columns on a tablet and two otherwise; spanCount below repeats the same choice so
        // the spacing decoration matches the layout.
        GridLayoutManager gridLayoutManager;
        if (Utils.isTablet(activity)) {
            gridLayoutManager = new GridLayoutManager(activity, 3);
        } else {
            gridLayoutManager = new GridLayoutManager(activity, 2);
        }
        binding.rvPins.setLayoutManager(gridLayoutManager);
        binding.rvPins.setItemAnimator(new DefaultItemAnimator());

        int spanCount;
        if (Utils.isTablet(activity)) {
            spanCount = 3; // 3 columns
        } else {
            spanCount = 2; // 2 columns
        }

        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing); // item decoration
        boolean includeEdge = false;
        binding.rvPins.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        binding.rvPins.setAdapter(myPinsListAdapter);

        binding.rvPins.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward and sideways scrolls, where dy <= 0, never trigger a load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // The end counts as reached when the visible children plus the first
                        // visible position cover all items. For example, 6 visible starting at
                        // position 14 of 20 gives 20 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (Utils.isConnectingToInternet(activity)) {
                                GetPins();
                                // Cleared once the request is sent, so further scrolling requests
                                // nothing until a response with more pages, or a failure, sets it
                                // again.
                                loading = false;
                            }
                            // Logged whenever the end is reached while loading is true, even
                            // offline when no request was sent.
                            Utils.isLogRead("...", "Last Item Wow !");
                        }
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Requests currentPage without clearing data, so results append unless the reply is for page
     * 1. board_id and search_text are sent empty. user_id is otherUserId when the arguments hold a
     * non-empty one and the stored USER_ID with no arguments. It is absent when the arguments hold
     * an empty otherUserId. my_id is always the stored USER_ID.
     */
    private void GetPins() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + currentPage);
        if (getArguments() != null) {
            if (!getArguments().getString("otherUserId").equals(""))
                params.put("user_id", getArguments().getString("otherUserId"));
        } else
            params.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        params.put("board_id", "");
        params.put("search_text", "");
        params.put("my_id", Prefs.getString(Constants.USER_ID, ""));

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PinsResponse> call = apiService.PinsList(params);
        call.enqueue(new Callback<PinsResponse>() {
            @Override
            public void onResponse(@NonNull Call<PinsResponse> call, @NonNull Response<PinsResponse> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                // On "yes", the grid and count are shown before the data is checked; an empty page
                // below hides them again.
                if (response.body().getSuccess().equals("yes")) {
                    PinsResponse pinsResponse = response.body();
                    binding.tvEmpty.setVisibility(View.GONE);
                    binding.tvPinCount.setVisibility(View.VISIBLE);
                    binding.rvPins.setVisibility(View.VISIBLE);

                    if (pinsResponse.getData() != null && pinsResponse.getData().size() != 0) {
                        // Page 1 replaces the list and later pages append. onResume starts over at
                        // page 1.
                        if (currentPage == 1) {
                            data.clear();
                        }
                        data.addAll(pinsResponse.getData());

                        myPinsListAdapter.notifyDataSetChanged();

                        // Exactly one row gets the singular pin string, and any other size gets
                        // the plural; for example, 21 loaded rows give "21 " followed by pins. The
                        // number is the count of rows loaded so far, not of all pages.
                        if(data.size() > 0){
                            if (data.size() == 1) {
                                if (activity == null) {
                                    return;
                                }
                                binding.tvPinCount.setText(data.size() + " " + activity.getResources().getString(R.string.pin));
                            } else {
                                if (activity == null) {
                                    return;
                                }
                                binding.tvPinCount.setText(data.size() + " " + activity.getResources().getString(R.string.pins));
                            }
                        }

                        // Example: total_page 3 after page 1 sets loading and moves currentPage to
                        // 2. Once page 3 arrives, loading becomes false and scrolling requests
                        // nothing more until onResume starts again at page 1.
                        if (pinsResponse.getTotal_page() > currentPage) {
                            loading = true;
                            currentPage = currentPage + 1;
                        } else {
                            loading = false;
                        }
                    } else {
                        // An empty data list on any page, even after earlier pages loaded, hides
                        // the grid and count and shows the empty message. An empty user_name keeps
                        // tvEmpty's previous text.
                        if (getArguments() != null) {
                            if (!getArguments().getString("user_name").equals("")) {
                                binding.tvEmpty.setText(getArguments().getString("user_name") + " " + activity.getString(R.string.other_pin_empty));
                            }
                        } else {
                            binding.tvEmpty.setText(activity.getString(R.string.empty_pin));
                        }

                        binding.tvEmpty.setVisibility(View.VISIBLE);
                        binding.tvPinCount.setVisibility(View.GONE);
                        binding.rvPins.setVisibility(View.GONE);
                    }
                } else if (response.body().getSuccess().equals("no")) {
                    // A "no" reply shows the same empty state and leaves loading and currentPage
                    // unchanged.
                    if (getArguments() != null) {
                        if (!getArguments().getString("user_name").equals("")) {
                            binding.tvEmpty.setText(getArguments().getString("user_name") + " " + activity.getString(R.string.other_pin_empty));
                        }
                    } else {
                        binding.tvEmpty.setText(activity.getString(R.string.empty_pin));
                    }

                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.tvPinCount.setVisibility(View.GONE);
                    binding.rvPins.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PinsResponse> call, @NonNull Throwable t) {
                // The next scroll asks for the same page again.
                loading = true;
                if (getArguments() != null) {
                    if (!getArguments().getString("user_name").equals("")) {
                        binding.tvEmpty.setText(getArguments().getString("user_name") + " " + activity.getString(R.string.other_pin_empty));
                    }
                } else {
                    binding.tvEmpty.setText(activity.getString(R.string.empty_pin));
                }

                // Log error here since request failed
                Utils.isLogRead("failure", "msg : " + t.getMessage());

                // Hides the grid even when earlier pages are already in data. Those rows stay in
                // the list, and a later successful reply makes the grid visible with them again.
                binding.tvEmpty.setVisibility(View.VISIBLE);
                binding.tvPinCount.setVisibility(View.GONE);
                binding.rvPins.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 only while online. Offline, the list, page number and views are left
        // as they were.
        if (Utils.isConnectingToInternet(activity)) {
            currentPage = 1;
            GetPins();
        }
    }
}

/*
 * Shows the pins of one board, taken from the "board_id" argument, in a staggered grid whose
 * column count the user can switch. Every onResume calls setRecycelrView, which reads the argument
 * and starts a load from page 1. getPins sends the page, board id and stored user id; its callback
 * appends results, advances currentPage, sets loading for the scroll listener, and shows the
 * column selector only when there are at least two pins. The three grid icons share onClick, which
 * highlights the chosen icon and swaps in a layout manager with 1, 2 or 5 columns while keeping
 * the same adapter and data.
 */
package com.melronor.sinterest.fragement.BoardDetailActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.PinDetailActivity;
import com.melronor.sinterest.adapter.PinsListAdapter;
import com.melronor.sinterest.databinding.FragmentBoardDetailYourPinBinding;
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

 public class BoardDetailYourPinFragment extends Fragment implements View.OnClickListener {
     private FragmentBoardDetailYourPinBinding binding;
     Activity activity;
     private PinsListAdapter pinsListAdapter;
     /**
      * Kept for the fragment's lifetime and reused across resumes; getPins empties it when it asks
      * for page 1.
      */
     private ArrayList<PinsResponse.data> data = new ArrayList<>();
     /**
      * Stays empty until setRecycelrView reads the argument, which it does before its own getPins
      * call.
      */
     String board_id = "";

     int visibleItemCount, totalItemCount, pastVisiblesItems;

     private int currentPage = 1;
     private boolean loading = true;
     /**
      * Replaced by each grid click; the scroll listener reads this field on every event, so it
      * always queries the manager currently attached.
      */
     StaggeredGridLayoutManager staggeredGridLayoutManager;


     public BoardDetailYourPinFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBoardDetailYourPinBinding.inflate(inflater, container, false);
        // All three icons route to this fragment's onClick, which tells them apart by view id.
        binding.ivGrid1.setOnClickListener(this);
        binding.ivGrid2.setOnClickListener(this);
        binding.ivGrid3.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }


    /**
     * Runs on every resume. Each call resets the layout to one column, creates a new adapter, adds
     * one more scroll listener and loads pins from page 1.
     */
    private void setRecycelrView(){
        staggeredGridLayoutManager =
                new WrapContentStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.rvBoardPins.setLayoutManager(staggeredGridLayoutManager);
        pinsListAdapter = new PinsListAdapter(activity, R.layout.row_pins, data, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                startActivity(new Intent(activity, PinDetailActivity.class).putExtra("pin_id", data.get(position).getId()).putExtra("fromProfile",true));
            }
        });
        binding.rvBoardPins.setAdapter(pinsListAdapter);
        binding.rvBoardPins.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {

                    visibleItemCount = staggeredGridLayoutManager.getChildCount();
                    totalItemCount = staggeredGridLayoutManager.getItemCount();
                    // Passing null lets the manager allocate the array, with one first-visible
                    // position per column.
                    int[] firstVisibleItems = null;
                    firstVisibleItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                    if(firstVisibleItems != null && firstVisibleItems.length > 0) {
                        // Only the first column's position is used; with 2 columns reporting [10,
                        // 11], pastVisiblesItems becomes 10. If no array comes back, the previous
                        // value is kept.
                        pastVisiblesItems = firstVisibleItems[0];
                    }
                    if (loading) {
                        // Same bottom test as a list: for example 6 visible children starting at
                        // index 14 of 20 gives 20, which meets the total and asks for the next
                        // page.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (Utils.isConnectingToInternet(activity)) {
                                getPins();
                                loading = false;
                            }
                            Utils.isLogRead("...", "Last Item Wow !");
                        }
                    }
                }
            }
        });
        // Arguments are read on every resume, so they must be set before the fragment is first
        // shown; without them board_id stays as it was.
        if (getArguments() != null) {
            board_id = getArguments().getString("board_id");
        }

        if (Utils.isConnectingToInternet(activity)) {
            // Setting page 1 is what makes getPins clear the list; without a connection neither
            // happens and the old rows stay.
            currentPage = 1;
            getPins();
        }
    }

    private void getPins() {
        // Page 1 replaces the list and later pages append to it.
        if (currentPage == 1) {
            data.clear();
        }
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("page", "" + currentPage);
        // Only board_id and my_id carry values; user_id and search_text are sent as empty strings.
        parameters.put("user_id", "");
        parameters.put("board_id",board_id);
        parameters.put("search_text", "");
        parameters.put("my_id", Prefs.getString(Constants.USER_ID, ""));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<PinsResponse> call = apiInterface.PinsList(parameters);
        call.enqueue(new Callback<PinsResponse>() {
            @Override
            public void onResponse(Call<PinsResponse> call, Response<PinsResponse> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());

                        if (response.body().getSuccess().equals("yes")) {
                            PinsResponse listResponce = response.body();
                            if (listResponce.getData() != null && listResponce.getData().size() != 0) {
                                // Rows are appended here; the page-1 clear already happened when
                                // the request was built, before any answer arrived.
                                data.addAll(listResponce.getData());
                                pinsListAdapter.notifyDataSetChanged();
                                // The column selector is shown only when at least two pins are
                                // loaded; with zero or one it is hidden.
                                if (data.size() <= 1) {
                                    binding.llGridSelection.setVisibility(View.GONE);
                                } else {
                                    binding.llGridSelection.setVisibility(View.VISIBLE);
                                }
                                // With total_page 4, pages 1 to 4 load in turn, and after page 4
                                // loading stays false because 4 > 4 fails.
                                if (listResponce.getTotal_page() > currentPage) {
                                    loading = true;
                                    currentPage++;
                                } else {
                                    loading = false;
                                }
                            }
                        } else if (response.body().getSuccess().equals("no")) {
                            // A "no" answer only refreshes the selector's visibility from the rows
                            // already held; page and loading are untouched.
                            if (data.size() <= 1) {
                                binding.llGridSelection.setVisibility(View.GONE);
                            } else {
                                binding.llGridSelection.setVisibility(View.VISIBLE);
                            }
                        }

            }

            @Override
            public void onFailure(Call<PinsResponse> call, Throwable t) {
                // The next scroll asks for the same page again.
                loading = true;
                // The selector is refreshed on failure too, so a failed page-1 request, whose list
                // was already cleared, leaves it hidden.
                if (data.size() <= 1) {
                    binding.llGridSelection.setVisibility(View.GONE);
                } else {
                    binding.llGridSelection.setVisibility(View.VISIBLE);
                }
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });

    }

    /**
     * The first argument becomes the highlighted icon with the selected background and a black
     * tint; the other two get a grey tint and no background, so argument order decides which icon
     * looks active.
     */
    private void setSelectionGridView(ImageView selectedImageView, ImageView imageView2, ImageView imageView3) {
        selectedImageView.setBackground(getResources().getDrawable(R.drawable.selected_board_grid_view_selection_bg));
        selectedImageView.setColorFilter(Color.argb(255, 0, 0, 0));
        imageView2.setColorFilter(Color.argb(255, 127, 140, 141));
        imageView2.setBackground(null);
        imageView3.setColorFilter(Color.argb(255, 127, 140, 141));
        imageView3.setBackground(null);
    }

    @Override
    public void onClick(View view) {
        // Only the layout manager changes; the adapter, data, page and loading state are kept, so
        // the loaded pins are laid out again in the new column count.
        switch (view.getId()) {
            case R.id.ivGrid1:
                setSelectionGridView(binding.ivGrid1, binding.ivGrid2, binding.ivGrid3);
                staggeredGridLayoutManager =
                        new WrapContentStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                binding.rvBoardPins.setLayoutManager(staggeredGridLayoutManager);
                break;
            case R.id.ivGrid2:
                setSelectionGridView(binding.ivGrid2, binding.ivGrid1, binding.ivGrid3);
                staggeredGridLayoutManager =
                        new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                binding.rvBoardPins.setLayoutManager(staggeredGridLayoutManager);
                break;
            case R.id.ivGrid3:
                setSelectionGridView(binding.ivGrid3, binding.ivGrid2, binding.ivGrid1);
                staggeredGridLayoutManager =
                        new WrapContentStaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
                binding.rvBoardPins.setLayoutManager(staggeredGridLayoutManager);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on each resume, coming back from a pin's detail screen reloads the
        // board from page 1.
        setRecycelrView();
    }
}

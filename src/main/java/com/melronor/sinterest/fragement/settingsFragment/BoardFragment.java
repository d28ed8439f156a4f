/*
 * Shows a two-column grid of boards for either the signed-in user or another user, and opens a
 * board's detail screen on tap. onAttach stores the host Activity and onCreateView builds the
 * adapter over the shared data list. Each onResume while online calls GetBoards, which empties
 * that list and then refills it from the BoardList API reply. Fragment arguments choose the mode:
 * when present, otherUserId names whose boards to load and user_name feeds the empty message. With
 * no arguments the stored USER_ID is used.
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

import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.BoardDetailActivity;
import com.melronor.sinterest.adapter.BoardAdapter;
import com.melronor.sinterest.databinding.FragmentBoardBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.GridSpacingItemDecoration;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.BoardListResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoardFragment extends Fragment {
    /**
     * Host Activity set in onAttach, which the fragment lifecycle runs before onCreateView, so it
     * is already set when the adapter and grid are built there.
     */
    Activity activity;

    private BoardAdapter boardAdapter;
    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place, never
     * replaced, so each notifyDataSetChanged works on the same list object the adapter was given.
     */
    private ArrayList<BoardListResponse.Data> data = new ArrayList<>();

    private FragmentBoardBinding binding;

    public BoardFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentBoardBinding.inflate(inflater, container, false);

        // The tapped position indexes straight into data, so data must stay in step with what the
        // grid shows.
        boardAdapter = new BoardAdapter(activity, data, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                // With arguments, the detail screen opens only when otherUserId is non-empty, and
                // it is told it comes from "otherUser". Arguments with an empty otherUserId open
                // nothing. Without arguments it opens with just board_id.
                if (getArguments() != null) {
                    if (!getArguments().getString("otherUserId").equals(""))
                        startActivity(new Intent(activity, BoardDetailActivity.class).putExtra("board_id", data.get(position).getBoard_id()).putExtra("from", "otherUser"));
                } else {
                    startActivity(new Intent(activity, BoardDetailActivity.class).putExtra("board_id", data.get(position).getBoard_id()));
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.rvBoards.setLayoutManager(gridLayoutManager);
        binding.rvBoards.setItemAnimator(new DefaultItemAnimator());

        // Kept equal to the two columns given to the GridLayoutManager above, so the spacing is
        // computed for the same column count.
        int spanCount = 2; // 2 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing); // item decoration
        boolean includeEdge = false;
        binding.rvBoards.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        binding.rvBoards.setAdapter(boardAdapter);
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
     * Empties the grid at once, then sends the request; the callback either fills data or shows
     * tvEmpty.
     */
    private void GetBoards() {
        data.clear();
        boardAdapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        // user_id is otherUserId when the arguments hold a non-empty one and the stored USER_ID
        // when there are no arguments. It is left out when the arguments hold an empty
        // otherUserId. my_id is always the stored USER_ID.
        if (getArguments() != null) {
            if (!getArguments().getString("otherUserId").equals(""))
                params.put("user_id", getArguments().getString("otherUserId"));
        } else
            params.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        params.put("my_id", Prefs.getString(Constants.USER_ID, ""));

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<BoardListResponse> call = apiService.BoardList(params);
        call.enqueue(new Callback<BoardListResponse>() {
            @Override
            public void onResponse(@NonNull Call<BoardListResponse> call, @NonNull Response<BoardListResponse> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                // Only "yes" and "no" change the views. Any other success value leaves the list
                // empty from the clear at the start, with the views as they were.
                if (response.body().getSuccess().equals("yes")) {
                    BoardListResponse boardListResponse = response.body();
                    // A null or zero-length data list is handled the same way as a "no" reply.
                    if (boardListResponse.getData() != null && boardListResponse.getData().size() != 0) {
                        binding.tvEmpty.setVisibility(View.GONE);
                        binding.rvBoards.setVisibility(View.VISIBLE);
                        data.clear();
                        data.addAll(boardListResponse.getData());
                        boardAdapter.notifyDataSetChanged();
                    } else {
                        // With arguments, the message is user_name, a space, then
                        // other_board_empty. An empty user_name keeps tvEmpty's existing text.
                        // Without arguments the message is empty_board.
                        if (getArguments() != null) {
                            if (!getArguments().getString("user_name").equals("")) {
                                binding.tvEmpty.setText(getArguments().getString("user_name") + " " + activity.getString(R.string.other_board_empty));
                            }
                        } else {
                            binding.tvEmpty.setText(activity.getString(R.string.empty_board));
                        }

                        binding.tvEmpty.setVisibility(View.VISIBLE);
                        binding.rvBoards.setVisibility(View.GONE);
                    }
                } else if (response.body().getSuccess().equals("no")) {
                    if (getArguments() != null) {
                        if (!getArguments().getString("user_name").equals("")) {
                            binding.tvEmpty.setText(getArguments().getString("user_name") + " " + activity.getString(R.string.other_board_empty));
                        }
                    } else {
                        binding.tvEmpty.setText(activity.getString(R.string.empty_board));
                    }

                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.rvBoards.setVisibility(View.GONE);
                }
            }

            // A failed request shows the same empty message as an empty reply, so a failure and a
            // user with no boards look alike on screen.
            @Override
            public void onFailure(@NonNull Call<BoardListResponse> call, @NonNull Throwable t) {
                if (getArguments() != null) {
                    if (!getArguments().getString("user_name").equals("")) {
                        binding.tvEmpty.setText(getArguments().getString("user_name") + " " + activity.getString(R.string.other_board_empty));
                    }
                } else {
                    binding.tvEmpty.setText(activity.getString(R.string.empty_board));
                }

                binding.tvEmpty.setVisibility(View.VISIBLE);
                binding.rvBoards.setVisibility(View.GONE);

                // Log error here since request failed
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, no request is sent and the previous list stays on screen.
        if (Utils.isConnectingToInternet(activity)) {
            GetBoards();
        }
    }
}

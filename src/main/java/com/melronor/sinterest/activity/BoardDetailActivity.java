/*
 * Shows one board's name, pin count and section count, fetched from the server, above a two-tab
 * pager of the board's own pins and more ideas. The board id arrives as an int extra and is kept
 * as a String; it feeds the detail request, the pins tab's arguments and the edit screen.
 * getBoardDetail stores the fetched name in board_name so the edit screen opens with it, and the
 * edit launcher either closes this screen or fetches the detail again.
 */
package com.melronor.sinterest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityBoardDetailBinding;
import com.melronor.sinterest.fragement.BoardDetailActivity.BoardDetailMoreIdeasFragment;
import com.melronor.sinterest.fragement.BoardDetailActivity.BoardDetailYourPinFragment;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.BoardDetailResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One board: its name and counts (BoardDetail) over two tabs, the board's pins and more ideas.
 * Opened with an int "board_id"; "from" = "otherUser" marks another user's board, which has no
 * Edit. Edit opens EditBoardActivity, whose RESULT_OK with isdelete closes this screen, and
 * without it reloads the board.
 */
public class BoardDetailActivity extends BaseActivity {
    private ActivityBoardDetailBinding binding;
    /**
     * Holds "0" when the extra is absent, because getIntExtra then returns its default of 0.
     */
    private String board_id = "";
    /**
     * Filled by each successful getBoardDetail; the edit screen receives whatever it holds at tap
     * time, so an Edit tap before the first reply passes an empty name.
     */
    private String board_name = "";

    /**
     * A cancel, or a result without an Intent, changes nothing here; only RESULT_OK with data
     * either closes the screen or reloads the board.
     */
    ActivityResultLauncher<Intent> editBoard = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            if (result.getData().getBooleanExtra("isdelete", false)) {
                finish();
            } else {
                getBoardDetail();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBoardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN, false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, "");

        // BoardFragment passes the id as an int; the pins tab and EditBoardActivity take a String.
        board_id = String.valueOf(getIntent().getIntExtra("board_id", 0));
        boolean isOtherUser = "otherUser".equals(getIntent().getStringExtra("from"));
        // Only a board opened with from equal to "otherUser" hides Edit; any other value, or a
        // missing one, shows it.
        binding.rlEdit.setVisibility(isOtherUser ? View.GONE : View.VISIBLE);
        binding.rlBack.setOnClickListener(view -> finish());
        binding.rlEdit.setOnClickListener(view -> editBoard.launch(new Intent(BoardDetailActivity.this, EditBoardActivity.class)
                .putExtra("board_id", board_id).putExtra("board_name", board_name)));

        binding.viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        binding.tabs.setupWithViewPager(binding.viewpager);

        // With no connection the header keeps its layout defaults, and nothing in this screen
        // fetches it again unless an edit returns RESULT_OK.
        if (Utils.isConnectingToInternet(this)) {
            getBoardDetail();
        }
    }

    private void getBoardDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("board_id", board_id);
        map.put("my_id", Prefs.getString(Constants.USER_ID, ""));
        ApiClient.getClient().create(ApiInterface.class).BoardDetail(map).enqueue(new Callback<BoardDetailResponce>() {
            @Override
            public void onResponse(Call<BoardDetailResponce> call, Response<BoardDetailResponce> response) {
                // The pin label uses R.string.pin only when total_pins is exactly 1; for example,
                // 1 takes the pin text and 0 or 3 take the pins text.
                if (response.body().getSuccess().equals("yes")) {
                    BoardDetailResponce.Data data = response.body().getData();
                    board_name = data.getName();
                    binding.tvBoardName.setText(board_name);
                    binding.tvPinsCount.setText(data.getTotal_pins() + " " + getString(data.getTotal_pins() == 1 ? R.string.pin : R.string.pins));
                    binding.tvSectionCount.setText(data.getSection_count() + " " + getString(R.string.sections));
                } else if (response.body().getSuccess().equals("no")) {
                    DialogAlert.show_dialog(BoardDetailActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BoardDetailResponce> call, Throwable t) {
                DialogAlert.show_dialog(BoardDetailActivity.this, getResources().getString(R.string.failure_response));
            }
        });
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        ViewPagerAdapter(FragmentManager manager) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment is
            // resumed; the other one stops at started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 is the more-ideas tab, which gets no arguments; every other position, in
            // practice 0, is the board's pins tab, which receives board_id in its arguments
            // Bundle.
            if (position == 1) {
                return new BoardDetailMoreIdeasFragment();
            }
            Fragment fragment = new BoardDetailYourPinFragment();
            Bundle args = new Bundle();
            args.putString("board_id", board_id);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem: position 0 is your pins, and any other
            // position is more ideas.
            return getString(position == 0 ? R.string.your_pins : R.string.more_ideas);
        }
    }
}

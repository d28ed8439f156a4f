/*
 * Lets the user pick preference categories from a server list shown in a three-column grid, then
 * sends the chosen ids to the server. The "update" intent extra switches between a first-time add
 * mode and an update mode, which shows only categories not already saved. Taps collect ids in the
 * shared Constants.PREFERENCES_ID list. Done or Next copies that list into Prefs, and
 * savePreferences posts the stored string. A successful save clears the shared list, then either
 * finishes the screen or opens MainActivity as a fresh task.
 */
package com.melronor.sinterest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.adapter.PreferencesAdapter;
import com.melronor.sinterest.databinding.ActivityPreferencesBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.GridSpacingItemDecoration;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.PreferencesResponse;
import com.melronor.sinterest.model.SavePreferencesResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreferencesActivity extends BaseActivity {
    private PreferencesAdapter preferencesAdapter;
    private ArrayList<PreferencesResponse.data> data = new ArrayList<>();
    /**
     * Set by the constructor, so it holds the most recently constructed PreferencesActivity;
     * getInstance only builds one when none has been constructed yet.
     */
    public static PreferencesActivity instance;
    public static synchronized PreferencesActivity getInstance() {
        if (instance == null) {
            instance = new PreferencesActivity();
        }
        return instance;
    }

    public ActivityPreferencesBinding binding;

    public PreferencesActivity() {
        instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreferencesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the presence of the "update" extra is checked, not its value. It decides which
        // button row is shown here, which list GetPreferences builds and where a successful save
        // leads.
        if (getIntent().hasExtra("update")){
            binding.llUpdatePref.setVisibility(View.VISIBLE);
            binding.llAddPref.setVisibility(View.GONE);
        }else {
            binding.llUpdatePref.setVisibility(View.GONE);
            binding.llAddPref.setVisibility(View.VISIBLE);
        }

        // Resets the chat flags in Prefs and empties the current receiver id while this screen is
        // open, the same reset the other activities in this package perform.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN, false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, "");

        preferencesAdapter = new PreferencesAdapter(PreferencesActivity.this, R.layout.row_preferences, data, new OnItemClick() {

            @Override
            public void OnItemClickListner(int position) {

                // The position indexes data, the same list handed to the adapter, so positions
                // line up. Each tap appends an id. The shared list is emptied only by Cancel or by
                // a successful save.
                Constants.PREFERENCES_ID.add(data.get(position).getId());
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        binding.rvPreferences.setLayoutManager(mLayoutManager);
        binding.rvPreferences.setItemAnimator(new DefaultItemAnimator());
        // This must match the 3 columns given to the GridLayoutManager above, or the spacing is
        // computed for the wrong column count.
        int spanCount = 3; // 3 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
        binding.rvPreferences.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));

        binding.rvPreferences.setAdapter(preferencesAdapter);

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.PREFERENCES_ID.clear();
                finish();
            }
        });

        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is written to Prefs before the request because savePreferences
                // reads preference_ids from Prefs, not from the list. When offline, Prefs is still
                // updated but nothing is sent.
                Prefs.putString(Constants.SELECTED_PREFERENCES,Utils.getStringFromArrayList(Constants.PREFERENCES_ID));

                if (Utils.isConnectingToInternet(PreferencesActivity.this)){
                    savePreferences();
                }
            }
        });

        // The category list is fetched only when connected; otherwise the grid stays empty.
        if (Utils.isConnectingToInternet(this)){
            GetPreferences();
        }

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next behaves exactly like Done; the two are shown in different button rows
                // depending on the mode.
                Prefs.putString(Constants.SELECTED_PREFERENCES,Utils.getStringFromArrayList(Constants.PREFERENCES_ID));
                if (Utils.isConnectingToInternet(PreferencesActivity.this)){
                    savePreferences();
                }

            }
        });

    }

    private void GetPreferences() {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The map stays empty, so the list request carries no parameters.
        HashMap<String, String> map = new HashMap<>();

        Call<PreferencesResponse> preferencesResponseCall = apiInterface.PreferencesList(map);
        preferencesResponseCall.enqueue(new Callback<PreferencesResponse>() {
            @Override
            public void onResponse(Call<PreferencesResponse> call, Response<PreferencesResponse> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                // Only a success value of "yes" fills the grid. For "no", nothing is shown.
                if (response.body().getSuccess().equals("yes")){
                    PreferencesResponse body = response.body();

                    if (body.getData()!=null){
                        if (body.getData().size()!=0){

                            if (getIntent().hasExtra("update")){

                                // In update mode, the saved selection is reloaded as the starting
                                // list, so new taps are appended to it and a save sends old plus
                                // new ids. Example: saved ids 1 and 2, server ids 1 to 5, so the
                                // grid shows 3, 4 and 5; tapping 4 makes the list 1, 2, 4.
                                Constants.PREFERENCES_ID.clear();
                                Constants.PREFERENCES_ID.addAll(Utils.getListFromString(Prefs.getString(Constants.SELECTED_PREFERENCES, "")));

                                // only offer the preferences that are not already selected
                                for (int i =0;i<body.getData().size();i++){

                                    PreferencesResponse.data dd = body.getData().get(i);

                                    if (!Constants.PREFERENCES_ID.contains(dd.getId())){
                                        // Copies only id, name and image into a new item rather
                                        // than adding the server object itself.
                                        data.add(new PreferencesResponse.data(dd.getId(),dd.getName(),dd.getImage()));

                                    }

                                }
                            }else {
                                // Add mode shows every category the server returned.
                                data.addAll(body.getData());
                            }

                            // data is the adapter's own list, so after filling it only a refresh
                            // notification is needed.
                            preferencesAdapter.notifyDataSetChanged();
                        }
                    }
                }else if (response.body().getSuccess().equals("no")){

                }
            }

            @Override
            public void onFailure(Call<PreferencesResponse> call, Throwable t) {
                Utils.isLogRead("failure", "msg : " + t.getMessage());

            }
        });

    }

    private void savePreferences(){

        // The progress dialog shown here is hidden on the yes, no and failure paths below.
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(PreferencesActivity.this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", Prefs.getString(Constants.USER_ID,""));
        // The request takes the selection from the string that Done or Next just stored in Prefs.
        map.put("preference_ids",Prefs.getString(Constants.SELECTED_PREFERENCES,""));

        Call<SavePreferencesResponse> savePreferencesResponseCall = apiInterface.SavePreferences(map);
        savePreferencesResponseCall.enqueue(new Callback<SavePreferencesResponse>() {
            @Override
            public void onResponse(Call<SavePreferencesResponse> call, Response<SavePreferencesResponse> response) {
                Utils.isLogRead("onResponse code: ", ":" + response.code());
                // Re-enables the Next view once a reply arrives.
                binding.tvNext.setEnabled(true);
                try {
                    if (response.body().getSuccess().equals("yes")){

                        ProgressBarDialog.getInstance().hide();
                        // Stores the selection again, then clears the shared list so the next
                        // visit starts with no taps recorded.
                        Prefs.putString(Constants.SELECTED_PREFERENCES,Utils.getStringFromArrayList(Constants.PREFERENCES_ID));
                        Constants.PREFERENCES_ID.clear();

                        // Update mode simply returns to the previous screen. Add mode starts
                        // MainActivity with flags that clear the task, so MainActivity becomes the
                        // root and Back does not come back here.
                        if (getIntent().hasExtra("update")){
                            finish();
                        }else {
                            Intent i = new Intent(PreferencesActivity.this, MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }

                    } else if (response.body().getSuccess().equals("no")) {
                        ProgressBarDialog.getInstance().hide();
                        DialogAlert.show_alert_dialog(PreferencesActivity.this, response.body().getMessage());
                    }
                } catch (NullPointerException ex) {
                    // Catches a null body or null success field, which leaves the dialog showing.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SavePreferencesResponse> call, Throwable t) {
                binding.tvNext.setEnabled(true);
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                // A transport failure shows the failure_response string in an alert.
                DialogAlert.show_alert_dialog(PreferencesActivity.this, getResources().getString(R.string.failure_response));
            }
        });

    }
}

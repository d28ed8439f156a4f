/*
 * Hosts the four-tab main screen: onCreate adds four tabs with unselected custom views, restores
 * or resets the chosen tab, then hands each later selection to selectItemFromList. That method
 * swaps every tab's custom view so only the chosen tab shows its selected layout, and places a new
 * fragment in the R.id.replaceFrag container through replaceFrag. The static navItemIndex records
 * the shown tab so a recreated screen returns to it. Back returns to the first tab, then closes
 * the screen, and on Android 13 and up the screen asks for notification permission.
 */
package com.melronor.sinterest;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.melronor.sinterest.databinding.ActivityMainBinding;
import com.melronor.sinterest.fragement.FollowingFragment;
import com.melronor.sinterest.fragement.HomeFragment;
import com.melronor.sinterest.fragement.NotificationFragment;
import com.melronor.sinterest.fragement.SettingsFragment;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;

public class MainActivity extends BaseActivity {

    /**
     * Index 0 to 3 of the tab last shown; being static, it outlives a recreated activity, and
     * onCreate reselects it when a saved state exists.
     */
    public static int navItemIndex = 0;
    /**
     * Sent to SettingsFragment as the "position" argument whenever tab 3 opens; starts at 0.
     */
    public int Last_viewed_setting = 0;
    Fragment fragment = null;
    public ActivityMainBinding binding;
    /**
     * Every constructor call overwrites this, so it refers to the most recently constructed
     * MainActivity.
     */
    public static MainActivity instance;
    /**
     * Filled in by the launcher's field initializer below; that registration runs during
     * construction, before onCreate, as registerForActivityResult requires.
     */
    ActivityResultContracts.RequestMultiplePermissions multiplePermissionsContract;
    // The permission result is not acted on
    public ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(
            multiplePermissionsContract = new ActivityResultContracts.RequestMultiplePermissions(),
            isGranted -> isGranted.containsValue(true)
    );

    public MainActivity() {
        instance = this;
    }

    /**
     * Returns the shared instance, creating one if none exists.
     *
     * @return MainActivity static field
     */
    public synchronized static MainActivity getInstance() {
        if (instance == null) {
            instance = new MainActivity();
        }
        return instance;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Clears chat state on each creation: both open flags become false and the receiver id
        // empty, so no chat counts as open here.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN, false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, "");
        // Tabs are added in home, following, notification, settings order; selectItemFromList and
        // the back handler rely on these positions 0 to 3.
        TabLayout.Tab tab = binding.tabs.newTab();
        tab.setCustomView(R.layout.custome_tab_home_unseleted);
        binding.tabs.addTab(tab);
        tab = binding.tabs.newTab();
        tab.setCustomView(R.layout.custome_tab_following_unseleted);
        binding.tabs.addTab(tab);

        tab = binding.tabs.newTab();
        tab.setCustomView(R.layout.custome_tab_notification_unseleted);
        binding.tabs.addTab(tab);

        tab = binding.tabs.newTab();
        tab.setCustomView(R.layout.custome_tab_settings_unseleted);
        binding.tabs.addTab(tab);


        // A fresh start loads the first fragment. A recreated screen selects the tab it showed
        // again, so the tab, its look and the fragment agree.
        if (savedInstanceState == null) {
            // navItemIndex is static and may still hold a value from an earlier instance, so a
            // fresh start resets it to 0.
            navItemIndex = 0;
            binding.tabs.getTabAt(0).select();
            selectItemFromList(0);
        } else {
            binding.tabs.getTabAt(navItemIndex).select();
            selectItemFromList(navItemIndex);
        }


        // Attached after the initial selection, so selecting a tab in the lines above does not
        // load a second fragment through this listener.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectItemFromList(tab.getPosition());
                Utils.isLogRead("Tab Position ", tab.getPosition() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        checkNotificationPermission();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From a non-home tab, selecting tab 0 fires onTabSelected, which loads
                // HomeFragment; only from home does back close the screen.
                if (binding.tabs.getSelectedTabPosition() == 0) {
                    finish();
                } else {
                    binding.tabs.getTabAt(0).select();
                }
            }
        });
    }

    /**
     * Uses commit(), which throws if called after the activity has saved its state; replaceFrag
     * uses the state-loss variant instead.
     */
    public void setFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.replaceFrag, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Returns true below API 33 (TIRAMISU) or when POST_NOTIFICATIONS is already granted;
     * otherwise starts the system request and returns false at once, before the user answers.
     */
    public Boolean checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(new String[]{android.Manifest.permission.POST_NOTIFICATIONS});
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    private void selectItemFromList(int position) {

        Fragment fragment = null;
        Bundle arguments = null;

        // Hides all four custom views first; each case then installs a new layout on every tab. A
        // position outside 0 to 3 matches no case, so the views stay hidden and no fragment loads.
        binding.tabs.getTabAt(0).getCustomView().setVisibility(View.GONE);
        binding.tabs.getTabAt(1).getCustomView().setVisibility(View.GONE);
        binding.tabs.getTabAt(2).getCustomView().setVisibility(View.GONE);
        binding.tabs.getTabAt(3).getCustomView().setVisibility(View.GONE);
        // Example: position 2 sets navItemIndex to 2, builds NotificationFragment and gives only
        // tab 2 its selected layout, while arguments stay null.
        switch (position) {
            case 0:
                navItemIndex = 0;
                fragment = new HomeFragment();
                binding.tabs.getTabAt(0).setCustomView(R.layout.custome_tab_home_seleted);
                binding.tabs.getTabAt(1).setCustomView(R.layout.custome_tab_following_unseleted);
                binding.tabs.getTabAt(2).setCustomView(R.layout.custome_tab_notification_unseleted);
                binding.tabs.getTabAt(3).setCustomView(R.layout.custome_tab_settings_unseleted);

                break;
            case 1:
                navItemIndex = 1;
                fragment = new FollowingFragment();
                binding.tabs.getTabAt(0).setCustomView(R.layout.custome_tab_home_unseleted);
                binding.tabs.getTabAt(1).setCustomView(R.layout.custome_tab_following_seleted);
                binding.tabs.getTabAt(2).setCustomView(R.layout.custome_tab_notification_unseleted);
                binding.tabs.getTabAt(3).setCustomView(R.layout.custome_tab_settings_unseleted);
                break;
            case 2:
                navItemIndex = 2;
                fragment = new NotificationFragment();
                binding.tabs.getTabAt(0).setCustomView(R.layout.custome_tab_home_unseleted);
                binding.tabs.getTabAt(1).setCustomView(R.layout.custome_tab_following_unseleted);
                binding.tabs.getTabAt(2).setCustomView(R.layout.custome_tab_notification_seleted);
                binding.tabs.getTabAt(3).setCustomView(R.layout.custome_tab_settings_unseleted);

                break;
            case 3:
                navItemIndex = 3;
                fragment = new SettingsFragment();
                binding.tabs.getTabAt(0).setCustomView(R.layout.custome_tab_home_unseleted);
                binding.tabs.getTabAt(1).setCustomView(R.layout.custome_tab_following_unseleted);
                binding.tabs.getTabAt(2).setCustomView(R.layout.custome_tab_notification_unseleted);
                binding.tabs.getTabAt(3).setCustomView(R.layout.custome_tab_settings_seleted);
                // Only the settings case carries arguments, built fresh each time from
                // Last_viewed_setting.
                arguments = new Bundle();
                arguments.putInt("position", Last_viewed_setting);
                break;
        }

        if (fragment != null) {
            if (arguments != null) {
                replaceFrag(fragment, arguments);
            } else {
                replaceFrag(fragment, null);
            }
        }


    }

    /**
     * Attaches the bundle, if any, before the transaction, then swaps the fragment into
     * R.id.replaceFrag. commitAllowingStateLoss lets this run even after state is saved, at the
     * cost that the change may not survive a restore.
     */
    public void replaceFrag(Fragment fragment, Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        fragmentTransaction.replace(R.id.replaceFrag, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

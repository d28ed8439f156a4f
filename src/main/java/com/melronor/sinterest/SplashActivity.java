package com.melronor.sinterest;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melronor.sinterest.activity.PreferencesActivity;
import com.melronor.sinterest.authentication.RegisterStepOneActivity;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends BaseActivity {
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Turns Crashlytics collection on at runtime on every launch.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        try {
            PackageInfo info;
            // Logs the Base64 SHA-1 digest of each signing certificate. A 20-byte digest becomes
            // 28 characters. Base64.DEFAULT ends each value with a newline.
            info = getPackageManager().getPackageInfo("com.melronor.sinterest", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Utils.isLogRead("Hashkey", something);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Utils.isLogRead("name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Utils.isLogRead("no such an algorithm", e.toString());
        } catch (Exception e) {
            Utils.isLogRead("exception", e.toString());
        }

        // After 3000 ms, routes by saved state. With no user id it opens registration. With no
        // selected preferences it opens PreferencesActivity. Otherwise it opens MainActivity.
        // finish() keeps the splash off the back stack. Leaving the splash first drops the route.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(Prefs.getString(Constants.USER_ID,"").equals("")){
                    Intent intent = new Intent(SplashActivity.this, RegisterStepOneActivity.class);
                    startActivity(intent);
                    finish();
                }else if (Prefs.getString(Constants.SELECTED_PREFERENCES,"").equals("")) {
                    Intent intent = new Intent(SplashActivity.this, PreferencesActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        },3000);




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}

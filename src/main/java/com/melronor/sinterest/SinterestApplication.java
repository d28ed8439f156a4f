package com.melronor.sinterest;

import android.app.Application;

import com.melronor.sinterest.helper.Prefs;

/** Hands Prefs its Context once per process. */
public class SinterestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.init(this);
    }
}

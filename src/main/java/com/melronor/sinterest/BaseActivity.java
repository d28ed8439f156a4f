/*
 * Base for the app's screens: it sets the base layout, then applies the status bar color through
 * Utils for every subclass.
 */
package com.melronor.sinterest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melronor.sinterest.helper.Utils;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Utils.setStatusBarColor(this);
    }


}

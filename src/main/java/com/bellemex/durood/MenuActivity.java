package com.bellemex.durood;

import android.os.Bundle;
import android.view.View;

/**
 * The start screen, and the one every other screen returns to: one entry each for the durood
 * list, the profile, the about screen and the login.
 */
public class MenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.tvDaroodList).setOnClickListener(this);
        findViewById(R.id.tvProfile).setOnClickListener(this);
        findViewById(R.id.tvAbout).setOnClickListener(this);
        findViewById(R.id.tvLogin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDaroodList:
                intentCallForward(context, DaroodListActivity.class);
                break;
            case R.id.tvProfile:
                intentCallForward(context, ProfileActivity.class);
                break;
            case R.id.tvAbout:
                intentCallForward(context, AboutActivity.class);
                break;
            case R.id.tvLogin:
                intentCallForward(context, UserLoginActivity.class);
                break;
            default:
                break;
        }
    }
}

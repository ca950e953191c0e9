/*
 * Shared base class for the app's screens. It stores itself as context in onCreate and offers
 * helpers that start another activity, finish the current one and turn off the transition
 * animation. It wraps the ads SDK with a banner loader and an interstitial loader, which keeps the
 * loaded ad in a protected field for subclasses to show. It builds a right-side sliding menu kept
 * in a static field shared by every instance. It also shows dialogs that send the user to Wi-Fi or
 * location settings.
 */
package com.bellemex.durood;

import adapters.DaroodListAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * This is null until onCreate runs, so initSideMenu and the navigation calls made by
     * subclasses depend on it being set first.
     */
    Context context;
    public static Context mcontext;
    DaroodListAdapter daroodListAdapter;
    /**
     * Remains null until loadFullAdd's callback delivers an ad, and becomes null again when a load
     * fails. Subclasses check it before showing the ad.
     */
    protected InterstitialAd interstitial;
    ProgressDialog pd;

    /**
     * The current activity is finished so that back does not return to it. Passing 0, 0 turns off
     * the enter and exit animations.
     */
    public void intentCallForward(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    public void intentCallForwardwithdata(Context context,
                                          Class<?> cls, int data) {
        Intent intent = new Intent(context, cls);
        // The target activity must read the value under the same "data" key.
        intent.putExtra("data", data);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Has the same effect as intentCallForward, except that the no-animation override is requested
     * before finish is called.
     */
    public void intentCallBack(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    /**
     * The field is static, so every activity shares one menu, and the most recent initSideMenu
     * call replaces it.
     */
    public static SlidingMenu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public void onClick(View v) {
    }

    public void ToggleMethod() {
        // The static menu must already exist, so initSideMenu has to have run in some activity
        // before this is called.
        menu.toggle();
    }

    protected void initSideMenu() {
        // The subclass layout must contain this view. The open and close listeners below capture
        // it to dim the content while the menu is open.
        final View vSemitransperent = findViewById(R.id.vSemitransperent);
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        Log.i("width is", "width " + width);
        // configure the SlidingMenu
        menu = new SlidingMenu(this);
        menu.setShadowWidth(50);
        menu.setFadeEnabled(true);
        menu.setFadeDegree(1.0f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.menu_frame);
        // The menu takes the screen width divided by 1.4, rounded. For example, 1080 px gives
        // 771.43, rounded to 771, so the menu covers about 71% of the width.
        double behindOffset = width / 1.4;
        menu.setBehindWidth((int) (Math.round(behindOffset)));
        // RIGHT mode makes the menu slide in from the right edge.
        menu.setMode(SlidingMenu.RIGHT);

        menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {

            @Override
            public void onOpen() {
                vSemitransperent.setVisibility(View.VISIBLE);
            }
        });
        menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {

            @Override
            public void onClose() {
                vSemitransperent.setVisibility(View.GONE);
            }
        });
        menu.setAnimation(null);

        Log.i("sliding menu class", "before calling menu class");
        // The menu_frame_filter container comes from the menu layout set above, so setMenu must
        // run before this fragment is placed into it.
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.menu_frame_filter, new SlidingMenuHome())
                .commit();

    }

    public void bannerAdd() {
        // The current layout must include R.id.adView. The view is shown only after an ad loads
        // and is hidden when loading fails.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mAdView.setVisibility(View.GONE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    protected void loadFullAdd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String adKey = this.getString(R.string.full_banner_ads_key);
        // Loads asynchronously with the ad unit id taken from a string resource. Whichever
        // callback fires last decides the value of interstitial.
        InterstitialAd.load(this,adKey, adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure drops any older ad, so callers fall back
                        // to plain navigation.
                        interstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                    }


                });
    }


    /**
     * Checks only whether the Wi-Fi radio is switched on, not whether the device has a connection.
     * Returning false also shows the settings alert.
     */
    public boolean isWifi(Context context) {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            return true;
        } else {
            showInternetAlert(context);
            return false;
        }

    }

    public void showInternetAlert(Context context) {

        // The dialog and the settings screen both use the passed context, not this activity's own
        // context field.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Setting Dialog Title
        alertDialog.setTitle("No Internet Connection Found");
        alertDialog
                .setMessage("Wifi is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings",
                (dialog, which) -> {
                    Intent intent = new Intent(
                            Settings.ACTION_WIFI_SETTINGS);
                    context.startActivity(intent);
                    dialog.cancel();
                });
        alertDialog.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
            dialog.cancel();
        });

        alertDialog.show();
    }

    public void showSettingsAlert(Context context) {

        // Built the same way as the Wi-Fi alert, but the positive button opens the location source
        // settings.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Setting Dialog Title
        alertDialog.setTitle("GPS settings");
        alertDialog
                .setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings",
                (dialog, which) -> {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(intent);
                    dialog.cancel();
                });
        alertDialog.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
            dialog.cancel();
        });

        alertDialog.show();
    }

    @Override
    public void onStart() {
        // Logs with the tag alone, since the message is empty.
        Log.i("BaseActivity OnStart", "");

        super.onStart();
    }

    @Override
    public void onStop() {
        Log.i("BaseActivity OnStop", "");
        super.onStop();
    }

}

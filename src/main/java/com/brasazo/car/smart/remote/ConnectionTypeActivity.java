/*
 * Shows IR, Wi-Fi and Bluetooth buttons that all lead to the same place. Each click calls
 * showInterstitial(1). When the ad closes, or at once if no ad is ready, a spinner runs for 5000
 * ms and then MainActivity starts. Which button was pressed is not recorded. The interstitial
 * listener is set only after show(), then reset to action 0 after a close. The handler and the
 * footer banner are cleaned up in the lifecycle methods.
 */
package com.brasazo.car.smart.remote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.victor.loading.rotate.RotateLoading;

public class ConnectionTypeActivity extends AppCompatActivity {

    @BindView(R.id.rotateLoading)
    RotateLoading rotateLoading;
    @BindView(R.id.footerAdView)
    AdView mAdView;

    InterstitialAd mInterstitialAd;
    /**
     * The one handler is kept in a field so that onDestroy can remove the delayed launch it holds.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_type);
        ButterKnife.bind(this);

        mAdView = findViewById(R.id.footerAdView);
        initFooterAd();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // No listener is set yet, so a failure of this first load triggers nothing.
        loadAd();
    }

    @OnClick(R.id.btnIr)
    void btnIrOnClick(View view) {
        // All three buttons run the same call, so the choice does not change what happens next.
        showInterstitial(1);
    }

    @OnClick(R.id.btnWifi)
    void btnWifiOnClick(View view) {
        showInterstitial(1);
    }

    @OnClick(R.id.btnBluetooth)
    void btnBluetoothOnClick(View view) {
        showInterstitial(1);
    }

    private void startMainActivity() {
        // The spinner is shown before the delay and stopped inside the runnable, so it spins for
        // the whole 5000 ms wait.
        rotateLoading.setVisibility(View.VISIBLE);
        rotateLoading.start();

        // The Handler is bound to the main looper because the activity is created on the main
        // thread, so the runnable may touch views. onDestroy removes it if it has not run yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rotateLoading.stop();
                rotateLoading.setVisibility(View.GONE);
                // This activity is not finished, so it stays on the back stack under MainActivity.
                startActivity(new Intent(ConnectionTypeActivity.this, MainActivity.class));
            }
        }, 5000);
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void initAndLoadInterstitialAds(final int afterAdAction) {
        // This is set after show(). Close continues to MainActivity once, then both close and load
        // failure request the next ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (afterAdAction == 1) {
                    showAfterAd(1);

                }
                // The action is used up, so a later load failure runs none.
                initAndLoadInterstitialAds(0);
                loadAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (afterAdAction == 1) {
                    showAfterAd(1);

                }
                loadAd();
            }

            @Override
            public void onAdLoaded() {

            }
        });

    }

    /**
     * Example with a ready ad: show() runs, then the listener set with 1 starts the spinner on
     * close. With no ready ad: the spinner and delayed launch start at once, and a new load is
     * requested.
     */
    private void showInterstitial(int afterAdAction) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            initAndLoadInterstitialAds(afterAdAction);
        } else {
            if (afterAdAction == 1) {
                showAfterAd(1);
            }
            loadAd();
        }
    }

    /**
     * Only code 1 does any work. The 0 set after a close makes later listener callbacks do
     * nothing.
     */
    public void showAfterAd(int action) {
        switch (action) {

            case 1:
                startMainActivity();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Passing null removes every pending runnable and message on this handler, including the
        // delayed start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    private void initFooterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}

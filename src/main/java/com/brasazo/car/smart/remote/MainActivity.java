/*
 * Shows the remote screen with a title built from the saved company and model, and runs a footer
 * banner ad whose pause, resume and destroy follow the activity's lifecycle.
 */
package com.brasazo.car.smart.remote;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The remote screen. Its title names the car it is for: the company and model saved in AcPrefs.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.footerAdView)
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, so the layout's footerAdView exists to bind into
        // mAdView.
        ButterKnife.bind(this);

        AcPrefs prefs = new AcPrefs(this);
        // The two saved values are joined with one space. For example, company Audi and model A4
        // give the title "Audi A4".
        setTitle(prefs.getCompany() + " " + prefs.getModel());

        initFooterAd();
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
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
        // Called from onCreate after ButterKnife.bind, since mAdView is only set by the binding.
        mAdView.loadAd(adRequest);
    }
}

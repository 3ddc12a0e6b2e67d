/*
 * Lets the user type a company name and save it as a Company row through the repository, with an
 * interstitial ad shown first if one is ready. A click checks the text, then calls
 * showInterstitial(1). If an ad is loaded, the save waits for the listener's close callback. If no
 * ad is loaded, the save runs at once. The insert runs on an io thread. When it completes, the
 * name becomes the stored company preference and the activity finishes. The footer banner is
 * paused, resumed and destroyed along with the activity.
 */
package com.brasazo.car.smart.remote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brasazo.car.smart.remote.Database.CompanyDatabase;
import com.brasazo.car.smart.remote.Local.CompanyDataSource;
import com.brasazo.car.smart.remote.Local.CompanyRepository;
import com.brasazo.car.smart.remote.Model.Company;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddCompanyActivity extends AppCompatActivity {

    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.footerAdView)
    AdView mAdView;

    CompanyRepository companyRepository;
    CompositeDisposable compositeDisposable;

    /**
     * Static, so it stays set after this activity finishes. It reads "BMW" until a name is
     * submitted.
     */
    public static String comp="BMW";
    AcPrefs prefs;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        ButterKnife.bind(this);

        prefs=new AcPrefs(this);
        mAdView = findViewById(R.id.footerAdView);
        initFooterAd();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The first interstitial is requested now so it may be ready when Add is clicked. No
        // listener is set yet, so a failure of this first load triggers nothing.
        loadAd();

        compositeDisposable=new CompositeDisposable();
        // Each layer comes from its getInstance method rather than being built here. The
        // repository wraps a data source over the database's company DAO.
        companyRepository=CompanyRepository.getInstance(CompanyDataSource.getInstance(CompanyDatabase.getInstance(this).companyDAO()));

    }

    @OnClick(R.id.btnAdd)
    void btnAddOnClick(View view){
        // An empty field shows an inline error and returns early, so neither an ad nor an insert
        // happens.
        if (TextUtils.isEmpty(etCompanyName.getText().toString())){
            etCompanyName.setError("Enter company name.");
            return;
        }

        // Action code 1 means "add the company" once the ad step is over; see showAfterAd.
        showInterstitial(1);
    }

    private void addNewCompany() {
        // comp is set before the insert starts, so it holds the name even if the insert later
        // fails.
        comp=etCompanyName.getText().toString();

        // subscribeOn puts the insert on a Schedulers.io() thread. observeOn sends the callbacks
        // to the main thread, so finish() and the toasts run on the UI thread. The emitter only
        // completes, so the first Consumer never gets an item.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Company company=new Company(etCompanyName.getText().toString());
                companyRepository.insertCompany(company);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
    .subscribeOn(Schedulers.io()).subscribe(new Consumer() {
    @Override
    public void accept(Object o) throws Exception {

    }
}, new Consumer<Throwable>() {
    // A failure is shown; the prefs write, finish() and the "Added" toast happen only on completion.
    @Override
    public void accept(Throwable throwable) throws Exception {
        Toast.makeText(AddCompanyActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
    }
}, new Action() {
    @Override
    public void run() throws Exception {

        // Saving the name here makes AcPrefs.getCompany() return it from now on.
        prefs.setCompany(etCompanyName.getText().toString());
        finish();
        Toast.makeText(AddCompanyActivity.this, "Added", Toast.LENGTH_SHORT).show();
    }
});

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }

        compositeDisposable.clear();
    }

    /**
     * This is called at startup, after each close or load failure, and whenever Add is clicked
     * with no ad ready. That keeps a fresh interstitial request going.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * This is set after show(). Close runs the pending action once, then both close and load
     * failure request the next ad.
     */
    private void initAndLoadInterstitialAds(final int afterAdAction) {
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
     * Example with a ready ad: show() runs, the listener is set with 1, and on close addNewCompany
     * runs and the listener is reset to 0. With no ready ad: addNewCompany runs at once and a new
     * load is requested.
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
     * Maps an action code to its work. Code 1 adds the company; any other code, including the 0
     * set after a close, does nothing.
     */
    public void showAfterAd(int action) {
        switch (action) {

            case 1:
                addNewCompany();
                break;
        }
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

    /**
     * The banner is loaded once with no listener, so a failed banner load is not retried.
     */
    private void initFooterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}

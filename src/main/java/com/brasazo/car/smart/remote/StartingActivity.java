/*
 * Runs the start screen, where the user picks a car company from a searchable dialog and types a
 * model, then goes either to ConnectionTypeActivity or to AddCompanyActivity. Company names come
 * from a local database through CompanyRepository, and when the query returns no rows the
 * hardcoded cars array is inserted one row at a time on an io thread. Both buttons go through an
 * interstitial ad first: if an ad is loaded, the chosen action waits for the ad's close or failure
 * callback, otherwise it runs at once. The company and model are written to AcPrefs, and the
 * company also goes to the static AddCompanyActivity.comp, which onResume puts back into the
 * label.
 */
package com.brasazo.car.smart.remote;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.karan.churi.PermissionManager.PermissionManager;
import com.brasazo.car.smart.remote.Database.CompanyDatabase;
import com.brasazo.car.smart.remote.Local.CompanyDataSource;
import com.brasazo.car.smart.remote.Local.CompanyRepository;
import com.brasazo.car.smart.remote.Model.Company;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StartingActivity extends AppCompatActivity {

    @BindView(R.id.footerAdView)
    AdView mAdView;
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;
    @BindView(R.id.etModel)
    EditText etModel;

    //AdMob Interesticial Ad object instance
    InterstitialAd mInterstitialAd;
    /**
     * Set in onCreate before loadData reads from it; saveCompaniesToDb also writes through it.
     */
    CompanyRepository companyRepository;
    //rx
    CompositeDisposable compositeDisposable;
    //spinner
    SpinnerDialog spinnerDialog;

    AcPrefs acPrefs;
    /**
     * The same list object is handed to spinnerDialog in onCreate, and loadData only clears and
     * refills it, never reassigns it.
     */
    ArrayList<String> items = new ArrayList<>();

    /**
     * Seed list that runInsertCode walks in array order when the table comes back empty; a name
     * that appears more than once here gets one insert call per appearance.
     */
    String[] cars = {"Honda", "Nissan", "Ford", "Toyota", "BMW",
            "Audi", "Kia Motors", "Suzuki", "Maruti Suzuki", "RAM Trucks",
            "Cadillac", "Foton", "New Flyer", "Proton", "Brilliance",
            "China Motor Corp", "GAZ", "BYD",
            "Mazda", "Land Rover", "Mahindra and Mahindra", "Lexus", "Ferrari", "Harley-Davidson",
            "Dongfeng Motor", "Hino", "Daihatsu", "Jeep", "Pang Da Automobile", "Changan", "Infiniti",
            "Smart", "Volvo", "Isuzu", "UD Trucks",
            "Hero", "Maserati", "Lamborghini", "Eicher", "DAF", "GAC Group", "Xiamen King Long",
            "Zhengzhou Yutong Bus", "Haima", "Bajaj Auto", "Holden", "SAIC",
            "Opel", "Kenworth", "Scania", "Lincoln", "Great Wall Motors", "Dodge",
            "Tata Motors", "Volkswagen", "Mercedes-Benz", "Porsche",
            "Hyundai Motors", "Renault", "Peugeot", "Lincoln", "Chevrolet", "Fiat", "Daimler",
            "General Motors", "GMC", "Citroën", "MINI", "Subaru", "Kamaz", "Mack", "Alfa Romeo",
            "Renault Samsung", "SSangYong", "Saab", "Lancia", "BYD", "GAZ", "Ashok Leyland",
            "Brilliance", "FAW Tianjin", "Proton", "UAZ", "Sinotruk", "UMW", "Drb-Hicom", "Foton",
            "Geely", "Tesla Motors", "JAC", "JMC", "Vauxhall", "Scion", "Seat", "Rolls Royce (Auto)",
            "Avtovaz", "Acura", "Bentley", "Skoda", "Renault Trucks",
            "Cadillac", "RAM Trucks", "FAW"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);

        // Fills the @BindView fields and attaches the @OnClick handlers from the inflated layout,
        // so it must come after setContentView.
        ButterKnife.bind(this);
        //footer
        mAdView = findViewById(R.id.footerAdView);
        initFooterAd();


        //interstitial initializing
        mInterstitialAd = new InterstitialAd(this);
        //interstitial setting ad unit id
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Starts fetching the first interstitial so one may be ready when a button is pressed; no
        // listener is attached yet, so a failure of this first load runs no action.
        loadAd();

        //permission
        PermissionManager permissionManager = new PermissionManager() {
        };
        permissionManager.checkAndRequestPermissions(this);

        acPrefs = new AcPrefs(this);
        //rx
        compositeDisposable = new CompositeDisposable();

        CompanyDatabase companyDatabase = CompanyDatabase.getInstance(this);


        // The repository wraps a data source over the DAO and must exist before loadData
        // subscribes to it.
        companyRepository = CompanyRepository.getInstance(CompanyDataSource.getInstance(companyDatabase.companyDAO()));
        // The query runs on an io thread and its results arrive on the main thread, so items may
        // still be empty when the dialog below is built from it.
        loadData();

        spinnerDialog = new SpinnerDialog(this, items, "Select or Search Company", R.style.DialogAnimations_SmileWindow, "Close");
        spinnerDialog.setCancellable(true);
        spinnerDialog.setShowKeyboard(false);
        spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                // A pick updates the label, the saved company and AddCompanyActivity.comp, which
                // onResume shows.
                spinnerDialog.closeSpinerDialog();
                tvSelectCompany.setText(item);
                acPrefs.setCompany(item);
                AddCompanyActivity.comp = item;
            }
        });
    }

    @OnClick(R.id.tvSelectCompany)
    void tvSelectCompanyOnClick(View view) {
        spinnerDialog.showSpinerDialog();
    }

    /**
     * If the query returns an empty list, the table is seeded; otherwise items is refilled
     * with the stored names, so it holds each row once after every emission.
     */
    private void loadData() {
        //get all companies from database, if empty then insert the default list
        // else fill the spinner items from DB

        //observers
        //observe company all
        Disposable disposableCompany = companyRepository
                .getAllCompanies()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<Company>>() {
                    @Override
                    public void accept(List<Company> companies) throws Exception {
                        // On an empty result the table is seeded; the new rows reach items only if
                        // the query emits again afterwards.
                        if (companies.size() == 0) {
                            runInsertCode();
                        } else {
                            //already
                            items.clear();
                            for (Company company : companies) {
                                items.add(company.getName());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A query error is shown as a long toast, and this subscription then ends.
                        Toast.makeText(StartingActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

        // Kept in the container so onDestroy can dispose of it.
        compositeDisposable.add(disposableCompany);
    }

    private void runInsertCode() {
        //if size 0
        //enter car companies
        for (int i = 0; i < cars.length; i++) {
            saveCompaniesToDb(new Company(cars[i]));
        }
    }

    public void saveCompaniesToDb(Company company) {

        // Wraps one blocking insert in an Observable so it runs on an io thread; it emits no
        // items, only completion, so the empty callbacks below are the onNext and onComplete
        // slots.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                companyRepository.insertCompany(company);
                // Completes once the insert returns; if insertCompany throws, the error goes to
                // the Throwable consumer, which shows it as a toast on the main thread.
                emitter.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(StartingActivity.this, "insertExcp\n" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });


    }


    @OnClick(R.id.btnStart)
    void btnStartOnClick(View view) {

        // Action 3 saves the typed model and opens ConnectionTypeActivity, either after the ad or
        // at once if no ad is loaded.
        showInterstitial(3);

    }


    @OnClick(R.id.btnAddNew)
    void btnAddNewOnClick(View view) {
        // Action 1 opens AddCompanyActivity, after the ad or at once.
        showInterstitial(1);
    }

    public void loadAd() {
        //Ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Every path that finishes with an ad calls this, so a new one is fetched after each use.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Binds the pending action to this ad's callbacks. Close runs the action once; a failure runs
     * it only while it is still pending. Either way a fresh ad is requested. Action 2 matches no
     * case in showAfterAd, so it does nothing.
     */
    private void initAndLoadInterstitialAds(final int adAction) {
        //when ad is closed or fails, run the pending action
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                switch (adAction) {
                    case 1:
                        showAfterAd(1);
                        break;
                    case 2:
                        showAfterAd(2);
                        break;
                    case 3:
                        showAfterAd(3);
                        break;
                }
                // The action is used up, so a later load failure runs none.
                initAndLoadInterstitialAds(0);
                loadAd();
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                switch (adAction) {
                    case 1:
                        showAfterAd(1);
                        break;
                    case 2:
                        showAfterAd(2);
                        break;
                    case 3:
                        showAfterAd(3);
                        break;
                }
                loadAd();
            }
        });
    }

    private void showInterstitial(int adAction) {
        //show the Ad only if its loaded
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The listener is attached right after show and carries this action, so closing the ad
            // runs it.
            initAndLoadInterstitialAds(adAction);
        } else {
            //otherwise run the action right away (the ad will be loaded in background)
            switch (adAction) {
                case 1:
                    showAfterAd(1);
                    break;
                case 2:
                    showAfterAd(2);
                    break;
                case 3:
                    showAfterAd(3);
                    break;
            }
            // For example, pressing Add New with no ad ready opens AddCompanyActivity immediately,
            // and a load then starts for the next press.
            loadAd();
        }
    }

    public void showAfterAd(int adAction) {
        switch (adAction) {
            case 1:
                startActivity(new Intent(this, AddCompanyActivity.class));
                break;
            case 3:
                // The model is read when the action runs, not when the button was pressed, so any
                // text typed while the ad was showing is included.
                acPrefs.setModel(etModel.getText().toString());
                startActivity(new Intent(StartingActivity.this, ConnectionTypeActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the label always shows AddCompanyActivity.comp: the last pick
        // or the last added name.
        tvSelectCompany.setText(AddCompanyActivity.comp);
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    private void showBackDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Like this app?");

        //Do you like me
        alertDialog.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //start playstore from here
                rateApp();
            }
        });

        alertDialog.setNeutralButton("Share", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                shareApp();
            }
        });

        //Cancel dialog
        alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //finish the activity
                finish();
            }
        });
        alertDialog.create().show();
    }

    public void shareApp() {
        try {
            // Exceptions are caught and printed, so a share that fails leaves the user on this
            // screen.
            String shareBody = "https://play.google.com/store/apps/details?id=" + this.getPackageName();

            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "(Open it in Google Play Store to Download the Application)");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //RateMyApp from Google Play Store
    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // The market scheme needs an installed store app; when none handles it, startActivity
            // throws ActivityNotFoundException and the web page is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            // The banner is paused before super.onPause and resumed in onResume, so the two calls
            // stay paired.
            mAdView.pause();
        }
        super.onPause();
    }

    private void initFooterAd() {
        //ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // Disposes of the company query so its callback no longer runs against a destroyed
        // activity.
        compositeDisposable.clear();
    }
}

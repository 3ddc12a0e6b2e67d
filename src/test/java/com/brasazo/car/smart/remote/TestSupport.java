/*
 * Gives each test a clean app state and ways to observe it. Static singletons are cleared by
 * reflection. Asynchronous Room work is awaited by draining the main looper over and over. Loss of
 * network is faked through the shadow ConnectivityManager. Rows are read back with a blocking Room
 * query.
 */
package com.brasazo.car.smart.remote;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brasazo.car.smart.remote.Database.CompanyDatabase;
import com.brasazo.car.smart.remote.Local.CompanyDataSource;
import com.brasazo.car.smart.remote.Local.CompanyRepository;
import com.brasazo.car.smart.remote.Model.Company;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Helpers for the Robolectric tests: Room works on io threads and hands results to the main
 * looper, so tests wait for both.
 */
final class TestSupport {

    private TestSupport() {
    }

    /** Drops the app's singletons and static state, so each test starts on a new database. */
    static void reset() throws Exception {
        // All three classes keep their first instance forever, so without this a new test would
        // never build a new database. Each class must have a static field named mInstance, or
        // getDeclaredField throws NoSuchFieldException.
        for (Class<?> type : new Class<?>[]{CompanyDatabase.class, CompanyDataSource.class, CompanyRepository.class}) {
            Field field = type.getDeclaredField("mInstance");
            field.setAccessible(true);
            // The target is null because the fields are static.
            field.set(null, null);
        }
        // comp is static as well, so a company picked in one test would otherwise carry over into
        // the next.
        AddCompanyActivity.comp = "BMW";
    }

    /** Idles the main looper until done holds, or 10 s have passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time: now plus 10 000 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs every task due on the main looper, including results that Room has
            // posted from its io threads.
            shadowOf(Looper.getMainLooper()).idle();
            // Returns without error on timeout, so callers have to assert the condition themselves
            // afterwards.
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            // The real sleep gives background threads time to finish and post their results.
            Thread.sleep(20);
        }
    }

    /** Drops the active network, so the next interstitial load fails. */
    static void goOffline(Context context) {
        // With no active network, getActiveNetworkInfo returns null, which the stub InterstitialAd
        // treats as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static List<String> storedNames(Context context) {
        List<String> names = new ArrayList<>();
        // Takes only the first emission, a snapshot of the table at that moment, and blocks the
        // calling thread until Room delivers it.
        for (Company company : CompanyDatabase.getInstance(context).companyDAO().getAllCompanies().blockingFirst()) {
            names.add(company.getName());
        }
        return names;
    }

    /** The first view of the given type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root counts as a match too, so a matching root is returned without looking at its
        // children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view of that type is in the tree.
        return null;
    }
}

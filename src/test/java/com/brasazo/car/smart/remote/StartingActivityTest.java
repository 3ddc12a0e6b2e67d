/*
 * Robolectric tests of the first screen: seeding the company table on first start, picking a
 * company from the searchable dialog, saving a model before moving on, and the back-press dialog.
 * setUp clears the static singletons and waits until the seed list has loaded. Each test therefore
 * starts from a newly seeded database and a resumed activity.
 */
package com.brasazo.car.smart.remote;

import static com.brasazo.car.smart.remote.TestSupport.find;
import static com.brasazo.car.smart.remote.TestSupport.storedNames;
import static com.brasazo.car.smart.remote.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {

    /**
     * Kept so tests can drive lifecycle steps such as pause and resume after setup.
     */
    private ActivityController<StartingActivity> controller;
    private StartingActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        controller = Robolectric.buildActivity(StartingActivity.class).setup();
        activity = controller.get();
        // Seeding runs through Room on background threads, so items fills some time after setup()
        // returns.
        waitFor(() -> activity.items.size() >= activity.cars.length);
    }

    @Test
    public void firstStartSeedsTheListShowsTheLabelBannerAndAsksForPermissions() throws Exception {
        // Read straight from Room, blocking until the first snapshot of the table arrives.
        List<String> stored = storedNames(activity);
        List<String> seeds = new ArrayList<>(Arrays.asList(activity.cars));
        Collections.sort(seeds);
        List<String> sorted = new ArrayList<>(stored);
        Collections.sort(sorted);
        // Both lists are sorted because the table's row order need not match cars. Equal sorted
        // lists mean each seed was stored exactly once and nothing else was stored.
        assertEquals(seeds, sorted);
        waitFor(() -> activity.items.equals(stored));
        // The screen's list must mirror the table, in the table's order.
        assertEquals(stored, activity.items);

        // BMW is the default that TestSupport.reset puts back into AddCompanyActivity.comp.
        assertEquals("BMW", activity.tvSelectCompany.getText().toString());
        assertEquals("Ad", activity.mAdView.getText().toString());
        // The stub PermissionManager asks for every manifest permission that has not been granted,
        // so INTERNET must be in the last request.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.INTERNET));
    }

    @Test
    public void pickingFromTheSearchableListSetsAndKeepsTheCompany() {
        activity.tvSelectCompany.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // Before any search, the dialog lists every seeded name.
        assertEquals(activity.cars.length, list.getAdapter().getCount());

        // An uppercase query checks that the filter ignores case. The stub's TextWatcher refilters
        // the adapter as soon as the text is set.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("MOTORS");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add((String) list.getAdapter().getItem(i));
        }
        // Sorted, because the filtered adapter keeps the order of the full list.
        Collections.sort(shown);
        assertEquals(Arrays.asList("General Motors", "Great Wall Motors", "Hyundai Motors", "Kia Motors", "Tata Motors",
                "Tesla Motors"), shown);

        // The position is looked up in the filtered adapter, because it differs from the name's
        // index in the full list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Tata Motors".equals(list.getAdapter().getItem(i))) {
                // A null view is enough here, since the stub's click listener reads the name from
                // the adapter and not from the view.
                list.performItemClick(null, i, i);
            }
        }
        assertEquals("Tata Motors", activity.tvSelectCompany.getText().toString());
        assertEquals("Tata Motors", new AcPrefs(activity).getCompany());
        assertFalse(dialog.isShowing());

        // A pause and resume must keep the picked name; onResume must not put the default back.
        controller.pause().resume();
        assertEquals("Tata Motors", activity.tvSelectCompany.getText().toString());
    }

    @Test
    public void startSavesTheModelAndOpensConnectionType() {
        activity.etModel.setText("Civic");
        // Offline, the interstitial fails to load instead of showing an ad.
        TestSupport.goOffline(activity);
        // Clears any activity started during setup, so the next check sees only what the start
        // button opens.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.btnStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConnectionTypeActivity.class.getName(), next.getComponent().getClassName());
        // The model is saved before moving on, because the remote screen builds its title from it.
        assertEquals("Civic", new AcPrefs(activity).getModel());
        // The next ad fails to load: the screen opens only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksLikeThisAppAndSharesOrExits() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Like this app?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The neutral button is share: it opens a chooser and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent sits inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.brasazo.car.smart.remote",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

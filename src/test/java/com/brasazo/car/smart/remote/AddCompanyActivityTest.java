/*
 * Robolectric tests of adding a company. The main path runs from the first screen's add button
 * through AddCompanyActivity and back to the refreshed list. A second test checks that an empty
 * name only shows an error. Every test clears the static singletons first, so Room starts on a new
 * database.
 */
package com.brasazo.car.smart.remote;

import static com.brasazo.car.smart.remote.TestSupport.storedNames;
import static com.brasazo.car.smart.remote.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCompanyActivityTest {

    @Before
    public void setUp() throws Exception {
        // Without this, the database and repository singletons from an earlier test would carry
        // their rows and state into this one.
        TestSupport.reset();
    }

    @Test
    public void addingACompanyStoresItAndTheFirstScreenShowsIt() throws Exception {
        ActivityController<StartingActivity> starting = Robolectric.buildActivity(StartingActivity.class).setup();
        StartingActivity first = starting.get();
        // Waits until the seed companies have gone through Room and been loaded into items.
        waitFor(() -> first.items.size() >= first.cars.length);

        first.findViewById(R.id.btnAddNew).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(AddCompanyActivity.class.getName(), next.getComponent().getClassName());
        // Pauses the first screen as leaving it would. The later resume then runs its onResume,
        // where it has to pick up the new company.
        starting.pause();

        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class, next).setup().get();
        add.etCompanyName.setText("Tatra");
        // Offline, the interstitial load fails a second later instead of showing an ad.
        TestSupport.goOffline(add);
        add.findViewById(R.id.btnAdd).performClick();
        // Polls because the add work crosses Room's background threads before the screen finishes.
        waitFor(add::isFinishing);
        // The next ad fails to load: any second insert would land within this wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Real time, not looper time, so that any background insert started by that failure can
        // actually run before the rows are counted.
        Thread.sleep(500);

        assertTrue(add.isFinishing());
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
        assertEquals("Tatra", new AcPrefs(add).getCompany());
        // Expects the seeds plus exactly one Tatra row; a duplicate insert would make the count
        // one higher.
        assertEquals(first.cars.length + 1, storedNames(add).size());

        starting.resume();
        assertEquals("Tatra", first.tvSelectCompany.getText().toString());
        // The list reloads from Room asynchronously, so the test waits until it matches the table.
        waitFor(() -> first.items.equals(storedNames(first)));
        // waitFor also returns quietly on timeout, so the match has to be asserted again here.
        assertEquals(storedNames(first), first.items);
        assertTrue(first.items.contains("Tatra"));
    }

    @Test
    public void anEmptyNameShowsAnErrorAndStoresNothing() {
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class).setup().get();
        add.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Enter company name.", add.etCompanyName.getError().toString());
        assertFalse(add.isFinishing());
        // The table is empty because StartingActivity, which seeds it, is never built in this
        // test.
        assertTrue(storedNames(add).isEmpty());
    }
}

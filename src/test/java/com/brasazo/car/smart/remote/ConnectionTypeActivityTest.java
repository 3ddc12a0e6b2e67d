/*
 * Robolectric tests of the step from the connection-type screen to the remote, and of the remote's
 * title. Tapping IR while offline must show the loader, then open MainActivity exactly once after
 * the interstitial fails. MainActivity must take its title from AcPrefs and load its footer ad.
 */
package com.brasazo.car.smart.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTypeActivityTest {

    @Test
    public void aConnectionTypeShowsTheLoaderThenOpensTheRemote() {
        ConnectionTypeActivity activity = Robolectric.buildActivity(ConnectionTypeActivity.class).setup().get();
        // Offline, the stub interstitial reports a failed load one second after loading.
        TestSupport.goOffline(activity);
        activity.findViewById(R.id.btnIr).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.rotateLoading.getVisibility());
        // The remote is not opened straight from the click.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Five seconds of looper time covers the one-second failure callback and any delay the
        // screen adds before it opens the remote.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The next ad fails to load: the remote opens only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theRemoteTitleNamesTheSavedCompanyAndModel() {
        // Writes to the same preferences that MainActivity reads, before the activity is built,
        // because its onCreate sets the title.
        AcPrefs prefs = new AcPrefs(RuntimeEnvironment.getApplication());
        prefs.setCompany("Audi");
        prefs.setModel("A4");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Audi A4", activity.getTitle().toString());
        // The stub banner only shows "Ad" after loadAd, so this proves onCreate loaded the footer
        // ad.
        assertEquals("Ad", activity.mAdView.getText().toString());
    }
}

/*
 * Checks that the start button opens the menu only while a network is active, showing a toast
 * otherwise, and checks the exit dialog: no keeps the activity, yes finishes it, and when loadedAd
 * is null yes also starts the home screen.
 */
package com.varnitech.magicpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh activity.
     */
    private final SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);

    @Test
    public void startButtonOpensMenuOnlyWithNetwork() {
        Button start = activity.findViewById(R.id.start_button);
        assertEquals("Start", start.getText().toString());
        start.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With no active network the click starts nothing and a toast explains why.
        shadowOf(activity.connectivityManager).setActiveNetworkInfo(null);
        start.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Check Your Internet Connectivity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogNegativeButtonStays() {
        clickExitDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogShowsLoadedInterstitialAndFinishes() {
        clickExitDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitDialogWithoutLoadedInterstitialLeavesForHome() {
        // Clearing loadedAd is how the test stands for an interstitial that never loaded.
        activity.loadedAd = null;
        clickExitDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    private void clickExitDialog(int button) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Idling runs anything the button's click posted before the assertions.
        shadowOf(activity.getMainLooper()).idle();
    }
}

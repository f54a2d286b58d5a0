/*
 * Robolectric tests of the main screen: the tab titles and selection, the tab clicks, and the
 * interstitial ad that shows after a resume. startScreen runs the activity through setup with an
 * empty scan-result list and then idles the main looper. adShownWithin polls in real time for an
 * ad dialog over the activity, because the ad comes from a background coroutine and idling alone
 * cannot hurry it.
 */
package com.garralix.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.ui.MainFragment;
import app.home.ui.MenuFragment;

import com.garralix.wifimaster.ui.main.activity.MainActivity;
import com.garralix.wifimaster.ui.main.process.ProcessActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ActivityController<MainActivity> startScreen() {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Gives getScanResults an empty list, so the Wi-Fi monitor's first read of scan results
        // has a list to walk.
        shadowOf(wifiManager).setScanResults(new ArrayList<>());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks that setup posted to the main thread before the tests look at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static MainActivity start() {
        return startScreen().get();
    }

    // The ad is loaded from a background coroutine 3 s (real time) after a resume: the ad dialog
    // showing over the activity within the given time, or null.
    private static Dialog adShownWithin(MainActivity activity, int millis) throws InterruptedException {
        Dialog dialog = null;
        // Polls every 100 ms: 10000 ms allows at most 100 rounds and 4000 ms allows 40. The loop
        // stops after the first round that finds a dialog.
        for (int i = 0; i < millis / 100 && dialog == null; i++) {
            Thread.sleep(100);
            // Runs whatever reached the main looper during the sleep, so posted work such as
            // showing a dialog can happen.
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // A dialog's context wraps the activity, so its base context names the owner.
                // Dialogs of other activities, and dismissed ones, are skipped; if several match,
                // the last one in the list is kept.
                boolean over = ((ContextWrapper) shown.getContext()).getBaseContext() == activity && shown.isShowing();
                dialog = over ? shown : dialog;
            }
        }
        return dialog;
    }

    @Test
    public void opensOnHomeTabWithItsThreeTabs() {
        MainActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof MainFragment);
        assertEquals("首页", ((TextView) activity.getFlMain().findViewById(R.id.tab_title)).getText().toString());
        assertEquals("WiFi加速", ((TextView) activity.getFlWifi().findViewById(R.id.tab_title)).getText().toString());
        assertEquals("我的", ((TextView) activity.getFlMine().findViewById(R.id.tab_title)).getText().toString());
        // Home starts selected and the menu tab does not.
        assertTrue(activity.getFlMain().findViewById(R.id.tab_img).isSelected());
        assertFalse(activity.getFlMine().findViewById(R.id.tab_img).isSelected());
    }

    @Test
    public void tabsSwitchScreens() {
        MainActivity activity = start();
        // The menu tab swaps the fragment with commitNow, so the new fragment can be checked right
        // after the click.
        activity.getFlMine().performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof MenuFragment);
        assertTrue(activity.getFlMine().findViewById(R.id.tab_img).isSelected());
        assertFalse(activity.getFlMain().findViewById(R.id.tab_img).isSelected());
        assertFalse(activity.getFlWifi().findViewById(R.id.tab_img).isSelected());

        activity.getFlWifi().performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProcessActivity.class.getName(), intent.getComponent().getClassName());
        // BoostType.WIFI's type is 5, the number ProcessActivity receives as "type".
        assertEquals(5, intent.getIntExtra("type", -1));

        // Going back to the home tab puts MainFragment in place again and moves the selection back
        // to it.
        activity.getFlMain().performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof MainFragment);
        assertTrue(activity.getFlMain().findViewById(R.id.tab_img).isSelected());
        assertFalse(activity.getFlMine().findViewById(R.id.tab_img).isSelected());
    }

    @Test
    public void interstitialAdIsShownAfterResume() throws InterruptedException {
        MainActivity activity = start();
        Dialog dialog = adShownWithin(activity, 10000);
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The first child of the dialog's content view carries a text that names the
        // interstitial_main slot.
        assertEquals("广告 interstitial_main", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void closingTheAdSchedulesNoOtherButTheNextReturnDoes() throws InterruptedException {
        ActivityController<MainActivity> controller = startScreen();
        // The first ad is dismissed the way a user would close it.
        adShownWithin(controller.get(), 10000).dismiss();
        // A real interstitial is a screen of its own, which pauses this one until it closes.
        controller.pause().resume();
        // 4000 ms is past the 3 s delay, so null here means the resume after closing the ad
        // scheduled no new ad.
        assertNull(adShownWithin(controller.get(), 4000));
        controller.pause().resume();
        // A later return schedules an ad again, so one shows within 10 s.
        assertNotNull(adShownWithin(controller.get(), 10000));
    }

    @Test
    public void leavingWithinThreeSecondsLoadsNoAd() throws InterruptedException {
        ActivityController<MainActivity> controller = startScreen();
        // Destroys the screen well inside the 3 s delay, then waits 4 s, past that delay, for any
        // ad to show.
        controller.pause().stop().destroy();
        assertNull(adShownWithin(controller.get(), 4000));
    }
}

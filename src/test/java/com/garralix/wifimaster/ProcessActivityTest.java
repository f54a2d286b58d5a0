/*
 * Robolectric tests of the boost progress screen for each BoostType: its texts and animation, its
 * list of installed packages, its back control, and the hand-over to ResultActivity after 3 s.
 * start opens ProcessActivity with the given "type" extra, runs it through setup and idles the
 * main looper. loadAnimationsAtOnce makes Lottie load compositions on the calling thread, so they
 * are in place once start returns.
 */
package com.garralix.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.optimize.scan.BoostType;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.garralix.wifimaster.ui.main.process.ProcessActivity;
import com.garralix.wifimaster.ui.main.result.ResultActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessActivityTest {

    @Before
    public void loadAnimationsAtOnce() {
        // Without this line, compositions load on Lottie's background executor and getComposition
        // could still be null when the test checks it.
        LottieTask.EXECUTOR = Runnable::run;
    }

    private static ProcessActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessActivity.class).putExtra("type", type);
        ProcessActivity activity = Robolectric.buildActivity(ProcessActivity.class, intent).setup().get();
        // Runs the work that setup posted to the main thread before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachTypeShowsItsTitleDescriptionAndPlayingAnimation() {
        // Every type is checked in one test, each with a new activity. type.name() is the
        // assertion message, so it names the type that failed.
        for (BoostType type : BoostType.values()) {
            ProcessActivity activity = start(type.getType());
            assertEquals(type.title, ((TextView) activity.findViewById(R.id.tag)).getText().toString());
            assertEquals(type.description, ((TextView) activity.findViewById(R.id.desc)).getText().toString());
            LottieAnimationView animation = activity.findViewById(R.id.process);
            assertNotNull(type.name(), animation.getComposition());
            // Robolectric reports the window as gone, so the drawable is shown by hand: it plays
            // only if the screen asked it to.
            animation.getDrawable().setVisible(true, false);
            assertTrue(type.name(), animation.isAnimating());
        }
    }

    @Test
    public void listsAtMostSixteenInstalledPackages() {
        // Twenty packages with labels are installed, more than the list shows.
        for (int i = 0; i < 20; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            // nonLocalizedLabel gives loadLabel a text for each package.
            info.applicationInfo.nonLocalizedLabel = "App " + i;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        RecyclerView list = start(0).findViewById(R.id.recycle);
        // With 20 packages installed, the adapter holds 16.
        assertEquals(16, list.getAdapter().getItemCount());
        // Position 0 has a holder because setup and idling have laid the list out.
        TextView firstName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertFalse(firstName.getText().toString().isEmpty());
    }

    @Test
    public void backControlClosesTheScreen() {
        ProcessActivity activity = start(0);
        // Clicking clearback must finish the screen.
        activity.findViewById(R.id.clearback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterThreeSecondsTheResultOfTheSameTypeOpens() {
        ProcessActivity activity = start(BoostType.CPU.getType());
        // At 2900 ms the 3 s delay has not yet passed, so the screen is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        // Another 200 ms brings the clock to 3100 ms, past the 3 s mark, so the result screen has
        // started by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen gets the same type this screen was started with, here CPU's.
        assertEquals(BoostType.CPU.getType(), next.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
    }
}

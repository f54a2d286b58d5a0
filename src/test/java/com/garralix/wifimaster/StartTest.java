/*
 * Follows the app's first start through HomeSplashActivity. A splash ad fills splashContainer and
 * shrinks into a small window when its time is up; then a DialogFragment tagged "agreement" asks
 * for consent. Agreeing stores is_agreed in my_preferences and opens MainActivity, disagreeing
 * only finishes, and a stored agreement skips the dialog. The dialog's two links open TextActivity
 * with type 0 or 1, which shows that document and closes on its close control.
 */
package com.garralix.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.garralix.wifimaster.ui.main.activity.HomeSplashActivity;
import com.garralix.wifimaster.ui.main.activity.MainActivity;
import com.garralix.wifimaster.ui.main.activity.TextActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Advances the clock one second past GMSplashAd.DURATION_MS, so the splash ad has ended and
     * whatever follows it has run.
     */
    private HomeSplashActivity startAndWaitForSplash() {
        HomeSplashActivity activity = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.DURATION_MS + 1000));
        return activity;
    }

    /**
     * Gives null both when no fragment with that tag was added and when the fragment has no
     * dialog, so tests can assert the dialog is absent.
     */
    private static Dialog agreementDialog(HomeSplashActivity activity) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("agreement");
        return fragment == null ? null : fragment.getDialog();
    }

    @Test
    public void splashAdShrinksIntoSmallWindowThenAgreementIsAsked() {
        HomeSplashActivity activity = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.splashContainer;
        View ad = container.getChildAt(0);
        // The ad view's text is "广告 " followed by the ad unit id, so this checks which unit was
        // loaded and that its view is the container's first child.
        assertEquals("广告 splash_main", ((TextView) ad).getText().toString());
        // No dialog appears while the ad is still showing.
        assertNull(agreementDialog(activity));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.DURATION_MS + 1000));
        // After its time, the ad is no longer a direct child of the container; it sits in an
        // overlay that the container holds.
        ViewGroup overlay = (ViewGroup) ad.getParent();
        assertSame(container, overlay.getParent());
        // The ad itself is not scaled: the small window comes from the overlay's narrower width
        // and its shift to the right.
        assertEquals(1f, ad.getScaleX(), 0f);
        assertTrue(overlay.getLayoutParams().width < container.getWidth());
        assertTrue(overlay.getTranslationX() > 0);
        assertTrue(activity.splashAd.minWindowFinished);
        assertTrue(agreementDialog(activity).isShowing());
    }

    @Test
    public void agreeStoresFlagAndOpensMainScreen() {
        HomeSplashActivity activity = startAndWaitForSplash();
        ((AlertDialog) agreementDialog(activity)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets anything the click posted run before its effects are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Mode 0 is MODE_PRIVATE; laterStartGoesToMainScreenWithoutDialog writes this same file
        // and key to simulate a stored agreement.
        assertTrue(activity.getSharedPreferences("my_preferences", 0).getBoolean("is_agreed", false));
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // and gives null if none was started.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        HomeSplashActivity activity = startAndWaitForSplash();
        ((AlertDialog) agreementDialog(activity)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // contains() is checked rather than a false value: disagreeing must write nothing at all.
        assertTrue(!activity.getSharedPreferences("my_preferences", 0).contains("is_agreed"));
    }

    @Test
    public void laterStartGoesToMainScreenWithoutDialog() {
        // commit() writes synchronously, so the flag is stored before the activity reads it at
        // start.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", 0).edit()
                .putBoolean("is_agreed", true).commit();
        HomeSplashActivity activity = startAndWaitForSplash();
        assertNull(agreementDialog(activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenTheDocuments() {
        HomeSplashActivity activity = startAndWaitForSplash();
        Dialog dialog = agreementDialog(activity);
        dialog.findViewById(R.id.text_user_agreement).performClick();
        // Each getNextStartedActivity call removes the intent it returns, so the second call
        // yields the second click's intent, not the first one again.
        Intent first = shadowOf(activity).getNextStartedActivity();
        dialog.findViewById(R.id.text_privacy_policy_link).performClick();
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(0, first.getIntExtra("type", -1));
        assertEquals(1, second.getIntExtra("type", -1));
        // Opening a document must leave the dialog up, so it can still be answered afterwards.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void documentScreenShowsItsTypeAndCloses() {
        // Types 0 and 1 are the two documents the dialog's links send: 0 the user agreement, 1 the
        // privacy policy.
        for (int type = 0; type <= 1; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("type", type);
            TextActivity activity = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
            assertEquals(type == 0 ? "用户协议" : "隐私政策",
                    ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
            // The body is compared with the string resource rather than a literal, so editing the
            // document's text does not break the test.
            assertEquals(activity.getString(type == 0 ? R.string.user_agreement_text : R.string.privacy_policy_text),
                    ((TextView) activity.findViewById(R.id.text_content)).getText().toString());
            activity.findViewById(R.id.text_close).performClick();
            // The close control only has to call finish(); isFinishing() reports that.
            assertTrue(activity.isFinishing());
        }
    }
}

/*
 * Checks ResultActivity, the screen opened with an int "type" extra. Each type sets its own title
 * and hints, and the type survives recreation through the ResultFragment in result_container. An
 * express ad is added to expressAdContainer ten seconds after opening and leaves it when its close
 * control is tapped. Every test drains the paused main looper, because the ad SDK delivers its
 * load and render callbacks as posted tasks.
 */
package com.garralix.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.result.view.ResultFragment;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.garralix.wifimaster.ui.main.result.ResultActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * setup() runs create, start and resume; the idle afterwards runs the tasks they posted, which
     * would otherwise stay queued.
     */
    private static ResultActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("type", type);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTitleAndHintOfItsType() {
        ResultActivity activity = start(2);
        assertEquals("电量优化", text(activity, R.id.tv_title));
        assertEquals("已为您完成电量优化！", text(activity, R.id.tv_hint_1));
        // Type 2 fills only the first hint; the second stays in the layout as INVISIBLE, so it
        // keeps its space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_hint_2).getVisibility());
        activity = start(6);
        assertEquals("网络优化", text(activity, R.id.tv_title));
        assertEquals("已为您完成优化！", text(activity, R.id.tv_hint_1));
    }

    @Test
    public void recreationKeepsTheScreenOfItsType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("type", 2);
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, intent).setup();
        // recreate() replaces the activity with a new instance built from saved state, so
        // everything below reads controller.get() afresh.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ResultFragment fragment = (ResultFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.result_container);
        assertEquals(2, fragment.getType());
        assertEquals("电量优化", text(controller.get(), R.id.tv_title));
    }

    @Test
    public void expressAdComesAfterTenSecondsAndDislikeRemovesIt() {
        ResultActivity activity = start(0);
        // At 9900 ms the ten-second delay has not passed, so the container must still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertEquals(0, activity.expressAdContainer.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Runs any task still queued once the clock is past 10 s, so the ad view is in place
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.expressAdContainer.getChildCount());
        ViewGroup ad = (ViewGroup) activity.expressAdContainer.getChildAt(0);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, ad.getLayoutParams().width);
        // Height keeps the ad's 600 x 300 ratio. Multiplying first matters in int arithmetic,
        // since 300 / 600 alone is 0: a 1080-pixel-wide screen gives 1080 * 300 / 600 = 540.
        assertEquals(width * GMNativeAd.HEIGHT / GMNativeAd.WIDTH, ad.getLayoutParams().height);
        assertSame(activity.expressAdContainer, ad.getParent());

        // Child 1 is the close control that render() adds after the text. No idle follows the
        // click, so the activity must remove the ad inside the dislike callback.
        ad.getChildAt(1).performClick();
        assertEquals(0, activity.expressAdContainer.getChildCount());
    }
}

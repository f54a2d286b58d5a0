/*
 * Handles the outcome of the ad SDK's dislike dialog on the result screen. Picking a reason clears
 * the activity's express ad container, cancelling only logs, and showing or refusing does nothing.
 */
package app.result.ad;

import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.garralix.wifimaster.ui.main.result.ResultActivity;

public final class DislikeCallback implements GMDislikeCallback {
    public final ResultActivity activity;

    public DislikeCallback(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
        Log.d("ResultActivity", "dislike 点击了取消");
    }

    @Override
    public void onSelected(int position, String value) {
        // The container is read when a reason is picked, so if it is null nothing is cleared.
        FrameLayout adContainer = activity.expressAdContainer;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onRefuse() {

    }
}

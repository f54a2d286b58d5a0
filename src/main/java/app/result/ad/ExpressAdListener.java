/*
 * Receives render and interaction events for one native express ad. Once rendering succeeds, it
 * places the ad's express view into the holder's FrameLayout, replacing whatever was there.
 * Clicks, shows and render failures are only logged. The activity supplies the context used to
 * measure the screen width, and the holder supplies the target container, which is checked for
 * null before anything is attached.
 */
package app.result.ad;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.garralix.wifimaster.ui.main.result.ResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExpressAdListener implements GMNativeExpressAdListener {
    public final ResultActivity.AdHolder container;
    public final GMNativeAd nativeAd;
    public final ResultActivity activity;

    public ExpressAdListener(ResultActivity activity, ResultActivity.AdHolder container, GMNativeAd nativeAd) {
        this.activity = activity;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdClick() {
        Log.d("ResultActivity", "onAdClick");
    }

    @Override
    public void onAdShow() {
        Log.d("ResultActivity", "onAdShow");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d("ResultActivity", "onRenderFail   code=" + code + ",msg=" + msg);
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        Log.d("ResultActivity", "onRenderSuccess");
        if (container.adContainer != null) {

            View view = nativeAd.getExpressView();
            // These defaults let the ad fill the width and size its own height when the SDK
            // reports the size as MATCH_PARENT by WRAP_CONTENT.
            int adWidth = FrameLayout.LayoutParams.MATCH_PARENT;
            int adHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
            // Scale a fixed-size ad to the screen width, keeping its aspect ratio
            if (!(width == FrameLayout.LayoutParams.MATCH_PARENT && height == FrameLayout.LayoutParams.WRAP_CONTENT)) {
                adWidth = UIUtils.getScreenWidth(activity.context);
                // Example: an ad reported as 600 by 300 on a 1080-pixel-wide screen gets a height
                // of 1080 * 300 / 600 = 540.
                adHeight = (int) (adWidth * height / width);
            }
            if (view != null) {
                // The view is detached from any earlier parent first, because addView throws for a
                // view that already has a parent.
                UIUtils.removeFromParent(view);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
                FrameLayout frameLayout = container.adContainer;
                // The field is read again after the earlier check, and if it has become null a
                // NullPointerException is thrown.
                if (frameLayout == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                frameLayout.removeAllViews();
                FrameLayout frameLayout2 = container.adContainer;
                if (frameLayout2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                frameLayout2.addView(view, params);

            }
        }
    }
}

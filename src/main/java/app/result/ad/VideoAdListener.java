/*
 * Logs playback events of a native ad's video under the result screen's tag and takes no other
 * action. Progress updates are ignored.
 */
package app.result.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAdListener implements GMVideoListener {
    @Override
    public void onVideoStart() {
        Log.d("ResultActivity", "onVideoStart");
    }

    @Override
    public void onVideoError(AdError adError) {
        // A null error makes this throw before anything is logged.
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("ResultActivity", "onVideoError");
    }

    @Override
    public void onVideoCompleted() {
        Log.d("ResultActivity", "onVideoCompleted");
    }

    @Override
    public void onProgressUpdate(long l, long l2) {

    }

    @Override
    public void onVideoPause() {
        Log.d("ResultActivity", "onVideoPause");
    }

    @Override
    public void onVideoResume() {
        Log.d("ResultActivity", "onVideoResume");
    }
}

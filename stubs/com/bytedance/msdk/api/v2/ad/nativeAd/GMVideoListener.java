/*
 * Stand-in for the ad SDK, which no registry here serves: no network; every load succeeds with
 * one plain visible placeholder ad, and callbacks come on the main thread.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

// Events of an ad's video; the stand-in's placeholders have none, so none is sent.
public interface GMVideoListener {
    void onVideoStart();

    void onVideoError(AdError adError);

    void onVideoCompleted();

    void onProgressUpdate(long current, long duration);

    void onVideoPause();

    void onVideoResume();
}

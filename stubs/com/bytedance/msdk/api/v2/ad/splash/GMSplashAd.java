/*
 * Stand-in for the ad SDK, which no registry here serves: no network; every load succeeds with
 * one plain visible placeholder ad, and callbacks come on the main thread.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;

// A splash ad that fills its container and ends through its listener after DURATION_MS. What the
// app tells it of the small window after that is kept in minWindowFinished and clickEyeContainer.
public class GMSplashAd {
    public static final long DURATION_MS = 3000;
    public static final String NETWORK = "standin";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private GMSplashAdListener listener;
    public boolean minWindowFinished;
    public ViewGroup clickEyeContainer;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMSplashAdLoadCallback callback) {
        main.post(callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        TextView ad = new TextView(activity);
        ad.setText("广告 " + adUnitId);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(21, 101, 192));
        ad.setOnClickListener(view -> listener.onAdClicked());
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
        main.postDelayed(listener::onAdDismiss, DURATION_MS);
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(NETWORK);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        clickEyeContainer = container;
    }

    public void splashMinWindowAnimationFinish() {
        minWindowFinished = true;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}

/*
 * Stand-in for the ad SDK, which no registry here serves: no network; every load succeeds with
 * one plain visible placeholder ad, and callbacks come on the main thread.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

// An express ad: render() makes its view, 600 x 300 pixels, whose close control is the dislike
// choice of its one reason.
public class GMNativeAd {
    public static final int WIDTH = 600;
    public static final int HEIGHT = 300;
    public static final String DISLIKE_REASON = "不感兴趣";

    private final Context context;
    private final String adUnitId;
    private GMNativeExpressAdListener listener;
    private GMDislikeCallback dislikeCallback;
    private View expressView;

    public GMNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    // The placeholder has no video, so no video event is sent.
    public void setVideoListener(GMVideoListener videoListener) {
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    public void render() {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(Color.rgb(255, 241, 118));
        TextView ad = new TextView(context);
        ad.setText("广告 " + adUnitId);
        ad.setTextColor(Color.BLACK);
        ad.setOnClickListener(clicked -> listener.onAdClick());
        view.addView(ad, new LinearLayout.LayoutParams(0, HEIGHT, 1f));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextColor(Color.BLACK);
        close.setOnClickListener(clicked -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, DISLIKE_REASON);
            }
        });
        view.addView(close);
        expressView = view;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRenderSuccess(WIDTH, HEIGHT);
            listener.onAdShow();
        });
    }

    public View getExpressView() {
        return expressView;
    }
}

/*
 * Stand-in for the ad SDK, which no registry here serves: no network; every load succeeds with
 * one plain visible placeholder ad, and callbacks come on the main thread.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

// The placeholder is shown in a dialog of the slot's image size; closing the dialog closes the ad.
public class GMInterstitialFullAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMAdSlotInterstitialFull slot;
    private GMInterstitialFullAdListener listener;
    private Dialog dialog;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        this.slot = slot;
        main.post(() -> {
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        TextView ad = new TextView(activity);
        ad.setText("广告 " + adUnitId);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(255, 183, 77));
        ad.setOnClickListener(view -> {
            if (listener != null) {
                listener.onInterstitialFullClick();
            }
        });
        dialog = new Dialog(activity);
        dialog.setContentView(ad, new ViewGroup.LayoutParams(slot.width, slot.height));
        dialog.setOnDismissListener(shown -> {
            if (listener != null) {
                listener.onInterstitialFullClosed();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onInterstitialFullShow();
        }
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

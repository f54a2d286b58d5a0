/*
 * Loads the splash ad into splash_container, and every path ends in goOn. A failed load or a
 * failed show calls goOn at once; a dismissed ad first shrinks its view into the small window and
 * calls goOn when the shrink ends. goOn starts MainActivity and finishes this screen once
 * "is_agreed" is stored, and otherwise shows AgreementDialogFragment. SplashListener holds the
 * activity so it can reach the container and goOn.
 */
package com.garralix.wifimaster.ui.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ad.listener.SplashAdBinder;
import app.dialog.agreement.AgreementDialogFragment;
import app.splash.anim.SplashHost;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.garralix.wifimaster.R;

/**
 * The launcher: shows the splash ad, shrinks it into a small window when it ends, then asks for
 * the agreement on the first start or opens the main screen.
 */
public final class HomeSplashActivity extends AppCompatActivity {
    public GMSplashAd splashAd;
    public FrameLayout splashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container);
        splashAd = new GMSplashAd(this, getString(R.string.splash_ad_main));
        // The listener is set before loading starts, so it is in place when the ad shows.
        splashAd.setAdSplashListener(new SplashListener(this));
        splashAd.loadAd(new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                // onAdDismiss later takes this container's first child as the ad's view.
                splashAd.showAd(splashContainer);
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d("HomeSplashActivity", "splash load fail: " + adError.message);
                // With no ad, the start goes on at once.
                goOn();
            }
        });
    }

    /**
     * The agreement dialog until the user has agreed, then the main screen.
     */
    public void goOn() {
        // Mode 0 is MODE_PRIVATE. A missing key reads as false, so a first start shows the dialog.
        if (getSharedPreferences("my_preferences", 0).getBoolean("is_agreed", false)) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the splash from the back stack, so pressing back on the main
            // screen does not return here.
            finish();
        } else {
            // The activity is not finished on this branch and stays open under the dialog.
            new AgreementDialogFragment().show(getSupportFragmentManager(), "agreement");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // splashAd is set in onCreate, so it exists by the time the activity is destroyed.
        splashAd.destroy();
    }

    /**
     * Follows the splash ad; when it ends, its view shrinks into a small window and the start goes
     * on.
     */
    public static final class SplashListener implements GMSplashAdListener {
        public final HomeSplashActivity activity;

        public SplashListener(HomeSplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdShow() {
            Log.d("HomeSplashActivity", "onAdShow");
        }

        @Override
        public void onAdClicked() {
            Log.d("HomeSplashActivity", "onAdClicked");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d("HomeSplashActivity", "splash show fail: " + adError.message);
            // A failed show goes on at once, with no shrink.
            activity.goOn();
        }

        @Override
        public void onAdDismiss() {
            FrameLayout container = activity.splashContainer;
            // The new SplashHost sizes the small window from this activity's display.
            // SplashAdBinder gets this listener and the container, and is told when the shrink
            // ends.
            Animator shrink = new SplashHost(activity)
                    .startShrink(container.getChildAt(0), container, new SplashAdBinder(this, container));
            // This listener is added after the one that startShrink attaches, and it moves the
            // start on only when the shrink has ended.
            shrink.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    activity.goOn();
                }
            });
        }
    }
}

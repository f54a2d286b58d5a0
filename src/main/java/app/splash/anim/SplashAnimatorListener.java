/*
 * Completes a splash-ad shrink animation. When it ends, the animated view is detached, its scale
 * and position are reset, and it is placed inside an overlay FrameLayout. That overlay is added to
 * the container at the host's size and translated so it sits where the animation started. If a
 * callback was given, it then tells the splash ad that the small window is ready, using a
 * different SDK call depending on the ad network. Start only checks the callback's type, and
 * cancel and repeat do nothing.
 */
package app.splash.anim;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import app.ad.listener.SplashAdBinder;

import java.util.Objects;

public class SplashAnimatorListener implements Animator.AnimatorListener {

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        UIUtils.removeFromParent(view);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setX(0);
        view.setY(0);
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        // Re-parent the animated view into the overlay at its on-screen position
        float toX = startX - location[0] + offset[0];
        float toY = startY - location[1] + offset[1];
        overlay.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        FrameLayout.LayoutParams overlayLp =
                new FrameLayout.LayoutParams(host.width, host.height);
        container.addView(overlay, overlayLp);
        overlay.setTranslationX(toX);
        overlay.setTranslationY(toY);
        if (callback != null) {
            // The callback must be a SplashAdBinder, and any other implementation throws
            // ClassCastException here.
            SplashAdBinder binder = (SplashAdBinder) callback;
            GMSplashAd splashAd = binder.listener.activity.splashAd;
            if (splashAd != null) {
                // For the "pangle" network, the view is shown in the binder's container. For every
                // other network, the SDK is only told the animation finished.
                if (TextUtils.equals(splashAd.getShowEcpm().getAdNetworkPlatformName(), "pangle")) {
                    binder.listener.activity.splashAd.showSplashClickEyeView(binder.container);
                } else {
                    binder.listener.activity.splashAd.splashMinWindowAnimationFinish();
                }
            }
        }

    }

    public void onAnimationStart(Animator animator) {
        if (callback != null) {
            // Only the cast has an effect here: a callback of another type throws when the
            // animation starts.
            Objects.requireNonNull((SplashAdBinder) callback);
        }

    }

    public final float startX;
    public final float startY;
    public final int[] offset;
    public final View view;
    public final ViewGroup container;
    public final FrameLayout overlay;
    public final SplashHost.Callback callback;
    public final SplashHost host;

    public SplashAnimatorListener(SplashHost host, SplashHost.Callback callback, View view, ViewGroup container, float startX, int[] offset, float startY, FrameLayout overlay) {
        this.host = host;
        this.callback = callback;
        this.view = view;
        this.container = container;
        this.startX = startX;
        this.offset = offset;
        this.startY = startY;
        this.overlay = overlay;
    }
}

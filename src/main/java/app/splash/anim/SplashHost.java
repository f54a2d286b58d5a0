package app.splash.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shrinks the splash ad's view into a small window at the bottom right of its container; at the
 * end SplashAnimatorListener moves the view into an overlay there and tells the callback's ad.
 */
public final class SplashHost {

    /**
     * What the end of the shrink is told to; SplashAnimatorListener casts it to SplashAdBinder.
     */
    public interface Callback {
    }

    // The small window's size in pixels: 30% of the screen's shorter side, at 9:16.
    public final int width;
    public final int height;
    public final int duration = 300;
    private final int margin;

    public SplashHost(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = Math.round(Math.min(metrics.widthPixels, metrics.heightPixels) * 0.3f);
        height = Math.round(width * 16 / 9f);
        margin = Math.round(16 * metrics.density);
    }

    /**
     * Starts the shrink of view, laid out inside container, and returns the running animation.
     */
    public Animator startShrink(View view, ViewGroup container, Callback callback) {
        int[] containerOnScreen = new int[2];
        container.getLocationOnScreen(containerOnScreen);
        int[] viewOnScreen = new int[2];
        view.getLocationOnScreen(viewOnScreen);
        // The small window's place on screen.
        float startX = containerOnScreen[0] + container.getWidth() - width - margin;
        float startY = containerOnScreen[1] + container.getHeight() - height - margin;
        // The overlay is placed from inside the container's padding.
        int[] offset = {-container.getPaddingLeft(), -container.getPaddingTop()};
        view.setPivotX(0);
        view.setPivotY(0);
        AnimatorSet shrink = new AnimatorSet();
        shrink.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, (float) width / view.getWidth()),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, (float) height / view.getHeight()),
                ObjectAnimator.ofFloat(view, "translationX", 0f, startX - viewOnScreen[0]),
                ObjectAnimator.ofFloat(view, "translationY", 0f, startY - viewOnScreen[1]));
        shrink.setDuration(duration);
        shrink.addListener(new SplashAnimatorListener(this, callback, view, container, startX, offset, startY,
                new FrameLayout(view.getContext())));
        shrink.start();
        return shrink;
    }
}

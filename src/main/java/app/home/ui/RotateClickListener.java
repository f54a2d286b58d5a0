/*
 * Starts an endless rotation of the refresh icon and hands the animator to MainFragment so it can
 * be cancelled later. Then runs the fragment's permission check, which leads to a scan.
 */
package app.home.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

public final class RotateClickListener implements View.OnClickListener {
    public final ImageView icon;
    public final MainFragment fragment;

    public RotateClickListener(ImageView imageView, MainFragment mainFragment) {
        this.fragment = mainFragment;
        this.icon = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cancelling any running animator first keeps a single spin even after repeated taps.
        ObjectAnimator objectAnimator = this.fragment.refreshAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        MainFragment mainFragment = this.fragment;
        mainFragment.refreshAnimator = null;
        // Spin the icon endlessly until the scan finishes
        objectAnimator = ObjectAnimator.ofFloat(this.icon, "rotation", 0.0f, 360.0f);
        // 1 is ValueAnimator.RESTART and -1 is INFINITE, so each 1000 ms turn starts again from 0
        // degrees.
        objectAnimator.setRepeatMode(1);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setDuration(1000L);
        objectAnimator.start();
        // Stored before the permission check so that a synchronous scan failure or list display
        // inside it can cancel this animator.
        mainFragment.refreshAnimator = objectAnimator;
        MainFragment.checkLocationPermission(this.fragment);
    }
}

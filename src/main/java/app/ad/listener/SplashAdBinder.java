/*
 * Stores a splash listener and the ViewGroup container as final fields, as an AdCallback
 * implementation that adds no methods of its own.
 */
package app.ad.listener;

import android.view.ViewGroup;

import app.ad.callback.AdCallback;

import com.garralix.wifimaster.ui.main.activity.HomeSplashActivity;

public class SplashAdBinder implements AdCallback {

    public final HomeSplashActivity.SplashListener listener;
    public final ViewGroup container;


    public SplashAdBinder(HomeSplashActivity.SplashListener listener, ViewGroup container) {
        this.listener = listener;
        this.container = container;
    }
}

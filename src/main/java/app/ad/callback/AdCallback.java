package app.ad.callback;

import app.splash.anim.SplashHost;

/**
 * SplashHost.Callback under the ad package's name: what is told when the splash view's shrink
 * ends. SplashAdBinder is one.
 */
public interface AdCallback extends SplashHost.Callback {
}

/*
 * Stand-in for the ad SDK, which no registry here serves: no network; every load succeeds with
 * one plain visible placeholder ad, and callbacks come on the main thread.
 */
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

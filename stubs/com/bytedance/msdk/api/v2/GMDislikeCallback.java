/*
 * Stand-in for the ad SDK, which no registry here serves: no network; every load succeeds with
 * one plain visible placeholder ad, and callbacks come on the main thread.
 */
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onShow();

    void onCancel();

    void onSelected(int position, String value);

    void onRefuse();
}

/*
 * Stand-in for the ad SDK, which no registry here serves: no network; every load succeeds with
 * one plain visible placeholder ad, and callbacks come on the main thread.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.widget.Toast;

public final class TToast {

    private TToast() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

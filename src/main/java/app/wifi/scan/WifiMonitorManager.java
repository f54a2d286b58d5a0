package app.wifi.scan;

import android.content.Context;

/**
 * The Wi-Fi monitor of the main screen, which MainActivity creates and the screens read.
 */
public final class WifiMonitorManager extends WifiMonitor {
    public static WifiMonitorManager instance;

    public WifiMonitorManager(Context context) {
        super(context);
    }
}

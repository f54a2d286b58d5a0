package app.wifi.scan;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import app.result.listener.ListenerRegistry;
import app.result.listener.ResultStateListener;

import com.garralix.wifimaster.ui.main.wifi.WifiScanReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches Wi-Fi scans: registers WifiScanReceiver for the scan-results broadcast and keeps wifis
 * current. Its listener stands first in ListenerRegistry, so wifis is read again before the other
 * listeners are told.
 */
public class WifiMonitor {
    public Context context;
    public final WifiManager wifiManager;
    public final WifiScanReceiver receiver = new WifiScanReceiver();
    // The broadcast is received on this handler's thread, the main thread.
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<WifiScanResult> wifis = new ArrayList<>();

    // Reads the latest scan results into wifis.
    public Runnable callback = new Runnable() {
        @Override
        public void run() {
            List<WifiScanResult> results = new ArrayList<>();
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                results.add(new WifiScanResult(scanResult));
            }
            wifis = results;
        }
    };

    // Both outcomes of a scan read the results again: a failed scan leaves the earlier ones.
    public ResultStateListener listener = new ResultStateListener() {
        @Override
        public void onResultsNotUpdated() {
            callback.run();
        }

        @Override
        public void onResultsUpdated() {
            callback.run();
        }
    };

    public WifiMonitor(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        callback.run();
        ListenerRegistry.listeners.add(0, listener);
        context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), null, handler);
    }

    // The connection the phone is on; its SSID is in double quotes.
    public WifiInfo getCurrentWifi() {
        return wifiManager.getConnectionInfo();
    }
}

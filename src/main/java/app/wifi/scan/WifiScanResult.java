package app.wifi.scan;

import android.net.wifi.ScanResult;

/**
 * One scanned network.
 */
public final class WifiScanResult {
    public final ScanResult scanResult;

    public WifiScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    // The name as scanned, without quotes; empty for a hidden network.
    public String name() {
        return scanResult.SSID;
    }

    // The name in double quotes, the form WifiInfo.getSSID() gives for the network the phone is on.
    public String getName() {
        return "\"" + scanResult.SSID + "\"";
    }

    public String getSsid() {
        return getName();
    }
}

/*
 * Answers taps on a Wi-Fi list entry by comparing the entry's SSID with the current connection
 * reported by the fragment's scanner. A match gives one toast; any other entry gives a toast at
 * once and a second one 1.5 s later, posted on the fragment's list view.
 */
package app.home.ui;

import android.net.wifi.WifiInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.result.view.WifiListAdapter;

import app.wifi.scan.WifiMonitorManager;
import app.wifi.scan.WifiScanResult;

import kotlin.jvm.internal.Intrinsics;

// Only shows toasts; no connection is actually attempted
public final class WifiItemClickListener implements WifiListAdapter.OnItemClickListener {
    /**
     * Read at click time, so the scanner and list view are whatever the fragment holds then.
     */
    public final MainFragment fragment;

    public WifiItemClickListener(WifiMonitorManager wifiMonitorManager, MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // app.result.view.WifiListAdapter.OnItemClickListener
    public void onItemClick(int i, WifiScanResult wifiScanResult, WifiListAdapter.WifiViewHolder wifiViewHolder) {
        if (wifiScanResult == null) {
            Intrinsics.checkNotNullParameter(wifiScanResult, "scanResult");
            throw null;
        } else if (wifiViewHolder == null) {
            Intrinsics.checkNotNullParameter(wifiViewHolder, "holder");
            throw null;
        } else {
            String s = wifiScanResult.getSsid();
            WifiMonitorManager wifiMonitorManager = this.fragment.scanner;
            WifiInfo currentWifi;
            // areEqual treats two nulls as equal, so with no scanner and a null entry SSID the
            // entry counts as already connected.
            if (!Intrinsics.areEqual(s, (wifiMonitorManager == null || (currentWifi = wifiMonitorManager.getCurrentWifi()) == null) ? null : currentWifi.getSSID())) {
                Toast.makeText(this.fragment.getContext(), "正在尝试连接此wifi", Toast.LENGTH_SHORT).show();
                RecyclerView recyclerView = this.fragment.wifiList;
                if (recyclerView != null) {
                    // Posted on the list view 1500 ms later; an unset list throws
                    // UninitializedPropertyAccessException below instead.
                    recyclerView.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            Toast.makeText(WifiItemClickListener.this.fragment.getContext(), "连接失败", Toast.LENGTH_SHORT).show();
                        }
                    }, 1500L);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listView");
                    throw null;
                }
            }
            // Reached when the entry's SSID equals the current one.
            Toast.makeText(this.fragment.getContext(), "已经连接到此wifi", Toast.LENGTH_SHORT).show();
        }
    }
}

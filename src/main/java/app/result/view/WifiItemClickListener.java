/*
 * Forwards a click on one Wi-Fi list row to the adapter's item listener. It passes the position,
 * scan result and view holder captured when the row was bound, not values read at click time.
 */
package app.result.view;

import android.view.View;

import app.wifi.scan.WifiScanResult;

public final class WifiItemClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final int position;
    public final WifiScanResult wifi;
    public final WifiListAdapter.WifiViewHolder holder;

    public WifiItemClickListener(WifiListAdapter adapter, int position, WifiScanResult wifi, WifiListAdapter.WifiViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.wifi = wifi;
        this.holder = holder;
    }

    public final void onClick(View view) {
        adapter.itemClickListener.onItemClick(position, wifi, holder);
    }

}

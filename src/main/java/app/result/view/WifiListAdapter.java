/*
 * Binds a list of Wi-Fi scan results to RecyclerView rows, each showing a network name and a
 * connection hint. Every bind attaches a fresh click listener that captures that row's data and
 * forwards clicks to the OnItemClickListener given at construction. The monitor manager is asked
 * for the current connection so that the row whose name matches its SSID is marked as connected.
 */
package app.result.view;

import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wifi.scan.WifiMonitorManager;
import app.wifi.scan.WifiScanResult;

import com.garralix.wifimaster.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WifiListAdapter extends RecyclerView.Adapter {
    public final List<WifiScanResult> wifiList;
    public final OnItemClickListener itemClickListener;
    public final WifiMonitorManager wifiManager;

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiViewHolder viewHolder = (WifiViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        WifiScanResult wifi = wifiList.get(position);

        // The listener is replaced on every bind, so a recycled row never reports the position or
        // result of the item it showed before.
        viewHolder.itemView.setOnClickListener(new WifiItemClickListener(this, position, wifi, viewHolder));
        TextView textView = viewHolder.nameView;
        String str;
        // Below API 23, or when the name is empty, a fixed label for an unknown network is shown
        // instead.
        if (Build.VERSION.SDK_INT >= 23 && !TextUtils.isEmpty(wifi.name())) {
            str = wifi.name();

        } else {
            str = "未知WiFi";
        }
        textView.setText(str);
        WifiInfo wifiInfo = wifiManager.getCurrentWifi();
        // Throws if the manager returns no current connection, so binding requires a WifiInfo to
        // be available.
        Intrinsics.checkNotNullExpressionValue(wifiInfo, "wifiManager.currentWifi");

        Log.d("WifiListAdapter", "当前ssid=" + wifiInfo.getSSID());
        Log.d("WifiListAdapter", "result.name=" + wifi.getName());

        String name = wifi.getName();
        WifiInfo currentWifi = wifiManager.getCurrentWifi();
        Intrinsics.checkNotNullExpressionValue(currentWifi, "wifiManager.currentWifi");
        // The strings must match exactly, and two nulls count as equal. Any difference in form
        // between getName() and the SSID string gives the free-connect hint.
        if (Intrinsics.areEqual(name, currentWifi.getSSID())) {
            viewHolder.hintView.setText("已连接");
        } else {
            viewHolder.hintView.setText("免费连接");

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…wifi_list, parent, false)");
        return new WifiViewHolder(view);
    }

    public WifiListAdapter(List<? extends WifiScanResult> wifiList, OnItemClickListener itemClickListener, WifiMonitorManager wifiManager) {
        // The unchecked cast lets a list of any WifiScanResult subtype be stored. The list is kept
        // by reference, so later changes show up in getItemCount and binding.
        this.wifiList = (List<WifiScanResult>) wifiList;
        this.itemClickListener = itemClickListener;
        this.wifiManager = wifiManager;
    }


    public int getItemCount() {
        // This logs every time the RecyclerView asks for the count.
        int count = wifiList.size();
        Log.d("WifiListAdapter", "itemcount=" + count);
        return count;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, WifiScanResult wifi, WifiViewHolder holder);
    }

    /**
     * Holds the name and hint text views so binding does not look them up again.
     */
    public static final class WifiViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView hintView;

        public WifiViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.iv_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_icon)");
            ImageView iconView = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_name)");
            this.nameView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tv_connect_hint);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_connect_hint)");
            this.hintView = (TextView) findViewById3;
        }
    }
}

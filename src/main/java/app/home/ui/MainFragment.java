/*
 * Hosts the home screen. onCreateView wires the menu and refresh clicks and shows a placeholder.
 * Once Wi-Fi scan results exist, the placeholder is swapped for a list sized to fit every result.
 * Scans go through checkLocationPermission, which calls scanWifi once fine location is granted.
 * scanWifi shows the current connection, triggers a scan, and then renders cached results, reports
 * failure or retries after a delay. The scanner field is filled in onResume, and the fragment gets
 * result callbacks by sitting in ListenerRegistry between onCreate and onDestroy. refreshAnimator
 * is shared with RotateClickListener, which starts it; showWifiList and the scan-failure branch
 * cancel it and clear the field.
 */
package app.home.ui;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.result.listener.ListenerRegistry;
import app.result.listener.ResultStateListener;
import app.result.view.WifiListAdapter;

import app.wifi.scan.WifiMonitorManager;
import app.wifi.scan.WifiScanResult;

import app.common.text.log.LogMessageBuilder;

import com.garralix.wifimaster.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Implements ResultStateListener so the registry can push scan outcomes into onResultsUpdated and
 * onResultsNotUpdated.
 */
public final class MainFragment extends Fragment implements ResultStateListener {
    /**
     * Placeholder shown until results are displayed; assigned in onCreateView, so reading it
     * earlier throws UninitializedPropertyAccessException through the Intrinsics checks.
     */
    public LinearLayout emptyLayout;
    /**
     * Spinning refresh-icon animation, or null when none runs; RotateClickListener sets it and
     * this class cancels and clears it.
     */
    public ObjectAnimator refreshAnimator;
    /**
     * Assigned only in onResume; while null, scanWifi returns at once and showWifiList only swaps
     * visibility.
     */
    public WifiMonitorManager scanner;
    public RecyclerView wifiList;

    /**
     * Stops the spinner and replaces the placeholder with the list. If the scanner has a non-null
     * result list, it also resizes the list and installs a fresh adapter over it. Called from
     * scanWifi when cached results exist and from onResultsUpdated.
     */
    public final void showWifiList() {
        List<WifiScanResult> list;
        ObjectAnimator objectAnimator = this.refreshAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        // Null marks that no animation is running, which the next refresh click relies on.
        this.refreshAnimator = null;
        LinearLayout linearLayout = this.emptyLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llWifiEmpty");
            throw null;
        }
        // 8 is View.GONE and 0 below is View.VISIBLE, so after this the placeholder and list are
        // never shown together.
        linearLayout.setVisibility(8);
        RecyclerView recyclerView = this.wifiList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listView");
            throw null;
        }
        recyclerView.setVisibility(0);
        WifiMonitorManager wifiMonitorManager = this.scanner;
        if (wifiMonitorManager != null && (list = wifiMonitorManager.wifis) != null) {
            Log.d("MainFragment", LogMessageBuilder.newBuilder("哈哈list-size=").append(list.size()).toString());
            RecyclerView recyclerView2 = this.wifiList;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listView");
                throw null;
            }
            // Height is 50dp per entry, converted to pixels
            ViewGroup.LayoutParams layoutParams = recyclerView2.getLayoutParams();
            float size = list.size() * 50;
            Resources res = getResources();
            Intrinsics.checkNotNullExpressionValue(res, "resources");
            // Adding 0.5 before the int cast rounds to the nearest pixel: 4 results give 200 dp,
            // and at density 2.75 that is 550.5, stored as 550.
            layoutParams.height = (int) ((res.getDisplayMetrics().density * size) + 0.5f);
            RecyclerView recyclerView3 = this.wifiList;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listView");
                throw null;
            }
            // A new adapter is built on every call, with WifiItemClickListener answering taps on
            // entries and the same manager handed to the adapter.
            recyclerView3.setAdapter(new WifiListAdapter(list, new WifiItemClickListener(wifiMonitorManager, this), wifiMonitorManager));
        }
    }

    /**
     * Updates the connection header, then asks the platform for a scan. The outcome is chosen from
     * the boolean startScan returns and the size of the manager's cached list wifis. Example:
     * startScan returns true with an empty cache, so neither of the first two branches applies and
     * a recheck is posted.
     */
    public final void scanWifi() {
        TextView textView;
        TextView textView2;
        TextView textView3;
        WifiInfo currentWifi;
        WifiMonitorManager wifiMonitorManager = this.scanner;
        if (wifiMonitorManager != null) {
            // Connected means joined to a network: with Wi-Fi on and none joined, the id is -1.
            if (wifiMonitorManager.wifiManager.isWifiEnabled() && wifiMonitorManager.getCurrentWifi().getNetworkId() != -1) {
                // getView is null while onCreateView is still running or after the view is
                // destroyed; each header lookup is skipped then.
                View view3 = getView();
                if (view3 != null) {
                    textView3 = (TextView) view3.findViewById(R.id.conn_state_name);
                    if (textView3 != null) {
                        textView3.setText("已连接");
                    }
                }
                View view4 = getView();
                if (view4 != null) {
                    textView2 = (TextView) view4.findViewById(R.id.wifi_ssid);
                    if (textView2 != null) {
                        currentWifi = wifiMonitorManager.getCurrentWifi();
                        Intrinsics.checkNotNullExpressionValue(currentWifi, "wifiManager.currentWifi");
                        textView2.setText(currentWifi.getSSID());
                    }
                }
            } else {
                View view5 = getView();
                if (view5 != null) {
                    textView = (TextView) view5.findViewById(R.id.conn_state_name);
                    if (textView != null) {
                        textView.setText("未连接");
                    }
                }
                View view6 = getView();
                if (view6 != null) {
                    textView2 = (TextView) view6.findViewById(R.id.wifi_ssid);
                    if (textView2 != null) {
                        textView2.setText("当前未连接");
                    }
                }
            }
            // A false startScan only counts as failure when nothing is cached; with cached results
            // the next branch still shows them.
            if (!wifiMonitorManager.wifiManager.startScan() && wifiMonitorManager.wifis.size() <= 0) {
                Log.d("MainFragment", "扫描失败");
                Toast.makeText(getActivity(), "扫描失败", Toast.LENGTH_SHORT).show();
                ObjectAnimator objectAnimator = this.refreshAnimator;
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                // Stops the spinner, since this attempt shows no results.
                this.refreshAnimator = null;
            } else if (wifiMonitorManager.wifis.size() > 0) {
                Log.d("MainFragment", "wifis.size>0");
                showWifiList();
            } else {
                Log.d("MainFragment", "wifis.size=0");
                RecyclerView recyclerView = this.wifiList;
                if (recyclerView != null) {
                    // No results yet: check permissions again after a short delay
                    recyclerView.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            MainFragment.checkLocationPermission(MainFragment.this);
                        }
                    }, 1500L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listView");
                    throw null;
                }
            }
        }
    }

    /**
     * Static entry point used by the refresh icon, the scan menu entry and the delayed retry. Only
     * ACCESS_FINE_LOCATION decides the path; the CHANGE_WIFI_STATE rationale query feeds only the
     * log line.
     */
    public static final void checkLocationPermission(final MainFragment container) {
        boolean shouldShowRequestPermissionRationale;
        shouldShowRequestPermissionRationale = container.shouldShowRequestPermissionRationale("android.permission.CHANGE_WIFI_STATE");
        Log.d("MainFragment", shouldShowRequestPermissionRationale ? "用户点了禁止获取权限，但没有勾选不再提示" : "用户点了禁止获取权限，并勾选不再提示");
        FragmentActivity activity = container.getActivity();
        // No activity means the fragment is detached, and the call then does nothing.
        if (activity != null) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                Log.d("MainFragment", "PERMISSION_GRANTED83");
                container.scanWifi();
            } else if (container.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                Toast.makeText(container.getContext(), "需要开启权限以搜索可用wifi", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("MainFragment", "requestPermissions");
                // Request code 0 is the one onRequestPermissionsResult checks before rescanning.
                container.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.CHANGE_WIFI_STATE"}, 0);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean shouldShowRequestPermissionRationale;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        View findViewById = view.findViewById(R.id.ll_wifi_empty);
        ((LinearLayout) findViewById).setVisibility(0);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<LinearLayou… { visibility = VISIBLE }");
        this.emptyLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_scan);
        ((TextView) findViewById2).setOnClickListener(new MenuClickListener(1, this));
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<TextView>(R…      }\n                }");
        View findViewById3 = view.findViewById(R.id.iv_title_rotate);
        final ImageView imageView = (ImageView) findViewById3;
        imageView.setOnClickListener(new RotateClickListener(imageView, this));
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<ImageView>(…      }\n                }");
        View findViewById4 = view.findViewById(R.id.wifi_list);
        ((RecyclerView) findViewById4).setVisibility(8);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById<RecyclerVie…ply { visibility = GONE }");
        this.wifiList = (RecyclerView) findViewById4;
        ((LinearLayout) view.findViewById(R.id.ll_boost_mem)).setOnClickListener(new MenuClickListener(2, this));
        ((LinearLayout) view.findViewById(R.id.ll_boost_garbage)).setOnClickListener(new MenuClickListener(3, this));
        ((LinearLayout) view.findViewById(R.id.ll_boost_battery)).setOnClickListener(new MenuClickListener(4, this));
        ((LinearLayout) view.findViewById(R.id.ll_boost_cpu)).setOnClickListener(new MenuClickListener(5, this));
        ((LinearLayout) view.findViewById(R.id.ll_safe_kill)).setOnClickListener(new MenuClickListener(6, this));
        ((LinearLayout) view.findViewById(R.id.ll_safe_wifi)).setOnClickListener(new MenuClickListener(7, this));
        ((TextView) view.findViewById(R.id.ll_safe_more)).setOnClickListener(new MenuClickListener(8, this));
        ((LinearLayout) view.findViewById(R.id.ll_boost_net)).setOnClickListener(new MenuClickListener(0, this));
        Log.d("MainFragment", "do list init");
        RecyclerView recyclerView = this.wifiList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listView");
            throw null;
        }
        // 1 is vertical orientation, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        Log.d("MainFragment", "do when");
        if (ContextCompat.checkSelfPermission(view.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            Log.d("MainFragment", "PERMISSION_GRANTED254");
            Log.d("MainFragment", "startScan");
            // On first creation scanner is still null because onResume assigns it later, so this
            // returns at once and the real scan happens from onResume.
            scanWifi();
        } else {
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION");
            if (shouldShowRequestPermissionRationale) {
                Log.d("MainFragment", "show toast");
                Toast.makeText(view.getContext(), "需要开启权限以搜索可用wifi", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("MainFragment", "requestPermissions");
                requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.CHANGE_WIFI_STATE"}, 0);
            }
        }
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…          }\n            }");
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joins the shared listener list so scan outcomes reach this fragment; onDestroy removes
        // it, keeping the add and remove paired.
        ListenerRegistry.listeners.add(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Null arrays are rejected with the Kotlin parameter-check exception before super is
        // called.
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        } else if (grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == 0) {
                // Only the first result is checked, which is ACCESS_FINE_LOCATION given the
                // requested order; an empty array means the request was cancelled and nothing
                // happens.
                if (!(grantResults.length == 0) && grantResults[0] == 0) {
                    Log.d("MainFragment", "PERMISSION_GRANTED296");
                    scanWifi();
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Log.d("MainFragment", "onResume");
        // The scanner is fetched on every resume and scanWifi runs directly, without the
        // permission check.
        this.scanner = WifiMonitorManager.instance;
        scanWifi();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gets the fragment-scoped MainViewModel, created on the first request and returned again
        // on later calls for this fragment; the instance is not stored.
        ViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ainViewModel::class.java)");
    }

    @Override // app.result.listener.ResultStateListener
    public void onResultsUpdated() {
        Log.d("MainFragment", "wifi-scan-onSucceed");
        showWifiList();
    }

    @Override // app.result.listener.ResultStateListener
    public void onResultsNotUpdated() {
        Toast.makeText(getContext(), "Wi-Fi搜索失败，请确认打开了定位权限", Toast.LENGTH_LONG).show();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        ListenerRegistry.listeners.remove(this);
    }
}

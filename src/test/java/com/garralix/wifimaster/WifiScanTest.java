/*
 * Checks the Wi-Fi screen of MainFragment against a shadowed WifiManager. Before each test the
 * phone has location permission, Wi-Fi on, a connection to "Home" and no scan results. A scan is
 * simulated by setting results and sending SCAN_RESULTS_AVAILABLE_ACTION, which the fragment
 * handles on the main looper. Tests then read the connection header, the list rows, toasts and the
 * refresh animator, and one test denies the permission to see it requested.
 */
package com.garralix.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.MainFragment;
import app.result.listener.ListenerRegistry;

import com.garralix.wifimaster.ui.main.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiScanTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    @Before
    public void connectToHome() {
        // Screens of earlier tests that were never destroyed leave their listeners behind.
        ListenerRegistry.listeners.clear();
        // Granted so the fragment can read scan results without asking;
        // withoutPermissionItIsRequested denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        // SSID and network id together make the connected state; a WifiInfo with neither, as in
        // wifiOnButJoinedToNoNetworkShowsNotConnected, shows 未连接.
        shadowOf(info).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(info);
        // An empty list, so the screen starts with no rows until a test simulates a scan.
        shadowOf(wifiManager).setScanResults(new ArrayList<>());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the fragment that MainActivity places in container_main; the cast fails if another
     * fragment is there.
     */
    private MainFragment start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    /**
     * Each ScanResult carries only its SSID, and rows appear in the given order; an empty name
     * stands for a network without one. resultsUpdated false is how the platform reports a scan
     * that brought no fresh results.
     */
    private void scanFinds(boolean resultsUpdated, String... names) {
        List<ScanResult> results = new ArrayList<>();
        for (String name : names) {
            ScanResult result = new ScanResult();
            result.SSID = name;
            results.add(result);
        }
        shadowOf(wifiManager).setScanResults(results);
        // The broadcast goes to the receiver the fragment registered; idle() delivers it, since
        // Robolectric dispatches broadcasts on the main looper.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                .putExtra(WifiManager.EXTRA_RESULTS_UPDATED, resultsUpdated));
        idle();
    }

    private static View row(MainFragment fragment, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out row, and
        // this then throws NullPointerException.
        return fragment.wifiList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void updatedScanShowsTheNetworksWithTheConnectedOneMarked() {
        MainFragment fragment = start();
        assertEquals("已连接", text(fragment.getView(), R.id.conn_state_name));
        // The header shows the SSID as WifiInfo reports it, in quotes, while scan rows show the
        // bare name; row 1 is still marked connected, so the match ignores the quotes.
        assertEquals("\"Home\"", text(fragment.getView(), R.id.wifi_ssid));
        // No scan has arrived yet, so the list is GONE.
        assertEquals(View.GONE, fragment.wifiList.getVisibility());

        scanFinds(true, "Cafe", "Home", "");
        RecyclerView list = fragment.wifiList;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Cafe", text(row(fragment, 0), R.id.tv_name));
        assertEquals("免费连接", text(row(fragment, 0), R.id.tv_connect_hint));
        assertEquals("Home", text(row(fragment, 1), R.id.tv_name));
        assertEquals("已连接", text(row(fragment, 1), R.id.tv_connect_hint));
        // An empty SSID is shown as 未知WiFi rather than as a blank row.
        assertEquals("未知WiFi", text(row(fragment, 2), R.id.tv_name));
    }

    @Test
    public void scanWithoutNewResultsShowsTheFailure() {
        start();
        scanFinds(false);
        // A broadcast with EXTRA_RESULTS_UPDATED false brings this failure toast instead of a
        // list.
        assertEquals("Wi-Fi搜索失败，请确认打开了定位权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingANetworkTellsWhetherThePhoneIsOnIt() {
        MainFragment fragment = start();
        scanFinds(true, "Cafe", "Home");
        row(fragment, 1).performClick();
        assertEquals("已经连接到此wifi", ShadowToast.getTextOfLatestToast());
        row(fragment, 0).performClick();
        // Tapping a network the phone is not on starts an attempt whose failure toast comes later,
        // no more than 1.5 s after the tap.
        assertEquals("正在尝试连接此wifi", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("连接失败"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(ShadowToast.showedToast("连接失败"));
    }

    @Test
    public void rescanControlsReadTheStateAgain() {
        MainFragment fragment = start();
        // Turning Wi-Fi off changes nothing on screen until a control makes the fragment read the
        // state again.
        wifiManager.setWifiEnabled(false);
        fragment.getView().findViewById(R.id.tv_scan).performClick();
        assertEquals("未连接", text(fragment.getView(), R.id.conn_state_name));
        assertEquals("当前未连接", text(fragment.getView(), R.id.wifi_ssid));

        wifiManager.setWifiEnabled(true);
        fragment.getView().findViewById(R.id.iv_title_rotate).performClick();
        assertEquals("已连接", text(fragment.getView(), R.id.conn_state_name));
        // The rotate control starts refreshAnimator; the scan that answers it stops the animation
        // and sets the field to null.
        assertTrue(fragment.refreshAnimator.isRunning());
        scanFinds(true, "Cafe");
        assertNull(fragment.refreshAnimator);
        assertEquals(1, fragment.wifiList.getAdapter().getItemCount());
    }

    @Test
    public void wifiOnButJoinedToNoNetworkShowsNotConnected() {
        // A fresh WifiInfo has no SSID or network id, so Wi-Fi is on but joined to no network.
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance());
        MainFragment fragment = start();
        assertEquals("未连接", text(fragment.getView(), R.id.conn_state_name));
        assertEquals("当前未连接", text(fragment.getView(), R.id.wifi_ssid));
    }

    @Test
    public void withoutPermissionItIsRequested() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The request must name ACCESS_FINE_LOCATION as its first permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}

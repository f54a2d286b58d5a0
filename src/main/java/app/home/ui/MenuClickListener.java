/*
 * Dispatches a click by the integer id fixed at construction. Ids 0 and 2 through 8 build an
 * Intent for ProcessActivity carrying a BoostType value under the key type and start it from the
 * fragment. Id 1 restarts the permission-gated scan, and any other id throws.
 */
package app.home.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.optimize.scan.BoostType;

import com.garralix.wifimaster.ui.main.process.ProcessActivity;

// Handles the menu entries of MainFragment: 1 rescans, the others open ProcessActivity with a boost type
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Typed as Object but cast to MainFragment in every case, so any other target fails with
     * ClassCastException on click.
     */
    public final Object target;
    /**
     * Fixed per view in MainFragment.onCreateView: 0 the network row, 1 the scan text, 2–7 the
     * boost and safety rows, 8 the more link.
     */
    public final int menuId;

    public MenuClickListener(int i, Object obj) {
        this.menuId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: the memory row has menuId 2, so the Intent carries type set to
        // BoostType.MEM.getType().
        switch (this.menuId) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.target;
                // getActivity supplies the Context for the explicit Intent, while startActivity
                // goes through the fragment.
                Intent intent = new Intent(((MainFragment) this.target).getActivity(), ProcessActivity.class);
                intent.putExtra("type", BoostType.NET.getType());
                mainFragment.startActivity(intent);
                return;
            case 1:
                // Same path as the refresh icon, but without starting the spin animation.
                MainFragment.checkLocationPermission((MainFragment) this.target);
                return;
            case 2:
                Log.i("MainFragment", "准备跳转");
                MainFragment mainFragment2 = (MainFragment) this.target;
                Intent intent2 = new Intent(((MainFragment) this.target).getActivity(), ProcessActivity.class);
                intent2.putExtra("type", BoostType.MEM.getType());
                mainFragment2.startActivity(intent2);
                return;
            case 3:
                MainFragment mainFragment3 = (MainFragment) this.target;
                Intent intent3 = new Intent(((MainFragment) this.target).getActivity(), ProcessActivity.class);
                intent3.putExtra("type", BoostType.GARBAGE.getType());
                mainFragment3.startActivity(intent3);
                return;
            case 4:
                MainFragment mainFragment4 = (MainFragment) this.target;
                Intent intent4 = new Intent(((MainFragment) this.target).getActivity(), ProcessActivity.class);
                intent4.putExtra("type", BoostType.BATTARY.getType());
                mainFragment4.startActivity(intent4);
                return;
            case 5:
                MainFragment mainFragment5 = (MainFragment) this.target;
                Intent intent5 = new Intent(((MainFragment) this.target).getActivity(), ProcessActivity.class);
                intent5.putExtra("type", BoostType.CPU.getType());
                mainFragment5.startActivity(intent5);
                return;
            case 6:
                MainFragment mainFragment6 = (MainFragment) this.target;
                Intent intent6 = new Intent(((MainFragment) this.target).getActivity(), ProcessActivity.class);
                intent6.putExtra("type", BoostType.SAFE.getType());
                mainFragment6.startActivity(intent6);
                return;
            case 7:
                MainFragment mainFragment7 = (MainFragment) this.target;
                Intent intent7 = new Intent(((MainFragment) this.target).getActivity(), ProcessActivity.class);
                intent7.putExtra("type", BoostType.WIFI.getType());
                mainFragment7.startActivity(intent7);
                return;
            case 8:
                MainFragment mainFragment8 = (MainFragment) this.target;
                Intent intent8 = new Intent(((MainFragment) this.target).getActivity(), ProcessActivity.class);
                // Entry 8 sends the same WIFI type as entry 7, so ProcessActivity receives
                // identical extras for both.
                intent8.putExtra("type", BoostType.WIFI.getType());
                mainFragment8.startActivity(intent8);
                return;
            default:
                // throw null raises a NullPointerException for any id outside 0–8.
                throw null;
        }
    }
}

package app.home.ui;

import android.content.Intent;
import android.view.View;

import app.optimize.scan.BoostType;

import com.garralix.wifimaster.R;
import com.garralix.wifimaster.ui.main.activity.MainActivity;
import com.garralix.wifimaster.ui.main.process.ProcessActivity;

/**
 * Index 0 shows the home tab, 1 opens the WiFi boost screen, 2 shows the menu with its tab
 * selected. The owner must be the MainActivity whose tabs these are.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity owner;

    public TabClickListener(int index, MainActivity owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.index;
        if (action == 0) {
            owner.showHomeTab();
        } else if (action == 1) {
            Intent intent = new Intent(owner, ProcessActivity.class);
            intent.putExtra("type", BoostType.WIFI.getType());
            owner.startActivity(intent);
        } else if (action == 2) {
            owner.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MenuFragment())
                    .commitNow();
            owner.getFlMain().dispatchSetSelected(false);
            owner.getFlWifi().dispatchSetSelected(false);
            owner.getFlMine().dispatchSetSelected(true);
        } else {
            // Any index outside 0 to 2 throws NullPointerException.
            throw null;
        }
    }
}

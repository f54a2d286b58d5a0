/*
 * Click listener that closes its ProcessActivity by calling finish when the clicked view is
 * tapped.
 */
package app.optimize.scan;

import android.view.View;

import com.garralix.wifimaster.ui.main.process.ProcessActivity;

public final class ProcessExitListener implements View.OnClickListener {

    public final ProcessActivity activity;

    public ProcessExitListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}

/*
 * Click listener that closes its TextActivity by calling finish when the clicked view is tapped.
 */
package app.ad.listener;

import android.view.View;

import com.garralix.wifimaster.ui.main.activity.TextActivity;

public final class TextCloseListener implements View.OnClickListener {

    public final TextActivity activity;

    public TextCloseListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}

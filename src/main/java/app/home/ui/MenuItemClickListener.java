/*
 * Starts the screen chosen by a MenuFragment row, with the owner used as the launching fragment.
 * Index 0 opens TextActivity with type 0, and indices 1 and 4 open TextActivity with type 1. Index
 * 2 opens FeedbackActivity with no extras, and index 3 opens UnregisterActivity with type 1.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import com.garralix.wifimaster.ui.main.activity.FeedbackActivity;
import com.garralix.wifimaster.ui.main.activity.TextActivity;
import com.garralix.wifimaster.ui.main.activity.UnregisterActivity;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public MenuItemClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuFragment menuFragment;
        Intent intent;
        int action = this.index;
        // Most branches only set menuFragment and intent, and the shared startActivity at the end
        // launches it.
        if (action != 0) {
            if (action == 1) {
                menuFragment = (MenuFragment) this.owner;
                intent = new Intent(((MenuFragment) this.owner).getActivity(), TextActivity.class);
                intent.putExtra("type", 1);
            } else if (action == 2) {
                ((MenuFragment) this.owner)
                        .startActivity(new Intent(((MenuFragment) this.owner).getActivity(), FeedbackActivity.class));
                return;
            } else if (action == 3) {
                menuFragment = (MenuFragment) this.owner;
                // Example: the question row (index 3) leads here, giving UnregisterActivity with
                // type 1.
                intent = new Intent(((MenuFragment) this.owner).getActivity(), UnregisterActivity.class);
                intent.putExtra("type", 1);
            } else if (action == 4) {
                menuFragment = (MenuFragment) this.owner;
                intent = new Intent(((MenuFragment) this.owner).getActivity(), TextActivity.class);
                intent.putExtra("type", 1);
            } else {
                // An index outside 0 to 4 raises a NullPointerException through throw null.
                throw null;
            }
        } else {
            menuFragment = (MenuFragment) this.owner;
            intent = new Intent(((MenuFragment) this.owner).getActivity(), TextActivity.class);
            intent.putExtra("type", 0);
        }
        // Launching through the fragment rather than its activity keeps the start tied to the
        // fragment's lifecycle.
        menuFragment.startActivity(intent);
    }
}

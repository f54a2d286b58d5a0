/*
 * Handles the two buttons of the agreement dialog; the owner must be an AgreementDialogFragment
 * and index picks the action. Index 0 (agree) stores is_agreed as true in my_preferences, opens
 * MainActivity, finishes the host activity and then dismisses the dialog. Index 1 (decline) closes
 * the task through finishAffinity and returns without dismissing.
 */
package app.dialog.agreement;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garralix.wifimaster.ui.main.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementButtonListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object owner;

    public AgreementButtonListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences.Editor edit;
        // Only 0 and 1 are valid; any other index reaches throw null, which raises a
        // NullPointerException.
        int action = this.index;
        if (action != 0) {
            if (action != 1) {
                throw null;
            }
            // Decline path: finishAffinity finishes this activity and those below it in the task
            // with the same affinity, so no dismiss call is needed.
            Activity activity = ((AgreementDialogFragment) this.owner).getActivity();
            if (activity != null) {
                activity.finishAffinity();
                return;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Activity activity = ((AgreementDialogFragment) this.owner).getActivity();
            SharedPreferences sharedPreferences =
                    activity != null
                            ? activity.getSharedPreferences("my_preferences", 0)
                            : null;
            // If the fragment is detached, activity and preferences are null and the write is
            // skipped, but the later finish still throws.
            if (sharedPreferences != null) {
                edit = sharedPreferences.edit();
            } else {
                edit = null;
            }
            if (edit != null) {
                edit.putBoolean("is_agreed", true);
            }
            if (edit != null) {
                // apply commits in memory at once and writes to disk asynchronously, so the flag
                // is visible before MainActivity starts.
                edit.apply();
            }
            ((AgreementDialogFragment) this.owner)
                    .startActivity(
                            new Intent(
                                    ((AgreementDialogFragment) this.owner).getActivity(),
                                    MainActivity.class));
            // Finishing the host after starting MainActivity removes it from the back stack, so
            // back does not return to the agreement screen.
            Activity hostActivity = ((AgreementDialogFragment) this.owner).getActivity();
            if (hostActivity != null) {
                hostActivity.finish();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        ((AgreementDialogFragment) this.owner).dismiss();
    }
}

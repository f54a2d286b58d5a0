/*
 * Opens TextActivity from a link in the agreement dialog, passing the index as the integer extra
 * "type". The user agreement link uses 0 and the privacy policy link uses 1. The owner must be an
 * AgreementDialogFragment.
 */
package app.dialog.agreement;

import android.content.Intent;
import android.view.View;

import com.garralix.wifimaster.ui.main.activity.TextActivity;

public final class AgreementLinkListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public AgreementLinkListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AgreementDialogFragment agreementDialogFragment;
        Intent intent;
        int action = this.index;
        // Example: a tap on the privacy policy link has index 1, so the intent carries type 1; any
        // index other than 0 or 1 throws a NullPointerException.
        if (action != 0) {
            if (action == 1) {
                agreementDialogFragment = (AgreementDialogFragment) this.owner;
                intent =
                        new Intent(
                                ((AgreementDialogFragment) this.owner).getActivity(),
                                TextActivity.class);
                intent.putExtra("type", 1);
            } else {
                throw null;
            }
        } else {
            agreementDialogFragment = (AgreementDialogFragment) this.owner;
            intent =
                    new Intent(
                            ((AgreementDialogFragment) this.owner).getActivity(),
                            TextActivity.class);
            intent.putExtra("type", 0);
        }
        // Started from the fragment, so the dialog stays open underneath and is shown again on
        // return.
        agreementDialogFragment.startActivity(intent);
    }

}

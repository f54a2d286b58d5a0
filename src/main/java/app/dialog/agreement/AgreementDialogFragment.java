/*
 * Builds the agreement dialog from the dialog_agreement layout, with a title and a user agreement
 * and privacy policy link inside it. The two buttons go to AgreementButtonListener and the two
 * links to AgreementLinkListener, each with index 0 or 1.
 */
package app.dialog.agreement;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.garralix.wifimaster.R;

public final class AgreementDialogFragment extends AppCompatDialogFragment {
    public TextView txtUserAgreement, txtPrivacyPolicyLink;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView =
                LayoutInflater.from(getActivity()).inflate(R.layout.dialog_agreement, null);
        // With cancelable off, back press and outside taps cannot close the dialog, so the user
        // must choose a button.
        setCancelable(false);
        TextView textTitle = dialogView.findViewById(R.id.text_title);
        txtUserAgreement = dialogView.findViewById(R.id.text_user_agreement);
        txtPrivacyPolicyLink = dialogView.findViewById(R.id.text_privacy_policy_link);

        final AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.agreement_dialog_title)
                        .setView(dialogView);
        // Index 0 is the agree branch and 1 the decline branch in AgreementButtonListener; these
        // numbers must match its checks.
        builder.setPositiveButton(R.string.agreement_dialog_yes, new AgreementButtonListener(0,this));
        builder.setNegativeButton(R.string.agreement_dialog_no, new AgreementButtonListener(1, this));
        // Link index 0 becomes type 0 and index 1 becomes type 1 in the TextActivity intent.
        txtUserAgreement.setOnClickListener(new AgreementLinkListener(0, this));
        txtPrivacyPolicyLink.setOnClickListener(new AgreementLinkListener(1,  this));

        return builder.create();
    }
}

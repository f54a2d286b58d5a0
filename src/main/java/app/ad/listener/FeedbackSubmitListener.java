/*
 * Checks the feedback form when submit is clicked. Content is checked before phone, and the first
 * empty field gets a toast. When both hold text, both fields are cleared and a success toast is
 * shown, with nothing else done to the text.
 */
package app.ad.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garralix.wifimaster.R;
import com.garralix.wifimaster.ui.main.activity.FeedbackActivity;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View findViewById = activity.findViewById(R.id.et_content);
        CharSequence text = ((EditText)findViewById).getText();
        // i starts at 1, meaning the phone field is empty, and only the check below clears it.
        int i = 1;
        // Null or zero-length content gives 1 here, so the method returns without checking the
        // phone field.
        if ((text != null && text.length() != 0 ? 0 : 1) != 0) {
            Toast.makeText(activity, "请填写反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        View findViewById2 = activity.findViewById(R.id.et_phone);
        CharSequence text2 = ((EditText)findViewById2).getText();
        if (text2 != null && text2.length() != 0) {
            i = 0;
        }
        if (i != 0) {
            Toast.makeText(activity, "请填写联系方式", Toast.LENGTH_SHORT).show();
        } else {
            ((EditText)activity.findViewById(R.id.et_content)).setText("");
            ((EditText)activity.findViewById(R.id.et_phone)).setText("");
            Toast.makeText(activity, "反馈提交成功", Toast.LENGTH_SHORT).show();
        }
    }

}

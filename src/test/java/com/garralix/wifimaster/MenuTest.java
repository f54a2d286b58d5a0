/*
 * Robolectric tests of the menu tab and the screens it leads to. rowsOpenTheirScreens clicks each
 * menu row and checks which screen starts and its "type" extra. feedbackNeedsContentAndContact
 * walks the form through its three outcomes by their toast texts. unregisterOpensAsItsOwnScreen
 * checks that the cancellation screen stays open and shows its title.
 */
package com.garralix.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.home.ui.MenuFragment;

import com.garralix.wifimaster.ui.main.activity.FeedbackActivity;
import com.garralix.wifimaster.ui.main.activity.MainActivity;
import com.garralix.wifimaster.ui.main.activity.TextActivity;
import com.garralix.wifimaster.ui.main.activity.UnregisterActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void rowsOpenTheirScreens() {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Empty scan results give MainActivity's Wi-Fi read a list to walk during setup.
        shadowOf(wifiManager).setScanResults(new ArrayList<>());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu tab swaps the fragment with commitNow, so MenuFragment can be found straight
        // after the click.
        activity.getFlMine().performClick();
        MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
        // rows, screens and types are read by the same index: clicking row i must start screens[i]
        // with types[i].
        int[] rows = {R.id.link_title_version, R.id.link_title_attention, R.id.link_title_policy,
                R.id.link_title_feedback, R.id.link_title_question};
        Class<?>[] screens = {TextActivity.class, TextActivity.class, TextActivity.class,
                FeedbackActivity.class, UnregisterActivity.class};
        // -1 is the default for getIntExtra below, so the feedback row must start its screen with
        // no "type" extra. The last row passes 1.
        int[] types = {0, 1, 1, -1, 1};
        for (int i = 0; i < rows.length; i++) {
            menu.getView().findViewById(rows[i]).performClick();
            // Each call takes the oldest started intent not yet read, so every round sees the
            // intent that its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("type", -1));
        }
        // The first child of the version row holds its title text.
        assertEquals("版本信息",
                ((TextView) ((ViewGroup) menu.getView().findViewById(R.id.link_title_version)).getChildAt(0)).getText().toString());
    }

    @Test
    public void feedbackNeedsContentAndContact() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.et_content);
        EditText phone = activity.findViewById(R.id.et_phone);
        // With the contact filled but no content, the content message is the one shown.
        phone.setText("13800000000");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        content.setText("扫描太慢");
        phone.setText("");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        // A rejected submit keeps what the user typed.
        assertEquals("扫描太慢", content.getText().toString());

        phone.setText("13800000000");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit clears both fields.
        assertEquals("", content.getText().toString());
        assertEquals("", phone.getText().toString());
    }

    @Test
    public void unregisterOpensAsItsOwnScreen() {
        UnregisterActivity activity = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        // Opening the screen must not finish the activity straight away.
        assertFalse(activity.isFinishing());
        ArrayList<View> title = new ArrayList<>();
        // Exactly one view in the window shows the title text.
        activity.getWindow().getDecorView().findViewsWithText(title, "注销账号", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
    }
}

/*
 * Fills the title and body from the "type" extra and hands the close control to TextCloseListener.
 */
package com.garralix.wifimaster.ui.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ad.listener.TextCloseListener;

import com.garralix.wifimaster.R;

/**
 * Shows one document: "type" 0 the user agreement, 1 the privacy policy.
 */
public final class TextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Only 1 picks the privacy policy. A missing extra reads as 0, and any other value also
        // shows the user agreement; for example, type 2 shows the agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 1;
        ((TextView) findViewById(R.id.text_title))
                .setText(policy ? R.string.privacy_policy_title : R.string.user_agreement_title);
        ((TextView) findViewById(R.id.text_content))
                .setText(policy ? R.string.privacy_policy_text : R.string.user_agreement_text);
        findViewById(R.id.text_close).setOnClickListener(new TextCloseListener(this));
    }
}

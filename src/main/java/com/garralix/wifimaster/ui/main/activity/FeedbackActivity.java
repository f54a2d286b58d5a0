/*
 * Shows the feedback form and hands its submit button to FeedbackSubmitListener, which checks the
 * fields and submits them.
 */
package com.garralix.wifimaster.ui.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ad.listener.FeedbackSubmitListener;

import com.garralix.wifimaster.R;

/**
 * Takes the user's feedback and contact; FeedbackSubmitListener checks and submits them.
 */
public final class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // The listener holds this activity, so it can reach the form's fields when the button is
        // clicked.
        findViewById(R.id.btn_submit).setOnClickListener(new FeedbackSubmitListener(this));
    }
}

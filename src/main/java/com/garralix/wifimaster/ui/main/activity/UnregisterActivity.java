/*
 * Shows the account-cancellation layout and nothing more; no listeners are set on it here.
 */
package com.garralix.wifimaster.ui.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garralix.wifimaster.R;

/**
 * The account-cancellation screen the menu opens.
 */
public final class UnregisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister);
    }
}

package com.quasarix.androidqushuiyin.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screen for buying VIP, opened from the upgrade dialog.
 */
public class VipPayActivity extends AppCompatActivity {
}

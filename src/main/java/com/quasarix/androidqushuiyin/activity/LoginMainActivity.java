package com.quasarix.androidqushuiyin.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's login screen, opened from the menu for a user who is not logged in.
 */
public class LoginMainActivity extends AppCompatActivity {
}

package com.quasarix.androidqushuiyin.activity.image;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's image tools, opened from the menu.
 */
public class MainActivity extends AppCompatActivity {
}

package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Video link parsing tool (url解析).
 */
public class UrlVideoActivity extends AppCompatActivity {
}

package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Video reversing tool (视频倒转).
 */
public class ReverseActivity extends AppCompatActivity {
}

package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Video rotation tool (视频旋转).
 */
public class RotationActivity extends AppCompatActivity {
}

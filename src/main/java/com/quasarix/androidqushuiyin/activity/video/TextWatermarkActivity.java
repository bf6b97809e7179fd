package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tool that adds text to a video (视频加文字), for VIP users.
 */
public class TextWatermarkActivity extends AppCompatActivity {
}

package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tool that adds a time watermark to a video (视频加时间水印).
 */
public class TimeWatermarkActivity extends AppCompatActivity {
}

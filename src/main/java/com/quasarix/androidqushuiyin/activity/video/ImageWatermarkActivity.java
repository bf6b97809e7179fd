package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tool that adds an image to a video (视频加图片), for VIP users.
 */
public class ImageWatermarkActivity extends AppCompatActivity {
}

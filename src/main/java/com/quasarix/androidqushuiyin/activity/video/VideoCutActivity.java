package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tool that splits a video into images (视频图片分离), for VIP users.
 */
public class VideoCutActivity extends AppCompatActivity {
}

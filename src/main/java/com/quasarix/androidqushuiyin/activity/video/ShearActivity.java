package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Video cropping tool (视频裁剪), for VIP users.
 */
public class ShearActivity extends AppCompatActivity {
}

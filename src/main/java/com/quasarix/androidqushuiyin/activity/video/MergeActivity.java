package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Video merging tool (视频合并), for VIP users.
 */
public class MergeActivity extends AppCompatActivity {
}

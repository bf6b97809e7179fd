package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Video speed tool (视频快慢放).
 */
public class ChangePTSActivity extends AppCompatActivity {
}

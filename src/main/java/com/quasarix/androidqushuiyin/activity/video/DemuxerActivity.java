package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tool that splits a video's sound from its picture (音视频分离).
 */
public class DemuxerActivity extends AppCompatActivity {
}

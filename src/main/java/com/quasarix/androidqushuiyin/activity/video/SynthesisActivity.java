package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tool that joins sound and video (音视频合成).
 */
public class SynthesisActivity extends AppCompatActivity {
}

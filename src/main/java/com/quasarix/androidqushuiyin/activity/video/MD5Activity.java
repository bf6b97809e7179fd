package com.quasarix.androidqushuiyin.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tool that changes a video's MD5 (修改MD5).
 */
public class MD5Activity extends AppCompatActivity {
}

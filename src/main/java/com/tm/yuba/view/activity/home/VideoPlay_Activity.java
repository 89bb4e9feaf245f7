package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: plays a listing's video. */
public class VideoPlay_Activity extends AppCompatActivity {
}

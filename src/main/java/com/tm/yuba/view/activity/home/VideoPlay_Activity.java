package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: plays a listing's video (only its shell is here). */
public class VideoPlay_Activity extends AppCompatActivity {
}

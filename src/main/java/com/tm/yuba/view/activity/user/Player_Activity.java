package com.tm.yuba.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: plays a video. */
public class Player_Activity extends AppCompatActivity {
}

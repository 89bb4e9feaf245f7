package com.tm.yuba.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: a user's dynamics. */
public class DynamicActivity extends AppCompatActivity {
}

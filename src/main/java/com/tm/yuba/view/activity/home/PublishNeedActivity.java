package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: publishes a need. */
public class PublishNeedActivity extends AppCompatActivity {
}

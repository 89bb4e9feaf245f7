package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: publishes a need (only its shell is here). */
public class PublishNeedActivity extends AppCompatActivity {
}

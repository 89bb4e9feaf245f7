package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: adds a need. */
public class AddNeedActivity extends AppCompatActivity {
}

package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: adds a need (only its shell is here). */
public class AddNeedActivity extends AppCompatActivity {
}

package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: 红包 (red packets) (only its shell is here). */
public class RedActivity extends AppCompatActivity {
}

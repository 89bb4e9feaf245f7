package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: 红包 (red packets). */
public class RedActivity extends AppCompatActivity {
}

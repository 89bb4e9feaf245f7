package com.tm.yuba.view.activity.login;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: real-name verification. */
public class TwoTrueActivity extends AppCompatActivity {
}

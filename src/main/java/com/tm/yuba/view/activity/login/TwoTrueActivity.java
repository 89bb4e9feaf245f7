package com.tm.yuba.view.activity.login;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: real-name verification (only its shell is here). */
public class TwoTrueActivity extends AppCompatActivity {
}

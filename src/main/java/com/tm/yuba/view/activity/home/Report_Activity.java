package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: reports a user (only its shell is here). */
public class Report_Activity extends AppCompatActivity {
}

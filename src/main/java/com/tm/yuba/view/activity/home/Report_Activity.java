package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: reports a user. */
public class Report_Activity extends AppCompatActivity {
}

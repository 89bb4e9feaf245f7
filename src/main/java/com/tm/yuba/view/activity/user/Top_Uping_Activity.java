package com.tm.yuba.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: diamond top-up. */
public class Top_Uping_Activity extends AppCompatActivity {
}

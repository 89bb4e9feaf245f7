package com.tm.yuba.view.activity.login;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: completes the profile after a first sign-in. */
public class Perfect_Data_Activity extends AppCompatActivity {
}

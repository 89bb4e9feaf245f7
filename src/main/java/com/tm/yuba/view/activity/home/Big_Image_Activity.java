package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: shows images full size. */
public class Big_Image_Activity extends AppCompatActivity {
}

package com.tm.yuba.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: the user's listed skills. */
public class HasPutaway_Activity extends AppCompatActivity {
}

package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: the user's orders. */
public class OrderActivity extends AppCompatActivity {
}

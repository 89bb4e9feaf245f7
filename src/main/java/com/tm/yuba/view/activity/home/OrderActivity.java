package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: the user's orders (only its shell is here). */
public class OrderActivity extends AppCompatActivity {
}

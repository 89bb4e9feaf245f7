package com.tm.yuba.view.activity.msg;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: order messages (only its shell is here). */
public class OrderMgsListActivity extends AppCompatActivity {
}

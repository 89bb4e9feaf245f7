package com.tm.yuba.view.activity.msg;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: order messages. */
public class OrderMgsListActivity extends AppCompatActivity {
}

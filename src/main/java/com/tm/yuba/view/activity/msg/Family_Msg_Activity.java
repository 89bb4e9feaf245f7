package com.tm.yuba.view.activity.msg;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: a family group's messages. */
public class Family_Msg_Activity extends AppCompatActivity {
}

package com.tm.yuba.view.activity.login;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: payment for full use. */
public class Login_Pay_Activity extends AppCompatActivity {
}

package com.tm.yuba.view.activity.login;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: payment for full use (only its shell is here). */
public class Login_Pay_Activity extends AppCompatActivity {
}

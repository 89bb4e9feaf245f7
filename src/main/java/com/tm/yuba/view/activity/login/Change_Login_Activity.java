package com.tm.yuba.view.activity.login;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: signs in with another account. */
public class Change_Login_Activity extends AppCompatActivity {
}

package com.tm.yuba.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: the user's own profile. */
public class UserSetting_activity extends AppCompatActivity {
}

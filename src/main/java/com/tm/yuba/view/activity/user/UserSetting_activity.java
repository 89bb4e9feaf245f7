package com.tm.yuba.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: the user's own profile (only its shell is here). */
public class UserSetting_activity extends AppCompatActivity {
}

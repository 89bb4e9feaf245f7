package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: sharing and invited sign-ups (only its shell is here). */
public class ShareRegisterActivity extends AppCompatActivity {
}

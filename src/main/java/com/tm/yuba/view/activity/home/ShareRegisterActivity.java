package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: sharing and invited sign-ups. */
public class ShareRegisterActivity extends AppCompatActivity {
}

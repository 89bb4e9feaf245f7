package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: membership recharge (only its shell is here). */
public class HeartBRechargeActivity extends AppCompatActivity {
}

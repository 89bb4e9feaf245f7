package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: membership recharge. */
public class HeartBRechargeActivity extends AppCompatActivity {
}

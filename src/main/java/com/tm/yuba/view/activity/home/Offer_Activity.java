package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: makes an offer for a skill. */
public class Offer_Activity extends AppCompatActivity {
}

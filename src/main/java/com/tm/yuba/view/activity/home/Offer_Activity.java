package com.tm.yuba.view.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: makes an offer for a skill (only its shell is here). */
public class Offer_Activity extends AppCompatActivity {
}

package com.tm.yuba.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: a skill's details (only its shell is here). */
public class Add_Detail_Acticity extends AppCompatActivity {
}

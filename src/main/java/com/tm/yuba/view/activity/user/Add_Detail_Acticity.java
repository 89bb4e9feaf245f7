package com.tm.yuba.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/** Screen: a skill's details. */
public class Add_Detail_Acticity extends AppCompatActivity {
}

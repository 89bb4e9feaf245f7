package com.tm.yuba.view.activity.login;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.tm.yuba.utils.Tools;

/** The sign-in screen (only its shell is here) and whether the user is signed in. */
public class Login_Activity extends AppCompatActivity {

    /** True once a sign-in stored the preference "login" as "login". */
    public static boolean isLogin(Context context) {
        return "login".equals(Tools.getSharedPreferencesValues(context, "login"));
    }
}

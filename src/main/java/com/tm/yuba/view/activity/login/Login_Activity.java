/*
 * Reads the stored "login" preference. Any value other than exactly "login", including a missing
 * one, means signed out.
 */
package com.tm.yuba.view.activity.login;

import android.content.Context;

import com.tm.yuba.utils.Tools;

/** Whether the user is signed in. */
public class Login_Activity {

    /** True once a sign-in stored the preference "login" as "login". */
    public static boolean isLogin(Context context) {
        return "login".equals(Tools.getSharedPreferencesValues(context, "login"));
    }
}

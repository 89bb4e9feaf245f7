// Stand-in for Umeng analytics' MobclickAgent (the served jar's classes fail JVM verification, so it cannot load under Robolectric): logs page sessions.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        // Only logs: nothing is recorded or sent, unlike Umeng's agent.
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }
}

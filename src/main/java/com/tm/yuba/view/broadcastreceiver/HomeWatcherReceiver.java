package com.tm.yuba.view.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Listens for the system dialogs closing (ACTION_CLOSE_SYSTEM_DIALOGS) and notes when the reason
 * is the Home key.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && "homekey".equals(intent.getStringExtra("reason"))) {
            Log.i("HomeWatcherReceiver", "homekey");
        }
    }
}

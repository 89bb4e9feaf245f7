/*
 * A BroadcastReceiver whose onReceive returns without reading the context or intent, so a
 * delivered broadcast changes nothing.
 */
package com.tm.yuba.view.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The Home key watcher that MainActivity registers for ACTION_CLOSE_SYSTEM_DIALOGS; nothing acts on it. */
public class HomeWatcherReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

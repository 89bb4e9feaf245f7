package com.tm.yuba.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating-window service that MainActivity keeps running for sex 2.
 */
public class MyRed_Service extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

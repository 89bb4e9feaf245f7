package com.tm.yuba.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.tm.yuba.R;
import com.tm.yuba.bean.activity.GiftListBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the gift animations of the "gift" extra that are not yet in the Downloads folder's
 * cutechatgift/ (each saved under its image path from "vod" on, where MainActivity.getFile looks
 * for it), as a foreground service, then stops.
 */
public class DownGiftloadService extends Service {
    private static final String CHANNEL = "gift_download";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "礼物下载", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.app_icon).setContentTitle("正在下载礼物").build());
        ArrayList<GiftListBean.DataBean> gifts = intent == null ? null : (ArrayList<GiftListBean.DataBean>) intent.getSerializableExtra("gift");
        new Thread(() -> {
            File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechatgift");
            dir.mkdirs();
            if (gifts != null) {
                for (GiftListBean.DataBean gift : gifts) {
                    String img = gift.getImg();
                    if (img != null && img.contains("vod")) {
                        download(img, new File(dir, img.substring(img.indexOf("vod"))));
                    }
                }
            }
            stopForeground(true);
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    private static void download(String url, File file) {
        if (file.exists()) {
            return;
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful()) {
                byte[] body = response.body().bytes();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(body);
                }
            }
        } catch (Exception e) {
            // A broken file would count as present.
            file.delete();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

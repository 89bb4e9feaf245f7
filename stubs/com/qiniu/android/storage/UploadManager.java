// Stand-in for Qiniu's UploadManager: posts the file (multipart file, key, token) with OkHttp to the local API stand-in's "upload" address.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    /** The same setting the app's URLs are built on (stubs cannot import app code). */
    static final String UPLOAD_URL = System.getProperty("yuba.api.base", "http://127.0.0.1:8090/") + "upload";
    private final OkHttpClient client = new OkHttpClient();

    public UploadManager(Configuration config) {
    }

    /**
     * The options are ignored and the file always goes in one multipart post, never in resumable
     * chunks as Qiniu's manager sends large files.
     */
    public void put(File file, final String key, String token, final UpCompletionHandler handler, UploadOptions options) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
        client.newCall(new Request.Builder().url(UPLOAD_URL).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, key, new ResponseInfo(-1, String.valueOf(e)), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    String error = json.has("key") ? null : json.optString("msg", "no key");
                    deliver(handler, key, new ResponseInfo(response.code(), error), json);
                } catch (Exception e) {
                    deliver(handler, key, new ResponseInfo(response.code(), String.valueOf(e)), null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final UpCompletionHandler handler, final String key, final ResponseInfo info, final JSONObject json) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, json);
            }
        });
    }
}

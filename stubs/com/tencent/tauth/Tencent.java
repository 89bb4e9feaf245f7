// Stand-in for QQ sign-in: login answers at once with an openid derived from the app id and app, and a fresh access token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tencent {
    /** A QQ access token's lifetime, in seconds (90 days). */
    private static final long EXPIRES_IN = 90L * 24 * 3600;

    private final QQToken token;
    private final String packageName;

    private Tencent(String appId, Context context) {
        token = new QQToken(appId);
        packageName = context.getPackageName();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user of this app on this device gets one openid per QQ app id; the answer arrives on the main thread. */
    public void login(Activity activity, String scope, IUiListener listener) {
        // Unlike QQ's login, no QQ screen opens and no result comes back through onActivityResult,
        // and each call makes a new token.
        String openId = md5(token.getAppId() + ":" + packageName);
        String accessToken = md5(openId + ":" + scope + ":" + System.nanoTime());
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject response = new JSONObject()
                        .put("ret", 0)
                        .put("openid", openId)
                        .put("access_token", accessToken)
                        .put("expires_in", EXPIRES_IN);
                listener.onComplete(response);
            } catch (JSONException e) {
                listener.onError(new UiError());
            }
        });
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** The stand-in opens no QQ screen, so no activity result is ever its own. */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    /**
     * Does nothing, whereas QQ's SDK passes the login result to the listener here.
     */
    public static void handleResultData(Intent data, IUiListener listener) {
    }
}

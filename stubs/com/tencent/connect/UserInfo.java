// Stand-in for the QQ profile request: answers the signed-in openid's nickname, avatar and gender.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!token.isSessionValid()) {
            main.post(() -> listener.onError(new UiError()));
            return;
        }
        String openId = token.getOpenId();
        // No outside host: the avatar address points at the API stand-in's files on this machine.
        String avatar = System.getProperty("yuba.api.base", "http://127.0.0.1:8090/") + "files/qq/" + openId + "/";
        // No request goes to QQ: the profile comes from the openid, with the nickname as QQ plus
        // its first six characters and the gender from its last hex digit being even.
        main.post(() -> {
            try {
                listener.onComplete(new JSONObject()
                        .put("ret", 0)
                        .put("nickname", "QQ" + openId.substring(0, 6))
                        .put("gender", Character.digit(openId.charAt(openId.length() - 1), 16) % 2 == 0 ? "男" : "女")
                        .put("figureurl_2", avatar + "100"));
            } catch (JSONException e) {
                listener.onError(new UiError());
            }
        });
    }
}

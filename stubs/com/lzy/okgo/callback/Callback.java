// Stand-in for OkGo's Callback: the events of one request, all delivered on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Unlike OkGo's Callback, this stub has no onFinish.
 */
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** Turns the OkHttp body into T; runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}

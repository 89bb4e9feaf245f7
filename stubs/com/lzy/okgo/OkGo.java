// Stand-in for OkGo: builds requests, holds the common headers and the shared OkHttp client.
package com.lzy.okgo;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient client = new OkHttpClient();
    private final HttpHeaders commonHeaders = new HttpHeaders();

    public static OkGo getInstance() { return INSTANCE; }

    public static <T> PostRequest<T> post(String url) { return new PostRequest<>(url); }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    /**
     * Never null in this stub, unlike OkGo, whose common headers stay null until some are added.
     */
    public HttpHeaders getCommonHeaders() { return commonHeaders; }

    public OkHttpClient getOkHttpClient() { return client; }
}

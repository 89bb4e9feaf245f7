// Stand-in for OkGo's HttpParams: the form fields of a request, in the order they were put.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    /**
     * Ignores isReplace. In OkGo, false keeps earlier values.
     */
    public void put(String key, String value, boolean... isReplace) {
        if (value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value) { put(key, String.valueOf(value)); }
}

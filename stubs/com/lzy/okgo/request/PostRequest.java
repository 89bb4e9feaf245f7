// Stand-in for OkGo's PostRequest: a form-encoded POST (Request does the work).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) { super(url); }
}

package com.tm.yuba.common.base;

import java.util.List;

/** The API's list envelope: {code, msg, rows}; code 1 is success. */
public class BaseListBean<T> {
    private int code;
    private String msg;
    private List<T> rows;

    public String getMsg() {
        return msg;
    }

    public List<T> getRows() {
        return rows;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}

/*
 * Wraps the category answer: a code and msg, plus data whose underline list holds categories that
 * each expose only a name.
 */
package com.tm.yuba.bean.home;

import java.util.List;

/** The skill categories (CATE, type getAll); underline holds the offline ones. */
public class CateBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Declares only the underline list, so no other category group is read from data.
     */
    public static class DataBean {
        private List<UnderlineBean> underline;

        public List<UnderlineBean> getUnderline() {
            return underline;
        }
    }

    public static class UnderlineBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}

/*
 * Holds a list of dynamics rows. Each row exposes its picture addresses and its video address
 * through getters only, so callers read a parsed row and never change it.
 */
package com.tm.yuba.bean;

import java.util.List;

/** A user's dynamics (DYLIST), newest first: each with its pictures and an optional video url. */
public class DyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<String> imgs;
        private String url;

        public List<String> getImgs() {
            return imgs;
        }

        public String getUrl() {
            return url;
        }
    }
}

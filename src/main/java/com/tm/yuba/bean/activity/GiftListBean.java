/*
 * Holds the gift list answer as a status code and gift rows. DataBean is Serializable, so a row or
 * the whole ArrayList can travel in an Intent extra between screens.
 */
package com.tm.yuba.bean.activity;

import java.io.Serializable;
import java.util.ArrayList;

/** GIFT_LIST's answer: the gifts, each with the address of its animation file. */
public class GiftListBean {
    private int code;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String img;

        public String getImg() {
            return img;
        }
    }
}

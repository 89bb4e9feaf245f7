/*
 * Two strings: type picks how the message is handled, and data holds its payload as raw text for
 * that handler to read.
 */
package com.tm.yuba.bean.activity;

/** The extra of a system text message: its kind (fast, createRoom, apply, guard, band) and data. */
public class MegTextBean {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}

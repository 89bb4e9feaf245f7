/*
 * Holds the signed days as SignsEntity rows of date strings, next to end_day and array_list for
 * the month.
 */
package com.tm.yuba.bean.activity;

import java.util.List;

/** This month's sign-ins: the signed days, the month's last date and its number of days. */
public class SignViewBean {
    private List<SignsEntity> signs;
    private String end_day;
    private int array_list;

    public List<SignsEntity> getSigns() { return signs; }
    public String getEnd_day() { return end_day; }
    public int getArray_list() { return array_list; }

    public static class SignsEntity {
        /**
         * Each sign-in is one date string; a day absent from signs was not signed.
         */
        private String date;

        public String getDate() { return date; }
    }
}

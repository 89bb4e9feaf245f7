/*
 * The balance stays a string; parse it before comparing it with prices.
 */
package com.tm.yuba.bean.usercenter;

/** The caller's diamond balance (BALANCE). */
public class BalanceBean {
    private String total;

    public String getTotal() {
        return total;
    }
}

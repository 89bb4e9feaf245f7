/*
 * A read-only answer with ints for level, free uses, the first-time flag and the pay count.
 */
package com.tm.yuba.bean.activity;

/** The answer of a chat check (STRANGE1, SEXSTRANGE): the price of a first chat, free uses and balance. */
public class XinDongBean {
    private int level;
    /**
     * Price and total stay strings, so comparing a price with the balance needs both parsed first.
     */
    private String price;
    private int free_num;
    private String total;
    private int is_first;
    private int pay_num;

    public int getLevel() {
        return level;
    }

    public String getPrice() {
        return price;
    }

    public int getFree_num() {
        return free_num;
    }

    public String getTotal() {
        return total;
    }

    public int getIs_first() {
        return is_first;
    }

    public int getPay_num() {
        return pay_num;
    }
}

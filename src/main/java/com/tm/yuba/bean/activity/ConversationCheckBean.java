/*
 * Two int values with getters only, read straight from the room check answer and never changed.
 */
package com.tm.yuba.bean.activity;

/** ROOMCHECK's answer: whether the room is locked and the caller's power in it. */
public class ConversationCheckBean {
    private int is_lock;
    private int power;

    public int getIs_lock() {
        return is_lock;
    }

    public int getPower() {
        return power;
    }
}

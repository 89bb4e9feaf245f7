package com.tm.yuba.bean.activity;

/** ROOMCHECK's answer: whether the room is locked, the caller's power in it and its password. */
public class ConversationCheckBean {
    private int is_lock;
    private int power;
    private String password;

    public int getIs_lock() {
        return is_lock;
    }

    public int getPower() {
        return power;
    }

    public String getPassword() {
        return password;
    }
}

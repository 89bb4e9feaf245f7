/*
 * Holds a price string handed in through its setter; the popup itself sets no layout, size or
 * listeners.
 */
package com.tm.yuba.view.popwindows;

import android.widget.PopupWindow;

/**
 * The gift sender of a conversation; its screen hands it the current balance.
 */
public class Conversation_Gift_Popwindows extends PopupWindow {

    private String price;

    public void setPrice(String price) {
        this.price = price;
    }
}

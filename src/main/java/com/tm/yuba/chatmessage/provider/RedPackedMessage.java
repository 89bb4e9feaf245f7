/*
 * Extends the IM library's MessageContent with three values set through setters; no getters are
 * declared here.
 */
package com.tm.yuba.chatmessage.provider;

import io.rong.imlib.model.MessageContent;

/** A heart red packet (心动红包) sent as an IM message: its state, online flag and receiver. */
public class RedPackedMessage extends MessageContent {
    private int state;
    private int online;
    /**
     * The receiving user's id, stored exactly as given.
     */
    private String accept_id;

    public void setState(int state) {
        this.state = state;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setAccept_id(String accept_id) {
        this.accept_id = accept_id;
    }
}

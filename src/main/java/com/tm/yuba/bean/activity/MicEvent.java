/*
 * Filled by setters only: show defaults to 0 and outroom to null, so each event sets just the
 * field it needs.
 */
package com.tm.yuba.bean.activity;

/** An EventBus event for the voice-room screens: show the floating room (show 3) or leave it (outroom "-1"). */
public class MicEvent {
    private int show;
    private String outroom;

    public void setShow(int show) {
        this.show = show;
    }

    public void setOutroom(String outroom) {
        this.outroom = outroom;
    }
}

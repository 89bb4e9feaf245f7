/*
 * Serializable, so a list of these can travel in an Intent. A caller builds the list and sets bid
 * 1 on the tapped image, leaving 0 on the others.
 */
package com.tm.yuba.bean.login;

import java.io.Serializable;

/** An image handed to the big-image screen; bid 1 marks the one tapped. */
public class ImgsBean implements Serializable {
    private String img;
    private int bid;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }
}

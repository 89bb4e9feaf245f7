/*
 * Builds a PopUtil notice on the given activity with a fixed title, passing the full-screen flag
 * straight through.
 */
package com.tm.yuba.view.popwindows;

import android.app.Activity;

import com.tm.yuba.bean.Gift_PushBean;
import com.tm.yuba.utils.PopUtil;

/**
 * The top notice of a gift pushed to the user; a tap reports to the listener.
 */
public class GiftPopUtil extends PopUtil {

    public GiftPopUtil(Activity activity, Gift_PushBean gift_pushBean, boolean fullScreen) {
        super(activity, "你收到一份礼物", fullScreen);
    }
}

/*
 * One static check against the IM client singleton.
 */
package com.tm.yuba.chatroom.utils;

import io.rong.imlib.RongIMClient;

/**
 * State of the IM client that the screens ask about.
 */
public class DataInterface {

    /** Whether the IM client has been connected (a user added), so a receive listener is worth setting. */
    public static boolean isAdd() {
        // A null current user id means no connection has set a user yet, so isAdd returns false.
        return RongIMClient.getInstance().getCurrentUserId() != null;
    }
}

package com.tm.yuba.chatmessage;

import io.rong.imlib.model.MessageContent;

/** An invitation (邀约) sent as an IM message. */
public class InviteMessage extends MessageContent {
}

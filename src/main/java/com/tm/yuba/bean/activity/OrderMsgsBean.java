/*
 * Wraps one nested Room whose only value is its id. Reach it as getRoom().getRoom_id() after
 * checking that room is not null.
 */
package com.tm.yuba.bean.activity;

/** The content of an order message: the room it belongs to. */
public class OrderMsgsBean {
    private Room room;

    public Room getRoom() {
        return room;
    }

    public static class Room {
        private String room_id;

        public String getRoom_id() {
            return room_id;
        }
    }
}

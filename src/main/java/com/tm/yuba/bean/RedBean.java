/*
 * DataDTO holds a user, an amount string and a red packet that carries a second user. Both users
 * share UserDTO, which gives only a nickname and an avatar.
 */
package com.tm.yuba.bean;

public class RedBean {

    public static class DataDTO {
        private UserDTO user;
        private String amount;
        private RedPacketDTO red_packet;

        public UserDTO getUser() { return user; }
        public String getAmount() { return amount; }
        public RedPacketDTO getRed_packet() { return red_packet; }
    }

    public static class RedPacketDTO {
        /**
         * Reuses the outer UserDTO type, so both users expose the same two fields.
         */
        private UserDTO user;

        public UserDTO getUser() { return user; }
    }

    public static class UserDTO {
        private String nick_name;
        private String header_img;

        public String getNick_name() { return nick_name; }
        public String getHeader_img() { return header_img; }
    }
}

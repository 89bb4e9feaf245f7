/*
 * Groups two nested holders. DataDTO pairs a related user with an amount and a total, and
 * RelationUserDTO gives that user's id, nickname, avatar and int sex.
 */
package com.tm.yuba.bean;

public class GPHBean {

    public static class DataDTO {
        private RelationUserDTO relation_user;
        /**
         * Amount and total stay strings, so callers parse them before any arithmetic or
         * comparison.
         */
        private String amount;
        private String total;

        public RelationUserDTO getRelation_user() { return relation_user; }
        public String getAmount() { return amount; }
        public String getTotal() { return total; }
    }

    public static class RelationUserDTO {
        private String user_id;
        private String nick_name;
        private String header_img;
        private int sex;

        public String getUser_id() { return user_id; }
        public String getNick_name() { return nick_name; }
        public String getHeader_img() { return header_img; }
        public int getSex() { return sex; }
    }
}

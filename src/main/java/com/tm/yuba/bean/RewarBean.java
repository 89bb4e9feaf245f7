/*
 * A reward summary: a user id, an int count, a total kept as text, and a nested UserBean whose
 * nickname and avatar are what a row shows.
 */
package com.tm.yuba.bean;

public class RewarBean {
    private String user_id;
    private int num;
    private String total;
    private UserBean user;

    public String getUser_id() { return user_id; }
    public int getNum() { return num; }
    public String getTotal() { return total; }
    public UserBean getUser() { return user; }

    public static class UserBean {
        private String nick_name;
        private String header_img;

        public String getNick_name() { return nick_name; }
        public String getHeader_img() { return header_img; }
    }
}

/*
 * DataBean holds one row of an avatar, nickname, int age, time string, sex and coin_sort, all with
 * getters only. The outer class has no fields.
 */
package com.tm.yuba.bean.usercenter;

public class LookMeBean {

    public static class DataBean {
        private String header_img;
        private String nick_name;
        private int age;
        private String time;
        private int sex;
        private int coin_sort;

        public String getHeader_img() { return header_img; }
        public String getNick_name() { return nick_name; }
        public int getAge() { return age; }
        public String getTime() { return time; }
        public int getSex() { return sex; }
        public int getCoin_sort() { return coin_sort; }
    }
}

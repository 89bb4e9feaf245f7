/*
 * Describes a group through Data: title, brief, a min and max bound, tags, member avatars and a
 * last_nums count. The outer class declares no fields of its own.
 */
package com.tm.yuba.bean;

import java.util.List;

public class GroupBean {

    public static class Data {
        private String title;
        private String brief;
        private int min;
        private int max;
        private List<String> tags_arr;
        /**
         * Each UsersArr carries only an avatar address, so showing members needs nothing else from
         * this list.
         */
        private List<UsersArr> users_arr;
        private int last_nums;

        public String getTitle() { return title; }
        public String getBrief() { return brief; }
        public int getMin() { return min; }
        public int getMax() { return max; }
        public List<String> getTags_arr() { return tags_arr; }
        public List<UsersArr> getUsers_arr() { return users_arr; }
        public int getLast_nums() { return last_nums; }
    }

    public static class UsersArr {
        private String header_img;

        public String getHeader_img() { return header_img; }
    }
}

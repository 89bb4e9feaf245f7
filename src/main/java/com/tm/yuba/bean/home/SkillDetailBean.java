/*
 * A read-only holder of one listing: the owner's profile values, the skill's own values and a list
 * of Items. Every field has a getter only, so screens never change a parsed listing.
 */
package com.tm.yuba.bean.home;

import java.util.List;

/** A skill listing with its owner (SKILLDETAIL), and its media items. */
public class SkillDetailBean {
    private String user_id;
    private String nick_name;
    private int sex;
    /**
     * age is an int here, while OtherUserInfoBean keeps age as a string, so values from the two
     * holders are not interchangeable.
     */
    private int age;
    private String job;
    private String status;
    private int coin_sort;
    private String header_img;
    private String img;
    private int skill_id;
    private String skill_name;
    private int type;
    private String my_grade;
    private String place;
    private String explain;
    private String tag;
    private String voice;
    /**
     * The lowest price is kept as text; like the form prices in Server_CountBean, it is never
     * parsed here.
     */
    private String mini_price;
    /**
     * Mixes pictures and videos in one list, told apart only by each item's type string.
     */
    private List<Items> items;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getJob() {
        return job;
    }

    public String getStatus() {
        return status;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getImg() {
        return img;
    }

    public int getSkill_id() {
        return skill_id;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public int getType() {
        return type;
    }

    public String getMy_grade() {
        return my_grade;
    }

    public String getPlace() {
        return place;
    }

    public String getExplain() {
        return explain;
    }

    public String getTag() {
        return tag;
    }

    public String getVoice() {
        return voice;
    }

    public String getMini_price() {
        return mini_price;
    }

    public List<Items> getItems() {
        return items;
    }

    /** A picture ("img") or video ("video", played from src) of the listing. */
    public static class Items {
        private String img;
        /**
         * Compared as a string such as "img" or "video"; any other value matches neither kind, so
         * a reader must decide what to do with it.
         */
        private String type;
        private String src;

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getSrc() {
            return src;
        }
    }
}

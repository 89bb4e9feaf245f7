/*
 * Holds another user's profile as parsed, with nested holders for skills, videos, gifts and needs,
 * and login's ImgsBean for photos. Most values are read-only. Only the two vote counts, the
 * caller's vote state, its vote power and the block flag have setters. These are the values a
 * screen may change locally after the caller acts.
 */
package com.tm.yuba.bean.activity;

import com.tm.yuba.bean.login.ImgsBean;

import java.util.List;

/**
 * Another user's profile as the caller sees it (OTHERINFO): its skills, videos, photos, gifts and
 * needs, the caller's like state (up_status 1 up, 2 down) and power to vote, whether the caller
 * blocked it (is_follow 2) and which of its contacts the caller unlocked (gets: "wx", "qq").
 */
public class OtherUserInfoBean {
    /**
     * uuid is a string while ID below is an int; they are separate fields and neither is derived
     * from the other.
     */
    private String uuid;
    private String nick_name;
    private String header_img;
    private int sex;
    private String age;
    private String job;
    private String place;
    private String status;
    private String sign;
    private String tag;
    private int coin_sort;
    private int is_real;
    private int ID;
    /**
     * Contact numbers, which pair with the gets list below telling which of them the caller has
     * unlocked.
     */
    private String wx_number;
    private String qq_number;
    /**
     * A kind missing from this list means that contact is still locked for the caller; an empty
     * list means neither is unlocked.
     */
    private List<String> gets;
    /**
     * Vote counts that setters can overwrite after a vote. For example, a screen can store 6 after
     * a like on a count of 5, since nothing here adjusts them itself.
     */
    private int up_num;
    private int down_num;
    /**
     * Holds 1 or 2 as in the class note; 0, the int default, is left when the answer carries no
     * value.
     */
    private int up_status;
    private int have_up_power;
    /**
     * The value 2 marks a block; setIs_follow lets a screen store the new value after the caller
     * blocks or unblocks.
     */
    private int is_follow;
    private int gift_count;
    private List<SkillListBean> skill_list;
    private List<VodBean> vod;
    /**
     * Photos use login's ImgsBean, the same Serializable type handed to the big-image screen, so
     * this list can be passed on directly.
     */
    private List<ImgsBean> imgs;
    /**
     * This is the nested GiftListBean declared below. Inside this file it shadows the activity
     * package's GiftListBean of the same name, so the two types are not interchangeable.
     */
    private List<GiftListBean> gift_list;
    private List<NeedsBean> needs;

    public String getUuid() {
        return uuid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public int getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getJob() {
        return job;
    }

    public String getPlace() {
        return place;
    }

    public String getStatus() {
        return status;
    }

    public String getSign() {
        return sign;
    }

    public String getTag() {
        return tag;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public int getIs_real() {
        return is_real;
    }

    public int getID() {
        return ID;
    }

    public String getWx_number() {
        return wx_number;
    }

    public String getQq_number() {
        return qq_number;
    }

    public List<String> getGets() {
        return gets;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public int getDown_num() {
        return down_num;
    }

    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }

    public int getUp_status() {
        return up_status;
    }

    public void setUp_status(int up_status) {
        this.up_status = up_status;
    }

    public int getHave_up_power() {
        return have_up_power;
    }

    public void setHave_up_power(int have_up_power) {
        this.have_up_power = have_up_power;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getGift_count() {
        return gift_count;
    }

    public List<SkillListBean> getSkill_list() {
        return skill_list;
    }

    public List<VodBean> getVod() {
        return vod;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public List<NeedsBean> getNeeds() {
        return needs;
    }

    /** A skill: type 1 online, 2 offline. */
    public static class SkillListBean {
        private String skill_name;
        private String img;
        private int type;

        public String getSkill_name() {
            return skill_name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }
    }

    /** A video: its cover and address. */
    public static class VodBean {
        private int pid;
        private String img;
        private String url;

        public int getPid() {
            return pid;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A gift the user received: its animation file (img), name, price and count. */
    public static class GiftListBean {
        private String gift_name;
        private String img;
        /**
         * The price is a double here, while most amounts in these holders are strings, so format
         * it before showing it.
         */
        private double price;
        /**
         * Count of this one gift; gift_count above is a separate field and is not summed from
         * these.
         */
        private int num;

        public String getGift_name() {
            return gift_name;
        }

        public String getImg() {
            return img;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }

    /** A need the user published: the skill it asks for (skill_type 1 online, 2 offline) and its text. */
    public static class NeedsBean {
        private int id;
        /**
         * skill_id and skill_name identify the skill asked for, while id is the need's own number.
         */
        private int skill_id;
        private int skill_type;
        private String skill_name;
        private String content;

        public int getId() {
            return id;
        }

        public int getSkill_id() {
            return skill_id;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getContent() {
            return content;
        }
    }
}

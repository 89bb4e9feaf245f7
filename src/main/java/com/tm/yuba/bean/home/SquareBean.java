/*
 * Holds a list of entries, each reduced to the three values a strip or list row shows: nickname,
 * avatar and skill name.
 */
package com.tm.yuba.bean.home;

import java.util.List;

/** A page of skill entries (REGISTER): the hall's newest-entries strip and its sorted lists. */
public class SquareBean {
    /**
     * Has no initializer, so getData returns null if the answer carried no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nick_name;
        private String header_img;
        private String skill_name;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getSkill_name() {
            return skill_name;
        }
    }
}

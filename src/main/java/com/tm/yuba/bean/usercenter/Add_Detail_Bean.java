/*
 * Nests SkillBean, its FormsBean and each form's GiftsBean, all Serializable, so a whole skill
 * with its forms and gifts can travel in an Intent. Serializable holds for each nested class on
 * its own. Any new type placed in these lists must implement it too, or serializing the skill
 * fails with NotSerializableException.
 */
package com.tm.yuba.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/** A skill being added; its forms (each with the gifts it accepts) travel to the forms screen. */
public class Add_Detail_Bean {

    public static class SkillBean implements Serializable {
        private List<FormsBean> forms;

        public List<FormsBean> getForms() { return forms; }

        public static class FormsBean implements Serializable {
            private int form_id;
            private String form_name;
            private List<GiftsBean> gifts;

            public int getForm_id() { return form_id; }
            public String getForm_name() { return form_name; }
            public List<GiftsBean> getGifts() { return gifts; }

            public static class GiftsBean implements Serializable {
                private int gift_id;
                private String gift_name;

                public int getGift_id() { return gift_id; }
                public String getGift_name() { return gift_name; }
            }
        }
    }
}

/*
 * Holds one income row in DataDTO: a title, an amount kept as a string and the related user, of
 * whom only the nickname is kept.
 */
package com.tm.yuba.bean;

public class IncomsBean {

    public static class DataDTO {
        private RelationUserDTO relation_user;
        private String title;
        private String amount;

        public RelationUserDTO getRelation_user() { return relation_user; }
        public String getTitle() { return title; }
        public String getAmount() { return amount; }
    }

    public static class RelationUserDTO {
        private String nick_name;

        public String getNick_name() { return nick_name; }
    }
}

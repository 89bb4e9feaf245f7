/*
 * Read-only answer holder: every value is an int or the tag list, and with getters only, nothing
 * changes after parsing, so screens just compare the numbers.
 */
package com.tm.yuba.bean;

import java.util.List;

/**
 * The check before signing up for a need (INVITEUPDATE): the caller's real-name state, whether it
 * has the need's skill (and its own skill type otherwise), today's sign-ups against the limit and
 * the tags it may add.
 */
public class InviteUpdate {
    private int is_real;
    private int hasSkill;
    private int num;
    private int needSignNum;
    private int type;
    /**
     * Has no initializer, so it stays null unless the answer fills it; check before iterating.
     */
    private List<String> tags;

    public int getIs_real() {
        return is_real;
    }

    public int getHasSkill() {
        return hasSkill;
    }

    public int getNum() {
        return num;
    }

    public int getNeedSignNum() {
        return needSignNum;
    }

    public int getType() {
        return type;
    }

    public List<String> getTags() {
        return tags;
    }
}

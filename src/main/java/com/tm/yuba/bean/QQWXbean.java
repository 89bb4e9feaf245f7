/*
 * Event payload filled through setters only, carrying the unlocked user's id and the contact kind;
 * no getters are declared.
 */
package com.tm.yuba.bean;

/** EventBus event: a user's contact (types "wx" or "qq") was unlocked. */
public class QQWXbean {
    private String user_id;
    private String types;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}

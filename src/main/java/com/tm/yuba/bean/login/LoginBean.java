/*
 * A read-only answer: the two tokens and room_id are strings, and uuid and is_register are ints.
 * Nothing here stores them, so the sign-in flow keeps what it needs.
 */
package com.tm.yuba.bean.login;

/** A sign-in's answer: the API token, the IM token, the user and whether it was just registered (1). */
public class LoginBean {
    private String token;
    private String r_token;
    /**
     * uuid is an int here, while other holders keep user ids as strings.
     */
    private int uuid;
    private String nick_name;
    private String room_id;
    private int is_register;

    public String getToken() {
        return token;
    }

    public String getR_token() {
        return r_token;
    }

    public int getUuid() {
        return uuid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public int getIs_register() {
        return is_register;
    }
}

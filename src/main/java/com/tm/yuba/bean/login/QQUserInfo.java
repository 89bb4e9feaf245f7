/*
 * Read-only. Gender arrives as a word, not a code, so mapping it to the app's int sex needs a
 * string comparison.
 */
package com.tm.yuba.bean.login;

/** The QQ profile: nickname, gender (男/女) and avatar URL. */
public class QQUserInfo {
    private String nickname;
    private String gender;
    private String figureurl_2;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurl_2() {
        return figureurl_2;
    }
}

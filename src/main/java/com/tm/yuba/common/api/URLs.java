/*
 * Builds every endpoint at class load by appending a path to BASE, so the base must be set as a
 * property before this class is first used. Endpoints group by path prefix: user, upload, gift,
 * room, need, home, skill, dynamic, unlock, black, invite, task and sign.
 */
package com.tm.yuba.common.api;

/**
 * Addresses of the app's HTTP API. All are built on one base read from the system property
 * {@code yuba.api.base} (default: the API stand-in server on this machine).
 */
public class URLs {
    /**
     * Read once at class load. The value must end with a slash because paths are appended without
     * one: a base ending in v1 would give v1api/user/info.
     */
    public static final String BASE = System.getProperty("yuba.api.base", "http://127.0.0.1:8090/");

    /**
     * BASE is not a compile-time constant, so these strings are computed at class initialisation
     * rather than inlined into callers.
     */
    public static final String OTHERLOGIN = BASE + "api/login/other";
    public static final String GETUSER_INFO = BASE + "api/user/info";
    public static final String CHANGE_USER = BASE + "api/user/change";
    public static final String USERUP = BASE + "api/user/up";
    public static final String OTHERINFO = BASE + "api/user/other";
    public static final String BALANCE = BASE + "api/user/balance";
    public static final String ACCOUNT = BASE + "api/user/account";
    public static final String CHECK = BASE + "api/user/check";
    public static final String CHECKVIEW = BASE + "api/user/check_view";
    /**
     * Serves the upload token and file address prefix that QNBean holds.
     */
    public static final String GET_QIUNIU_PIC_TOKEN = BASE + "api/upload/token";
    public static final String FEEDBACK = BASE + "api/feedback";
    public static final String MAINCHANGE = BASE + "api/main/change";
    public static final String GIFT_LIST = BASE + "api/gift/list";
    public static final String ROOMCHECK = BASE + "api/room/check";
    public static final String MYINVITED = BASE + "api/need/my_invited";
    public static final String REGISTER = BASE + "api/home/register";
    public static final String CATE = BASE + "api/skill/cate";
    public static final String SKILLDETAIL = BASE + "api/skill/detail";
    public static final String SKILLCOUNT = BASE + "api/skill/count";
    public static final String DYLIST = BASE + "api/dynamic/list";
    /**
     * These four share the unlock path; STRANGE1 and SEXSTRANGE answer with XinDongBean.
     */
    public static final String UNLOCK = BASE + "api/unlock/contact";
    public static final String UNLOCKLT = BASE + "api/unlock/chat";
    public static final String STRANGE1 = BASE + "api/unlock/strange";
    public static final String SEXSTRANGE = BASE + "api/unlock/sex_strange";
    public static final String BECKONING = BASE + "api/beckoning";
    /**
     * Adds and removes blocks through two paths; OtherUserInfoBean's is_follow value 2 reflects a
     * block.
     */
    public static final String PULLLACK = BASE + "api/black/pull";
    public static final String REMOVEPULLLACK = BASE + "api/black/remove";
    /**
     * Answers with InviteUpdate, the check made before signing up through INVITESIGN.
     */
    public static final String INVITEUPDATE = BASE + "api/invite/update";
    public static final String SENINVITEMSG = BASE + "api/invite/send_msg";
    public static final String INVITESIGN = BASE + "api/invite/sign";
    public static final String INVITEORDER = BASE + "api/invite/order";
    public static final String TASKS = BASE + "api/task/list";
    public static final String GETREWARD = BASE + "api/task/reward";
    public static final String SIGN = BASE + "api/sign";
}

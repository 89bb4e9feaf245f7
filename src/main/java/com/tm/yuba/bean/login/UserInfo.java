/*
 * A read-only profile except free_nums, the one value with a setter and the only one a caller can
 * change after parsing. config nests two unlock prices kept as strings.
 */
package com.tm.yuba.bean.login;

/** The signed-in user's profile (GETUSER_INFO), with the app's prices in config. */
public class UserInfo {
    /**
     * id is a string here, while LoginBean's uuid is an int, so compare them only after converting
     * one side.
     */
    private String id;
    private String nick_name;
    private String header_img;
    private int sex;
    private int is_real;
    private int coin_sort;
    private int free_num;
    /**
     * Separate from free_num above: only this one can be overwritten, and nothing keeps the two in
     * step.
     */
    private int free_nums;
    private String share;
    /**
     * Has no initializer, so getConfig returns null if the answer had no config; check before
     * reading the prices.
     */
    private Config config;

    public String getId() {
        return id;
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

    public int getIs_real() {
        return is_real;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public int getFree_num() {
        return free_num;
    }

    public int getFree_nums() {
        return free_nums;
    }

    public void setFree_nums(int free_nums) {
        this.free_nums = free_nums;
    }

    public String getShare() {
        return share;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private String unlock_money;
        /**
         * A second unlock price beside unlock_money. Both are text and need parsing before any
         * arithmetic.
         */
        private String unlock_money_line;

        public String getUnlock_money() {
            return unlock_money;
        }

        public String getUnlock_money_line() {
            return unlock_money_line;
        }
    }
}

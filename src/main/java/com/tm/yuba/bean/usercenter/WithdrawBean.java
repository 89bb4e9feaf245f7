/*
 * Only the nested CardBean is declared. It is Serializable so it can be passed in an Intent, and
 * its state is a string, so compare it as "1" or "2".
 */
package com.tm.yuba.bean.usercenter;

import java.io.Serializable;

/** Withdrawal data; its bank card travels to the bank card screen. */
public class WithdrawBean {

    /** A bank card: its account id and review state (1 reviewed, 2 in review). */
    public static class CardBean implements Serializable {
        private String account_id;
        private String state;

        public String getAccount_id() { return account_id; }
        public String getState() { return state; }
    }
}

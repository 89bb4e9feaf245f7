/*
 * Read-only holder of three example image addresses and an explanation text. All are strings with
 * getters only, filled from the check view answer.
 */
package com.tm.yuba.bean.activity;

/** The real-name check's example images (ID front, back, life photo) and its explanation (CHECKVIEW). */
public class Authent_Bean {
    private String face_example;
    private String back_example;
    private String self_example;
    private String check_explain;

    public String getFace_example() { return face_example; }
    public String getBack_example() { return back_example; }
    public String getSelf_example() { return self_example; }
    public String getCheck_explain() { return check_explain; }
}

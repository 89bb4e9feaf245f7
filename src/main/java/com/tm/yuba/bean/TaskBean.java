/*
 * Holds one task row with getters only, except status, which is the one value a caller can change
 * after parsing.
 */
package com.tm.yuba.bean;

/** A task of the task center; status 1 claimed, 0 to claim, -1 to do. */
public class TaskBean {
    private int id;
    private String icon;
    private String title;
    private String brief;
    private String amount;
    private int status;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores any int as given; nothing restricts it to the three status codes, so a caller marking
     * a task claimed passes 1.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}

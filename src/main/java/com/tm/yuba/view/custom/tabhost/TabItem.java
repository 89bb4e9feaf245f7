/*
 * Immutable pair of a tab's display text and drawable resource id, which XFragmentTabHost reads
 * when it builds that tab's indicator view.
 */
package com.tm.yuba.view.custom.tabhost;

/** One tab of XFragmentTabHost: its title (also its tag) and its icon. */
public class TabItem {
    private final String title;
    private final int imageResId;

    public TabItem(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResId() {
        return imageResId;
    }
}

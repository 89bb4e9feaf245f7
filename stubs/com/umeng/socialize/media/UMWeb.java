// Stand-in for Umeng's shared web link: its url and title go into the share intent.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The share intent carries no description. */
    public void setDescription(String description) {
    }

    /** The share intent carries no thumbnail. */
    public void setThumb(UMImage thumb) {
    }
}

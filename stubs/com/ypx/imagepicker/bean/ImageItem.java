// Stand-in for the image picker's picked file: its path and time.
package com.ypx.imagepicker.bean;

public class ImageItem {
    private final String path;
    private final long time;

    public ImageItem(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }
}

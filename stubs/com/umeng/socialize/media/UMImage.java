// Stand-in for Umeng's share image (the share intent carries none).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * The resource id is dropped and no image is loaded.
     */
    public UMImage(Context context, int resId) {
    }
}

// Stand-in for Qiniu's FixedZone: zone0 names no outside host; uploads go to the local API stand-in (see UploadManager).
package com.qiniu.android.common;

public class FixedZone {
    /**
     * Unlike Qiniu's zone0, this zone lists no upload hosts.
     */
    public static final FixedZone zone0 = new FixedZone();
}

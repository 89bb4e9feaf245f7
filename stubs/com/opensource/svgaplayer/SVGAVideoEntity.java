// Stand-in for an SVGA animation: the parsed file's picture (when the file holds an image), played for a fixed time per loop.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class SVGAVideoEntity {
    static final long LOOP_MS = 1000;
    private final Bitmap frame;

    SVGAVideoEntity(byte[] bytes) {
        // The bytes are decoded as one plain image, not as SVGA animation data.
        this.frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The picture shown while playing, null when the file holds no image. */
    public Bitmap getFrame() {
        return frame;
    }
}

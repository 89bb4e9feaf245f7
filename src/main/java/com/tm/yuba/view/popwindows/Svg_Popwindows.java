/*
 * Shows a full-screen popup at construction; setAnimationFileName then fills in the name and plays
 * an SVGA animation fetched from a URL. The download runs on a new thread and the bytes are handed
 * to the main thread through a Handler, where SVGAParser decodes them. On success one loop plays,
 * and its finish dismisses the popup. A download failure or a parse error dismisses the popup as
 * well.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tm.yuba.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Plays a gift's animation once over the screen, with its name, and closes when it ends.
 */
public class Svg_Popwindows extends PopupWindow {

    /**
     * Kept for building the SVGAParser later, after the constructor has returned.
     */
    private final Context context;
    /**
     * The inflated layout is kept so setAnimationFileName can find the name label and the player
     * view.
     */
    private final View inflate;

    public Svg_Popwindows(Context context, View view) {
        super(context);
        this.context = context;
        inflate = View.inflate(context, R.layout.svg_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /** Loads the animation file at the address and plays it. */
    public void setAnimationFileName(String url, String name) {
        ((TextView) inflate.findViewById(R.id.name_tv)).setText(name);
        SVGAImageView svga_iv = inflate.findViewById(R.id.svga_iv);
        // One loop, so onFinished fires after a single play and closes the popup; pause, repeat
        // and step events need no action.
        svga_iv.setLoops(1);
        svga_iv.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                dismiss();
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        // Android does not allow network reads on the main thread, so the download runs on a new
        // thread. This handler brings the result back to the main thread, where views may be
        // changed.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream stream = new URL(url).openStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies until read returns -1 at end of stream. read returns 0 only for an empty
                // buffer, which the 8192-byte array never is.
                for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                // The whole file is held in memory so the posted parse can still run after the try
                // block has closed the network stream.
                InputStream in = new ByteArrayInputStream(bytes.toByteArray());
                main.post(() -> new SVGAParser(context).decodeFromInputStream(in, url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        svga_iv.setVideoItem(videoItem);
                        svga_iv.startAnimation();
                    }

                    @Override
                    public void onError() {
                        dismiss();
                    }
                }, true));
            } catch (Exception e) {
                // A bad URL, an I/O failure or any other exception closes the popup; the call is
                // posted so dismiss runs on the main thread.
                main.post(this::dismiss);
            }
        }).start();
    }
}

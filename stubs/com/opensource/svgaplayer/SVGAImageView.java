// Stand-in for the SVGA player view: an ImageView that shows the animation's picture and reports each loop to its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private int played;
    private boolean animating;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private final Runnable loopEnd = this::onLoopEnd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 plays until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Shows one still frame and never calls onStep, unlike the SVGA player, which draws and
     * reports every frame.
     */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        setImageBitmap(videoItem.getFrame());
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Plays the animation set on the view; without one there is nothing to play. */
    public void startAnimation() {
        handler.removeCallbacks(loopEnd);
        if (videoItem == null) return;
        animating = true;
        played = 0;
        handler.postDelayed(loopEnd, SVGAVideoEntity.LOOP_MS);
    }

    public void stopAnimation() {
        handler.removeCallbacks(loopEnd);
        animating = false;
    }

    /**
     * Each loop is a fixed LOOP_MS wait here, not the length of the animation.
     */
    private void onLoopEnd() {
        played++;
        if (loops > 0 && played >= loops) {
            animating = false;
            if (callback != null) callback.onFinished();
            return;
        }
        handler.postDelayed(loopEnd, SVGAVideoEntity.LOOP_MS);
        if (callback != null) callback.onRepeat();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}

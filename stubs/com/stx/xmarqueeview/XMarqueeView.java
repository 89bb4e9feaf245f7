// Replacement for XMarqueeView: a ViewFlipper that shows the adapter's items one after another, flipping every few seconds.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper {
    private static final int FLIP_INTERVAL_MS = 3000;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flip interval is fixed at three seconds, and this stub reads no XML attributes,
        // unlike the library.
        setFlipInterval(FLIP_INTERVAL_MS);
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            FrameLayout container = new FrameLayout(getContext());
            View item = adapter.onCreateView(this);
            container.addView(item);
            adapter.onBindView(container, item, i);
            addView(container);
        }
        if (getChildCount() > 1) startFlipping();
    }
}

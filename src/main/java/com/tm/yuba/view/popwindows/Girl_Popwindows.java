/*
 * Inflates the welcome layout, sizes the popup to fill the screen and shows it before the
 * constructor returns. The only wired control is the confirm button, which dismisses it, and
 * nothing is reported back to the caller.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.tm.yuba.R;

/**
 * One-time welcome notice for a new female user; its button closes it.
 */
public class Girl_Popwindows extends PopupWindow {

    /**
     * The view is used only for the window that showAtLocation attaches the popup to, so any view
     * on the current screen will do.
     */
    public Girl_Popwindows(Context context, View view) {
        super(context);
        View inflate = View.inflate(context, R.layout.girl_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        inflate.findViewById(R.id.sure_tv).setOnClickListener(v -> dismiss());
    }
}

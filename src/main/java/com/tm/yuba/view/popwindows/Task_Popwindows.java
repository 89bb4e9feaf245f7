/*
 * Shows a full-screen reward notice at construction. The amount is wrapped as a plus sign, the
 * value and the yuan unit, e.g. 5.00 becomes +5.00元. The close icon only dismisses, and nothing is
 * reported back to the caller.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.yuba.R;

/**
 * Full-screen notice of a claimed task reward: shows the amount.
 */
public class Task_Popwindows extends PopupWindow {

    /**
     * amount is a string and is not parsed or rounded, so its format is whatever the caller
     * passes.
     */
    public Task_Popwindows(Context context, View view, String amount) {
        super(context);
        View inflate = View.inflate(context, R.layout.task_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ((TextView) inflate.findViewById(R.id.price_tv)).setText("+" + amount + "元");
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }
}

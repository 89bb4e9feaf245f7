/*
 * Shows the shared notice layout, bottom-anchored, saying that rating a user first needs an
 * unlocked contact or a chat. It has no listener, so neither button reports anything to the
 * caller. Both the acknowledge button and the close icon just dismiss it.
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
 * Full-screen notice that only users who unlocked or chatted with this user may like or dislike it.
 */
public class Zan_Popwindows extends PopupWindow {

    /**
     * The window shows itself during construction, so the caller only needs to keep the reference
     * if it wants to dismiss the window early.
     */
    public Zan_Popwindows(Context context, View view) {
        super(context);
        View inflate = View.inflate(context, R.layout.notice_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView pay_tv = (TextView) inflate.findViewById(R.id.pay_tv);
        ((TextView) inflate.findViewById(R.id.tishi_tv)).setText("解锁TA的联系方式或与TA聊天后，才能评价TA");
        // pay_tv is relabelled as an acknowledge button here, so in this window it never leads to
        // payment.
        pay_tv.setText("知道了");
        pay_tv.setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }
}

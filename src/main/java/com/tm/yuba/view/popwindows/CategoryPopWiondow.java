/*
 * A popup that shows itself as soon as it is constructed, filling the screen from the bottom of
 * the given view with a fade-in. It is already visible when the constructor returns, so
 * setTextString and setTg_listener act on a showing popup. setTg_listener has to be called before
 * the user taps the pay text, because that tap calls the listener directly.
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
 * Full-screen membership offer: its text can be replaced with setTextString; recharge reports 1.
 */
public class CategoryPopWiondow extends PopupWindow {

    Tg_Listener tg_listener;

    TextView pay_tv;

    public CategoryPopWiondow(Context context, View view, int type) {
        super(context);
        View inflate = View.inflate(context, R.layout.notice_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Setting a background drawable is what lets outside touches dismiss a PopupWindow on
        // older Android releases.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        // Shown inside the constructor, so the popup is on screen before any setter runs.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pay_tv = (TextView) inflate.findViewById(R.id.pay_tv);
        ((TextView) inflate.findViewById(R.id.tishi_tv)).setText("开通会员，享受会员特权");
        pay_tv.setText("开通会员，免费聊天（所有人）");
        pay_tv.setOnClickListener(v -> {
            // Dismissed first, then the listener is told 1.
            dismiss();
            tg_listener.Onclick(1);
        });
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setTextString(String text) {
        pay_tv.setText(text);
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int i);
    }
}

/*
 * Shows a full-screen login popup at construction, with two buttons that report fixed types to
 * OhterLoginOnclick. Neither button dismisses the popup, so the listener decides when it closes.
 * The listener is called without a null check and must be set before a tap.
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
 * The login prompt: its choices report their type to OhterLoginOnclick, 3 QQ and 4 another way
 * of signing in.
 */
public class Main_Ohter_Login_PopWindows extends PopupWindow {

    OhterLoginOnclick ohterLoginOnclick;

    public Main_Ohter_Login_PopWindows(Context context, View view) {
        super(context);
        View inflate = View.inflate(context, R.layout.main_ohter_login_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // 3 and 4 are the only values this popup sends, and the popup stays on screen after either
        // call.
        inflate.findViewById(R.id.qq_login_tv).setOnClickListener(v -> ohterLoginOnclick.onclick(3));
        inflate.findViewById(R.id.other_login_tv).setOnClickListener(v -> ohterLoginOnclick.onclick(4));
    }

    public void setOhterLoginOnclick(OhterLoginOnclick ohterLoginOnclick) {
        this.ohterLoginOnclick = ohterLoginOnclick;
    }

    public interface OhterLoginOnclick {
        void onclick(int type);
    }
}

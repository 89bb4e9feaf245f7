/*
 * Shows a full-screen confirmation for a type picked earlier, with its title chosen by that type.
 * Confirm reports the same type back, and back reports the fixed value 10; both dismiss first. The
 * listener is called without a null check, so it must be set before either tap.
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
 * The skill prompt's second step: confirms the chosen type (reported as it is) or goes back to
 * choose again (reported as 10).
 */
public class MainChangeTwoPopwindows extends PopupWindow {

    Mainlistener mainlistener;

    /**
     * type 1 gives the first title. Any other value gets the second title but is still reported
     * unchanged on confirm, e.g. 2 shows 我要用技能接单 and reports 2.
     */
    public MainChangeTwoPopwindows(Context context, View view, int type) {
        super(context);
        View inflate = View.inflate(context, R.layout.mainchangetwopopwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ((TextView) inflate.findViewById(R.id.change_title_tv)).setText(type == 1 ? "我要找人陪玩" : "我要用技能接单");
        inflate.findViewById(R.id.sure_tv).setOnClickListener(v -> {
            dismiss();
            mainlistener.onChecked(type);
        });
        inflate.findViewById(R.id.back_tv).setOnClickListener(v -> {
            dismiss();
            // 10 differs from the choice values 1 and 2, so the listener can tell a request to
            // choose again from a confirmation.
            mainlistener.onChecked(10);
        });
    }

    public void setMainlistener(Mainlistener mainlistener) {
        this.mainlistener = mainlistener;
    }

    public interface Mainlistener {
        void onChecked(int integer);
    }
}

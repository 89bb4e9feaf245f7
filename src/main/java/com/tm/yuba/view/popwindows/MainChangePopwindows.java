/*
 * Shows a full-screen two-choice popup as soon as it is constructed. Both choice buttons go
 * through choose, which dismisses the popup and then passes 1 or 2 to the listener set with
 * setMainlistener. That listener is called without a null check, so it must be set before a tap.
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
 * The skill prompt: what the user came for, 1 (find a companion) or 2 (take orders with a skill);
 * a choice closes it and reports to Mainlistener.
 */
public class MainChangePopwindows extends PopupWindow {

    Mainlistener mainlistener;

    public MainChangePopwindows(Context context, View view) {
        super(context);
        View inflate = View.inflate(context, R.layout.mainchangepopwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        inflate.findViewById(R.id.change_one_tv).setOnClickListener(v -> choose(1));
        inflate.findViewById(R.id.change_two_tv).setOnClickListener(v -> choose(2));
    }

    /**
     * Dismisses before calling back, so anything the listener shows appears after this popup is
     * gone. type is passed on exactly as the button gave it.
     */
    void choose(int type) {
        dismiss();
        mainlistener.checked(type);
    }

    public void setMainlistener(Mainlistener mainlistener) {
        this.mainlistener = mainlistener;
    }

    public interface Mainlistener {
        void checked(int type);
    }
}

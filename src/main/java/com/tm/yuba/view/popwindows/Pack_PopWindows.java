/*
 * Fills the shared notice layout with a fixed gift-box message and an accept label, then shows it
 * at construction. Both the accept button and the close icon only dismiss. No listener is
 * involved, so nothing is reported back to the caller.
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
import com.tm.yuba.bean.activity.BoxBean;

/**
 * Full-screen notice of a gift box the user received; accept or close dismisses it.
 */
public class Pack_PopWindows extends PopupWindow {

    /**
     * The popup is shown before the constructor returns, so the caller needs no further call to
     * display it.
     */
    public Pack_PopWindows(Context context, View view, BoxBean boxBean, int type) {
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
        ((TextView) inflate.findViewById(R.id.tishi_tv)).setText("你获得了一个礼包");
        pay_tv.setText("收下");
        pay_tv.setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }
}

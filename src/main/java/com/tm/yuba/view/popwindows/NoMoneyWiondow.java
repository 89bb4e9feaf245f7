/*
 * Reuses the shared notice layout: it fills the message with the given text, relabels the action
 * button as recharge and shows the popup at construction. The action dismisses the popup and then
 * calls Tg_Listener.Onclick, which must be set first. The close icon only dismisses.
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
 * Full-screen notice that the balance is too low (the given text); recharge reports to the listener.
 */
public class NoMoneyWiondow extends PopupWindow {

    Tg_Listener tg_listener;

    public NoMoneyWiondow(Context context, View view, String text) {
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

        // Several popups in this package use the same notice layout, so the action label is set in
        // code rather than taken from the layout.
        TextView pay_tv = (TextView) inflate.findViewById(R.id.pay_tv);
        ((TextView) inflate.findViewById(R.id.tishi_tv)).setText(text);
        pay_tv.setText("去充值");
        pay_tv.setOnClickListener(v -> {
            dismiss();
            // No null check here, so setTg_listener must have run before the user taps.
            tg_listener.Onclick();
        });
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick();
    }
}

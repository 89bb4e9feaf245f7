/*
 * Fills the shared notice layout with a verification message built from the given action, and
 * shows it at construction. Verify dismisses the popup and then calls Tg_Listener.Onclick with the
 * fixed value 1, so the listener must be set first. Close only dismisses.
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
import com.tm.yuba.utils.Tools;

/**
 * Full-screen notice that real-name verification comes first (before the given action); verify reports 1.
 */
public class TrueRePopWiondow extends PopupWindow {

    Tg_Listener tg_listener;

    public TrueRePopWiondow(Context context, View view, int type, String action) {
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

        // The message appends action to a fixed prefix, or a generic phrase when
        // Tools.isEmpty(action) is true, e.g. 发布需求 gives 完成实名认证后才能发布需求.
        TextView pay_tv = (TextView) inflate.findViewById(R.id.pay_tv);
        ((TextView) inflate.findViewById(R.id.tishi_tv)).setText("完成实名认证后才能" + (Tools.isEmpty(action) ? "使用此功能" : action));
        pay_tv.setText("去认证");
        pay_tv.setOnClickListener(v -> {
            dismiss();
            // 1 is the only value this popup ever sends, and the listener is not null-checked.
            tg_listener.Onclick(1);
        });
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int i);
    }
}

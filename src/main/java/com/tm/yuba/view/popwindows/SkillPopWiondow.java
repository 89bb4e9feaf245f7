/*
 * Fills the shared notice layout with the given text and picks the action label by type, showing
 * the popup at construction. The action dismisses the popup and, if a listener is set, passes the
 * type back. Close only dismisses.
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
 * Full-screen notice about the skill a need asks for: type -1 offers to apply for it (reports -1),
 * other types only inform.
 */
public class SkillPopWiondow extends PopupWindow {

    Tg_Listener tg_listener;

    public SkillPopWiondow(Context context, View view, int type, String text) {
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
        ((TextView) inflate.findViewById(R.id.tishi_tv)).setText(text);
        // -1 alone gets the apply label; any other type, e.g. 0 or 2, gets the acknowledge label.
        pay_tv.setText(type == -1 ? "去申请" : "知道了");
        pay_tv.setOnClickListener(v -> {
            dismiss();
            // A missing listener is tolerated here, so a use that only informs can skip
            // setTg_listener. When a listener is set, the type is reported for every value, not
            // only -1.
            if (tg_listener != null) tg_listener.Onclick(type);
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

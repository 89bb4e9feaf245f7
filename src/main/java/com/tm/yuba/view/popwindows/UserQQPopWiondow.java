/*
 * Shows the shared notice layout as an offer to reveal a user's WeChat or QQ number. The prompt
 * names the platform and states the cost: one free use when nums is positive, otherwise money
 * diamonds against the balance total. View reports 1 to Tg_Listener and leaves the window open.
 * Close only dismisses.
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
 * Full-screen offer to view a user's WeChat (type "wx") or QQ number, with a free use or for the
 * price against the balance; view reports 1.
 */
public class UserQQPopWiondow extends PopupWindow {

    Tg_Listener tg_listener;

    /**
     * type must be non-null because equals is called on it; money and total are only concatenated
     * into the prompt, never parsed.
     */
    public UserQQPopWiondow(Context context, View view, String type, String money, int nums, String total) {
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
        // Any type other than "wx" is labelled QQ. In the next statement, nums 2 shows the
        // free-use wording with 2 remaining, and nums 0 or below shows the price text built from
        // money and total.
        String name = type.equals("wx") ? "微信" : "QQ";
        ((TextView) inflate.findViewById(R.id.tishi_tv)).setText(nums > 0
                ? "查看TA的" + name + "，使用1次免费次数（剩余" + nums + "次）"
                : "查看TA的" + name + "需" + money + "钻石（当前余额：" + total + "）");
        pay_tv.setText("查看");
        // Unlike the sibling windows, this tap does not dismiss, so the window stays up until the
        // caller or close_iv removes it; repeated taps report 1 each time.
        pay_tv.setOnClickListener(v -> tg_listener.Onclick(1));
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int i);
    }
}

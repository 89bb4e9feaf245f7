/*
 * Shows a bottom-anchored profile menu whose three rows close it and report a fixed choice code to
 * UserInfoListener. The block row's label depends on is_follow: 2 shows the unblock wording, and
 * any other value shows block. The code for the block row stays 3 either way, so the caller must
 * use its own is_follow to tell the two actions apart. Cancel only closes the menu.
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
 * A profile's more menu: share reports 1, report 2, block (or unblock when is_follow is 2) 3.
 */
public class UserInfoSharePopWindows extends PopupWindow {

    /**
     * Dereferenced on every row tap, so set it before the user can tap anything.
     */
    UserInfoListener userInfoListener;

    public UserInfoSharePopWindows(Context context, View view, int is_follow) {
        super(context);
        View inflate = View.inflate(context, R.layout.userinfosharepop, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ((TextView) inflate.findViewById(R.id.black_tv)).setText(is_follow == 2 ? "取消拉黑" : "拉黑");
        // The order of this array fixes the codes: share_tv is 1, report_tv is 2, black_tv is 3.
        int[] ids = {R.id.share_tv, R.id.report_tv, R.id.black_tv};
        for (int i = 0; i < ids.length; i++) {
            // The code is the position plus one, so codes start at 1; report_tv at index 1 reports
            // 2.
            int choice = i + 1;
            inflate.findViewById(ids[i]).setOnClickListener(v -> {
                dismiss();
                // The menu is already dismissed when the listener runs.
                userInfoListener.Onclick(choice);
            });
        }
        inflate.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    public void setUserInfoListener(UserInfoListener userInfoListener) {
        this.userInfoListener = userInfoListener;
    }

    public interface UserInfoListener {
        void Onclick(int i);
    }
}

/*
 * Shows a full-screen share sheet anchored to the bottom of the given view as soon as it is
 * constructed. A tap on one of the four platform rows closes the sheet and passes that row's
 * position to the registered ShareListener. Cancel only closes the sheet. setShareListener must be
 * called right after construction, because the sheet is already showing and the click lambdas read
 * the field without a null check.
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
 * The share platforms: WeChat 0, WeChat moments 1, QQ 2, QQ zone 3.
 */
public class U_Center_Popwindows extends PopupWindow {

    /**
     * Read only when a platform row is tapped, so it may be set after the constructor has
     * returned; until then a platform tap has no listener to reach.
     */
    ShareListener shareListener;

    public U_Center_Popwindows(Context context, View view) {
        super(context);
        View inflate = View.inflate(context, R.layout.u_center_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background drawable lets outside touches reach the PopupWindow and close it,
        // and being focusable routes the back key to it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        int[] ids = {R.id.wx_tv, R.id.circle_tv, R.id.qq_share_tv, R.id.qzone_tv};
        for (int i = 0; i < ids.length; i++) {
            // The lambda cannot capture the changing loop counter, so each row gets its own
            // effectively final copy of the index; for example, the circle_tv row reports 1.
            int platform = i;
            inflate.findViewById(ids[i]).setOnClickListener(v -> {
                // The sheet is closed before the listener runs, so the listener is called with the
                // sheet already gone.
                dismiss();
                shareListener.ShareInt(platform);
            });
        }
        inflate.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {
        void ShareInt(int platform);
    }
}

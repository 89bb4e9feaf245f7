/*
 * Shows a full-screen notice at construction and puts the given reward text into it unchanged. The
 * confirm button dismisses the popup and then calls MainListener.onClick; it is the only control
 * wired. The listener is set after construction and is not null-checked, so it must be set before
 * the user taps.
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
 * Welcome notice of a paying user: shows the joining reward text; its button closes it and
 * reports to MainListener.
 */
public class MainChangeThreePopwindows extends PopupWindow {

    MainListener mainListener;

    /**
     * join_coin_str is displayed as given, so any number formatting or units must already be part
     * of it.
     */
    public MainChangeThreePopwindows(Context context, View view, String join_coin_str) {
        super(context);
        View inflate = View.inflate(context, R.layout.mainchangethreepopwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ((TextView) inflate.findViewById(R.id.join_coin_tv)).setText(join_coin_str);
        inflate.findViewById(R.id.sure_tv).setOnClickListener(v -> {
            dismiss();
            // Runs after dismiss, so the screen behind is back in view when the listener acts.
            mainListener.onClick();
        });
    }

    public void setMainListener(MainListener mainListener) {
        this.mainListener = mainListener;
    }

    public interface MainListener {
        void onClick();
    }
}

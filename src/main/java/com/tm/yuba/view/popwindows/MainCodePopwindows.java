/*
 * Shows a full-screen notice at construction whose only wired control is the close icon. That tap
 * dismisses the popup and then calls MainCodeListener.onClose. No dismiss listener is installed,
 * so closing the popup any other way never reaches MainCodeListener. The listener must be set
 * before the icon is tapped.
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
 * Asks a paying user who has not verified yet to add the service account by its code; closing it
 * with its button reports to MainCodeListener.
 */
public class MainCodePopwindows extends PopupWindow {

    MainCodeListener mainCodeListener;

    public MainCodePopwindows(Context context, View view) {
        super(context);
        View inflate = View.inflate(context, R.layout.maincodepopwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dismiss();
            // Runs after dismiss, so the screen behind is visible again when the listener acts.
            mainCodeListener.onClose();
        });
    }

    public void setMainCodeListener(MainCodeListener mainCodeListener) {
        this.mainCodeListener = mainCodeListener;
    }

    public interface MainCodeListener {
        void onClose();
    }
}

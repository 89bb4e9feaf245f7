/*
 * Builds and shows a full-screen publish popup as soon as it is constructed, with its single
 * action labelled according to the sex passed in. A tap on the action dismisses the popup first
 * and then calls the listener. The close icon only dismisses and reports nothing. The listener is
 * set only after construction, so it must be in place before the user can tap.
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
 * The publish popup: its action (发布需求 for sex 1, else 申请技能) closes it and reports to the
 * listener.
 */
public class FragmentPublishPopWindows extends PopupWindow {

    FragmentPublishPopWindowsListener fragmentPublishPopWindowsListener;

    /**
     * view supplies only the window the popup is attached to. sex 1 picks the first label and any
     * other value picks the second, e.g. 0 or 2 both show 申请技能.
     */
    public FragmentPublishPopWindows(Context context, View view, int sex) {
        super(context);
        View inflate = View.inflate(context, R.layout.fragmentpublishpopwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView publish_tv = (TextView) inflate.findViewById(R.id.publish_tv);
        publish_tv.setText(sex == 1 ? "发布需求" : "申请技能");
        publish_tv.setOnClickListener(v -> {
            dismiss();
            // Called without a null check, so setFragmentPublishPopWindowsListener must have run
            // before this tap.
            fragmentPublishPopWindowsListener.onPublish();
        });
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setFragmentPublishPopWindowsListener(FragmentPublishPopWindowsListener fragmentPublishPopWindowsListener) {
        this.fragmentPublishPopWindowsListener = fragmentPublishPopWindowsListener;
    }

    public interface FragmentPublishPopWindowsListener {
        void onPublish();
    }
}

/*
 * Shows a full-screen popup containing a text field as soon as it is constructed. Send dismisses
 * the popup and then hands the field's current text to EstimateListener. Close only dismisses and
 * reports nothing. The listener is called without a null check, so it must be set before send is
 * tapped.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tm.yuba.R;

/**
 * The survey: the user's opinion in a text field; sending closes it and hands the text to
 * EstimateListener, the close button only closes it.
 */
public class Main_Estimate_Popwindows extends PopupWindow {

    EstimateListener estimateListener;

    public Main_Estimate_Popwindows(Context context, View view) {
        super(context);
        View inflate = View.inflate(context, R.layout.main_estimate_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the text field inside the popup receive keyboard input.
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        EditText estimate_edt = (EditText) inflate.findViewById(R.id.estimate_edt);
        inflate.findViewById(R.id.send_tv).setOnClickListener(v -> {
            dismiss();
            // The text is passed exactly as typed, so it may be empty; any check on its content is
            // left to the listener.
            estimateListener.EstimateClick(estimate_edt.getText().toString());
        });
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setEstimateListener(EstimateListener estimateListener) {
        this.estimateListener = estimateListener;
    }

    public interface EstimateListener {
        void EstimateClick(String stringExtra);
    }
}

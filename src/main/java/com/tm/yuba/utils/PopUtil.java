package com.tm.yuba.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.yuba.R;

/**
 * The notice that drops in at the top of the current screen (a received message); a tap reports
 * to the listener, and it goes away by itself after a few seconds.
 */
public class PopUtil {
    private static final long SHOW_MILLIS = 3000;

    private final PopupWindow popupWindow;
    private PopOnclickListener popOnclickListener;

    /**
     * @param fullScreen true on a full-screen (room) screen: the notice sits at the very top; else
     *                   below the status bar.
     */
    public PopUtil(Activity activity, String text, boolean fullScreen) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_util, null);
        ((TextView) view.findViewById(R.id.pop_util_tv)).setText(text);
        view.setOnClickListener(v -> {
            if (popOnclickListener != null) {
                popOnclickListener.onClick();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        int y = 0;
        if (!fullScreen) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            y = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        }
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, y);
        view.postDelayed(this::setdismiss, SHOW_MILLIS);
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void setdismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setPopOnclickListener(PopOnclickListener popOnclickListener) {
        this.popOnclickListener = popOnclickListener;
    }

    public interface PopOnclickListener {
        void onClick();
    }
}

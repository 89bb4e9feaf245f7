/*
 * Shows a full-screen update notice at construction, with the given details text. Both buttons
 * dismiss first and then call one of the listener's two methods: update calls Onclick and close
 * calls mainDis. For versionForce 1 the close icon is hidden, which leaves the update button as
 * the only wired way out. The listener is not null-checked and must be set before a tap.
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
 * The update notice: shows the new version's details; its action reports Onclick, its close
 * button (absent for a forced update, versionForce 1) reports mainDis.
 */
public class MainPopWindows extends PopupWindow {

    MainListerner mainListerner;

    public MainPopWindows(Context context, View view, String versionDetail, int versionForce) {
        super(context);
        View inflate = View.inflate(context, R.layout.mainpopwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        // Outside touches are not set to dismiss this popup, unlike the other popups in this
        // package.
        setOutsideTouchable(false);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ((TextView) inflate.findViewById(R.id.version_detail_tv)).setText(versionDetail);
        View close_iv = inflate.findViewById(R.id.close_iv);
        // Only the value 1 hides the close icon; 0 or any other value shows it, e.g. versionForce
        // 2 still lets the user close the notice.
        close_iv.setVisibility(versionForce == 1 ? View.GONE : View.VISIBLE);
        close_iv.setOnClickListener(v -> {
            dismiss();
            mainListerner.mainDis();
        });
        inflate.findViewById(R.id.update_tv).setOnClickListener(v -> {
            dismiss();
            mainListerner.Onclick();
        });
    }

    public void setMainListerner(MainListerner mainListerner) {
        this.mainListerner = mainListerner;
    }

    public interface MainListerner {
        void Onclick();

        void mainDis();
    }
}

/*
 * Shows a full-screen password popup as soon as it is constructed. Confirm passes the typed text
 * to PasswordListener but leaves the popup open, so closing it after a confirm is up to the
 * listener. Close only dismisses. The listener must be set before confirm is tapped, because it is
 * called without a null check.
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
 * Full-screen password prompt of a locked room: confirm reports the typed password, close dismisses.
 */
public class Micriopone_Password_Popwindows extends PopupWindow {

    PasswordListener passwordListener;

    public Micriopone_Password_Popwindows(Context context, View view) {
        super(context);
        View inflate = View.inflate(context, R.layout.micriopone_password_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the password field receive keyboard input.
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        EditText password_edt = (EditText) inflate.findViewById(R.id.password_edt);
        // The text goes out as typed, empty included. A second tap sends it again, since nothing
        // here closes the popup or disables the button.
        inflate.findViewById(R.id.pay_tv).setOnClickListener(v -> passwordListener.Onclick(password_edt.getText().toString()));
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public interface PasswordListener {
        void Onclick(String pass);
    }
}

package com.tm.yuba.utils;

import android.content.Context;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The app's presenter for the image picker: its messages as toasts.
 */
public class WeChatPresenter implements IPickerPresenter {
    @Override
    public void tip(Context context, String msg) {
        Tools.showTip(context, msg);
    }
}

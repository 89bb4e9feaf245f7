package com.tm.yuba.view.popwindows;

import android.widget.PopupWindow;

/**
 * The update notice (MainActivity's issue writes its body); MainListerner: update, dismissed.
 */
public class MainPopWindows extends PopupWindow {

    public interface MainListerner {
        void Onclick();

        void mainDis();
    }
}

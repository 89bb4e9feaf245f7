package com.tm.yuba.view.popwindows;

import android.widget.PopupWindow;

/**
 * The skill choice prompt (MainActivity's issue writes its body); Mainlistener reports the choice.
 */
public class MainChangePopwindows extends PopupWindow {

    public interface Mainlistener {
        void checked(int type);
    }
}

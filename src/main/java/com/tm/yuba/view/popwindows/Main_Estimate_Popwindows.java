package com.tm.yuba.view.popwindows;

import android.widget.PopupWindow;

/**
 * The survey (MainActivity's issue writes its body); EstimateListener gets the text sent.
 */
public class Main_Estimate_Popwindows extends PopupWindow {

    public interface EstimateListener {
        void EstimateClick(String stringExtra);
    }
}

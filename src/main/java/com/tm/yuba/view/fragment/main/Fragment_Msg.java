/*
 * A bare fragment whose newInstance puts the given from text into its arguments under "from". No
 * code in the class reads it.
 */
package com.tm.yuba.view.fragment.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The 消息 tab. */
public class Fragment_Msg extends Fragment {

    public static Fragment_Msg newInstance(String from) {
        Fragment_Msg fragment = new Fragment_Msg();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Builds a fragment whose arguments carry the page's kind under the key "type". Create it through
 * newInstance so the arguments hold that key.
 */
package com.tm.yuba.view.activity.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A page of the decorations screen for one kind (头饰, 坐骑).
 */
public class HeadwearFragment extends Fragment {

    public static HeadwearFragment newInstance(String type) {
        HeadwearFragment fragment = new HeadwearFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * A bare fragment whose newInstance stores the caller's from text as the "from" argument. The
 * class has no other code, so the argument is never read here.
 */
package com.tm.yuba.view.fragment.main.usermanagement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The 发现 tab for game_mask "1" and sex 1. */
public class NoPayOrderFragment extends Fragment {

    public static NoPayOrderFragment newInstance(String from) {
        NoPayOrderFragment fragment = new NoPayOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
}

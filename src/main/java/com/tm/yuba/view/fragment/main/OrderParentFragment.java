/*
 * A bare fragment built only through newInstance, which stores the caller's from text as the
 * "from" argument. The class itself never uses it.
 */
package com.tm.yuba.view.fragment.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The 发现 tab. */
public class OrderParentFragment extends Fragment {

    public static OrderParentFragment newInstance(String from) {
        OrderParentFragment fragment = new OrderParentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
}

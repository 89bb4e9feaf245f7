/*
 * A bare fragment whose factory stores the caller's from text under the "from" argument key.
 * Nothing in the class reads it back.
 */
package com.tm.yuba.view.fragment.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The 发布/申请技能 tab. */
public class FragmentPublish extends Fragment {

    public static FragmentPublish newInstance(String from) {
        FragmentPublish fragment = new FragmentPublish();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Declares a refresh layout, two lists and a layout for its fragment_frist_child content.
 * initAllMembersView sets none of them up, so the page shows the inflated layout with no data,
 * adapters or listeners.
 */
package com.tm.yuba.view.fragment.main.fristchild;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.yuba.R;
import com.tm.yuba.common.base.BaseFragment;

/** Holds the views its binding binds; nothing more. */
public class Fragment_Frist_Child extends BaseFragment {
    RecyclerView firstChildRv;
    SmartRefreshLayout refreshFind;
    RecyclerView new_rv;
    LinearLayout new_layout;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_frist_child;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }
}

/*
 * The hall tab creates two child pages, the same-city list and the play-category page. It binds
 * them to its sliding tab bar and view pager when BaseFragment calls initAllMembersView, using the
 * layout named by getContentViewId. None of the view fields is assigned in this class, and only
 * fragmentSlideTl and firstVp are used.
 */
package com.tm.yuba.view.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xmarqueeview.XMarqueeView;
import com.tm.yuba.R;
import com.tm.yuba.common.base.BaseFragment;
import com.tm.yuba.common.widget.CustomViewPager;
import com.tm.yuba.view.fragment.main.fristchild.Fragement_About_Play;
import com.tm.yuba.view.fragment.main.fristchild.Fragment_city;

import java.util.ArrayList;

/**
 * The hall (大厅) tab: its pages under fragmentSlideTl / firstVp.
 */
public class Fragment_First extends BaseFragment {
    SlidingTabLayout fragmentSlideTl;
    CustomViewPager firstVp;
    CoordinatorLayout refreshFind;
    XBanner recycler;
    ImageView xyIv;
    ImageView yyIv;
    ImageView classIv;
    RelativeLayout frist_include_layout;
    LinearLayout red_layout;
    XMarqueeView upview2;

    public static Fragment_First newInstance(String from) {
        Fragment_First fragment = new Fragment_First();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The page order must match the titles array below: index 0 is 同城 and index 1 is 约玩.
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(Fragment_city.newInstance("同城"));
        pages.add(Fragement_About_Play.newInstance("约玩"));
        // Titles and pages are paired by index, so the two must have the same length and order.
        fragmentSlideTl.setViewPager(firstVp, new String[]{"同城", "约玩"}, getActivity(), pages);
    }

    /**
     * Has an empty body, so clicks routed here do nothing.
     */
    public void onViewClicked(View view) {
    }
}

/*
 * Connects Fragment_city's tab layout, view pager, horizontal list and its container to views in
 * the inflated layout. Each id is looked up as a required view of the expected class, so a missing
 * or mismatched view fails when binding. unbind nulls all four fields and the target, which makes
 * a second call throw IllegalStateException.
 */
package com.tm.yuba.view.fragment.main.fristchild;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.yuba.R;
import com.tm.yuba.common.widget.CustomViewPager;

public class Fragment_city_ViewBinding implements Unbinder {
  private Fragment_city target;

  public Fragment_city_ViewBinding(Fragment_city target, View source) {
    this.target = target;

    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_city_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.city_vp, "field 'firstVp'", CustomViewPager.class);
    target.new_rv = Utils.findRequiredViewAsType(source, R.id.new_rv, "field 'new_rv'", RecyclerView.class);
    target.new_layout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'new_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_city target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSlideTl = null;
    target.firstVp = null;
    target.new_rv = null;
    target.new_layout = null;
  }
}

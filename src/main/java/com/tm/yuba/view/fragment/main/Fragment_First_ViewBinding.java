/*
 * Connects the views of the Fragment_First layout to the fragment's fields and sends clicks on
 * four of them to its single onViewClicked handler. The constructor looks up every view in the
 * given source view and fails fast if one is absent or of the wrong type. It also keeps its own
 * reference to each clickable view. unbind reverses this once, clearing the fragment's fields and
 * then detaching the listeners, so the constructor and unbind each run one time, in that order.
 */
package com.tm.yuba.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xmarqueeview.XMarqueeView;
import com.tm.yuba.R;
import com.tm.yuba.common.widget.CustomViewPager;

public class Fragment_First_ViewBinding implements Unbinder {
  private Fragment_First target;

  /**
   * Clickable views are held here as well as in the fragment's fields, because unbind nulls the
   * fragment's fields before detaching listeners and needs its own way to reach each view.
   */
  private View clickXyIv;

  private View clickYyIv;

  private View clickClassIv;

  private View clickRedLayout;

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is missing from
   * source, and the AsType variant also throws when the view has another class, so a layout change
   * surfaces here instead of as a later null dereference.
   */
  public Fragment_First_ViewBinding(final Fragment_First target, View source) {
    this.target = target;

    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", CoordinatorLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.xy_iv, "field 'xyIv' and method 'onViewClicked'");
    target.xyIv = Utils.castView(view, R.id.xy_iv, "field 'xyIv'", ImageView.class);
    clickXyIv = view;
    // The debouncing listener drops a click that arrives before the re-enable from an earlier
    // click has run, and passes on the pressed view so the shared handler receives which one
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yy_iv, "field 'yyIv' and method 'onViewClicked'");
    target.yyIv = Utils.castView(view, R.id.yy_iv, "field 'yyIv'", ImageView.class);
    clickYyIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_iv, "field 'classIv' and method 'onViewClicked'");
    target.classIv = Utils.castView(view, R.id.class_iv, "field 'classIv'", ImageView.class);
    clickClassIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frist_include_layout = Utils.findRequiredViewAsType(source, R.id.frist_include_layout, "field 'frist_include_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.red_layout, "field 'red_layout' and method 'onViewClicked'");
    target.red_layout = Utils.castView(view, R.id.red_layout, "field 'red_layout'", LinearLayout.class);
    clickRedLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.upview2 = Utils.findRequiredViewAsType(source, R.id.upview2, "field 'upview2'", XMarqueeView.class);
  }

  @Override
  public void unbind() {
    Fragment_First target = this.target;
    // Copying to a local and nulling this.target first makes a second call fail here rather than
    // work on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSlideTl = null;
    target.firstVp = null;
    target.refreshFind = null;
    target.recycler = null;
    target.xyIv = null;
    target.yyIv = null;
    target.classIv = null;
    target.frist_include_layout = null;
    target.red_layout = null;
    target.upview2 = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // captured fragment.
    clickXyIv.setOnClickListener(null);
    clickXyIv = null;
    clickYyIv.setOnClickListener(null);
    clickYyIv = null;
    clickClassIv.setOnClickListener(null);
    clickClassIv = null;
    clickRedLayout.setOnClickListener(null);
    clickRedLayout = null;
  }
}

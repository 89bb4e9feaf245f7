package com.tm.yuba.logic.main.aActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.yuba.R;
import com.tm.yuba.view.custom.tabhost.XFragmentTabHost;

/**
 * Binds MainActivity's view fields and sends the clicks of publish_layout, order_layout and
 * publish_layout1 to its onViewClicked. unbind undoes this exactly once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296897;

  private View view2131296822;

  private View view2131296898;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.main_tabHost, "field 'mTabHost'", XFragmentTabHost.class);
    target.home_num_tv2 = Utils.findRequiredViewAsType(source, R.id.home_num_tv2, "field 'home_num_tv2'", TextView.class);
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.publish_layout, "field 'publish_layout' and method 'onViewClicked'");
    target.publish_layout = Utils.castView(view, R.id.publish_layout, "field 'publish_layout'", LinearLayout.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_layout1, "field 'publish_layout1' and method 'onViewClicked'");
    target.publish_layout1 = Utils.castView(view, R.id.publish_layout1, "field 'publish_layout1'", LinearLayout.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'onViewClicked'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.home_num_tv2 = null;
    target.main_content = null;
    target.publish_layout = null;
    target.publish_layout1 = null;

    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}

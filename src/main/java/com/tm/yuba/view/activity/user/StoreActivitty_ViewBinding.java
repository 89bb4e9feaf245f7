/*
 * Puts the views of StoreActivitty's layout into its fields and sends back-arrow clicks to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any root it is given. Each lookup throws when the id is
 * absent or the view has the wrong type, and the message names the field. unbind works once: a
 * second call throws because target has already been cleared.
 */
package com.tm.yuba.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tm.yuba.R;

public class StoreActivitty_ViewBinding implements Unbinder {
  private StoreActivitty target;

  /**
   * Held only so that unbind can take the click listener off the back arrow.
   */
  private View view2131296369;

  public StoreActivitty_ViewBinding(StoreActivitty target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivitty_ViewBinding(final StoreActivitty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296369 = view;
    // Further clicks are ignored until the main thread re-enables the listener, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.contactsTabHost = Utils.findRequiredViewAsType(source, R.id.contacts_tabHost, "field 'contactsTabHost'", TabLayout.class);
    target.contactsViewpager = Utils.findRequiredViewAsType(source, R.id.contacts_viewpager, "field 'contactsViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoreActivitty target = this.target;
    // Guards against a second unbind, after which the field references would already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.contactsTabHost = null;
    target.contactsViewpager = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}

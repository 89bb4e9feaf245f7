/*
 * Connects Fragment_SameCity's list, refresh layout and its invite_no_layout container to views in
 * the inflated layout. The constructor looks each id up as a required view of the expected type.
 * unbind nulls all three fields and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.tm.yuba.view.fragment.main.fristchild;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.yuba.R;

public class Fragment_SameCity_ViewBinding implements Unbinder {
  private Fragment_SameCity target;

  public Fragment_SameCity_ViewBinding(Fragment_SameCity target, View source) {
    this.target = target;

    target.samecityRv = Utils.findRequiredViewAsType(source, R.id.samecity_rv, "field 'samecityRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_SameCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.samecityRv = null;
    target.refreshFind = null;
    target.invite_no_layout = null;
  }
}

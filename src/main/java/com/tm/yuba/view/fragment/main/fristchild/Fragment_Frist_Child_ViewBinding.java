/*
 * Connects Fragment_Frist_Child's four view fields to views in its inflated layout: two lists, a
 * refresh layout and a LinearLayout. The constructor looks each id up as a required view of the
 * expected type, so a missing id or a view of another class fails at bind time.
 */
package com.tm.yuba.view.fragment.main.fristchild;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.yuba.R;

public class Fragment_Frist_Child_ViewBinding implements Unbinder {
  private Fragment_Frist_Child target;

  public Fragment_Frist_Child_ViewBinding(Fragment_Frist_Child target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.new_rv = Utils.findRequiredViewAsType(source, R.id.new_rv, "field 'new_rv'", RecyclerView.class);
    target.new_layout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'new_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Frist_Child target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws here instead of
    // nulling fields on a fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.new_rv = null;
    target.new_layout = null;
  }
}

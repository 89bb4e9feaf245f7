/*
 * Connects Fragement_About_Play's two view fields to views in its inflated layout and releases
 * them again. The constructor looks each id up as a required view of the expected type. unbind
 * clears both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.tm.yuba.view.fragment.main.fristchild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.yuba.R;

public class Fragement_About_Play_ViewBinding implements Unbinder {
  private Fragement_About_Play target;

  public Fragement_About_Play_ViewBinding(Fragement_About_Play target, View source) {
    this.target = target;

    target.aboutPlayRv = Utils.findRequiredViewAsType(source, R.id.about_play_rv, "field 'aboutPlayRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragement_About_Play target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutPlayRv = null;
    target.refreshFind = null;
  }
}

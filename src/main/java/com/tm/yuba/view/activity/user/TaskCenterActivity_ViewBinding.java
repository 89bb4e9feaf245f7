/*
 * Puts TaskCenterActivity's title text, list and root layout into its fields and sends back-arrow
 * clicks to onViewClicked. The arrow has no field of its own, so only view2131296369 holds it, for
 * unbind. Each lookup throws when the id is missing or the view has the wrong type. unbind clears
 * the fields and the listener and throws on a second call.
 */
package com.tm.yuba.view.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.yuba.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View view2131296369;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.task_layout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'task_layout'", RelativeLayout.class);
    target.task_rv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'task_rv'", RecyclerView.class);
    // The error message names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // Guards against a second unbind, after which the references would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.task_layout = null;
    target.task_rv = null;

    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}

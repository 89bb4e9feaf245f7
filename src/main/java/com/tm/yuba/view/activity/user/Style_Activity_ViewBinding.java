/*
 * Puts Style_Activity's title views, list and confirm button into its fields. Clicks on the back
 * arrow and on the confirm button both go to the same onViewClicked, which tells them apart by
 * view id. Each lookup throws when the id is missing or the view has the wrong type. unbind clears
 * every field and detaches both listeners, and throws if it is called a second time.
 */
package com.tm.yuba.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.yuba.R;

public class Style_Activity_ViewBinding implements Unbinder {
  private Style_Activity target;

  /**
   * Back arrow, kept so that unbind can remove its listener.
   */
  private View view2131296369;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view2131296702;

  public Style_Activity_ViewBinding(Style_Activity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public Style_Activity_ViewBinding(final Style_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296369 = view;
    // Debounced, so a quick double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.qualificationStyleRv = Utils.findRequiredViewAsType(source, R.id.qualification_style_rv, "field 'qualificationStyleRv'", RecyclerView.class);
    // The view is found first and cast afterwards, because the same view is both a bound field and
    // a click source.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131296702 = view;
    // A double tap on confirm runs the JSON build and setResult only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Style_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.qualificationStyleRv = null;
    target.confirmTv = null;

    // Both listeners are detached, so the anonymous classes stop holding the activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
  }
}

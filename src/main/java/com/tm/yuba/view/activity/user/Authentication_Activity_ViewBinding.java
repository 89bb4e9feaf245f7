/*
 * Wires the activity's annotated fields and click handler to its layout. The constructor finds
 * each required view by id in source, casts it to the field's type and assigns it to the activity.
 * The five clickable views get a debouncing listener that forwards to onViewClicked. unbind nulls
 * every field, detaches those listeners and can run only once.
 */
package com.tm.yuba.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.yuba.R;
import com.tm.yuba.common.widget.RoundImageView;

public class Authentication_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here marks the binding as already released.
   */
  private Authentication_Activity target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View leftIvClickable;
  private View idCardFClickable;
  private View idCardZClickable;
  private View zpClickable;
  private View commitClickable;

  /**
   * Uses the window's decor view as the source, so lookups search the activity's whole view tree.
   */
  public Authentication_Activity_ViewBinding(Authentication_Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public Authentication_Activity_ViewBinding(final Authentication_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClickable = view;
    // The debouncing listener suppresses repeated clicks that arrive before it re-enables, then
    // forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.explainRv = Utils.findRequiredViewAsType(source, R.id.explain_rv, "field 'explainRv'", RecyclerView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.id_card_edt, "field 'idCardEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_z_image, "field 'idCardZImage' and method 'onViewClicked'");
    target.idCardZImage = Utils.castView(view, R.id.id_card_z_image, "field 'idCardZImage'", RoundImageView.class);
    idCardZClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_f_image, "field 'idCardFImage' and method 'onViewClicked'");
    target.idCardFImage = Utils.castView(view, R.id.id_card_f_image, "field 'idCardFImage'", RoundImageView.class);
    idCardFClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zp_image, "field 'zpImage' and method 'onViewClicked'");
    target.zpImage = Utils.castView(view, R.id.zp_image, "field 'zpImage'", RoundImageView.class);
    zpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aithentication_layout = Utils.findRequiredViewAsType(source, R.id.aithentication_layout, "field 'aithentication_layout'", RelativeLayout.class);
    target.img_idcard_iv = Utils.findRequiredViewAsType(source, R.id.img_idcard_iv, "field 'img_idcard_iv'", ImageView.class);
    target.img_idcard_fm_iv = Utils.findRequiredViewAsType(source, R.id.img_idcard_fm_iv, "field 'img_idcard_fm_iv'", ImageView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.cd_card_tv = Utils.findRequiredViewAsType(source, R.id.cd_card_tv, "field 'cd_card_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Authentication_Activity target = this.target;
    // A second call finds target null and throws, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is torn down.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.explainRv = null;
    target.nameEdt = null;
    target.idCardEdt = null;
    target.idCardZImage = null;
    target.idCardFImage = null;
    target.zpImage = null;
    target.commitTv = null;
    target.aithentication_layout = null;
    target.img_idcard_iv = null;
    target.img_idcard_fm_iv = null;
    target.head_iv = null;
    target.cd_card_tv = null;

    // Each listener captures target, so clearing it stops the views from keeping the activity
    // reachable.
    leftIvClickable.setOnClickListener(null);
    leftIvClickable = null;
    idCardFClickable.setOnClickListener(null);
    idCardFClickable = null;
    idCardZClickable.setOnClickListener(null);
    idCardZClickable = null;
    zpClickable.setOnClickListener(null);
    zpClickable = null;
    commitClickable.setOnClickListener(null);
    commitClickable = null;
  }
}

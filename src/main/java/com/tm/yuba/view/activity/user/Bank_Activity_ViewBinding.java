/*
 * Binds Bank_Activity's title bar, its four text inputs, the state label and the submit button to
 * fields on the activity. The back icon and the submit button both send clicks to onViewClicked,
 * which must tell them apart by the view it receives. Only those two views are kept here, so
 * unbind can detach their listeners. Build the binding after the layout is set, and unbind it at
 * most once.
 */
package com.tm.yuba.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.yuba.R;

public class Bank_Activity_ViewBinding implements Unbinder {
  private Bank_Activity target;

  /**
   * The title bar's left icon, kept only so unbind can remove its listener.
   */
  private View view2131296369;

  /**
   * The submit button, kept for the same reason.
   */
  private View view2131297045;

  public Bank_Activity_ViewBinding(Bank_Activity target) {
    // Searches the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Bank_Activity_ViewBinding(final Bank_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not an ImageView; the exception
    // message names activityTitleIncludeLeftIv.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    // The four inputs and the state label are bound for reading and display only, and get no
    // listener.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.cardIdEdt = Utils.findRequiredViewAsType(source, R.id.card_id_edt, "field 'cardIdEdt'", EditText.class);
    target.bankNameEdt = Utils.findRequiredViewAsType(source, R.id.bank_name_edt, "field 'bankNameEdt'", EditText.class);
    target.bank_name_child_edt = Utils.findRequiredViewAsType(source, R.id.bank_name_child_edt, "field 'bank_name_child_edt'", EditText.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Bank_Activity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.nameEdt = null;
    target.cardIdEdt = null;
    target.bankNameEdt = null;
    target.bank_name_child_edt = null;
    target.stateTv = null;
    target.submitTv = null;

    // Listeners come off before the references are dropped, so neither view can call the activity
    // after unbind.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}

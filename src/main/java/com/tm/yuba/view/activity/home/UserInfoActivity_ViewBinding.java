/*
 * Wires UserInfoActivity's fields to views found in its layout and sends every clickable one to
 * the activity's single onViewClicked handler. The constructor looks up each view by id, checks it
 * against the field's type and stores it on the activity. The ten clickable views are also kept in
 * this object so unbind can take their listeners off. Build the binding only after the activity's
 * content view is set. Call unbind at most once; it sets the activity's view fields back to null.
 */
package com.tm.yuba.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.yuba.R;

/**
 * Binds UserInfoActivity's views; the back and more icons, avatar, like and dislike, contacts,
 * skills toggle, dynamics and the chat bar go to onViewClicked, which switches on the view id.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private UserInfoActivity target;

  /**
   * Each of these view fields holds one clickable view only so unbind can remove its listener;
   * nothing else in this class reads them.
   */
  private View view2131296500;

  private View view2131296507;

  private View view2131296514;

  private View view2131296521;

  private View view2131296528;

  private View view2131296535;

  private View view2131296542;

  private View view2131296549;

  private View view2131296556;

  private View view2131296563;

  /**
   * Searches from the window's decor view, so the activity's content must already be inflated when
   * this runs, or every required lookup fails.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root searched for every id; a view missing from it, or of a type other than its
   * field's, stops the binding with an exception naming that field.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: findRequiredView fetches the view, then castView checks its
    // type. The same object then fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClicked'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131296500 = view;
    // The debouncing listener drops a click that follows another before the main thread's next
    // pass, so a double tap calls onViewClicked once. All these views share that one handler,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'more_iv' and method 'onViewClicked'");
    target.more_iv = Utils.castView(view, R.id.more_iv, "field 'more_iv'", ImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call; they get no listener and are not stored
    // in this binding, so unbind only has to null their fields.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.LevelRv = Utils.findRequiredViewAsType(source, R.id.Level_rv, "field 'LevelRv'", RecyclerView.class);
    target.lx_layout = Utils.findRequiredViewAsType(source, R.id.lx_layout, "field 'lx_layout'", LinearLayout.class);
    target.gitfRv = Utils.findRequiredViewAsType(source, R.id.gitf_rv, "field 'gitfRv'", RecyclerView.class);
    target.gift_layout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'gift_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dynamic_layout, "field 'dynamic_layout' and method 'onViewClicked'");
    target.dynamic_layout = Utils.castView(view, R.id.dynamic_layout, "field 'dynamic_layout'", RelativeLayout.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This click target is looked up under R.id.recycler and stored in header_iv; the lookup id
    // and the cast id must stay the same if either is changed.
    view = Utils.findRequiredView(source, R.id.recycler, "field 'header_iv' and method 'onViewClicked'");
    target.header_iv = Utils.castView(view, R.id.recycler, "field 'header_iv'", ImageView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.job_tv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'job_tv'", TextView.class);
    target.Level_layout = Utils.findRequiredViewAsType(source, R.id.Level_layout, "field 'Level_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interest_tv = Utils.findRequiredViewAsType(source, R.id.interest_tv, "field 'interest_tv'", TextView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    // The whole bottom layout is the click target, so a tap anywhere inside it reaches
    // onViewClicked with this LinearLayout as the view.
    view = Utils.findRequiredView(source, R.id.userinfo_bottom_layout, "field 'userinfoBottomLayout' and method 'onViewClicked'");
    target.userinfoBottomLayout = Utils.castView(view, R.id.userinfo_bottom_layout, "field 'userinfoBottomLayout'", LinearLayout.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.true_tv = Utils.findRequiredViewAsType(source, R.id.true_tv, "field 'true_tv'", ImageView.class);
    target.phone_rv = Utils.findRequiredViewAsType(source, R.id.phone_rv, "field 'phone_rv'", RecyclerView.class);
    target.user_info_layout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'user_info_layout'", RelativeLayout.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
    target.dt_1 = Utils.findRequiredViewAsType(source, R.id.dt_1, "field 'dt_1'", ImageView.class);
    target.dt_2 = Utils.findRequiredViewAsType(source, R.id.dt_2, "field 'dt_2'", ImageView.class);
    target.dt_3 = Utils.findRequiredViewAsType(source, R.id.dt_3, "field 'dt_3'", ImageView.class);
    target.dt_31 = Utils.findRequiredViewAsType(source, R.id.dt_31, "field 'dt_31'", ImageView.class);
    target.dt_32 = Utils.findRequiredViewAsType(source, R.id.dt_32, "field 'dt_32'", ImageView.class);
    target.dt_33 = Utils.findRequiredViewAsType(source, R.id.dt_33, "field 'dt_33'", ImageView.class);
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);
    target.video_rv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'video_rv'", RecyclerView.class);
    target.look_wei_tv = Utils.findRequiredViewAsType(source, R.id.look_wei_tv, "field 'look_wei_tv'", TextView.class);
    target.wei_tv = Utils.findRequiredViewAsType(source, R.id.wei_tv, "field 'wei_tv'", TextView.class);
    target.look_QQ_tv = Utils.findRequiredViewAsType(source, R.id.look_QQ_tv, "field 'look_QQ_tv'", TextView.class);
    target.qq_tv = Utils.findRequiredViewAsType(source, R.id.qq_tv, "field 'qq_tv'", TextView.class);
    target.connectionTv = Utils.findRequiredViewAsType(source, R.id.connection_tv, "field 'connectionTv'", TextView.class);
    target.zan_num_tv = Utils.findRequiredViewAsType(source, R.id.zan_num_tv, "field 'zan_num_tv'", TextView.class);
    target.cai_tv = Utils.findRequiredViewAsType(source, R.id.cai_tv, "field 'cai_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'left_layout' and method 'onViewClicked'");
    target.left_layout = Utils.castView(view, R.id.left_layout, "field 'left_layout'", LinearLayout.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'right_layout' and method 'onViewClicked'");
    target.right_layout = Utils.castView(view, R.id.right_layout, "field 'right_layout'", LinearLayout.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", RelativeLayout.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.idcard_iv = Utils.findRequiredViewAsType(source, R.id.idcard_iv, "field 'idcard_iv'", ImageView.class);
    target.need_rv = Utils.findRequiredViewAsType(source, R.id.need_rv, "field 'need_rv'", RecyclerView.class);
    target.need_layout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'need_layout'", RelativeLayout.class);
    // These two layouts are click targets only: the activity has no field for them, so the view
    // lives only in this binding and just its listener is set.
    view = Utils.findRequiredView(source, R.id.look_QQ_layout, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_wei_layout, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes one constructor call by dropping the activity's references to its views, so the views
   * and this binding can be released along with the layout.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so even if a later step throws, the binding already counts as
    // unbound.
    this.target = null;

    // Every field the constructor filled is set back to null, display-only ones included; a field
    // added in the constructor needs a matching line here, or the activity keeps holding that
    // view.
    target.back_iv = null;
    target.more_iv = null;
    target.userName = null;
    target.LevelRv = null;
    target.lx_layout = null;
    target.gitfRv = null;
    target.gift_layout = null;
    target.dynamic_layout = null;
    target.header_iv = null;
    target.age_tv = null;
    target.id_tv = null;
    target.job_tv = null;
    target.Level_layout = null;
    target.allTv = null;
    target.interest_tv = null;
    target.signatureTv = null;
    target.userinfoBottomLayout = null;
    target.true_tv = null;
    target.phone_rv = null;
    target.user_info_layout = null;
    target.giftNumTv = null;
    target.dt_1 = null;
    target.dt_2 = null;
    target.dt_3 = null;
    target.dt_31 = null;
    target.dt_32 = null;
    target.dt_33 = null;
    target.video_layout = null;
    target.video_rv = null;
    target.look_wei_tv = null;
    target.wei_tv = null;
    target.look_QQ_tv = null;
    target.qq_tv = null;
    target.connectionTv = null;
    target.zan_num_tv = null;
    target.cai_tv = null;
    target.left_layout = null;
    target.right_layout = null;
    target.phone_layout = null;
    target.vip_iv = null;
    target.idcard_iv = null;
    target.need_rv = null;
    target.need_layout = null;

    // Listeners come off the stored views before those references are dropped, so a late click
    // cannot reach the activity. These views are non-null because the constructor's required
    // lookups all succeeded.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}

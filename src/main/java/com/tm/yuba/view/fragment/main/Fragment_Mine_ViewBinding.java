/*
 * Binds the Fragment_Mine layout's views into the fragment and sends clicks on nineteen of them to
 * one onViewClicked method. The constructor resolves each view from source, and each lookup throws
 * when a view is missing or has the wrong type. For a clickable view it stores the field, records
 * the view in a private click field, then installs a debouncing listener. Thirteen clickable views
 * also fill a fragment field, while six are reachable only through their click field. unbind
 * undoes all of it a single time, nulling the 26 fragment fields and then detaching and forgetting
 * the 19 listeners.
 */
package com.tm.yuba.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.yuba.R;
import com.tm.yuba.common.widget.RoundImageView;

public class Fragment_Mine_ViewBinding implements Unbinder {
  private Fragment_Mine target;

  /**
   * Each click field keeps a view whose listener this binding installed. unbind reads these after
   * the fragment's own fields are nulled, and for six of the views no fragment field exists at
   * all.
   */
  private View clickUHeadImage;

  private View clickQualificationTv;

  private View clickWalletTv;

  private View clickMemberTv;

  private View clickInviteTv;

  private View clickUHelpLayout;

  private View clickUSetLayout;

  private View clickJewelLayout;

  private View clickQdIv;

  private View clickDtLayout;

  private View clickShareCenterIv;

  private View clickTaskCenterIv;

  private View clickNeedTv;

  private View clickXbLayout;

  private View clickWalletLayout;

  private View clickUserXieyiTv;

  private View clickUserSxieyiTv;

  private View clickMlzLayout;

  private View clickZsLayout;

  /**
   * The target parameter is final because every anonymous listener below captures it, so each
   * listener keeps the fragment reachable from its view until unbind removes it.
   */
  public Fragment_Mine_ViewBinding(final Fragment_Mine target, View source) {
    this.target = target;

    // source is the root searched for every id, and the fragment's fields are written directly
    // from this class, so they cannot be private.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userNumTv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'userNumTv'", TextView.class);
    View view;
    // Clickable views use findRequiredView followed by castView, so the same View instance can be
    // cast into the fragment field, remembered for unbind and given a listener. The description
    // names both the field and the method, so an error for a missing id mentions both.
    view = Utils.findRequiredView(source, R.id.u_head_image, "field 'uHeadImage' and method 'onViewClicked'");
    target.uHeadImage = Utils.castView(view, R.id.u_head_image, "field 'uHeadImage'", RoundImageView.class);
    clickUHeadImage = view;
    // Debouncing means two taps on the head image that land before the posted re-enable has run
    // yield one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_tv, "field 'qualificationTv' and method 'onViewClicked'");
    target.qualificationTv = Utils.castView(view, R.id.qualification_tv, "field 'qualificationTv'", TextView.class);
    clickQualificationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tv, "field 'walletTv' and method 'onViewClicked'");
    target.walletTv = Utils.castView(view, R.id.wallet_tv, "field 'walletTv'", TextView.class);
    clickWalletTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_tv, "field 'memberTv' and method 'onViewClicked'");
    target.memberTv = Utils.castView(view, R.id.member_tv, "field 'memberTv'", TextView.class);
    clickMemberTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv, "field 'inviteTv' and method 'onViewClicked'");
    target.inviteTv = Utils.castView(view, R.id.invite_tv, "field 'inviteTv'", TextView.class);
    clickInviteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound with findRequiredViewAsType and get no listener, so unbind only
    // has to null their fields.
    target.uHelpIv = Utils.findRequiredViewAsType(source, R.id.u_help_iv, "field 'uHelpIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.u_help_layout, "field 'uHelpLayout' and method 'onViewClicked'");
    target.uHelpLayout = Utils.castView(view, R.id.u_help_layout, "field 'uHelpLayout'", RelativeLayout.class);
    clickUHelpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uSetIv = Utils.findRequiredViewAsType(source, R.id.u_set_iv, "field 'uSetIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.u_set_layout, "field 'uSetLayout' and method 'onViewClicked'");
    target.uSetLayout = Utils.castView(view, R.id.u_set_layout, "field 'uSetLayout'", RelativeLayout.class);
    clickUSetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three lookups each read source independently, so their position among the clickable
    // bindings does not affect the result.
    target.u_center_layout = Utils.findRequiredViewAsType(source, R.id.u_center_layout, "field 'u_center_layout'", LinearLayout.class);
    target.home_num_tv = Utils.findRequiredViewAsType(source, R.id.home_num_tv, "field 'home_num_tv'", TextView.class);
    target.signature_tv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signature_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jewel_layout, "field 'jewel_layout' and method 'onViewClicked'");
    target.jewel_layout = Utils.castView(view, R.id.jewel_layout, "field 'jewel_layout'", RelativeLayout.class);
    clickJewelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.z_tv = Utils.findRequiredViewAsType(source, R.id.z_tv, "field 'z_tv'", TextView.class);
    target.m_tv = Utils.findRequiredViewAsType(source, R.id.m_tv, "field 'm_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qd_iv, "field 'qd_iv' and method 'onViewClicked'");
    target.qd_iv = Utils.castView(view, R.id.qd_iv, "field 'qd_iv'", ImageView.class);
    clickQdIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // u_head_image1 must be an SVGAImageView, and a layout that declares a different view class at
    // this id fails the type check when the binding is created.
    target.u_head_image1 = Utils.findRequiredViewAsType(source, R.id.u_head_image1, "field 'u_head_image1'", SVGAImageView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.who_lock_me_layout = Utils.findRequiredViewAsType(source, R.id.who_lock_me_layout, "field 'who_lock_me_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dt_layout, "field 'dt_layout' and method 'onViewClicked'");
    target.dt_layout = Utils.castView(view, R.id.dt_layout, "field 'dt_layout'", RelativeLayout.class);
    clickDtLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_center_iv, "field 'share_center_iv' and method 'onViewClicked'");
    target.share_center_iv = Utils.castView(view, R.id.share_center_iv, "field 'share_center_iv'", ImageView.class);
    clickShareCenterIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_center_iv, "field 'task_center_iv' and method 'onViewClicked'");
    target.task_center_iv = Utils.castView(view, R.id.task_center_iv, "field 'task_center_iv'", ImageView.class);
    clickTaskCenterIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.need_tv, "field 'need_tv' and method 'onViewClicked'");
    target.need_tv = Utils.castView(view, R.id.need_tv, "field 'need_tv'", TextView.class);
    clickNeedTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no fragment field. The description mentions only the method, and
    // clickXbLayout is the only reference this binding keeps for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.xb_layout, "method 'onViewClicked'");
    clickXbLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_layout, "method 'onViewClicked'");
    clickWalletLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_tv, "method 'onViewClicked'");
    clickUserXieyiTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_tv, "method 'onViewClicked'");
    clickUserSxieyiTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlz_layout, "method 'onViewClicked'");
    clickMlzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zs_layout, "method 'onViewClicked'");
    clickZsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws, because this.target is read into a local and nulled before any
   * field is cleared. The first call succeeds and the second hits the guard.
   */
  @Override
  public void unbind() {
    Fragment_Mine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 26 fragment fields stops the fragment from holding its views after unbind. Any
    // fragment code that touches these fields afterwards will see null.
    target.userNameTv = null;
    target.userNumTv = null;
    target.uHeadImage = null;
    target.qualificationTv = null;
    target.walletTv = null;
    target.memberTv = null;
    target.inviteTv = null;
    target.uHelpIv = null;
    target.uHelpLayout = null;
    target.uSetIv = null;
    target.uSetLayout = null;
    target.u_center_layout = null;
    target.home_num_tv = null;
    target.signature_tv = null;
    target.jewel_layout = null;
    target.z_tv = null;
    target.m_tv = null;
    target.qd_iv = null;
    target.u_head_image1 = null;
    target.vip_iv = null;
    target.who_lock_me_layout = null;
    target.dt_layout = null;
    target.end_time = null;
    target.share_center_iv = null;
    target.task_center_iv = null;
    target.need_tv = null;

    // Listener removal goes through the click fields rather than the fragment fields just cleared.
    // Each of the 19 pairs sets the listener to null, so the view stops holding a listener that
    // captures the fragment, then drops the binding's reference to the view.
    clickUHeadImage.setOnClickListener(null);
    clickUHeadImage = null;
    clickQualificationTv.setOnClickListener(null);
    clickQualificationTv = null;
    clickWalletTv.setOnClickListener(null);
    clickWalletTv = null;
    clickMemberTv.setOnClickListener(null);
    clickMemberTv = null;
    clickInviteTv.setOnClickListener(null);
    clickInviteTv = null;
    clickUHelpLayout.setOnClickListener(null);
    clickUHelpLayout = null;
    clickUSetLayout.setOnClickListener(null);
    clickUSetLayout = null;
    clickJewelLayout.setOnClickListener(null);
    clickJewelLayout = null;
    clickQdIv.setOnClickListener(null);
    clickQdIv = null;
    clickDtLayout.setOnClickListener(null);
    clickDtLayout = null;
    clickShareCenterIv.setOnClickListener(null);
    clickShareCenterIv = null;
    clickTaskCenterIv.setOnClickListener(null);
    clickTaskCenterIv = null;
    clickNeedTv.setOnClickListener(null);
    clickNeedTv = null;
    // These last six views were never assigned to the fragment, so the binding's own click fields
    // are how unbind reaches them.
    clickXbLayout.setOnClickListener(null);
    clickXbLayout = null;
    clickWalletLayout.setOnClickListener(null);
    clickWalletLayout = null;
    clickUserXieyiTv.setOnClickListener(null);
    clickUserXieyiTv = null;
    clickUserSxieyiTv.setOnClickListener(null);
    clickUserSxieyiTv = null;
    clickMlzLayout.setOnClickListener(null);
    clickMlzLayout = null;
    clickZsLayout.setOnClickListener(null);
    clickZsLayout = null;
  }
}

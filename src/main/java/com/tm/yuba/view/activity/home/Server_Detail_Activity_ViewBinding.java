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

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.yuba.R;

/**
 * Binds Server_Detail_Activity's views; the back icon, avatar, picture, voice, chat, offer and
 * apply views go to onViewClicked, which switches on the view id.
 */
public class Server_Detail_Activity_ViewBinding implements Unbinder {
  private Server_Detail_Activity target;

  private View view2131296407;

  private View view2131296414;

  private View view2131296421;

  private View view2131296428;

  private View view2131296435;

  private View view2131296442;

  private View view2131296449;

  public Server_Detail_Activity_ViewBinding(Server_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Server_Detail_Activity_ViewBinding(final Server_Detail_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.server_iv_image, "field 'serverIvImage' and method 'onViewClicked'");
    target.serverIvImage = Utils.castView(view, R.id.server_iv_image, "field 'serverIvImage'", ImageView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.u_head_image1 = Utils.findRequiredViewAsType(source, R.id.u_head_image1, "field 'u_head_image1'", SVGAImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.job_tv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'job_tv'", TextView.class);
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    target.interest_tv = Utils.findRequiredViewAsType(source, R.id.interest_tv, "field 'interest_tv'", TextView.class);
    target.class_tv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'class_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'apply_tv' and method 'onViewClicked'");
    target.apply_tv = Utils.castView(view, R.id.apply_tv, "field 'apply_tv'", TextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.style_rv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'style_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.server_title_iv, "field 'serverTitleIv' and method 'onViewClicked'");
    target.serverTitleIv = Utils.castView(view, R.id.server_title_iv, "field 'serverTitleIv'", ImageView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.skill_name_tv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skill_name_tv'", TextView.class);
    target.introduce_tv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduce_tv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.server_im_rv = Utils.findRequiredViewAsType(source, R.id.server_im_rv, "field 'server_im_rv'", RecyclerView.class);
    target.more_iv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'more_iv'", ImageView.class);
    target.server_d_layout = Utils.findRequiredViewAsType(source, R.id.server_d_layout, "field 'server_d_layout'", RelativeLayout.class);
    target.style_layout = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'style_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.offer_tv, "field 'offer_tv' and method 'onViewClicked'");
    target.offer_tv = Utils.castView(view, R.id.offer_tv, "field 'offer_tv'", TextView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connection_tv, "field 'connection_tv' and method 'onViewClicked'");
    target.connection_tv = Utils.castView(view, R.id.connection_tv, "field 'connection_tv'", TextView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_tv, "field 'voice_tv' and method 'onViewClicked'");
    target.voice_tv = Utils.castView(view, R.id.voice_tv, "field 'voice_tv'", TextView.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Server_Detail_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.serverIvImage = null;
    target.u_head_image1 = null;
    target.nameTv = null;
    target.vip_iv = null;
    target.job_tv = null;
    target.sex_iv = null;
    target.onlineTv = null;
    target.interest_tv = null;
    target.class_tv = null;
    target.apply_tv = null;
    target.style_rv = null;
    target.serverTitleIv = null;
    target.skill_name_tv = null;
    target.introduce_tv = null;
    target.bottomLayout = null;
    target.server_im_rv = null;
    target.more_iv = null;
    target.server_d_layout = null;
    target.style_layout = null;
    target.offer_tv = null;
    target.connection_tv = null;
    target.voice_tv = null;
    target.video_layout = null;

    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}

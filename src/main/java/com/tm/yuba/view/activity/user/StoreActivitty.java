/*
 * Shows two HeadwearFragment pages under a tab bar that is bound to a ViewPager. initData sets the
 * title and calls initViewPager, which builds the fragments and the adapter, labels the tabs and
 * tints the indicator by reflection. After the tab bar has been laid out, reflex runs a second
 * pass. It shrinks each tab view to the width of its text and spaces the tabs with fixed margins,
 * because the indicator takes its width from the tab view. Any reflection failure is caught and
 * printed, and the tabs keep their default look.
 */
package com.tm.yuba.view.activity.user;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tm.yuba.R;
import com.tm.yuba.common.base.BaseActivity;
import com.tm.yuba.view.adapter.MyPagerAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 我的装扮
 */

public class StoreActivitty extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.contacts_tabHost)
    TabLayout contactsTabHost;
    @BindView(R.id.contacts_viewpager)
    ViewPager contactsViewpager;

    @Override
    public int addContentView() {
        // Layout id returned to BaseActivity; the binding class looks up every bound id inside it,
        // and a missing id makes that lookup throw.
        return R.layout.storeactivitty;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的装扮");

        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HeadwearFragment.newInstance("头饰"));
        fragments.add(HeadwearFragment.newInstance("坐骑"));

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        // With only two pages, a limit of 2 keeps both fragments attached while the user swipes,
        // so neither is destroyed and rebuilt.
        contactsViewpager.setOffscreenPageLimit(fragments.size());
        contactsViewpager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page count, which is two here,
        // so these blank tabs are replaced. getTabAt returns null past that count, so the two
        // setText calls below depend on there being exactly two fragments.
        contactsTabHost.addTab(contactsTabHost.newTab());
        contactsTabHost.addTab(contactsTabHost.newTab());
        contactsTabHost.setupWithViewPager(contactsViewpager);
        // 设置tab的内容
        contactsTabHost.getTabAt(0).setText("头饰");
        contactsTabHost.getTabAt(1).setText("坐骑");

        // The tint only needs the strip object, not measured sizes, so it can run before layout.
        changeTextColor(contactsTabHost);

        // Posting waits until the tab bar is laid out; reflex posts once more, so the resize runs
        // two message-loop turns later.
        contactsTabHost.post(new Runnable() {
            @Override
            public void run() {
                reflex(contactsTabHost);
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;

        }
    }

    /**
     * 改变tab下面导条的颜色
     *
     * @param tabLayout
     */
    private void changeTextColor(TabLayout tabLayout) {
        Field field = null;
        try {
            // The field is looked up by its private name. If the TabLayout in use has no such
            // field or method, the exception lands in the catch and the indicator keeps its
            // default color.
            field = TabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            Object mTabStrip = field.get(tabLayout);
            //获取私有方法
            Class<?> tabStripClass = mTabStrip.getClass();
            Method setSelectedIndicatorColor = tabStripClass.getDeclaredMethod("setSelectedIndicatorColor", Integer.TYPE);
            setSelectedIndicatorColor.setAccessible(true);
            // Color.parseColor turns the "#RRGGBB" string into an opaque ARGB int, which is what
            // the int parameter of the reflected method expects.
            setSelectedIndicatorColor.invoke(mTabStrip, Color.parseColor("#FdF07a"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 反射改变字体
     *
     * @param tabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // dp60 holds 60dp in pixels from the system display metrics, for example 180px
                    // at density 3.0. It is used for both the left and the right margin.
                    int dp60 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, Resources.getSystem().getDisplayMetrics());

                    // Each child of the strip is one tab view, in tab order.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        // getDeclaredField searches only tabView's own class. If the name differs,
                        // NoSuchFieldException ends the loop, and the tabs after this one are left
                        // unchanged.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // The unit is sp, the default for setTextSize, so the size follows the
                        // user's font scale.
                        mTextView.setTextSize(15);

                        // Padding is removed so that the width set below is the text width alone.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of zero means the text view has not been laid out yet.
                        // measure(0, 0) uses UNSPECIFIED specs, so the measured width is the
                        // natural width of the text.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为60dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: text measuring 90px at density 3.0 gives a 90px tab view with
                        // 180px on each side, so each tab takes 450px of the strip.
                        params.width = width;
                        params.leftMargin = dp60;
                        params.rightMargin = dp60;
                        // setLayoutParams requests a new layout of the strip, so the indicator
                        // follows the new widths; invalidate then redraws the tab.
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}

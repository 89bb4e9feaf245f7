/*
 * Builds a tabbed screen of Fragment_SameCity pages plus a horizontal strip of recent entries
 * above them. initAllMembersView fills the tab labels, then initTab creates one page per label in
 * the same order and links them to the view pager, and getOrder loads the strip. A refresh mode
 * held in the type field is passed to a page whenever its tab is tapped or its page is swiped to,
 * and Refresh pushes a new mode into the first page. The label list and the page list have to stay
 * index-aligned, because the listeners look pages up by tab position.
 */
package com.tm.yuba.view.fragment.main.fristchild;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.yuba.R;
import com.tm.yuba.bean.home.SquareBean;
import com.tm.yuba.common.AppContext;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.base.BaseFragment;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.common.widget.CustomViewPager;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.adapter.FirstHeadAdapte;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fragment_city extends BaseFragment {


    @BindView(R.id.fragment_city_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.city_vp)
    CustomViewPager firstVp;
    @BindView(R.id.new_rv)
    RecyclerView new_rv;
    /**
     * Holds the last parsed reply of getOrder; it is replaced on every successful response.
     */
    private BaseBean<SquareBean> regBeanBaseBean;
    @BindView(R.id.new_layout)
    LinearLayout new_layout;
    /**
     * Refresh mode handed to the pages; it stays 0 until setType or Refresh sets it.
     */
    private int type;

    FirstHeadAdapte firstHeadAdapte;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity)context;
    }

    public static Fragment_city newInstance(String from) {
        Fragment_city fragment = new Fragment_city();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    Activity activity;
    /**
     * Only stores the value; a page picks it up the next time its tab or page is selected.
     */
    public void setType(int type) {
        this.type = type;
    }

    /*刷新数据*/
    public void Refresh(int type){
        ((Fragment_SameCity)mFragments.get(0)).Refresh(type);
        // Page 0 is refreshed with the new value first, and the value is then kept so that later
        // tab and page switches pass the same type; the cast relies on initTab having filled
        // mFragments.
        this.type = type;

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Tapping a tab and swiping to a page both refresh the page at that position with the
        // stored type. Positions match mFragments because initTab builds labels and pages in the
        // same order.
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ((Fragment_SameCity)mFragments.get(position)).Refresh(type);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((Fragment_SameCity)mFragments.get(position)).Refresh(type);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Horizontal strip for the entries loaded by getOrder.
        new_rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        firstHeadAdapte =new FirstHeadAdapte();
        new_rv.setAdapter(firstHeadAdapte);


        // The third label depends on the "sex" pref (default 1) being 1. For example, a stored 1
        // gives three tabs, while a stored 2 gives only the first two. The labels must be filled
        // before initTab, which reads them.
        names.add("时间排序");
        names.add("距离排序");
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"sex",1)==1){
            names.add("微信QQ排序");
        }

        initTab();
        getOrder();
    }

    /**
     * Tab labels and their pages, kept index-aligned; both are filled during initAllMembersView.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private void initTab() {
        // Copies the labels into the array form that the tab layout takes.
        String[] types = getArr(new ArrayList<>(names));
        // Cleared first so a repeated call does not append a second set of pages.
        mFragments.clear();
        mFragments.add(Fragment_SameCity.newInstance(names.get(0)));
        mFragments.add(Fragment_SameCity.newInstance(names.get(1)));
        // Reads the same pref as initAllMembersView, so names.get(2) exists only because both
        // reads give the same answer.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"sex",1)==1){
            mFragments.add(Fragment_SameCity.newInstance(names.get(2)));
        }
        fragmentSlideTl.setViewPager(firstVp, types, getActivity(), mFragments);
        fragmentSlideTl.setCurrentTab(0);
    }

    /**
     * 获取最新
     */
    private void getOrder() {
        // Asks for page 1 with 20 entries and getPublish set, then shows the result in the
        // horizontal strip.
        HttpParams params = new HttpParams();
        params.put("page", 1);
        // The city is sent only when the saved "City" pref is non-empty; otherwise the request
        // carries no city parameter.
        if (!Tools.isEmpty( Tools.getSharedPreferencesValues(activity,"City"))){
            params.put("city",Tools.getSharedPreferencesValues(activity,"City"));
        }
        params.put("getPublish", 1);
        params.put("pageSize", 20);
        OkGo.<String>post(URLs.REGISTER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<SquareBean>>() {
                }.getType();
                regBeanBaseBean= GsonHelper.gson.fromJson(response.body(), type);
                // On success the adapter gets the inner list, and the strip container is hidden
                // when that list has size 0 and shown otherwise. On failure the server's msg is
                // toasted and the strip keeps its previous state.
                if (regBeanBaseBean.isSuccess()) {
                    firstHeadAdapte.setData(regBeanBaseBean.getData().getData());
                    firstHeadAdapte.notifyDataSetChanged();
                    if (regBeanBaseBean.getData().getData().size()==0){
                        new_layout.setVisibility(View.GONE);
                    }else {
                        new_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    UIhelper.ToastMessage(regBeanBaseBean.getMsg());
                }
            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            // Errors get only the library's default handling, so the strip is left as it was.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }
    /**
     * Copies the list element by element into a new array of the same length; an empty list gives
     * an empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_city;
    }
}

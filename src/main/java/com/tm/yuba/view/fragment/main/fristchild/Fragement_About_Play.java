/*
 * Fetches a set of categories from the server and shows them in a four-column grid, with
 * pull-to-refresh and load-more both switched off. initAllMembersView builds the grid and its
 * adapter, then calls getCate once. getCate posts the request and, on a success code, caches the
 * raw reply in shared preferences and hands the adapter the list from getData().getUnderline().
 * The activity captured in onAttach is used both for the layout manager and for that cache write.
 */
package com.tm.yuba.view.fragment.main.fristchild;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.yuba.R;
import com.tm.yuba.bean.home.CateBean;
import com.tm.yuba.common.AppContext;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseFragment;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.adapter.fragment.Fragement_About_Adapter;

import java.lang.reflect.Type;

public class Fragement_About_Play extends BaseFragment {


    /**
     * Filled from the inflated layout by the generated Fragement_About_Play_ViewBinding, which is
     * why these fields are package-private.
     */
    @BindView(R.id.about_play_rv)
    RecyclerView aboutPlayRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Activity activity;
    Fragement_About_Adapter about_adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Builds the fragment with the caller's label stored under the argument key "from".
     */
    public static Fragement_About_Play newInstance(String from) {
        Fragement_About_Play fragment = new Fragement_About_Play();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {



        // Four items per row.
        GridLayoutManager manager = new GridLayoutManager(activity,4);
        aboutPlayRv.setLayoutManager(manager);
        about_adapter = new Fragement_About_Adapter(this);
        aboutPlayRv.setAdapter(about_adapter);
        // Both gestures are disabled here, so the listeners below only take effect if something
        // turns them back on: a refresh would refetch the categories, and load-more only closes
        // its own indicator because there is no paging.
        refreshFind.setEnableLoadMore(false);
        refreshFind.setEnableRefresh(false);
        refreshFind.setOnRefreshListener(refreshLayout -> {
            getCate();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            refreshFind.finishLoadMore();
        });






        getCate();

    }

    private void getCate(){
        HttpParams params = new HttpParams();
        params.put("type", "getAll");
        // The pref "is_mkf" defaults to 0, so the request goes to URLs.CATE only when it is stored
        // as 1; any other value sends it to the fixed address.
        PostRequest<String> request = OkGo.<String>post(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0)==1?URLs.CATE:"http://api.app.example/index/skill_cate").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<CateBean>() {
                }.getType();

                CateBean bean= GsonHelper.gson.fromJson(response.body(), type);

                // A code of 1 is success: the whole JSON body is kept under "AllCate" before the
                // adapter gets the list and type "2". Any other code shows the server's msg as a
                // toast and leaves the grid unchanged.
                if (bean.getCode()==1){
                    Tools.setSharedPreferencesValues(activity,"AllCate",response.body());
                    about_adapter.setData(bean.getData().getUnderline());
                    about_adapter.setType("2");
                }else {
                    UIhelper.ToastMessage(bean.getMsg());
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // Failures go only through the library's default handling, so the grid keeps whatever
            // it showed before.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragement_about_play;
    }

}

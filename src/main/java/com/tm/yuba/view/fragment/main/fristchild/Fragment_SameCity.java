/*
 * Shows a paged list of skill entries for one sort order, chosen by the from argument. The list is
 * filtered by a skill type that a parent can change through Refresh. Refresh and pull-to-refresh
 * reload page 1, while load-more asks for the page after the last one that succeeded. Each
 * successful reply is applied to the rows list, and then the adapter is told to redraw. The saved
 * city and coordinates, when present, are added to every request.
 */
package com.tm.yuba.view.fragment.main.fristchild;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.yuba.R;
import com.tm.yuba.bean.home.SquareBean;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.base.BaseFragment;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.adapter.FirstHeadAdapte;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One sort page of Fragment_city: skill entries (REGISTER) by its sort (1 time, 2 distance,
 * 3 WeChat/QQ), filtered by skill type.
 */
public class Fragment_SameCity extends BaseFragment {
    RecyclerView samecityRv;
    SmartRefreshLayout refreshFind;
    LinearLayout invite_no_layout;

    /**
     * rows is final and is only ever cleared or appended to, never replaced. So the list handed to
     * the adapter in initAllMembersView is always the one being updated.
     */
    private final FirstHeadAdapte adapter = new FirstHeadAdapte();
    private final List<SquareBean.DataBean> rows = new ArrayList<>();
    /**
     * Remembered so that a pull-to-refresh keeps the filter last passed to Refresh.
     */
    private int type;
    /**
     * The last page that loaded successfully; load-more asks for one past it. Because it advances
     * only on success, a failed load-more is retried with the same page number.
     */
    private int page = 1;

    public static Fragment_SameCity newInstance(String from) {
        Fragment_SameCity fragment = new Fragment_SameCity();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        samecityRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setData(rows);
        samecityRv.setAdapter(adapter);
        // Reuses the stored type, so pulling down keeps the current filter.
        refreshFind.setOnRefreshListener(refreshLayout -> Refresh(type));
        refreshFind.setOnLoadMoreListener(refreshLayout -> load(page + 1));
        Refresh(type);
    }

    /** Reloads the first page with the skill type (0: all). */
    public void Refresh(int type) {
        this.type = type;
        load(1);
    }

    /** Loads the page: the first replaces the rows, a later one appends to them. */
    private void load(int page) {
        // Before its view exists the page loads when it is created.
        if (samecityRv == null) return;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        // The from argument picks the sort: "时间排序" gives 1, "距离排序" gives 2 and "微信QQ排序" gives 3.
        // Any other text makes indexOf return -1, which becomes 0.
        params.put("sort", Arrays.asList("时间排序", "距离排序", "微信QQ排序").indexOf(getArguments().getString("from")) + 1);
        params.put("type", type);
        // The city is sent only when one has been saved.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(getActivity(), "City"))) {
            params.put("city", Tools.getSharedPreferencesValues(getActivity(), "City"));
        }
        // Only the longitude is checked; the latitude is sent alongside it exactly as saved.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(getActivity(), "Longitude"))) {
            params.put("log", Tools.getSharedPreferencesValues(getActivity(), "Longitude"));
            params.put("lat", Tools.getSharedPreferencesValues(getActivity(), "Latitude"));
        }
        OkGo.<String>post(URLs.REGISTER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The view may be gone by the time the reply arrives. In that case nothing is
                // touched, and the pull is not finished either.
                if (samecityRv == null) return;
                finishPull();
                BaseBean<SquareBean> bean = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean<SquareBean>>() {
                }.getType());
                if (bean.isSuccess()) {
                    // Recorded only on success, so the next load-more follows the last page
                    // actually shown.
                    Fragment_SameCity.this.page = page;
                    // Page 1 replaces the rows: a refresh returning 10 rows after 30 were loaded
                    // leaves 10. Later pages append, so page 2 after 10 rows makes 20.
                    if (page == 1) rows.clear();
                    rows.addAll(bean.getData().getData());
                    adapter.notifyDataSetChanged();
                    // The empty-state layout shows only when no rows remain after the update.
                    invite_no_layout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Ends the pull indicator so it does not stay up after a network failure.
                if (samecityRv != null) finishPull();
            }
        });
    }

    /** An answer or an error ends the pull. */
    private void finishPull() {
        // Both are called because this callback cannot tell whether the request came from a
        // refresh or from a load-more.
        refreshFind.finishRefresh();
        refreshFind.finishLoadMore();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_samecity;
    }
}

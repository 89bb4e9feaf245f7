/*
 * Shows the task list and lets the user claim rewards. onResume fetches the list from URLs.TASKS
 * each time the screen comes to the front, replaces taskBeans and refreshes the adapter. A tap on
 * a row reaches the adapter listener, which first requires is_real to be 1. It then claims the
 * reward through URLs.GETREWARD or opens the screen where the task is done. A successful claim
 * shows a popup with the amount and sets the task's status to 1 locally, without fetching again.
 */
package com.tm.yuba.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.yuba.R;
import com.tm.yuba.bean.TaskBean;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseActivity;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.base.BaseListBean;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.view.activity.login.TwoTrueActivity;
import com.tm.yuba.view.adapter.TaskAdapter;
import com.tm.yuba.view.popwindows.Task_Popwindows;
import com.tm.yuba.view.popwindows.TrueRePopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;

    @BindView(R.id.task_rv)
    RecyclerView task_rv;

    @BindView(R.id.task_layout)
    RelativeLayout task_layout;

    TaskAdapter taskAdapter;

    private List<TaskBean> taskBeans = new ArrayList<>();

    /**
     * Stays -1 when the caller passes no "is_real" extra; only 1 enables the tap actions.
     */
    private int is_real = -1;

    @Override
    public int addContentView() {
        return R.layout.taskcenteractivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("任务中心");

        is_real = getIntent().getIntExtra("is_real", -1);

        task_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and getTasks later gives it the fetched one.
        taskAdapter = new TaskAdapter(taskBeans);
        task_rv.setAdapter(taskAdapter);

        taskAdapter.setTaskAdapterListener(position -> {
            // Any other value, the -1 default included, shows the verification popup instead. Its
            // button opens TwoTrueActivity, and the tapped task is not acted on.
            if (is_real != 1) {
                new TrueRePopWiondow(TaskCenterActivity.this, task_layout, 1,
                        "").setTg_listener(v -> {
                    startActivity(new Intent(TaskCenterActivity.this, TwoTrueActivity.class));
                });
                return;
            }
            // Status 0 claims the reward and -1 opens a screen. Any other status, such as the 1
            // set after a claim, has no case, so the tap does nothing.
            switch (taskBeans.get(position).getStatus()) {
                case 0:
                    getReward(position);
                    break;
                case -1:
                    // Task id 4 opens HasPutaway_Activity; every other id opens
                    // UserSetting_activity.
                    if (taskBeans.get(position).getId() == 4){
                        startActivity(new Intent(TaskCenterActivity.this, HasPutaway_Activity.class));
                    }else {
                        startActivity(new Intent(TaskCenterActivity.this, UserSetting_activity.class));
                    }

                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in initData refreshes the list when the user comes back from
        // the screens opened by a tap, so a task done there can show as claimable.
        getTasks();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * 获取任务列表
     */
    private void getTasks() {

        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.TASKS).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseListBean<TaskBean>>() {
                        }.getType();
                        // Gson yields null for an empty body. Both that and a response that is not
                        // a success leave the old list on screen.
                        BaseListBean<TaskBean> taskListBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (taskListBean == null)
                            return;
                        if (taskListBean.isSuccess()) {
                            // The new list object replaces the field, and the tap listener's
                            // positions index into it, so the activity and the adapter read the
                            // same rows.
                            taskBeans = taskListBean.getRows();

                            taskAdapter.setBeanList(taskBeans);
                            taskAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the default handling runs, so a failed request leaves the screen as
                        // it was.
                        super.onError(response);
                    }
                });
    }

    /**
     * 领取奖励
     *
     * @param pos
     */
    private void getReward(int pos) {

        HttpParams params = new HttpParams();
        // The task is taken now, so the callback changes it even if the list is fetched anew
        // before the response arrives.
        final TaskBean task = taskBeans.get(pos);
        // The server identifies the task by its id, not by its position in the list.
        params.put("id", task.getId());
        OkGo.<String>post(URLs.GETREWARD).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Gson yields null for an empty body, as in the list fetch.
                        if (baseBean == null)
                            return;
                        if (baseBean.isSuccess()) {
                            new Task_Popwindows(TaskCenterActivity.this, task_layout, task.getAmount());

                            // Setting status 1 locally means further taps on this task fall
                            // outside the switch until a fetch returns a different status.
                            task.setStatus(1);
                            taskAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

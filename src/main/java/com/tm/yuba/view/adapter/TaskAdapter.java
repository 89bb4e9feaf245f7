/*
 * Lists tasks, each with an icon, a title, a brief, a reward amount and a status label. A row tap
 * forwards its position to the TaskAdapterListener, which the host registers through
 * setTaskAdapterListener. The host decides what a tap does, typically from beanList at that
 * position. setBeanList swaps the list without notifying.
 */
package com.tm.yuba.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.TaskBean;
import com.tm.yuba.utils.ImageLoaderUtil;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is null until setTaskAdapterListener is called, and any row tap before then throws a
     * NullPointerException.
     */
    TaskAdapterListener taskAdapterListener;

    public void setBeanList(List<TaskBean> beanList) {
        this.beanList = beanList;
    }

    private List<TaskBean> beanList;

    public TaskAdapter(List<TaskBean> beanList) {
        this.beanList = beanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.taskadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TaskAdapterHolder) holder).showTaskAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class TaskAdapterHolder extends RecyclerView.ViewHolder {
        ImageView task_wx_iv;
        TextView tv_2, tv_3, qq_add_tv, qq_state_tv;

        public TaskAdapterHolder(@NonNull View itemView) {
            super(itemView);
            tv_2 = itemView.findViewById(R.id.tv_2);
            task_wx_iv = itemView.findViewById(R.id.task_wx_iv);
            qq_add_tv = itemView.findViewById(R.id.qq_add_tv);
            tv_3 = itemView.findViewById(R.id.tv_3);
            qq_state_tv = itemView.findViewById(R.id.qq_state_tv);
        }

        void showTaskAdapterHolder(int position) {
            // The bound position is captured, so the listener reports the index this holder was
            // last bound to.
            itemView.setOnClickListener(view -> taskAdapterListener.onclick(position));
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), beanList.get(position).getIcon(), task_wx_iv);
            tv_2.setText(beanList.get(position).getTitle());
            tv_3.setText(beanList.get(position).getBrief());
            // An amount of 5 shows as "+5元".
            qq_add_tv.setText("+" + beanList.get(position).getAmount() + "元");
            // Only statuses 1, 0 and -1 set a label. Any other value leaves the text a recycled
            // holder already had.
            switch (beanList.get(position).getStatus()) {
                case 1:
                    qq_state_tv.setText("已领取");
                    break;
                case 0:
                    qq_state_tv.setText("领取");
                    break;
                case -1:
                    qq_state_tv.setText("去完成");
                    break;
            }
        }
    }

    public void setTaskAdapterListener(TaskAdapterListener taskAdapterListener) {
        this.taskAdapterListener = taskAdapterListener;
    }

    public interface TaskAdapterListener {
        public void onclick(int position);
    }
}

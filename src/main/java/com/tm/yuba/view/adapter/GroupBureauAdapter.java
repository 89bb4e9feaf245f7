/*
 * Shows each group entry as a card holding its title, brief, the expected member range, a
 * horizontal strip of tag strings and up to four circular member avatars with a "+N" count. Each
 * card view is inflated once and then rebound by position through showGroupBureauAdapterHolder,
 * which reads everything from the shared data list. Every bind builds a fresh
 * GroupBureauChildAdapter for that entry's tags. A tap on a card whose entry has at least three
 * users calls the listener from setRecycleListener, so that setter has to run before such a card
 * can be tapped.
 */
package com.tm.yuba.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.GroupBean;
import com.tm.yuba.listener.RecycleListener;
import com.tm.yuba.utils.ImageLoaderUtil;

import java.util.List;

public class GroupBureauAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Kept by reference: getItemCount returns its size and each bind reads from it by position, so
     * a change to this list shows only after the adapter is notified.
     */
    private List<GroupBean.Data> data;
    public GroupBureauAdapter(List<GroupBean.Data> data){
        this.data=data;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params resolve.
        return new GroupBureauAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.groupbureauadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GroupBureauAdapterHolder)holder).showGroupBureauAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Null until setRecycleListener is called; the only place it is read is the card click
     * handler.
     */
    private RecycleListener recycleListener;
    public void setRecycleListener(RecycleListener recycleListener){
        this.recycleListener=recycleListener;
    }
    public class GroupBureauAdapterHolder extends RecyclerView.ViewHolder {
        ImageView iv_1,iv_2,iv_3,iv_4,iv_5;
        RecyclerView group_rv;
        TextView title_tv,sign_tv,all_num_tv,num_tv;
        /**
         * Replaced on every bind with an adapter over the bound entry's tags.
         */
        GroupBureauChildAdapter adapter;
        public GroupBureauAdapterHolder(@NonNull View itemView) {
            super(itemView);
            iv_1=(ImageView)itemView.findViewById(R.id.iv_1);
            iv_2=(ImageView)itemView.findViewById(R.id.iv_2);
            iv_3=(ImageView)itemView.findViewById(R.id.iv_3);
            iv_4=(ImageView)itemView.findViewById(R.id.iv_4);
            iv_5=(ImageView)itemView.findViewById(R.id.iv_5);
            group_rv=(RecyclerView)itemView.findViewById(R.id.group_rv);
            title_tv=(TextView)itemView.findViewById(R.id.title_tv);
            sign_tv=(TextView)itemView.findViewById(R.id.sign_tv);
            all_num_tv=(TextView)itemView.findViewById(R.id.all_num_tv);
            num_tv=(TextView)itemView.findViewById(R.id.num_tv);
        }

        @SuppressLint("SetTextI18n")
        void showGroupBureauAdapterHolder(int position){
           title_tv.setText(data.get(position).getTitle());
            sign_tv.setText(data.get(position).getBrief());
            // For example, min 3 and max 8 give "期望3-8人".
            all_num_tv.setText("期望"+data.get(position).getMin()+"-"+data.get(position).getMax()+"人");
            // A new layout manager and a new child adapter are set on each bind, so a recycled
            // card never keeps the tags of the row it showed before.
            group_rv.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
            adapter = new GroupBureauChildAdapter(data.get(position).getTags_arr());
            group_rv.setAdapter(adapter);
          // For example, getLast_nums of 12 shows "+12". The count is hidden below whenever fewer
          // than four users are listed.
          num_tv.setText("+"+data.get(position).getLast_nums());
          // Avatars 0 to 3 go into iv_1 to iv_4, and each one is loaded only when the list is long
          // enough. iv_5 never gets an image in this method. A recycled holder first gets back what
          // its last row hid, and loses that row's click handler.
          iv_2.setVisibility(View.VISIBLE);
          iv_3.setVisibility(View.VISIBLE);
          iv_4.setVisibility(View.VISIBLE);
          iv_5.setVisibility(View.VISIBLE);
          num_tv.setVisibility(View.VISIBLE);
          itemView.setOnClickListener(null);
          // Cases by user count: 0 leaves only iv_1 shown, 1 shows iv_1 and iv_2, 2 shows iv_1 to
          // iv_3, 3 shows iv_1 to iv_4 with the count hidden, and 4 or more keep all five avatars
          // and the count visible.
          if (data.get(position).getUsers_arr().size()>0) {
              ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getUsers_arr().get(0).getHeader_img(), iv_1);
              if (data.get(position).getUsers_arr().size()>1){
                  ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getUsers_arr().get(1).getHeader_img(), iv_2);
                  if (data.get(position).getUsers_arr().size()>2){
                      ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getUsers_arr().get(2).getHeader_img(), iv_3);
                      if (data.get(position).getUsers_arr().size()>3){
                          ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getUsers_arr().get(3).getHeader_img(), iv_4);
                      }else {
                          iv_5.setVisibility(View.GONE);
                          num_tv.setVisibility(View.GONE);
                      }
                      // This handler is set only when there are three or more users, and it calls
                      // recycleListener without a null check.
                      itemView.setOnClickListener(view -> {
                          recycleListener.onclick();
                      });
                  }else {
                      iv_4.setVisibility(View.GONE);
                      iv_5.setVisibility(View.GONE);
                      num_tv.setVisibility(View.GONE);
                  }
              }else {
                  iv_3.setVisibility(View.GONE);
                  iv_4.setVisibility(View.GONE);
                  iv_5.setVisibility(View.GONE);
                  num_tv.setVisibility(View.GONE);
              }
          }else {
              iv_2.setVisibility(View.GONE);
              iv_3.setVisibility(View.GONE);
              iv_4.setVisibility(View.GONE);
              iv_5.setVisibility(View.GONE);
              num_tv.setVisibility(View.GONE);
          }
        }
    }
}

/*
 * Shows media thumbnails for a skill detail and opens a full view when one is tapped. Each cell
 * loads the item's getImg() into video_rv with Glide, and shows video_iv only for items whose type
 * is "video". Tapping a video starts VideoPlay_Activity with its source and image. Tapping any
 * other item starts Big_Image_Activity with every "img" item, where the tapped one is flagged with
 * bid 1. setItems must run before the list has anything to show, since the adapter starts empty.
 */
package com.tm.yuba.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.yuba.R;
import com.tm.yuba.bean.home.SkillDetailBean;
import com.tm.yuba.bean.login.ImgsBean;
import com.tm.yuba.view.activity.home.Big_Image_Activity;
import com.tm.yuba.view.activity.home.VideoPlay_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Server_Im_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list: setItems copies entries into it, so later changes to the
     * caller's list show nowhere until setItems is called again.
     */
    private List<SkillDetailBean.Items> items = new ArrayList<>();

    public void setItems(List<SkillDetailBean.Items> items) {
        // Clearing and refilling keeps this same list instance, and notifyDataSetChanged then
        // rebinds every visible cell.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Server_Im_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_im_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Server_Im_AdapterHolder) holder).showServer_Im_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Server_Im_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView video_rv;
        ImageView video_iv;

        public Server_Im_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            video_iv = itemView.findViewById(R.id.video_iv);
            video_rv = itemView.findViewById(R.id.video_rv);
        }

        void showServer_Im_AdapterHolder(int position) {
            // Both types show getImg() as the thumbnail; only the visibility of video_iv tells
            // them apart.
            Glide.with(itemView.getContext()).load(items.get(position).getImg()).into(video_rv);
            // Visibility is set in both branches because holders are recycled: a cell reused from
            // a video row would otherwise keep video_iv visible over an image.
            if (items.get(position).getType().equals("video")) {
                video_iv.setVisibility(View.VISIBLE);
            } else {
                video_iv.setVisibility(View.GONE);

            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(position).getType().equals("video")) {
                        Intent intent = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                        Bundle bundle = new Bundle();
                        // The two strings travel inside a Bundle stored under the "video" extra,
                        // so the receiver must read that bundle first and then the "video" and
                        // "video_img" keys.
                        bundle.putString("video", items.get(position).getSrc());
                        bundle.putString("video_img", items.get(position).getImg());
                        intent.putExtra("video", bundle);
                        itemView.getContext().startActivity(intent);
                    } else {
                        // The gallery holds only "img" items, in list order. For items [img A,
                        // video B, img C] and a tap on C (position 2), the result is [A with bid
                        // -1, C with bid 1], and B is left out.
                        List<ImgsBean> imgsBeans = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getType().equals("img")) {
                                ImgsBean dataDTO = new ImgsBean();
                                dataDTO.setImg(items.get(i).getImg());
                                if (position == i) {
                                    dataDTO.setBid(1);
                                } else {
                                    dataDTO.setBid(-1);
                                }
                                imgsBeans.add(dataDTO);
                            }
                        }
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgsBeans));
                    }
                }
            });
        }
    }
}

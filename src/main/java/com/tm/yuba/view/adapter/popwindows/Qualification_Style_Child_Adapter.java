/*
 * Lets the user choose, for each form of a skill, whether it is offered and which gift goes with
 * it. Choices are written straight into two static lists on Style_Activity, indexed by row
 * position. Those lists must already hold an entry for every form position before binding, because
 * each bind reads them at its position. The adapter keeps no selection of its own, so rebinding
 * restores the checkbox and radio choice from the shared lists.
 */
package com.tm.yuba.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.usercenter.Add_Detail_Bean;
import com.tm.yuba.view.activity.user.Style_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per form of a skill: checking it sets Style_Activity.rowsBeanbl at the row, choosing one
 * of its gifts (the lowest accepted) sets Style_Activity.gitlist at the row to the gift's index.
 */
public class Qualification_Style_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Add_Detail_Bean.SkillBean.FormsBean> forms = new ArrayList<>();

    public void setForm(List<Add_Detail_Bean.SkillBean.FormsBean> forms) {
        this.forms = forms;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qualification_style_child_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((StyleHolder) holder).showStyleHolder(position);
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    public class StyleHolder extends RecyclerView.ViewHolder {
        CheckBox style_cb;
        RadioGroup gift_rg;

        public StyleHolder(@NonNull View itemView) {
            super(itemView);
            style_cb = itemView.findViewById(R.id.style_cb);
            gift_rg = itemView.findViewById(R.id.gift_rg);
        }

        void showStyleHolder(int position) {
            Add_Detail_Bean.SkillBean.FormsBean form = forms.get(position);
            // Detach the old listener before setChecked. Otherwise, restoring a recycled row's
            // state would fire the previous row's listener and write into that row's slot.
            style_cb.setOnCheckedChangeListener(null);
            style_cb.setText(form.getForm_name());
            style_cb.setChecked(Style_Activity.rowsBeanbl.get(position));
            style_cb.setOnCheckedChangeListener((button, checked) -> Style_Activity.rowsBeanbl.set(position, checked));
            // A recycled row still holds the previous form's buttons, so they are dropped before
            // this form's gifts are added.
            gift_rg.removeAllViews();
            for (int i = 0; i < form.getGifts().size(); i++) {
                // The loop counter keeps changing, so the click lambda needs an effectively final
                // copy of it.
                final int index = i;
                RadioButton gift = new RadioButton(itemView.getContext());
                gift.setText(form.getGifts().get(i).getGift_name());
                // A stored value of 2 checks the third gift. Any value outside 0 to size-1 leaves
                // every button unchecked.
                gift.setChecked(Style_Activity.gitlist.get(position) == i);
                // Stores the gift's index within this form, not an id, at the row's position.
                gift.setOnClickListener(v -> Style_Activity.gitlist.set(position, index));
                gift_rg.addView(gift);
            }
        }
    }
}

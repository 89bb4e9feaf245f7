/*
 * Keeps its own list of forms, which setForms replaces whole. It binds one inflated row per form,
 * setting a single TextView to the form name, price and diamond unit.
 */
package com.tm.yuba.bean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;

import java.util.ArrayList;
import java.util.List;

/** The forms strip of a listing: one chip per service form with its price. */
public class Server_Style_Adapter extends RecyclerView.Adapter<Server_Style_Adapter.Server_Style_AdapterHolder> {
    /**
     * Owned by the adapter: setForms copies into it, so later changes to the caller's list do not
     * show until setForms is called again.
     */
    private List<Server_CountBean.FormsBean> forms = new ArrayList<>();

    public void setForms(List<Server_CountBean.FormsBean> forms) {
        this.forms.clear();
        // ArrayList.addAll throws on a null argument, so callers pass an empty list rather than
        // null to clear the strip.
        this.forms.addAll(forms);
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Server_Style_AdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Server_Style_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_style_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Server_Style_AdapterHolder holder, int position) {
        // A form named Voice priced "10" reads "Voice 10钻"; a null price would show as "null"
        // through string concatenation.
        holder.style_tv.setText(forms.get(position).getForm_name() + " " + forms.get(position).getPrice() + "钻");
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    public static class Server_Style_AdapterHolder extends RecyclerView.ViewHolder {
        TextView style_tv;

        public Server_Style_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            style_tv = itemView.findViewById(R.id.style_tv);
        }
    }
}

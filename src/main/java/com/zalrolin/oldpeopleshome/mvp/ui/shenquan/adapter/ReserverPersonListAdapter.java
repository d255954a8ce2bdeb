/*
 * Lists reserved persons with a running number, name, identity line and age, and reports taps on
 * each row's delete and update texts to the caller by row position. Callers register the two
 * listeners through their setters. Each getView then binds the row's data and installs new click
 * handlers that capture that row's position. The identity line picks its label from the item's id
 * type.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonItem;

import java.util.List;

public class ReserverPersonListAdapter extends BaseAdapter {
    private List<ReserverPersonItem> list = null;
    private Context mContext;
    /**
     * Holds the caller's list by reference; positions passed to deleteClick and updateClick index
     * into this same list.
     */
    public ReserverPersonListAdapter(Context mContext, List<ReserverPersonItem> tTeamObjct){
        this.list = tTeamObjct;
        this.mContext = mContext;
    }

    /**
     * Receives the row position when a row's delete text is tapped; the click handler calls it
     * directly, so it must be set before the user can tap a row.
     */
    private DeleteClickListener deleteClickListener;

    public DeleteClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public interface  DeleteClickListener{
        void deleteClick(int position);
    }
    /**
     * Receives the row position when the update text is tapped.
     */
    private UpdateClickListener updateClickListener;
    public interface  UpdateClickListener{
        void updateClick(int position);
    }
    public void setUpdateClickListener(UpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_reserve_layout,null);
            ViewHolder holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.count_tv= (TextView) convertView.findViewById(R.id.isChecked_ck);
            holder.delete_tv = (TextView) convertView.findViewById(R.id.item_delete_tv);
            holder.update_tv = (TextView) convertView.findViewById(R.id.item_update_tv);
            holder.IDCard_tv = (TextView) convertView.findViewById(R.id.IDCard_tv);
            holder.age_tv = (TextView) convertView.findViewById(R.id.age_tv);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.name_tv.setText(list.get(position).getName());
        // Shows a 1-based sequence number taken from the position, not from the item; for example,
        // position 0 shows "1".
        holder.count_tv.setText((position+1)+"");
        // Id type 0 shows its label only when the number is non-empty and clears the line
        // otherwise. Any other type always shows the second label, even if the number is empty.
        if(list.get(position).getIdType()==0){
            if (!TextUtils.isEmpty(list.get(position).getIDCard())){
                holder.IDCard_tv.setText("身份证  " + list.get(position).getIDCard());
            } else {
                holder.IDCard_tv.setText("");
            }
        }else{
            holder.IDCard_tv.setText("护照  "+ list.get(position).getIDCard());
        }
        // The age line is written when the year text is present, and cleared otherwise.
        if (!TextUtils.isEmpty(list.get(position).getYear()))
            holder.age_tv.setText("年龄  " + list.get(position).getYear());
        else
            holder.age_tv.setText("");
        // Handlers are replaced on each bind so that a recycled row reports its current position
        // rather than the one it was built for. The instrumentation enter and exit calls bracket
        // each callback.
        holder.delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                deleteClickListener.deleteClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.update_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // As with delete, setUpdateClickListener has to have been called before a tap
                // reaches this line.
                updateClickListener.updateClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return convertView;
    }
    class ViewHolder {
        private TextView name_tv;
        private TextView update_tv;
        private TextView delete_tv;
        private TextView count_tv;
        private TextView IDCard_tv;
        private TextView age_tv;
    }
}

/*
 * Shows room-type cards with the name, the size followed by a superscript unit, the first room
 * photo with a photo count, and a horizontal strip of support entries shown by a nested
 * SupportImgsAdapter. Photo and support fields arrive as comma-separated strings and are split on
 * every bind. The first photo URL goes to Glide with a shared placeholder option. Row taps go to
 * an optional item-click listener along with the row position.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;

import java.util.ArrayList;
import java.util.List;

public class RoomsListAdapter extends BaseAdapter {
    private List<RoomItem> list = null;
    private Context mContext;
    public RoomsListAdapter(Context mContext, List<RoomItem> tTeamObjct) {
        this.list = tTeamObjct;
        this.mContext = mContext;
        // Configures the shared options that every Glide load in getView applies. Field
        // initializers run before the constructor body, so options already exists here.
        options.placeholder(R.drawable.load_error);
    }
    private MyItemClickListener mItemClickListener;
    public interface  MyItemClickListener{
        void onItemClick(View view,int postion);
    }
    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    /**
     * One RequestOptions instance is shared by all rows and configured once in the constructor.
     */
    RequestOptions options = new RequestOptions();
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
        // A new manager is built on each call but attached only when a row is first inflated,
        // since each RecyclerView needs its own manager.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_room_layout,null,false);
            ViewHolder holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.item_rooms_name_tv);
            holder.size_tv = (TextView) convertView.findViewById(R.id.item_rooms_size_tv);
            holder.num_imgs_tv = (TextView) convertView.findViewById(R.id.num_imgs_tv);
            holder.img_iv = (ImageView) convertView.findViewById(R.id.item_room_img_iv);
            holder.support_ll= (RecyclerView) convertView.findViewById(R.id.item_room_support_ll);
            holder.support_ll.setLayoutManager(manager);
            convertView.setTag(holder);
        }
        // Set on every bind so recycled views report the current position
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A null entry skips all binding below, leaving the view's widgets as they were.
        if(list.get(position)!=null){
            holder.name_tv.setText(list.get(position).getType_name());
            // Builds "m2" with the character in span 1 to 2 shrunk to half size and raised as
            // superscript, then appends it after the size text. For example, size "25" displays as
            // 25 followed by a small raised 2.
            SpannableString spannableString = new SpannableString("m2");
            spannableString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new SuperscriptSpan(),1,2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(list.get(position).getRoom_size());
            ssb.append(spannableString);
            holder.size_tv.setText(ssb);
            // mutate gives this view its own copy of the background drawable, so setting alpha 75
            // (out of 255) does not change other views that share the same drawable state.
            holder.num_imgs_tv.getBackground().mutate().setAlpha(75);
            if(!TextUtils.isEmpty(list.get(position).getRoom_img())){
                // Only imgs[0] is loaded, and the count shows how many entries the string splits
                // into. For example, "a.jpg,b.jpg,c.jpg" loads a.jpg and shows 3.
                String[] imgs = list.get(position).getRoom_img().split(",");
                Glide.with(mContext).load(imgs[0]).apply(options).into(holder.img_iv);
                holder.num_imgs_tv.setText(imgs.length+"");
            } else {
                // Clearing cancels any load started for this ImageView by an earlier row, so a
                // reused view does not show a stale photo.
                Glide.with(mContext).clear(holder.img_iv);
                holder.num_imgs_tv.setText("");
            }
            // The adapter is reset first so a row without support entries does not keep the strip
            // left by the view's previous row.
            holder.support_ll.setAdapter(null);
            if(!TextUtils.isEmpty(list.get(position).getSupport())){
                String[] imgs = list.get(position).getSupport().split(",");
                // This length test matters for input such as ",", which is non-empty yet splits
                // into an empty array.
                if(imgs.length>0){
                    List<String> selectedList =new ArrayList<>();
                    for (int i=0;i<imgs.length;i++){
                        selectedList.add(imgs[i]);
                    }
                    SupportImgsAdapter supportImgsAdapter = new SupportImgsAdapter(R.layout.item_suppotr_img_layout, selectedList);
                    holder.support_ll.setAdapter(supportImgsAdapter);
                }
            }
        }
        return convertView;
    }
    class ViewHolder {
        private TextView name_tv;
        private TextView size_tv;
        private TextView num_imgs_tv;
        private ImageView img_iv;
        private RecyclerView support_ll;
    }
}

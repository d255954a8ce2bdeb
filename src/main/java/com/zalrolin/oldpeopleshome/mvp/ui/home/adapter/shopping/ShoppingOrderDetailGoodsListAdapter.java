/*
 * ListView adapter for the read-only goods rows of an order detail. Each row hides the check image
 * and the quantity changer. It shows "x" plus the count, the name, the price, the attributes
 * joined by ";", a card label when is_card is 0, and the picture before the first comma in
 * goods_image. Row views are found once at inflation and cached in a ViewHolder stored as the
 * view's tag.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;

import java.util.List;

public class ShoppingOrderDetailGoodsListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarGoodsItem> list = null;

    public ShoppingOrderDetailGoodsListAdapter(Context mContext, List<CarGoodsItem> tTeamObjct) {
        list = tTeamObjct;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the CarGoodsItem, so a caller of
        // getItem receives a number.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 重用convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shoppingcar_goods_layout, null);
            // The shared holder field is overwritten on every call. It is only a scratch variable.
            holder = new ViewHolder();
            holder.goods_name_tv = (TextView) convertView.findViewById(R.id.item_goods_name_tv);
            holder.item_attribute_tv = (TextView) convertView.findViewById(R.id.item_attribute_tv);
            holder.item_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            holder.item_img_iv = (ImageView) convertView.findViewById(R.id.item_img_iv);
            holder.goods_isChecked_iv = (ImageView) convertView.findViewById(R.id.item_goods_isChecked_iv);
            holder.order_goods_num_tv = (TextView) convertView.findViewById(R.id.item_order_goods_num_tv);
            holder.tv_is_card = (TextView) convertView.findViewById(R.id.tv_is_card);
            holder.change_goods_num_ll = (LinearLayout) convertView.findViewById(R.id.item_change_goods_num_ll);
            convertView.setTag(holder);
        }
        // The tag holds the holder, so each row uses its own cached views, whether it was just
        // inflated or recycled.
        holder = (ViewHolder) convertView.getTag();
        // These visibilities are set on every bind because the layout is shared with the editable
        // cart row, and a recycled view may carry other states.
        holder.goods_isChecked_iv.setVisibility(View.GONE);
        holder.order_goods_num_tv.setVisibility(View.VISIBLE);
        holder.change_goods_num_ll.setVisibility(View.GONE);
        // The card label shows only when is_card is exactly 0, and any other value hides it.
        holder.tv_is_card.setVisibility(list.get(position).getIs_card() == 0 ? View.VISIBLE : View.GONE);
        holder.goods_name_tv.setText(list.get(position).getGoods_name());
        holder.item_price_tv.setText(list.get(position).getGoods_price());
        // The separator goes after every name but the last, so ["Red", "XL"] gives "Red;XL". An
        // empty list gives "", and a null list clears the text left by a recycled row.
        if(list.get(position).getAttribute_name()!=null){
            StringBuffer buffer=new StringBuffer();
            for (int i=0;i<list.get(position).getAttribute_name().size();i++){
                if(i==list.get(position).getAttribute_name().size()-1){
                    buffer.append(list.get(position).getAttribute_name().get(i).getAttribute_name());
                }else {
                    buffer.append(list.get(position).getAttribute_name().get(i).getAttribute_name()+";");
                }
            }
            holder.item_attribute_tv.setText(buffer.toString());
        }else {
            holder.item_attribute_tv.setText("");
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // With several comma-separated paths only the first is loaded, so "a.jpg,b.jpg" loads
        // "a.jpg". With no comma the whole string is used.
        if(list.get(position).getGoods_image().indexOf(",")!=-1){
            int num = list.get(position).getGoods_image().indexOf(",");
            String path  = list.get(position).getGoods_image().substring(0,num);
            Log.e("path",path +"  :  "+num);
            Glide.with(mContext).load(path).apply(options).into(holder.item_img_iv);
        }else {
            Glide.with(mContext).load(list.get(position).getGoods_image()).apply(options).into(holder.item_img_iv);
        }

        //商品数量
        holder.order_goods_num_tv.setText("x" + list.get(position).getGoods_num());

        return convertView;
    }

    ViewHolder holder;

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView goods_name_tv;
        TextView item_price_tv;
        TextView item_attribute_tv;
        ImageView item_img_iv;
        ImageView goods_isChecked_iv;
        TextView order_goods_num_tv;
        TextView tv_is_card;
        LinearLayout change_goods_num_ll;
    }


}

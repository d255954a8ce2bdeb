/*
 * Binds the goods of one order group for order confirmation. The isClick flag, fixed at
 * construction, makes every row either an editable quantity with plus and minus buttons or a
 * read-only "x" count. The buttons change goods_num directly on the bound CarGoodsItem and then
 * post GoodCommitOrderBean(true) on the default EventBus, so a subscriber elsewhere can react to
 * the change. Each click handler is wrapped in NBSActionInstrumentation enter and exit calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.bean.GoodCommitOrderBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingOrderGoodsListAdapter extends BaseQuickAdapter<CarGoodsItem, BaseViewHolder> {


    boolean isSearch;
    private Context context;
    /**
     * Applies to every row of this adapter. It is set once by the constructor and picks editable
     * or read-only quantity display.
     */
    private boolean isclick;

    public ShoppingOrderGoodsListAdapter(Context context, List<CarGoodsItem> data, boolean isClick) {
        super(R.layout.item_shoppingcar_goods_layout, data);
        this.context = context;
        this.isclick = isClick;

    }

    @Override
    protected void convert(BaseViewHolder helper, final CarGoodsItem item) {
        ImageView goodsIsCheckedIv = helper.getView(R.id.item_goods_isChecked_iv);
        TextView orderNumTv = helper.getView(R.id.item_order_goods_num_tv);
        LinearLayout changeNumll = helper.getView(R.id.item_change_goods_num_ll);
        TextView dialog_times_tv = helper.getView(R.id.dialog_times_tv);
        // The check image is always hidden in this list.
        goodsIsCheckedIv.setVisibility(View.GONE);
        orderNumTv.setVisibility(View.VISIBLE);
        // Editable mode shows the number inside the plus/minus control. Read-only mode shows "x"
        // plus the count, so 2 shows as "x2".
        if (isclick) {
            orderNumTv.setVisibility(View.GONE);
            changeNumll.setVisibility(View.VISIBLE);
            dialog_times_tv.setText(item.getGoods_num() + "");

        } else {
            orderNumTv.setText("x" + item.getGoods_num());
            orderNumTv.setVisibility(View.VISIBLE);
            changeNumll.setVisibility(View.GONE);


        }

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        //商品名
        helper.setText(R.id.item_goods_name_tv, item.getGoods_name());
        if (item.getAttribute() != null) {
            String s = "";
            for (int i = 0; i < item.getAttribute().size(); i++) {
                // Each name is followed by ";", so ["Red", "XL"] first gives "Red;XL;".
                s += item.getAttribute().get(i).getAttribute_name() + ";";

            }
            // The trailing ";" is removed, so "Red;XL;" becomes "Red;XL". An empty attribute list
            // leaves s empty, and the check skips substring(0, -1), which would throw.
            if (!TextUtils.isEmpty(s))
                s = s.substring(0,s.length()-1);
            //属性
            helper.setText(R.id.item_attribute_tv, s);
        } else {
            helper.setText(R.id.item_attribute_tv, "");
        }

        //价格
        helper.setText(R.id.item_price_tv, item.getGoods_price());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // Only the path before the first comma is loaded, so "a.jpg,b.jpg" loads "a.jpg".
        if (item.getGoods_img().indexOf(",") != -1) {
            int num = item.getGoods_img().indexOf(",");
            String path = item.getGoods_img().substring(0, num);

            Glide.with(context).load(path).apply(options).into(item_img_iv);
        } else {

            Glide.with(context).load(item.getGoods_img()).apply(options).into(item_img_iv);
        }

        //减
        helper.getView(R.id.item_subtract_times_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The count stops at 1: 3 goes to 2, and 1 stays 1.
                if (item.getGoods_num() > 1) {
                    int num = item.getGoods_num() - 1;
                    item.setGoods_num(num);
                    dialog_times_tv.setText(item.getGoods_num() + "");

                }
                // The event is posted even when the count did not change.
                EventBus.getDefault().post(new GoodCommitOrderBean(true));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //加
        helper.getView(R.id.item_add_times_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The increment has no upper bound in this adapter.
                int num = item.getGoods_num() + 1;
                item.setGoods_num(num);
                dialog_times_tv.setText(item.getGoods_num() + "");
                EventBus.getDefault().post(new GoodCommitOrderBean(true));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}

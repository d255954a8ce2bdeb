/*
 * Binds one merchant review row on the shared comment layout: avatar, name, message, posting date,
 * a star rating and an optional three-column grid of review images. The rating is half the
 * merchant grade, so a grade of 9 shows 4.5 stars. The reply text is always hidden, and the
 * divider is hidden only when the holder's view type equals the data size. When the image field is
 * non-empty, it is split on commas and shown through a new image adapter. Unlike the product
 * review adapter, this one sets no click listener on the images.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.StoreCommentItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 商家评论展示的适配器
 */
public class MerchantDetialCommentListAdapter extends BaseQuickAdapter<StoreCommentItem, BaseViewHolder> {

    /**
     * Supplied by the caller; it builds the image grid's layout manager and adapter.
     */
    Context context;
    /**
     * Holds only the image adapter made by the latest bind; each row's RecyclerView keeps its own
     * through setAdapter.
     */
    private CommentImgsListAdapter adapter;


    public MerchantDetialCommentListAdapter(Context context, List<StoreCommentItem> data) {
        super(R.layout.item_shopping_commtent_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCommentItem item) {
        CircleImageView headImg = helper.getView(R.id.headImg_civ);
        RatingBar ratingBar = helper.getView(R.id.item_commtentappraise_ratingbar);
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView messageTv = helper.getView(R.id.message_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView responseTv = helper.getView(R.id.hospice_replay_tv);
        View lineView = helper.getView(R.id.line_v);
        // Uses the device's default time zone, so the day shown can differ between zones.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // created_time is in seconds. Being a long, it takes the ×1000 without int overflow, e.g.
        // 1500000000 becomes 1500000000000 ms.
        timeTv.setText(format.format(item.getCreated_time()*1000));
        nameTv.setText(item.getUsername());
        messageTv.setText(item.getM_message());
        //头像
        x.image().bind(headImg, item.getAvatar(), BaseApplication.xOptions);
        //回复
        responseTv.setVisibility(View.GONE);
       //判断是否最后一条
        if (helper.getItemViewType() == getData().size()) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        //商品评价的星级
        ratingBar.setRating(item.getM_grade()/2.0F);
        RecyclerView rv= helper.getView(R.id.mRecyclerView);

        // Set again on every bind because the row's RecyclerView is reused across items.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(layoutManager);
        // For example, "a.jpg,b.jpg" splits into two URLs; trailing empty parts are dropped, so
        // "a.jpg," yields one.
        final List<String> imgslist =new ArrayList<>();
        if(!TextUtils.isEmpty(item.getEva_img())){
            String evaimgs[]=item.getEva_img().split(",");
            for(int i=0;i<evaimgs.length;i++) {
                imgslist.add(evaimgs[i]);
            }
            adapter = new CommentImgsListAdapter(context,imgslist);
            rv.setAdapter(adapter);
            rv.setVisibility(View.VISIBLE);
        }else {
            // Needed because a recycled row's RecyclerView would otherwise still show the previous
            // item's images.
            rv.setVisibility(View.GONE);
        }

    }
}

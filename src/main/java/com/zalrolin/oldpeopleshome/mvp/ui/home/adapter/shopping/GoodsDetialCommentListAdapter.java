/*
 * Binds one product review row: avatar, reviewer name, message, posting date, a star rating, and
 * an optional three-column grid of review photos. convert runs once per visible row and first
 * fills the fixed fields. It then hides the reply text and the divider and sets the rating to half
 * the stored grade, so a grade of 7 shows 3.5 stars. When the image field is non-empty, it is
 * split on commas into URLs that feed a new image adapter. Tapping a photo opens ImageZoom with
 * that URL and the full list, so the viewer can page through the other photos.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodCommentItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 商品评论展示的适配器
 */
public class GoodsDetialCommentListAdapter extends BaseQuickAdapter<GoodCommentItem, BaseViewHolder> {

    /**
     * Holds only the image adapter built by the most recent bind; each row's RecyclerView keeps
     * its own adapter through setAdapter.
     */
    private CommentImgsListAdapter adapter;
    public GoodsDetialCommentListAdapter(List<GoodCommentItem> data) {
        super(R.layout.item_shopping_commtent_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodCommentItem item) {
        CircleImageView headImg = helper.getView(R.id.headImg_civ);
        RatingBar ratingBar = helper.getView(R.id.item_commtentappraise_ratingbar);
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView messageTv = helper.getView(R.id.message_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView responseTv = helper.getView(R.id.hospice_replay_tv);
        View lineView = helper.getView(R.id.line_v);
        // Formats with the device's default time zone, so the same timestamp can show a different
        // day in another zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // created_time is in seconds. It is a long, so the ×1000 product cannot
        // overflow int. For example, 1500000000 becomes 1500000000000 ms, which is then formatted
        // as a date.
        timeTv.setText(format.format(item.getCreated_time()*1000));
        nameTv.setText(item.getUsername());
        messageTv.setText(item.getG_message());
        //头像
        x.image().bind(headImg, item.getAvatar(), BaseApplication.xOptions);
        //回复
        responseTv.setVisibility(View.GONE);
        lineView.setVisibility(View.INVISIBLE);

        //商品评价的星级
        ratingBar.setRating(item.getG_grade()/2.0F);
        RecyclerView rv= helper.getView(R.id.mRecyclerView);

        // A new three-column manager is set on every bind because the row view, and its
        // RecyclerView, is reused for other items.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(layoutManager);
        // Final so the click listener below can capture it; each bind makes its own list, so each
        // listener sees only its own row's URLs.
        final List<String> imgslist =new ArrayList<>();
        if(!TextUtils.isEmpty(item.getEva_img())){
            // For example, "a.jpg,b.jpg" gives two URLs; String.split drops trailing empty parts,
            // so "a.jpg," gives one.
            String evaimgs[]=item.getEva_img().split(",");
            for(int i=0;i<evaimgs.length;i++) {
                imgslist.add(evaimgs[i]);
            }
            adapter = new CommentImgsListAdapter(mContext,imgslist);
            rv.setAdapter(adapter);
            rv.setVisibility(View.VISIBLE);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes imgslist directly because the image adapter was built
                    // on this same list.
                    ImageZoom.show(mContext, imgslist.get(position),imgslist);
                }
            });
        }else {
            // Hiding is needed because a recycled row's RecyclerView still holds the previous
            // item's image adapter.
            rv.setVisibility(View.GONE);
        }
    }
}

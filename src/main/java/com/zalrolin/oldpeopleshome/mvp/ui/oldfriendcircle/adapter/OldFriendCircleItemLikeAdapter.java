/*
 * Fills the horizontal collector strip that OldFriendCircleAdapter builds from at most six users.
 * Each row loads one user's avatar into a circular image, and tapping it opens that user's profile
 * with the user id passed as a string extra.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.FriendInfoActivity;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class OldFriendCircleItemLikeAdapter extends BaseQuickAdapter<InvitationBean.CollectListBean, BaseViewHolder> {
    /**
     * Created in the constructor with the load_error placeholder and reused for every avatar
     * loaded by this adapter.
     */
    RequestOptions options;
    private Context context;
    public OldFriendCircleItemLikeAdapter(Context context,@Nullable List<InvitationBean.CollectListBean> data) {
        super(R.layout.item_child_old_circlelayout, data);
        this.options = new RequestOptions();
        this.context = context;
        options.placeholder(R.drawable.load_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvitationBean.CollectListBean item) {
        CircleImageView headImg_civ=helper.getView(R.id.headImg_civ);//点赞头像
        // The listener is replaced on each bind and captures the current item, so a recycled
        // avatar view opens the profile of the user it now shows rather than an earlier one.
        headImg_civ.setOnClickListener(new View.OnClickListener() {//查看个人信息
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                context.startActivity(new Intent(context, FriendInfoActivity.class).putExtra("user_id",""+item.getUser_id()));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        Glide.with(context).load(item.getAvatar()).apply(options).into(headImg_civ);
    }
}

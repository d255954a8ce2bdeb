/*
 * Fills each row of a user list with an avatar, a name and a follow button. The button is hidden
 * on the current user's own row; on other rows its text and style depend on is_follow. Taps on the
 * button are passed to the adapter's child-click listener for the owning screen to handle, and a
 * tap on the avatar opens FriendInfoActivity for that user.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.FriendInfoActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.LikeUserListItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class AllApraiseUserListAdapter extends BaseQuickAdapter<LikeUserListItem, BaseViewHolder> {
    private Context context;
    RequestOptions options;

    public AllApraiseUserListAdapter(Context context, List<LikeUserListItem> data) {
        super(R.layout.item_otheruser_fouse_user_list_layout, data);
        options=new RequestOptions();
        this.context=context;
        // Glide shows the load_error drawable while an avatar is loading.
        options.placeholder(R.drawable.load_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LikeUserListItem item) {
        CircleImageView headImgView=(CircleImageView)helper.getView(R.id.headImg_civ);
        Glide.with(context).load(item.getAvatar()) .apply(options).into(headImgView);
        helper.setText(R.id.name_tv,item.getUsername());
        TextView follow_tv=(TextView)helper.getView(R.id.follow_tv);
        // The stored id is a string and the item id is not, so the item id is turned into a string
        // before comparing; an empty stored id hides no row.
        if(SPUtils.get(context,"user_id","").toString().equals(""+item.getUser_id())){
            follow_tv.setVisibility(View.GONE);
        }else {
            if(item.getIs_follow()>0){
                follow_tv.setText("取消关注");
                follow_tv.setTextColor(Color.parseColor("#cccccc"));
                follow_tv.setBackgroundResource(R.drawable.item_login_shadow_grey_line_4_bg);
            }else {
                follow_tv.setText("关注");
                follow_tv.setTextColor(context.getResources().getColor(R.color.yellow));
                follow_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_line_bg);
            }
            follow_tv.setVisibility(View.VISIBLE);
        }
        // Registers follow_tv as a child view, so a tap reaches the OnItemChildClickListener set
        // by the screen, such as UserFansListActivity's follow handler, along with the row
        // position.
        helper.addOnClickListener(R.id.follow_tv);
        headImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The user id is passed as a string extra under the key user_id.
                context.startActivity(new Intent(context, FriendInfoActivity.class).putExtra("user_id",""+item.getUser_id()));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}

/*
 * Lists users with avatar, name and a follow toggle. The signed-in user id stored through SPUtils
 * is compared with each row's user id; the user's own row hides the toggle. Other rows show follow
 * or unfollow styling from is_follow. The toggle is registered as a child click, so the hosting
 * screen handles the follow action. Tapping an avatar opens that user's profile.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.FriendInfoActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.OtherUserFollowItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class OtherUserFollowListAdapter extends BaseQuickAdapter<OtherUserFollowItem, BaseViewHolder> {
    RequestOptions options;
    private Context context;
    public OtherUserFollowListAdapter(Context context,@Nullable List<OtherUserFollowItem> data) {
        super(R.layout.item_otheruser_fouse_user_list_layout, data);
        this.options = new RequestOptions();
        this.context = context;
        options.placeholder(R.drawable.load_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OtherUserFollowItem item) {
        CircleImageView headImg_civ=helper.getView(R.id.headImg_civ);//@Class follow  headimg
        Glide.with(context).load(item.getAvatar()).apply(options).into(headImg_civ);//@Class follow  headimg
        helper.setText(R.id.name_tv,item.getUsername());//@Class 昵称
        TextView follow_tv=helper.getView(R.id.follow_tv);

        // Both ids are compared as strings: the stored value is read with "" as the default, and
        // the item id is made a String by concatenating it with "".
        if (SPUtils.get(context,"user_id","").toString().equals(""+item.getUser_id())){//自己
            follow_tv.setVisibility(View.GONE);//@Class 关注
        }else {
            // A positive is_follow shows the unfollow label in grey on a grey outline; zero or
            // less shows the follow label in yellow on a yellow outline.
            if (item.getIs_follow()>0){
                follow_tv.setText("取消关注");
                follow_tv.setTextColor(Color.parseColor("#cccccc"));
                follow_tv.setBackgroundResource(R.drawable.item_login_shadow_grey_line_4_bg);
            }else {
                follow_tv.setText("关注");
                follow_tv.setTextColor(context.getResources().getColor(R.color.yellow));
                follow_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_line_bg);
            }
            follow_tv.setVisibility(View.VISIBLE);//@Class 关注
        }
        // Registered on every row, including the user's own row where follow_tv is GONE, so taps
        // on the toggle reach the host's item-child-click listener.
        helper.addOnClickListener(R.id.follow_tv); //关注
        headImg_civ.setOnClickListener(new View.OnClickListener() {//查看个人信息
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                context.startActivity(new Intent(context, FriendInfoActivity.class).putExtra("user_id",""+item.getUser_id()));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}

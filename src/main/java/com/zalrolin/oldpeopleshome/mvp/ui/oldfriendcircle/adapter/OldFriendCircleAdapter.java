/*
 * Binds each post of the friend-circle feed into one list row: author avatar, name, optional
 * address, time, title, body, category, read count, like state and reply count, then a media area,
 * a strip of collector avatars and an optional latest-comment line. The media area is picked from
 * the comma-separated image string: a single image view, or a 2- or 3-column grid backed by
 * CommentImgsListAdapter. A non-empty video then replaces whichever image view was shown. Taps
 * open the author profile, post details, image zoom, video player or the full collector list by
 * starting activities on the stored context. The like tap is handed to the host as a child click.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.InvitationDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.CommentImgsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.AllPraiseUserActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.FriendInfoActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.PlayViodeActivity;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.zalrolin.oldpeopleshome.view.MyImagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态adapter
 */
public class OldFriendCircleAdapter extends BaseQuickAdapter<InvitationBean, BaseViewHolder> {
    /**
     * Placeholder-only Glide options shared by every avatar load in this adapter; the image and
     * video loads build their own options with other placeholders.
     */
    RequestOptions options;
    private Context context;

    /**
     * When true, each bind also shows or hides the recommended marker according to
     * getIs_recommend(); when false, that view is not touched.
     */
    boolean isTypeChoild;

    /**
     * The placeholder is set once here, so every later avatar load reuses the same configured
     * options.
     */
    public OldFriendCircleAdapter(Context context, @Nullable List<InvitationBean> data,boolean isTypeChoild) {
        super(R.layout.item_oldfriendcircle_layout, data);
        this.options = new RequestOptions();
        this.context = context;
        options.placeholder(R.drawable.load_error);
        this.isTypeChoild=isTypeChoild;
    }

    /**
     * Reassigned whenever a row gets a multi-image grid, so it refers only to the image adapter of
     * the row bound most recently.
     */
    CommentImgsListAdapter adapter;

    /**
     * Rows are recycled, so most steps below set both the shown and the hidden state of their
     * views; a view hidden for one post has to be shown again for the next.
     */
    @Override
    protected void convert(BaseViewHolder helper, final InvitationBean item) {
        CircleImageView headImg_civ=helper.getView(R.id.headImg_civ);//@Class 发帖人头像
        Glide.with(context).load(item.getAvatar()).apply(options).into(headImg_civ);
        TextView f_content_tv=helper.getView(R.id.f_content_tv);//@Class 帖子评价内容
        // Opens the author's profile, passing the id as a string extra named user_id.
        headImg_civ.setOnClickListener(new View.OnClickListener() {//查看个人信息
            @Override
            public void onClick(View v) {
                // Enter and exit calls wrap the click body for the action instrumentation.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                context.startActivity(new Intent(context, FriendInfoActivity.class).putExtra("user_id",""+item.getUser_id()));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        helper.setText(R.id.name_tv,item.getUsername());//@Class 昵称

        // A null or empty address hides the address view, so no blank line takes up space.
        if (TextUtils.isEmpty(item.getAddress())){
            helper.setVisible(R.id.address_tv,false);
        }else {
            helper.setVisible(R.id.address_tv,true);
            helper.setText(R.id.address_tv,item.getAddress());//@Class 地址
        }

        helper.setText(R.id.time_tv,item.getCreated_time());//@Class 创建时间

        // The title text is set even when it is empty, but the view is hidden in that case.
        helper.setText(R.id.title_tv,item.getForum_name());//@Class 标题
        if (TextUtils.isEmpty(item.getForum_name())){
            helper.setVisible(R.id.title_tv,false);
        }else {
            helper.setVisible(R.id.title_tv,true);
            helper.setText(R.id.content_tv,item.getForum_body());//@Class 内容
        }
        // Body visibility is decided separately from the title, so a post can show a body with no
        // title.
        if (TextUtils.isEmpty(item.getForum_body())){
            helper.setVisible(R.id.content_tv,false);
        }else {
            helper.setVisible(R.id.content_tv,true);
            helper.setText(R.id.content_tv,item.getForum_body());//@Class 内容
        }

        helper.setText(R.id.class_tv,item.getF_type_name());//@Class 所属分类
        // Concatenating with "" makes the count a String; passing a plain int to setText would be
        // read as a string resource id.
        helper.setText(R.id.look_number_tv,""+item.getRead_amount());//@Class 查看人数

        TextView praise_number_tv=helper.getView(R.id.praise_number_tv);
        ImageView praise_iv=helper.getView(R.id.praise_iv);
        praise_number_tv.setText(""+item.getLike_amount());//@Class 点赞人数
        //判断是否点赞
        if (item.getIs_like()>0){
            praise_number_tv.setTextColor(context.getResources().getColor(R.color.yellow));
            praise_iv.setImageResource(R.drawable.icon_fabulous_2);
        }else {
            praise_number_tv.setTextColor(context.getResources().getColor(R.color.time));
            praise_iv.setImageResource(R.drawable.icon_fabulous);
        }
        // Only registers the like container as a child-click target; the host's item-child-click
        // listener decides what a tap does.
        helper.addOnClickListener(R.id.praise_number_ll); //点赞

        helper.setText(R.id.comment_number_tv,""+item.getReply_amount());//@Class 评论人数
        // Tapping the reply count opens post details with iscomment set to true, along with the
        // forum_id as a string.
        helper.setOnClickListener(R.id.comment_number_ll, new View.OnClickListener() {//跳到帖子详情
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent=new Intent(context, InvitationDetailsActivity.class);
                intent.putExtra("forum_id",""+item.getForum_id());
                intent.putExtra("iscomment",true);
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // These four views share one media slot; each branch below shows one of them and hides the
        // others.
        RecyclerView mRecyclerView_imgs = (RecyclerView) helper.getView(R.id.mRecyclerView_imgs);//@Class 图片列表
        MyImagView one_img_iv=helper.getView(R.id.one_img_iv);//@Class 只有一张图时，显示该布局
        RelativeLayout post_video_rl = (RelativeLayout) helper.getView(R.id.post_video_rl); //发帖视屏窗口
        ImageView video_img_iv = (ImageView) helper.getView(R.id.video_img_iv); //发帖视屏缩略图

        // The case is chosen from getForum_img(). An empty value hides both image views. With no
        // comma, the whole value is one URL. With commas, the split length picks the layout:
        // "a.jpg,b.jpg" gives 2 and a 2-column grid, "a,b,c,d" gives 4 and a 3-column grid.
        if (!TextUtils.isEmpty(item.getForum_img())){
            if (item.getForum_img().indexOf(",")!=-1){
                String ss[]=item.getForum_img().split(",");
                final List<String> imgslist = new ArrayList<>();//图片集合
                // split drops trailing empty strings, so a value such as "a.jpg," gives length 1
                // and is shown as a single image.
                if (ss.length==1){
                    one_img_iv.setVisibility(View.VISIBLE);
                    mRecyclerView_imgs.setVisibility(View.GONE);
                    post_video_rl.setVisibility(View.GONE);
                    mRecyclerView_imgs.setPadding(0,0,0,0);

                    // These local options shadow the field, so post images get a different
                    // placeholder than avatars.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.pic_no_pictures_available_1);
                    Glide.with(mContext).load(ss[0]).apply(options).into(one_img_iv);
                    one_img_iv.setOnClickListener(new View.OnClickListener() {//图片放大缩小
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            ImageZoom.show(context,item.getForum_img());
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });

                }else if (ss.length==2){
                    one_img_iv.setVisibility(View.GONE);
                    mRecyclerView_imgs.setVisibility(View.VISIBLE);
                    post_video_rl.setVisibility(View.GONE);
                    // Exactly two images go into a 2-column grid, which fills one row.
                    mRecyclerView_imgs.setLayoutManager(new GridLayoutManager(mContext, 2));//@Class 网格布局2列
                    WindowManager manager = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
                    for (int i=0;i<ss.length;i++){
                        imgslist.add(ss[i]);
                    }
                    // A new image adapter is built on each bind, over a fresh list holding the
                    // split URLs.
                    adapter = new CommentImgsListAdapter(mContext,imgslist);//@Class 图片列表适配器
                    mRecyclerView_imgs.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            // Grid position i indexes imgslist directly, so the tapped URL is
                            // opened in the zoom view together with the whole list.
                            String url=imgslist.get(i).toString();
                            ImageZoom.show(context, url,imgslist);
                        }
                    });
                }else {
                    one_img_iv.setVisibility(View.GONE);
                    mRecyclerView_imgs.setVisibility(View.VISIBLE);
                    post_video_rl.setVisibility(View.GONE);
                    // Three or more images use a 3-column grid: 3 images fill one row, and 4 wrap
                    // the last image onto a second row.
                    mRecyclerView_imgs.setLayoutManager(new GridLayoutManager(mContext, 3));//@Class 网格布局3列
                    for (int i=0;i<ss.length;i++){
                        imgslist.add(ss[i]);
                    }
                    adapter = new CommentImgsListAdapter(mContext,imgslist);//@Class 图片列表适配器
                    mRecyclerView_imgs.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            String url=imgslist.get(i).toString();
                            ImageZoom.show(context, url,imgslist);
                        }
                    });
                    mRecyclerView_imgs.setPadding(0,0,0,0);
                }
            }else {
                // With no comma, the whole string is loaded into the single-image view as one URL.
                one_img_iv.setVisibility(View.VISIBLE);
                mRecyclerView_imgs.setVisibility(View.GONE);
                post_video_rl.setVisibility(View.GONE);
                mRecyclerView_imgs.setPadding(0,0,0,0);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.pic_no_pictures_available_1);
                Glide.with(mContext).load(item.getForum_img()).apply(options).into(one_img_iv);
                one_img_iv.setOnClickListener(new View.OnClickListener() {//图片放大缩小
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        ImageZoom.show(context,item.getForum_img());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }else {
            // post_video_rl is not changed here; the video block below decides its visibility.
            mRecyclerView_imgs.setVisibility(View.GONE);
            one_img_iv.setVisibility(View.GONE);
        }
        //视频显示部分
        if (TextUtils.isEmpty(item.getVideo())){
            post_video_rl.setVisibility(View.GONE);
        }else {
            post_video_rl.setVisibility(View.VISIBLE);
            one_img_iv.setVisibility(View.GONE);
            mRecyclerView_imgs.setVisibility(View.GONE);
            post_video_rl.setVisibility(View.VISIBLE);
            mRecyclerView_imgs.setPadding(0,0,0,0);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.load_error);
            Glide.with(context).load(item.getVideo_img()).apply(options).into(video_img_iv);
            video_img_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // The player receives the video URL as the url extra and the post title as the
                    // name extra.
                    context.startActivity(new Intent(context, PlayViodeActivity.class).putExtra("url" ,item.getVideo()).putExtra("name" ,item.getForum_name()));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        LinearLayout like_rl=helper.getView(R.id.like_rl);//@Class 喜欢列表
        RecyclerView like_RecyclerView=helper.getView(R.id.like_RecyclerView);
        List<InvitationBean.CollectListBean> list=new ArrayList<>();
        // Only indices 0 to 5 are copied into the avatar strip. With 9 collectors, 6 avatars are
        // shown while collect_num_tv shows 9, the full list size.
        if (item.getCollect_list().size()>0){
            for (int i=0;i<item.getCollect_list().size();i++){
                if (i<6){
                    list.add(item.getCollect_list().get(i));
                }
            }
            like_rl.setVisibility(View.VISIBLE);
            like_RecyclerView.setVisibility(View.VISIBLE);
            // The collector strip scrolls horizontally, and a fresh OldFriendCircleItemLikeAdapter
            // is built on each bind.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            like_RecyclerView.setLayoutManager(manager);
            OldFriendCircleItemLikeAdapter oldFriendCircleItemLikeAdapter=new OldFriendCircleItemLikeAdapter(context,list);
            like_RecyclerView.setAdapter(oldFriendCircleItemLikeAdapter);
            helper.setText(R.id.collect_num_tv,""+item.getCollect_list().size());//@Class 喜欢总数
            // Tapping the total opens the list of all users for this post's forum_id.
            helper.setOnClickListener(R.id.collect_num_tv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    Intent allLike_intent=new Intent(context, AllPraiseUserActivity.class);
                    allLike_intent.putExtra("forum_id",""+item.getForum_id());
                    context.startActivity(allLike_intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }else {
            like_RecyclerView.setVisibility(View.GONE);
            like_rl.setVisibility(View.GONE);
        }

        LinearLayout evaluate_ll=helper.getView(R.id.evaluate_ll);//@Class 评价
        // The comment line is hidden only when created_time is 0 and the message is empty;
        // otherwise it reads "username：message".
        if (item.getEvaluate().getCreated_time()==0&&TextUtils.isEmpty(item.getEvaluate().getF_message())){
            evaluate_ll.setVisibility(View.GONE);
        }else {
            evaluate_ll.setVisibility(View.VISIBLE);
            String content=item.getEvaluate().getEvaluate_username() + "："+item.getEvaluate().getF_message();
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#336699"));
            // The span covers the username plus the single full-width colon. For username "Li" and
            // message "hi", characters 0 to 2 of "Li：hi" turn #336699 and "hi" keeps the default
            // colour.
            builder.setSpan(span,0,item.getEvaluate().getEvaluate_username().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            f_content_tv.setText(builder);
        }
        if (isTypeChoild){
            // 推荐的帖子显示推荐标记
            if (item.getIs_recommend()==2){
                helper.setVisible(R.id.is_recommend_tv,true);
            }else {
                helper.setVisible(R.id.is_recommend_tv,false);
            }
        }
    }
}

/*
 * Shows another user's profile page: their most recent collected forum post with its images or
 * video, liker avatars and latest message, the users they follow, and their sex, age and city.
 * newInstance puts the arguments in a Bundle, and onCreate reads them back. initView inflates the
 * layout, injects the views and calls setViewData, which renders everything from mOtherUserInfo
 * alone. setmOtherUserInfo replaces the data and redraws at once. onClick opens follow-up screens
 * and passes them user_id or the collected post's forum id.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.InvitationDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.CommentImgsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleItemLikeAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OtherUserCollectListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.OtherUserInfo;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//他人信息页
public class OtherUserInfoFragment extends BaseFragment {
  /**
   * These are Bundle keys shared by newInstance and onCreate. The user id uses the literal key
   * "user_id" instead.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String mParam1;
  /**
   * Holds the data that setViewData renders. It comes from the arguments, or later from
   * setmOtherUserInfo.
   */
  private OtherUserInfo mOtherUserInfo;
  /**
   * The view fields are filled by the generated injector in the same package, which is why they
   * are package-private. reset sets them back to null.
   */
  RecyclerView follow_RecyclerView;
  LinearLayout collect_ll;
  CircleImageView headImg_civ;
  TextView name_tv;
  TextView addressInfo_tv;
  TextView time_tv;
  TextView forum_name_tv;
  TextView content_tv;
  TextView class_tv;
  TextView look_number_tv;
  TextView praise_number_tv;
  TextView comment_number_tv;
  RecyclerView mRecyclerView_imgs;
  ImageView one_img_iv;
  RelativeLayout post_video_rl;
  ImageView video_img_iv;
  RecyclerView like_RecyclerView;
  LinearLayout like_rl;
  TextView collect_num_tv;
  TextView sex_tv;
  TextView age_tv;
  TextView address_tv;
  LinearLayout is_no_data_ll;
  LinearLayout is_have_data_ll;
  LinearLayout evaluate_ll;
  TextView f_name_tv;
  TextView f_content_tv;
  
  
  /**
   * Holds the most recent image-grid adapter. A multi-image render replaces it.
   */
  CommentImgsListAdapter adapter;
  /**
   * This is the shared placeholder config, set up in initView. The single-image and video branches
   * build their own local options instead.
   */
  RequestOptions options = new RequestOptions();
  String user_id;
  /**
   * param2 goes in through putSerializable, so OtherUserInfo must be Serializable to compile here.
   */
  public static OtherUserInfoFragment newInstance(String param1,OtherUserInfo param2,String user_id) {
    OtherUserInfoFragment fragment = new OtherUserInfoFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putSerializable(ARG_PARAM2, param2);
    args.putString("user_id", user_id);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments is null when the fragment is created without newInstance. In that case all
    // three fields stay null.
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mOtherUserInfo = (OtherUserInfo) getArguments().getSerializable(ARG_PARAM2);
      user_id=getArguments().getString("user_id");
    }
  }
  
  private int fragmentID = 0;
  public void setFragmentID(int fragmentID){
    this.fragmentID = fragmentID;
  }
  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_other_user_info,container,false);
    ButterKnife.inject(this, view);
  
    options.placeholder(R.drawable.pic_no_pictures_available_1);
    setViewData();
    return view;
  }
  /**
   * Redraws immediately, so call it only after initView has bound the views.
   */
  public void setmOtherUserInfo(OtherUserInfo mOtherUserInfo) {
    this.mOtherUserInfo = mOtherUserInfo;
    setViewData();
  }
  /**
   * Every section sets its visibility in both directions. Repeated calls therefore clear views
   * left over from earlier data.
   */
  public void setViewData() {
    // An is_show value above 0 shows the data panel, while 0 or a negative value shows the
    // empty-state panel.
    if (mOtherUserInfo.getIs_show()>0){
      is_no_data_ll.setVisibility(View.GONE);
      is_have_data_ll.setVisibility(View.VISIBLE);
    }else {
      is_no_data_ll.setVisibility(View.VISIBLE);
      is_have_data_ll.setVisibility(View.GONE);
    }
    //关注列表
    if (mOtherUserInfo.getUser_follow().size()>0){
      follow_RecyclerView.setVisibility(View.VISIBLE);
      LinearLayoutManager manager=new LinearLayoutManager(getContext());
      manager.setOrientation(LinearLayoutManager.HORIZONTAL);
      follow_RecyclerView.setLayoutManager(manager);
      OtherUserCollectListAdapter adapter=new OtherUserCollectListAdapter(getContext(),mOtherUserInfo.getUser_follow());
      follow_RecyclerView.setAdapter(adapter);
    }else {
      follow_RecyclerView.setVisibility(View.GONE);
    }
    //最近收藏
    if (mOtherUserInfo.getForum_collect().getForum_id()==0){
      collect_ll.setVisibility(View.GONE);
    }else {
      collect_ll.setVisibility(View.VISIBLE);
      Glide.with(this).load(mOtherUserInfo.getForum_collect().getAvatar()).apply(options).into(headImg_civ);
      name_tv.setText(mOtherUserInfo.getForum_collect().getUsername());
      if (TextUtils.isEmpty(mOtherUserInfo.getForum_collect().getAddress())){
        addressInfo_tv.setVisibility(View.GONE);
      }else {
        addressInfo_tv.setVisibility(View.VISIBLE);
        addressInfo_tv.setText(mOtherUserInfo.getForum_collect().getAddress());
      }
      // Adding the value to an empty string turns it into text. For an int, this keeps setText
      // from reading it as a string resource id.
      time_tv.setText(""+mOtherUserInfo.getForum_collect().getCreated_time());
      forum_name_tv.setText(mOtherUserInfo.getForum_collect().getForum_name());
      content_tv.setText(mOtherUserInfo.getForum_collect().getForum_body());
      class_tv.setText(mOtherUserInfo.getForum_collect().getF_type_name());
      look_number_tv.setText(""+mOtherUserInfo.getForum_collect().getRead_amount());
      praise_number_tv.setText(""+mOtherUserInfo.getForum_collect().getLike_amount());
      comment_number_tv.setText(""+mOtherUserInfo.getForum_collect().getReply_amount());
      

  
      //图片或视频
      if (!TextUtils.isEmpty(mOtherUserInfo.getForum_collect().getForum_img())){
        // forum_img is a comma-separated list of URLs. "a,b,c" splits into 3 and goes to the
        // three-column grid. "a," splits into 1, because split drops trailing empty strings, and
        // lands in the single-image branch. A value with no comma goes to the else branch below.
        if(mOtherUserInfo.getForum_collect().getForum_img().indexOf(",")!=-1){
          String [] ss = mOtherUserInfo.getForum_collect().getForum_img().split(",");
          List<String> imgslist = new ArrayList<>();
          if (ss.length == 1) {
            one_img_iv.setVisibility(View.VISIBLE);
            mRecyclerView_imgs.setVisibility(View.GONE);
            post_video_rl.setVisibility(View.GONE);
            mRecyclerView_imgs.setPadding(0, 0, 0, 0);
            Glide.with(this).load(ss[0]).apply(options).into(one_img_iv);
            one_img_iv.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ImageZoom.show(getContext(), mOtherUserInfo.getForum_collect().getForum_img());
                NBSActionInstrumentation.onClickEventExit();
              }
            });
          }else {
            // Exactly four images form a 2x2 grid. Right padding of a third of the screen width
            // narrows it; on a 1080 px screen, 360 px of padding leaves the grid the left 720 px.
            if (ss.length == 4){
              one_img_iv.setVisibility(View.GONE);
              mRecyclerView_imgs.setVisibility(View.VISIBLE);
              post_video_rl.setVisibility(View.GONE);
              mRecyclerView_imgs.setLayoutManager(new GridLayoutManager(getContext(), 2));
              WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
              int width = wm.getDefaultDisplay().getWidth()/3;
              mRecyclerView_imgs.setPadding(0, 0, width, 0);
              // The list is a new local captured by the item listener. A tap zooms the tapped URL
              // within this whole list.
              List<String> imgslist2 = new ArrayList<>();
              for (int i = 0; i < ss.length; i++) {
                imgslist2.add(ss[i]);
              }
              
              adapter = new CommentImgsListAdapter(getContext(), imgslist2);
              mRecyclerView_imgs.setAdapter(adapter);
              adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  ImageZoom.show(getContext(), imgslist2.get(position).toString(), imgslist2);
                }
              });
            }else {
              // Two, three, or five or more images use a three-column grid. The padding is reset
              // because a previous four-image render may have left the grid padded.
              one_img_iv.setVisibility(View.GONE);
              mRecyclerView_imgs.setVisibility(View.VISIBLE);
              post_video_rl.setVisibility(View.GONE);
              mRecyclerView_imgs.setLayoutManager(new GridLayoutManager(getContext(), 3));
              for (int i = 0; i < ss.length; i++) {
                imgslist.add(ss[i]);
              }
              
              adapter = new CommentImgsListAdapter(getContext(), imgslist);
              mRecyclerView_imgs.setAdapter(adapter);
              adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  ImageZoom.show(getContext(), imgslist.get(position).toString(), imgslist);
                }
              });
              mRecyclerView_imgs.setPadding(0, 0, 0, 0);
            }
          }
          
        }else {
          one_img_iv.setVisibility(View.VISIBLE);
          mRecyclerView_imgs.setVisibility(View.GONE);
          post_video_rl.setVisibility(View.GONE);
          mRecyclerView_imgs.setPadding(0, 0, 0, 0);
          // This local options shadows the field and gives the same placeholder.
          RequestOptions options=new RequestOptions();
          options.placeholder(R.drawable.pic_no_pictures_available_1);
          Glide.with(getContext()).load(mOtherUserInfo.getForum_collect().getForum_img()).apply(options).into(one_img_iv);
          one_img_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              NBSActionInstrumentation.onClickEventEnter(view, this);
              ImageZoom.show(getContext(), mOtherUserInfo.getForum_collect().getForum_img());
              NBSActionInstrumentation.onClickEventExit();
            }
          });
        }
      }else {
        // With no images, both image views are hidden.
        mRecyclerView_imgs.setVisibility(View.GONE);
        one_img_iv.setVisibility(View.GONE);
      }
      // This step runs after the image step and overrides it. A post with a video shows only the
      // video thumbnail, using the load_error placeholder, and hides any images.
      if (TextUtils.isEmpty(mOtherUserInfo.getForum_collect().getVideo())){
        post_video_rl.setVisibility(View.GONE);
      }else {
        post_video_rl.setVisibility(View.VISIBLE);
        one_img_iv.setVisibility(View.GONE);
        mRecyclerView_imgs.setVisibility(View.GONE);
        post_video_rl.setVisibility(View.VISIBLE);
        mRecyclerView_imgs.setPadding(0, 0, 0, 0);
        RequestOptions options=new RequestOptions();
        options.placeholder(R.drawable.load_error);
        Glide.with(getContext()).load(mOtherUserInfo.getForum_collect().getVideo_img()).apply(options).into(video_img_iv);
        
      }
  
      //点赞收藏头像
      if (mOtherUserInfo.getForum_collect().getCollect_list().size()>0){
        like_rl.setVisibility(View.VISIBLE);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        like_RecyclerView.setLayoutManager(manager);
        List<InvitationBean.CollectListBean> list=new ArrayList<>();
        for (int i = 0; i <mOtherUserInfo.getForum_collect().getCollect_list().size() ; i++) {
          if (i<6){
            list.add(mOtherUserInfo.getForum_collect().getCollect_list().get(i));
          }
        }
        OldFriendCircleItemLikeAdapter adapter=new OldFriendCircleItemLikeAdapter(getContext(),list);
        like_RecyclerView.setAdapter(adapter);
        collect_num_tv.setText(""+mOtherUserInfo.getForum_collect().getCollect_list().size());
      }else {
        like_rl.setVisibility(View.GONE);
      }
      //留言
      if (mOtherUserInfo.getForum_collect().getF_message()==null){
        evaluate_ll.setVisibility(View.GONE);
      }else {
        evaluate_ll.setVisibility(View.VISIBLE);
        f_name_tv.setText(mOtherUserInfo.getForum_collect().getF_message().getUser_name()+"：");
        f_content_tv.setText(mOtherUserInfo.getForum_collect().getF_message().getF_message());
      }
    }
    // Sex 1 is shown as male, and any other value as female.
    if (mOtherUserInfo.getInfo().getSex()==1){
      sex_tv.setText("性别:男");
    }else {
      sex_tv.setText("性别:女");
    }
    // An age of 0 shows the label with no number.
    if (mOtherUserInfo.getInfo().getAge()==0){
      age_tv.setText("年龄:");
    }else {
      age_tv.setText("年龄:"+mOtherUserInfo.getInfo().getAge());
    }
    // The info section is filled whether or not a collected post exists.
    address_tv.setText("所在城市 "+mOtherUserInfo.getInfo().getCity_name());
    
  }
  
  /**
   * Ignores the presenter; this fragment renders only from mOtherUserInfo.
   */
  @Override
  public void setPresenter(Object presenter) {
  
  }
  
  /**
   * Reached through the injected listeners. Both list screens start with request code 400, while
   * the post detail and praise list start without a result. The forum id is passed as a string.
   */
  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.collect_post_rl:
        startActivityForResult(new Intent(getContext(), OtherUserCollectPostActivity.class).putExtra("user_id",user_id), 400);
        break;
      case R.id.otherUser_focus_rl:
        startActivityForResult(new Intent(getContext(), OtherUserFocusActivity.class).putExtra("user_id",user_id), 400);
        break;
      case R.id.post_detail_ll:
        Intent intent=new Intent(getContext(), InvitationDetailsActivity.class);
        intent.putExtra("forum_id",""+mOtherUserInfo.getForum_collect().getForum_id());
        startActivity(intent);
        break;
      case R.id.collect_num_tv:
        startActivity(new Intent(getContext(), AllPraiseUserActivity.class).putExtra("forum_id",""+mOtherUserInfo.getForum_collect().getForum_id()));
        break;
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}

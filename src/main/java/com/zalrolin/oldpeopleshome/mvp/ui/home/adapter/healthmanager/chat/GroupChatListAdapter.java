/*
 * Binds a list of ChatListBean messages to the rows of a group chat ListView. Each row uses a left
 * layout when the message's user_id differs from the stored user_id and a right layout otherwise,
 * then shows text, image, voice or red-packet content according to the message's numeric type. A
 * time header appears on the first row and on any message sent at least 600 seconds after the one
 * before it. Row widgets carry their position as a tag, so click listeners look up the current
 * message when clicked. Scrolling to the newest message goes through a Handler message that tells
 * the hosting CircleGoupChatActivity's ListView to select the last index.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.library.bubbleview.BubbleTextVew;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.CircleGoupChatActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.myinterface.VoicePlayClickListener;
import com.zalrolin.oldpeopleshome.utils.PicUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SmileUtils;
import com.zalrolin.oldpeopleshome.view.BubbleImageView;
import com.zalrolin.oldpeopleshome.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Keeps the caller's list by reference, so messages the caller adds or removes change what
 * getCount and getView return without any copy being made here.
 */
public class GroupChatListAdapter extends BaseAdapter {

    /**
     * Shared with every VoicePlayClickListener this adapter creates and read by the Handler when
     * selecting the last row, so all of them see the same list.
     */
    private ArrayList<ChatListBean> chatListBeens;
    private Context context;
    /**
     * Same object as context, cast once so the Handler can check whether the host is a
     * CircleGoupChatActivity.
     */
    private Activity activity;
    /**
     * Read once at construction with an empty-string default; getView reads the stored value again
     * for each row rather than using this field.
     */
    private String user_id;
    /**
     * Message codes for the Handler below: one selects the last row, the other selects the row
     * passed in arg1.
     */
    private final static int HANDLER_MESSAGE_SELECT_LAST = 1;
    private final static int HANDLER_MESSAGE_SEEK_TO = 2;

    public GroupChatListAdapter(Context context, ArrayList<ChatListBean> chatListBeens) {
        this.context=context;
        // The cast throws ClassCastException if the adapter is built with a non-Activity context
        // such as the application context.
        this.activity=(Activity) context;
        this.chatListBeens=chatListBeens;
        this.user_id = SPUtils.get(context, "user_id", "").toString();
    }

    @Override
    public int getCount() {

        // Row count tracks the shared list directly, so an empty list gives zero rows and getView
        // is never called.
        return  chatListBeens.size();
    }

    @Override
    public Object getItem(int position) {
        return chatListBeens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when messages are inserted before
        // existing ones.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHodler viewHodler;
        // Recycled rows reuse the ViewHodler stored in the tag, so every widget state below must
        // be set on every bind or it carries over from the previous message.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_list,null);
            viewHodler=new ViewHodler(convertView);
            convertView.setTag(viewHodler);
        }else{
            viewHodler= (ViewHodler) convertView.getTag();
        }

        final ChatListBean chatListBean=chatListBeens.get(position);

        // created_time is treated as seconds and multiplied by 1000 to get the milliseconds that
        // SimpleDateFormat expects; the first row always shows its time.
        if(position==0){
            viewHodler.addtime_tv.setVisibility(View.VISIBLE);
            viewHodler.addtime_tv.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(chatListBean.getCreated_time() * 1000L));
        }else{
            // Both times are converted through string concatenation into long values. For example,
            // with a previous time of 1000 and a current time of 1600 the gap is 600, so the
            // header shows; with 1599 it is hidden.
            long pos=Long.parseLong(chatListBeens.get(position-1).getCreated_time()+"");
            long curpos=Long.parseLong(chatListBean.getCreated_time()+"");
            if((curpos-pos)>=600){
                viewHodler.addtime_tv.setVisibility(View.VISIBLE);
                viewHodler.addtime_tv.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(chatListBean.getCreated_time() * 1000L));
            }else{
                viewHodler.addtime_tv.setVisibility(View.GONE);
            }
        }




            // Messages whose user_id does not equal the stored id are drawn on the left with the
            // sender's avatar and name; a matching id, including when both are empty, selects the
            // right side.
            if (!SPUtils.get(context, "user_id", "").toString().equals(chatListBean.getUser_id())) {
                viewHodler.left_ll.setVisibility(View.VISIBLE);
                viewHodler.right_rel.setVisibility(View.GONE);
                PicUtils.displayImage(chatListBean.getUser_avatar(),viewHodler.left_friendList_avatar_riv,"0");
                viewHodler.left_username_tv.setText(chatListBean.getUsername());
                // Each type branch shows exactly one of the four content views and hides the other
                // three. For a type outside 1, 2, 3, 4 and 7, those views keep whatever visibility
                // the recycled row last had.
                if (chatListBean.getType()==1){
                    viewHodler.left_content_tv.setVisibility(View.VISIBLE);
                    viewHodler.left_pic_iv.setVisibility(View.GONE);
                    viewHodler.left_audio_ll.setVisibility(View.GONE);
                    viewHodler.left_red_bag_rel.setVisibility(View.GONE);
                    // SmileUtils turns the text content into a Spannable, and BufferType.SPANNABLE
                    // keeps those spans in the TextView.
                    Spannable span = SmileUtils.getSmiledText(context, chatListBean.getContent());
                    viewHodler.left_content_tv.setText(span, TextView.BufferType.SPANNABLE);
                }else if (chatListBean.getType()==2){
                    viewHodler.left_content_tv.setVisibility(View.GONE);
                    viewHodler.left_pic_iv.setVisibility(View.VISIBLE);
                    viewHodler.left_audio_ll.setVisibility(View.GONE);
                    viewHodler.left_red_bag_rel.setVisibility(View.GONE);
                    // Once the bitmap arrives, the view's tag is the row position set further down
                    // in getView. If this is the last row, the list is scrolled to the end again
                    // so the newly sized image stays in view. A missing or non-Integer tag throws
                    // inside the try and is only printed.
                    PicUtils.displayImage(chatListBean.getUrl(),viewHodler.left_pic_iv,new ImageLoadingListener(){
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }
                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                        }
                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            try {
                                if((Integer)view.getTag()==chatListBeens.size()-1){
                                    refreshSelectLast();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    },"0");
                }else if (chatListBean.getType()==3){
                    viewHodler.left_content_tv.setVisibility(View.GONE);
                    viewHodler.left_pic_iv.setVisibility(View.GONE);
                    viewHodler.left_audio_ll.setVisibility(View.VISIBLE);
                    viewHodler.left_red_bag_rel.setVisibility(View.GONE);
                    // Voice rows show the message's time value followed by a double-quote mark as
                    // the duration label.
                    viewHodler.left_audio_tv.setText(chatListBean.getTime()+"\"");
                }else if (chatListBean.getType()==4){
                    viewHodler.left_content_tv.setVisibility(View.GONE);
                    viewHodler.left_pic_iv.setVisibility(View.GONE);
                    viewHodler.left_audio_ll.setVisibility(View.GONE);
                    viewHodler.left_red_bag_rel.setVisibility(View.VISIBLE);
                    viewHodler.left_red_bag_content_tv.setText(chatListBean.getContent());
                    // A red packet from another user always shows the claim prompt, whatever its
                    // status; only the sender's own packets check red_status.
                    viewHodler.left_red_bag_tip_tv.setText("领取红包");
                }else if (chatListBean.getType()==7){ //领取红包的
                    viewHodler.left_content_tv.setVisibility(View.GONE);
                    viewHodler.left_pic_iv.setVisibility(View.GONE);
                    viewHodler.left_audio_ll.setVisibility(View.GONE);
                    viewHodler.left_red_bag_rel.setVisibility(View.VISIBLE);
                    viewHodler.left_red_bag_content_tv.setText(chatListBean.getContent());
                    // Type 7 reuses the red-packet layout with the claimed label.
                    viewHodler.left_red_bag_tip_tv.setText("已领取");
                }
            } else {
                viewHodler.left_ll.setVisibility(View.GONE);
                viewHodler.right_rel.setVisibility(View.VISIBLE);
                PicUtils.displayImage(chatListBean.getUser_avatar(),viewHodler.right_friendList_avatar_riv,"0");
                viewHodler.right_username_tv.setText(chatListBean.getUsername());
                if (chatListBean.getType()==1){ //文本
                    viewHodler.right_content_tv.setVisibility(View.VISIBLE);
                    viewHodler.right_pic_iv.setVisibility(View.GONE);
                    viewHodler.right_audio_ll.setVisibility(View.GONE);
                    viewHodler.right_red_bag_rel.setVisibility(View.GONE);
                    Spannable span = SmileUtils.getSmiledText(context, chatListBean.getContent());
                    viewHodler.right_content_tv.setText(span, TextView.BufferType.SPANNABLE);
                }else if (chatListBean.getType()==2){//图片
                    viewHodler.right_content_tv.setVisibility(View.GONE);
                    viewHodler.right_pic_iv.setVisibility(View.VISIBLE);
                    viewHodler.right_audio_ll.setVisibility(View.GONE);
                    viewHodler.right_red_bag_rel.setVisibility(View.GONE);
                    PicUtils.displayImage(chatListBean.getUrl(),viewHodler.right_pic_iv,new ImageLoadingListener(){
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }
                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                        }
                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            try {
                                if((Integer)view.getTag()==chatListBeens.size()-1){
                                    refreshSelectLast();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    },"0");
                }else if (chatListBean.getType()==3){//语音
                    viewHodler.right_content_tv.setVisibility(View.GONE);
                    viewHodler.right_pic_iv.setVisibility(View.GONE);
                    viewHodler.right_audio_ll.setVisibility(View.VISIBLE);
                    viewHodler.right_red_bag_rel.setVisibility(View.GONE);
                    viewHodler.right_audio_tv.setText(chatListBean.getTime()+"\"");
                }else if (chatListBean.getType()==4){//红包
                    viewHodler.right_content_tv.setVisibility(View.GONE);
                    viewHodler.right_pic_iv.setVisibility(View.GONE);
                    viewHodler.right_audio_ll.setVisibility(View.GONE);
                    viewHodler.right_red_bag_rel.setVisibility(View.VISIBLE);
                    viewHodler.right_red_bag_content_tv.setText(chatListBean.getContent());
                    // A red_status of 0 shows the waiting label and any other value shows the
                    // claimed label; getRed_money() is dereferenced without a check for every
                    // type-4 row on this side.
                    if (chatListBean.getRed_money().getRed_status()==0){
                        viewHodler.right_red_bag_tip_tv.setText("待领取");
                    }else {
                        viewHodler.right_red_bag_tip_tv.setText("已领取");
                    }
                }else if (chatListBean.getType()==7){ //领取红包的
                    viewHodler.right_content_tv.setVisibility(View.GONE);
                    viewHodler.right_pic_iv.setVisibility(View.GONE);
                    viewHodler.right_audio_ll.setVisibility(View.GONE);
                    viewHodler.right_red_bag_rel.setVisibility(View.VISIBLE);
                    viewHodler.right_red_bag_content_tv.setText(chatListBean.getContent());
                    viewHodler.right_red_bag_tip_tv.setText("已领取");
                }
            }


        // The position is stored on the view rather than captured, so the listener always resolves
        // the message for the row's current binding. A new VoicePlayClickListener is created on
        // each bind and shares the adapter's list and the left or right audio icon.
        viewHodler.left_audio_ll.setTag(position);
        viewHodler.left_audio_ll.setOnClickListener(new VoicePlayClickListener(context,viewHodler.left_audio_iv,chatListBeens,"CircleGoupChatActivity"));
        viewHodler.right_audio_ll.setTag(position);
        viewHodler.right_audio_ll.setOnClickListener(new VoicePlayClickListener(context,viewHodler.right_audio_iv,chatListBeens,"CircleGoupChatActivity"));


        // The tag must be set on every bind, because image-load callbacks and the click listener
        // both read it to find which message this recycled view now shows.
        viewHodler.left_pic_iv.setTag(position);
        viewHodler.left_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Reads the position from the tag at click time and opens ImageZoom with a
                // one-element list holding only this message's URL.
                int position=(int)v.getTag();
                ChatListBean chatListBean=chatListBeens.get(position);
                List<String> uris=new ArrayList<>();
                uris.add(chatListBean.getUrl());
                ImageZoom.show(context,chatListBean.getUrl(),uris);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewHodler.right_pic_iv.setTag(position);
        viewHodler.right_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int position=(int)v.getTag();
                ChatListBean chatListBean=chatListBeens.get(position);
                List<String> uris=new ArrayList<>();
                uris.add(chatListBean.getUrl());
                ImageZoom.show(context,chatListBean.getUrl(),uris);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Binding the last row queues a select-last message. Because getView can run many times
        // per layout pass, this may post repeatedly while the last row is visible.
        if(position==chatListBeens.size()-1){
            refreshSelectLast();
        }

        viewHodler.left_friendList_avatar_riv.setTag(position);
        viewHodler.left_friendList_avatar_riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int position=(int)v.getTag();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Clicking another user's red packet posts its red_money_id on the default EventBus under
        // the string tag shown, leaving handling to whichever subscriber listens on that tag.
        viewHodler.left_red_bag_rel.setTag(position);
        viewHodler.left_red_bag_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int position=(int)v.getTag();
                ChatListBean chatListBean=chatListBeens.get(position);
                EventBus.getDefault().post(chatListBean.getRed_money_id(),"getRedBagDetailsSingleChatActivity");
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        viewHodler.right_red_bag_rel.setTag(position);
        viewHodler.right_red_bag_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return convertView;
    }




    /**
     * Caches every widget of item_chat_list once per inflated row so rebinding avoids repeated
     * findViewById lookups. Both left and right sets are always present; getView toggles left_ll
     * and right_rel to choose one.
     */
    class ViewHodler{

        private TextView addtime_tv;

        private LinearLayout left_ll;
        private RoundImageView left_friendList_avatar_riv;
        private TextView left_username_tv;
        private BubbleTextVew left_content_tv;
        private LinearLayout left_audio_ll;
        private ImageView left_audio_iv;
        private TextView left_audio_tv;
        private BubbleImageView left_pic_iv;
        private RelativeLayout left_red_bag_rel;
        private ImageView left_red_bag_iv;
        private TextView left_red_bag_content_tv;
        private TextView left_red_bag_tip_tv;

        private RelativeLayout right_rel;
        private RoundImageView right_friendList_avatar_riv;
        private TextView right_username_tv;
        private BubbleTextVew right_content_tv;
        private LinearLayout right_audio_ll;
        private ImageView right_audio_iv;
        private TextView right_audio_tv;
        private BubbleImageView right_pic_iv;
        private RelativeLayout right_red_bag_rel;
        private ImageView right_red_bag_iv;
        private TextView right_red_bag_content_tv;
        private TextView right_red_bag_tip_tv;

        ViewHodler(View view){

            addtime_tv=(TextView)view.findViewById(R.id.addtime_tv);

            left_ll=(LinearLayout)view.findViewById(R.id.left_ll);
            left_friendList_avatar_riv=(RoundImageView)view.findViewById(R.id.left_friendList_avatar_riv);
            left_username_tv=(TextView)view.findViewById(R.id.left_username_tv);
            left_content_tv=(BubbleTextVew)view.findViewById(R.id.left_content_tv);
            left_audio_ll=(LinearLayout)view.findViewById(R.id.left_audio_ll);
            left_audio_iv=(ImageView)view.findViewById(R.id.left_audio_iv);
            left_audio_tv=(TextView)view.findViewById(R.id.left_audio_tv);
            left_pic_iv=(BubbleImageView)view.findViewById(R.id.left_pic_iv);
            left_red_bag_rel=(RelativeLayout)view.findViewById(R.id.left_red_bag_rel);
            left_red_bag_iv=(ImageView)view.findViewById(R.id.left_red_bag_iv);
            left_red_bag_content_tv=(TextView)view.findViewById(R.id.left_red_bag_content_tv);
            left_red_bag_tip_tv=(TextView)view.findViewById(R.id.left_red_bag_tip_tv);

            right_rel=(RelativeLayout) view.findViewById(R.id.right_rel);
            right_friendList_avatar_riv=(RoundImageView)view.findViewById(R.id.right_friendList_avatar_riv);
            right_username_tv=(TextView)view.findViewById(R.id.right_username_tv);
            right_content_tv=(BubbleTextVew)view.findViewById(R.id.right_content_tv);
            right_audio_ll=(LinearLayout)view.findViewById(R.id.right_audio_ll);
            right_audio_iv=(ImageView)view.findViewById(R.id.right_audio_iv);
            right_audio_tv=(TextView)view.findViewById(R.id.right_audio_tv);
            right_pic_iv=(BubbleImageView)view.findViewById(R.id.right_pic_iv);
            right_red_bag_rel=(RelativeLayout) view.findViewById(R.id.right_red_bag_rel);
            right_red_bag_iv=(ImageView)view.findViewById(R.id.right_red_bag_iv);
            right_red_bag_content_tv=(TextView)view.findViewById(R.id.right_red_bag_content_tv);
            right_red_bag_tip_tv=(TextView)view.findViewById(R.id.right_red_bag_tip_tv);

        }
    }


    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the adapter. Posting through it defers the ListView selection until after the current layout
     * or callback finishes.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Integer position;
            switch (msg.what) {
                case HANDLER_MESSAGE_SELECT_LAST:
                    // Scrolling is done only when the host is a CircleGoupChatActivity. The size
                    // check skips an empty list, where the index would otherwise be -1.
                    if (activity instanceof CircleGoupChatActivity) {
                        ListView listView = ((CircleGoupChatActivity) activity).getListView();
                        if (chatListBeens.size() > 0) {
                            listView.setSelection(chatListBeens
                                    .size() - 1);
                        }
                    }break;
                case HANDLER_MESSAGE_SEEK_TO:
                    // The target row comes from arg1, and it is passed to setSelection without any
                    // range check here.
                    position = msg.arg1;
                    if (activity instanceof CircleGoupChatActivity) {
                         ((CircleGoupChatActivity) activity).getListView().setSelection(position);
                    }break;
                default:break;
            }
        }
    };

    /**
     * 方法描述：刷新选中最后一条数据
     */
    public void refreshSelectLast() {
        // Queues the select-last message instead of scrolling directly, so calls from getView or
        // image-load callbacks do not change the list while it is being laid out.
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
    }

    /**
     * Packs the position into arg1 of a seek-to message, and the Handler later selects that row in
     * the host activity's ListView.
     */
    public void refreshSeekTo(int position) {
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }
}

/*
 * Binds a list of chat messages to rows of a ListView, each row holding an optional time header, a
 * left half for the other party and a right half for the current user. getView picks the half by
 * comparing the message's sender id with the user id in shared preferences, then shows one content
 * widget by message type (text with smileys, image, voice length or red-bag text). Binding the
 * last row, or loading an image into it, posts a message to an inner Handler, which selects the
 * last row in the ListView of a CircleGoupChatActivity host. refreshSeekTo goes through the same
 * Handler to select a given row.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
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
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.CircleGoupChatActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.ToFriendChatItem;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.chatinterface.VoicePlayClickListener;
import com.zalrolin.oldpeopleshome.utils.PicUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SmileUtils;
import com.zalrolin.oldpeopleshome.view.BubbleImageView;
import com.zalrolin.oldpeopleshome.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Holds the caller's list reference rather than a copy, so rows reflect whatever the caller has
 * put in that list the next time the ListView asks for views.
 */
public class ToFriendChatListAdapter extends BaseAdapter {
    /**
     * Values for Message.what, read by the handler below to choose between jumping to the last row
     * and jumping to arg1.
     */
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    private Context context;
    private ArrayList<ToFriendChatItem> chatListBeens;
    /**
     * Read once at construction with an empty-string default; getView reads the preference again
     * into a local of the same name, so a changed user id shows up on the next bind.
     */
    private String user_id;
    private Activity activity;

    public ToFriendChatListAdapter(Context context, ArrayList<ToFriendChatItem> chatListBeens) {
        this.context=context;
        // The cast means the context passed in must be an Activity, or construction fails with a
        // ClassCastException.
        this.activity= (Activity) context;
        this.chatListBeens=chatListBeens;
        this.user_id= SPUtils.get(context,"user_id","").toString();

    }

    /**
     * Posts rather than scrolling at once, so the selection runs on a later pass of the handler's
     * message loop, after the current getView or image callback has returned.
     */
    public void refreshSelectLast() {
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
    }

    /**
     * The row index travels in arg1; the handler passes it to setSelection as given, with no range
     * check.
     */
    public void refreshSeekTo(int position) {
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    @Override
    public int getCount() {
        return chatListBeens.size();
    }

    @Override
    public Object getItem(int position) {
        return chatListBeens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id changes when messages are inserted ahead of it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row and its cached holder when the ListView offers one, so every
        // widget state set below must be set again for each bind.
        ViewHodler hodler = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_list, null);
            hodler = new ViewHodler(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        // Times are in seconds: the header text is formatted from created_time * 1000
        // milliseconds.
        ToFriendChatItem item = chatListBeens.get(position);
        // 显示时间
        if (position == 0) {
            // For the first row the header is shown whenever created_time is set.
            if (item.getCreated_time()!=0){
                hodler.addtime_tv.setVisibility(View.VISIBLE);
                hodler.addtime_tv.setText(
                        new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(item.getCreated_time()*1000L));
            } else {
                hodler.addtime_tv.setVisibility(View.GONE);
            }
        } else {
            // Both times are widened to long through their decimal text, so the gap below is
            // computed in seconds.
            long pre_time = Long.parseLong("" + chatListBeens.get(position - 1).getCreated_time());
            long cur_time = Long.parseLong("" + item.getCreated_time());
            // 判断消息时间
            if (cur_time - pre_time >= 600) {
                hodler.addtime_tv.setVisibility(View.VISIBLE);
                hodler.addtime_tv.setText(
                        new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(item.getCreated_time()*1000L));
            } else {
                hodler.addtime_tv.setVisibility(View.GONE);
            }
        }

        String user_id= SPUtils.get(context,"user_id","").toString();
        // The sender id is turned into text to compare with the stored user id; a match puts the
        // message on the right as the user's own.
        if (user_id.equals("" + item.getFrom_id())) {//右
            hodler.left_ll.setVisibility(View.GONE);
            hodler.right_rel.setVisibility(View.VISIBLE);
            // Prefers the user avatar for the right side and falls back to the friend avatar when
            // the user avatar is empty.
            if (!TextUtils.isEmpty(item.getUser_avatar())){
                PicUtils.displayImage(item.getUser_avatar(),hodler.right_friendList_avatar_riv,"0");
            }else {
                PicUtils.displayImage(item.getFriend_avatar(),hodler.right_friendList_avatar_riv,"0");
            }
            // Each type branch sets the visibility of all four content widgets because a recycled
            // row may still show another type; a type outside 1 to 4 changes none of them and
            // keeps the recycled row's state.
            if (item.getType()==1){//文本
                hodler.right_content_tv.setVisibility(View.VISIBLE);
                hodler.right_pic_iv.setVisibility(View.GONE);
                hodler.right_audio_ll.setVisibility(View.GONE);
                hodler.right_red_bag_rel.setVisibility(View.GONE);
                // SmileUtils turns the content into a Spannable, which is set with
                // BufferType.SPANNABLE so its spans are kept.
                Spannable span = SmileUtils.getSmiledText(context, item.getContent());
                hodler.right_content_tv.setText(span, TextView.BufferType.SPANNABLE);
            }else if (item.getType()==2){//图片
                hodler.right_content_tv.setVisibility(View.GONE);
                hodler.right_pic_iv.setVisibility(View.VISIBLE);
                hodler.right_audio_ll.setVisibility(View.GONE);
                hodler.right_red_bag_rel.setVisibility(View.GONE);
                // When an image finishes loading and its view is tagged with the last index, the
                // list is asked to jump to the last row again; any exception from reading the tag,
                // such as a missing tag, is printed and ignored.
                PicUtils.displayImage(item.getUrl(), hodler.right_pic_iv, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {}

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason){}

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        try {
                            int i = (int) view.getTag();
                            if (i == (chatListBeens.size() - 1)) {
                                refreshSelectLast();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {}
                },"0");
            }else if (item.getType()==3){//语音
                hodler.right_content_tv.setVisibility(View.GONE);
                hodler.right_pic_iv.setVisibility(View.GONE);
                hodler.right_audio_ll.setVisibility(View.VISIBLE);
                hodler.right_red_bag_rel.setVisibility(View.GONE);
                // The voice length is shown with a trailing double quote, so a time of 5 reads as
                // 5".
                hodler.right_audio_tv.setText(item.getTime() + "\"");
            }else if (item.getType() == 4) {//红包
                hodler.right_content_tv.setVisibility(View.GONE);
                hodler.right_pic_iv.setVisibility(View.GONE);
                hodler.right_audio_ll.setVisibility(View.GONE);
                hodler.right_red_bag_rel.setVisibility(View.VISIBLE);
                hodler.right_red_bag_content_tv.setText(item.getContent());
            }

        } else {//左
            hodler.left_ll.setVisibility(View.VISIBLE);
            hodler.right_rel.setVisibility(View.GONE);
            // Falls back to the user avatar when the friend avatar is empty.
            if (!TextUtils.isEmpty(item.getFriend_avatar())){
                PicUtils.displayImage(item.getFriend_avatar(),hodler.left_friendList_avatar_riv,"0");
            }else {
                PicUtils.displayImage(item.getUser_avatar(),hodler.left_friendList_avatar_riv,"0");
            }
            if (item.getType()==1){//文本
                hodler.left_content_tv.setVisibility(View.VISIBLE);
                hodler.left_pic_iv.setVisibility(View.GONE);
                hodler.left_audio_ll.setVisibility(View.GONE);
                hodler.left_red_bag_rel.setVisibility(View.GONE);
                Spannable span = SmileUtils.getSmiledText(context, item.getContent());
                hodler.left_content_tv.setText(span, TextView.BufferType.SPANNABLE);
            }else if (item.getType()==2){//图片
                hodler.left_content_tv.setVisibility(View.GONE);
                hodler.left_pic_iv.setVisibility(View.VISIBLE);
                hodler.left_audio_ll.setVisibility(View.GONE);
                hodler.left_red_bag_rel.setVisibility(View.GONE);
                // Same completion rule as the right-side image: a load into the row tagged with
                // the last index requests a jump to the last row.
                PicUtils.displayImage(item.getUrl(), hodler.left_pic_iv, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {}

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason){}

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        try {
                            int i = (int) view.getTag();
                            if (i == (chatListBeens.size() - 1)) {
                                refreshSelectLast();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {}
                },"0");
            }else if (item.getType()==3){//语音
                hodler.left_content_tv.setVisibility(View.GONE);
                hodler.left_pic_iv.setVisibility(View.GONE);
                hodler.left_audio_ll.setVisibility(View.VISIBLE);
                hodler.left_red_bag_rel.setVisibility(View.GONE);
                hodler.left_audio_tv.setText(item.getTime() + "\"");
            }else if (item.getType() == 4) {//红包
                hodler.left_content_tv.setVisibility(View.GONE);
                hodler.left_pic_iv.setVisibility(View.GONE);
                hodler.left_audio_ll.setVisibility(View.GONE);
                hodler.left_red_bag_rel.setVisibility(View.VISIBLE);
                hodler.left_red_bag_content_tv.setText(item.getContent());
            }

        }

        // 语音播放
        hodler.left_audio_ll.setTag(position);
        hodler.left_audio_ll.setOnClickListener(new VoicePlayClickListener(context,hodler.left_audio_iv,chatListBeens,"SingleChatActivity"));
        hodler.right_audio_ll.setTag(position);
        hodler.right_audio_ll.setOnClickListener(new VoicePlayClickListener(context, hodler.right_audio_iv,chatListBeens,"SingleChatActivity"));

        // 大图片
        hodler.left_pic_iv.setTag(position);
        hodler.left_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int) v.getTag();
                ToFriendChatItem chatItem = chatListBeens.get(i);
                ArrayList<String> list = new ArrayList<>();
                list.add(chatItem.getUrl());
                ImageZoom.show(context,chatItem.getUrl(),list);
            }
        });
        hodler.right_pic_iv.setTag(position);
        hodler.right_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int) v.getTag();
                ToFriendChatItem chatItem = chatListBeens.get(i);
                ArrayList<String> list = new ArrayList<>();
                list.add(chatItem.getUrl());
                ImageZoom.show(context,chatItem.getUrl(),list);
            }
        });

        // Binding the last row asks for the last-row jump; since the ListView may bind that row
        // more than once, several such messages may be queued.
        if (position == (chatListBeens.size() - 1)) {
            refreshSelectLast();
        }

        // These listeners read the row position from the tag and do nothing further with it.
        hodler.left_friendList_avatar_riv.setTag(position);
        hodler.left_friendList_avatar_riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int) v.getTag();
            }
        });

        hodler.left_red_bag_rel.setTag(position);
        hodler.left_red_bag_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int) v.getTag();
            }
        });
        hodler.right_red_bag_rel.setTag(position);
        hodler.right_red_bag_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * adapter; both cases act only when the host activity is a CircleGoupChatActivity and do
     * nothing otherwise.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MESSAGE_SELECT_LAST:// 刷新最后一条
                    if (activity instanceof CircleGoupChatActivity) {
                        ListView lv = ((CircleGoupChatActivity) activity).getListView();
                        // The size check keeps an empty list from calling setSelection(-1).
                        if (chatListBeens.size() > 0)
                            lv.setSelection(chatListBeens.size() - 1);
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    int position = msg.arg1;
                    if (activity instanceof CircleGoupChatActivity) {
                        ListView lv = ((CircleGoupChatActivity) activity).getListView();
                        lv.setSelection(position);
                    }
                    break;
            }
        }
    };

    /**
     * Caches every widget of one inflated row so recycled rows skip further findViewById lookups;
     * it is created once per inflated view and kept as that view's tag.
     */
    class ViewHodler {
        private TextView addtime_tv;

        private LinearLayout left_ll;
        private RoundImageView left_friendList_avatar_riv;
        private TextView left_username_tv;
        private BubbleTextVew left_content_tv;
        private LinearLayout left_audio_ll;
        private TextView left_audio_tv;
        private ImageView left_audio_iv;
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
        private TextView right_audio_tv;
        private ImageView right_audio_iv;
        private BubbleImageView right_pic_iv;
        private RelativeLayout right_red_bag_rel;
        private ImageView right_red_bag_iv;
        private TextView right_red_bag_content_tv;
        private TextView right_red_bag_tip_tv;

        ViewHodler(View view) {
            addtime_tv = (TextView) view.findViewById(R.id.addtime_tv);

            left_ll = (LinearLayout) view.findViewById(R.id.left_ll);
            left_friendList_avatar_riv = (RoundImageView) view.findViewById(R.id.left_friendList_avatar_riv);
            left_username_tv = (TextView) view.findViewById(R.id.left_username_tv);
            left_content_tv = (BubbleTextVew) view.findViewById(R.id.left_content_tv);
            left_audio_ll = (LinearLayout) view.findViewById(R.id.left_audio_ll);
            left_audio_iv = (ImageView) view.findViewById(R.id.left_audio_iv);
            left_audio_tv = (TextView) view.findViewById(R.id.left_audio_tv);
            left_pic_iv = (BubbleImageView) view.findViewById(R.id.left_pic_iv);
            left_red_bag_rel = (RelativeLayout) view.findViewById(R.id.left_red_bag_rel);
            left_red_bag_iv = (ImageView) view.findViewById(R.id.left_red_bag_iv);
            left_red_bag_content_tv = (TextView) view.findViewById(R.id.left_red_bag_content_tv);
            left_red_bag_tip_tv = (TextView) view.findViewById(R.id.left_red_bag_tip_tv);

            right_rel = (RelativeLayout) view.findViewById(R.id.right_rel);
            right_friendList_avatar_riv = (RoundImageView) view.findViewById(R.id.right_friendList_avatar_riv);
            right_username_tv = (TextView) view.findViewById(R.id.right_username_tv);
            right_content_tv = (BubbleTextVew) view.findViewById(R.id.right_content_tv);
            right_audio_ll = (LinearLayout) view.findViewById(R.id.right_audio_ll);
            right_audio_iv = (ImageView) view.findViewById(R.id.right_audio_iv);
            right_audio_tv = (TextView) view.findViewById(R.id.right_audio_tv);
            right_pic_iv = (BubbleImageView) view.findViewById(R.id.right_pic_iv);
            right_red_bag_rel = (RelativeLayout) view.findViewById(R.id.right_red_bag_rel);
            right_red_bag_iv = (ImageView) view.findViewById(R.id.right_red_bag_iv);
            right_red_bag_content_tv = (TextView) view.findViewById(R.id.right_red_bag_content_tv);
            right_red_bag_tip_tv = (TextView) view.findViewById(R.id.right_red_bag_tip_tv);
        }
    }
}

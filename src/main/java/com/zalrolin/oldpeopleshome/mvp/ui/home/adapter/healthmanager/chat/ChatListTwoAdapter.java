/*
 * Binds a list of ChatListBean messages to the rows of a two-sided chat ListView. A message whose
 * send value is 2 fills the left half of its row with a fixed drawable as avatar, and every other
 * message fills the right half with the avatar URL stored under "avatar" in SPUtils. getView shows
 * one of the text, image, voice or red-bag views by message type, adds a time header when a
 * message comes ten minutes or more after the one before it, and wires click handlers that read
 * the row position back from view tags. Scrolling goes through the inner Handler, which
 * refreshSelectLast and refreshSeekTo feed with messages and which acts only when the hosting
 * Activity is a MyServiceActivity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.myinterface.VoicePlayTwoClickListener;
import com.zalrolin.oldpeopleshome.utils.PicUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SmileUtils;
import com.zalrolin.oldpeopleshome.view.BubbleImageView;
import com.zalrolin.oldpeopleshome.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ChatListTwoAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is stored as is, so getCount, getView, the image callbacks and the click
     * handlers all read the caller's current contents at the moment they run.
     */
    private ArrayList<ChatListBean> chatListBeens;
    private String user_id;
    /**
     * Kept only so the Handler can reach the hosting screen's ListView when that screen is a
     * MyServiceActivity.
     */
    private Activity activity;
    /**
     * Message what codes for the Handler. SEEK_TO carries its target row in arg1, and SELECT_LAST
     * carries no arguments.
     */
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;


    public ChatListTwoAdapter(Context context, ArrayList<ChatListBean> chatListBeens) {
        this.context = context;
        // The constructor needs an Activity as its context, because any other Context makes this
        // cast throw a ClassCastException.
        this.activity = (Activity) context;
        this.chatListBeens = chatListBeens;
        user_id = SPUtils.get(context, "user_id", "").toString();
    }
    /**
     * 选中最后
     */
    public void refreshSelectLast() {
        // Going through the Handler runs setSelection in a later pass of the looper instead of
        // inside getView or an image callback. The Handler targets the last index of the list as
        // it stands when the message is handled.
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
    }

    /**
     * 跳转到position位置
     */
    public void refreshSeekTo(int position) {
        // arg1 carries the row index, and the Handler passes it to setSelection unchanged.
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
        // The id is simply the row index, so it moves with the row when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHodler viewHodler = null;
        // A new row view is inflated and its ViewHodler is built only when there is no view to
        // recycle. A recycled view returns its ViewHodler from the tag, so findViewById runs once
        // for each inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_list, null);
            viewHodler = new ViewHodler(convertView);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        final ChatListBean chatListBean = chatListBeens.get(position);
        // The first row has no earlier message to compare with, so its header shows whenever it
        // has a positive timestamp.
        if (position == 0) {
            if (chatListBean.getCreated_time() > 0) {
                viewHodler.addtime_tv.setVisibility(View.VISIBLE);
                // created_time is in seconds and is multiplied by 1000 to get the milliseconds
                // that SimpleDateFormat expects. The pattern prints year, month and day with
                // Chinese unit characters, followed by hours and minutes.
                viewHodler.addtime_tv.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(chatListBean.getCreated_time() * 1000L));
            }
        } else {
            // The round trip through a String and Long.parseLong yields the same numbers as the
            // raw values, so intervalTime is just the difference in seconds between this message
            // and the one before it.
            String last_addtime = chatListBeens.get(position - 1).getCreated_time() + "";
            long last_addtime_time = Long.parseLong(last_addtime);
            long intervalTime = Long.parseLong(chatListBean.getCreated_time() + "") - last_addtime_time;
            //间隔10分钟以上才显示时间
            if (intervalTime >= 10 * 60) {
                viewHodler.addtime_tv.setVisibility(View.VISIBLE);
                viewHodler.addtime_tv.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(chatListBean.getCreated_time() * 1000L));
            } else {
                viewHodler.addtime_tv.setVisibility(View.GONE);
            }
        }
        /**聊天类型
         * 1.文本
         * 2.图片
         * 3.语音
         * 4.红包
         */
        if (chatListBean.getSend() == 2) {
            viewHodler.left_ll.setVisibility(View.VISIBLE);
            viewHodler.right_rel.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_customer_service1);
            viewHodler.left_friendList_avatar_riv.setImageDrawable(drawable);
            // The name label is always cleared, so a recycled row never keeps old text.
            viewHodler.left_username_tv.setText("");
            if (chatListBean.getType() == 1) {
                //文本
                viewHodler.left_content_tv.setVisibility(View.VISIBLE);
                viewHodler.left_pic_iv.setVisibility(View.GONE);
                viewHodler.left_audio_ll.setVisibility(View.GONE);
                viewHodler.left_red_bag_rel.setVisibility(View.GONE);
                // SmileUtils turns the raw content into a Spannable, and BufferType.SPANNABLE
                // keeps those spans when the text is set.
                Spannable span = SmileUtils.getSmiledText(context, chatListBean.getContent());
                viewHodler.left_content_tv.setText(span, TextView.BufferType.SPANNABLE);
            } else if (chatListBean.getType() == 2) {
                //图片
                viewHodler.left_content_tv.setVisibility(View.GONE);
                viewHodler.left_pic_iv.setVisibility(View.VISIBLE);
                viewHodler.left_audio_ll.setVisibility(View.GONE);
                viewHodler.left_red_bag_rel.setVisibility(View.GONE);

                // The load_error drawable is set before the asynchronous load starts, so a
                // recycled row does not show the previous message's picture while the new one
                // loads.
                viewHodler.left_pic_iv.setImageResource(R.drawable.load_error);
                PicUtils.displayImage(chatListBean.getUrl(), viewHodler.left_pic_iv, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        try {
                            // The tag holds the row index that getView stores on this ImageView
                            // further down. If the tag is not an Integer, the catch below prints
                            // the exception and the scroll request is skipped.
                            int index = (int) view.getTag();
                            // Once the picture of the last message has loaded, the scroll to the
                            // bottom is requested again.
                            if (index == chatListBeens.size() - 1) {
                                refreshSelectLast();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                }, "0");


            } else if (chatListBean.getType() == 3) {
                //语音
                viewHodler.left_content_tv.setVisibility(View.GONE);
                viewHodler.left_pic_iv.setVisibility(View.GONE);
                viewHodler.left_audio_ll.setVisibility(View.VISIBLE);
                viewHodler.left_red_bag_rel.setVisibility(View.GONE);
                // The voice duration is shown followed by a double-quote mark, so a time of 5
                // reads as 5".
                viewHodler.left_audio_tv.setText(chatListBean.getTime() + "\"");


            } else if (chatListBean.getType() == 4) {
                //红包
                viewHodler.left_content_tv.setVisibility(View.GONE);
                viewHodler.left_pic_iv.setVisibility(View.GONE);
                viewHodler.left_audio_ll.setVisibility(View.GONE);
                viewHodler.left_red_bag_rel.setVisibility(View.VISIBLE);
                viewHodler.left_red_bag_content_tv.setText(chatListBean.getContent());
                // Types 4 and 7 share the same red-bag layout on the left, and only the tip text
                // tells them apart.
                viewHodler.left_red_bag_tip_tv.setText("领取红包");

            } else if (chatListBean.getType() == 7) {
                //已领取红包
                viewHodler.left_content_tv.setVisibility(View.GONE);
                viewHodler.left_pic_iv.setVisibility(View.GONE);
                viewHodler.left_audio_ll.setVisibility(View.GONE);
                viewHodler.left_red_bag_rel.setVisibility(View.VISIBLE);
                viewHodler.left_red_bag_content_tv.setText(chatListBean.getContent());
                viewHodler.left_red_bag_tip_tv.setText("已领取");
            }


        } else {
            viewHodler.left_ll.setVisibility(View.GONE);
            viewHodler.right_rel.setVisibility(View.VISIBLE);
            // The right avatar is loaded on every bind from the URL saved in SPUtils under
            // "avatar", with an empty string when none is stored.
            PicUtils.displayImage(SPUtils.get(context, "avatar", "").toString(), viewHodler.right_friendList_avatar_riv, "0");
            viewHodler.right_username_tv.setText("");
            if (chatListBean.getType() == 1) {
                //文本
                viewHodler.right_content_tv.setVisibility(View.VISIBLE);
                viewHodler.right_pic_iv.setVisibility(View.GONE);
                viewHodler.right_audio_ll.setVisibility(View.GONE);
                viewHodler.right_red_bag_rel.setVisibility(View.GONE);
                Spannable span = SmileUtils.getSmiledText(context, chatListBean.getContent());
                viewHodler.right_content_tv.setText(span, TextView.BufferType.SPANNABLE);
            } else if (chatListBean.getType() == 2) {
                //图片
                viewHodler.right_content_tv.setVisibility(View.GONE);
                viewHodler.right_pic_iv.setVisibility(View.VISIBLE);
                viewHodler.right_audio_ll.setVisibility(View.GONE);
                viewHodler.right_red_bag_rel.setVisibility(View.GONE);

                viewHodler.right_pic_iv.setImageResource(R.drawable.load_error);
                PicUtils.displayImage(chatListBean.getUrl(), viewHodler.right_pic_iv, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        try {
                            int index = (int) view.getTag();
                            if (index == chatListBeens.size() - 1) {
                                refreshSelectLast();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                }, "0");


            } else if (chatListBean.getType() == 3) {
                //语音
                viewHodler.right_content_tv.setVisibility(View.GONE);
                viewHodler.right_pic_iv.setVisibility(View.GONE);
                viewHodler.right_audio_ll.setVisibility(View.VISIBLE);
                viewHodler.right_red_bag_rel.setVisibility(View.GONE);
                viewHodler.right_audio_tv.setText(chatListBean.getTime() + "\"");

            } else if (chatListBean.getType() == 4) {
                //红包
                viewHodler.right_content_tv.setVisibility(View.GONE);
                viewHodler.right_pic_iv.setVisibility(View.GONE);
                viewHodler.right_audio_ll.setVisibility(View.GONE);
                viewHodler.right_red_bag_rel.setVisibility(View.VISIBLE);
                viewHodler.right_red_bag_content_tv.setText(chatListBean.getContent());
                // getRed_money() supplies the status, and a red_status of 0 gives the "待领取" tip
                // while any other value gives "已领取".
                if (chatListBean.getRed_money().getRed_status() == 0) {
                    viewHodler.right_red_bag_tip_tv.setText("待领取");
                } else {
                    viewHodler.right_red_bag_tip_tv.setText("已领取");
                }
            }
        }
        //语音
        viewHodler.left_audio_ll.setTag(position);
        // VoicePlayTwoClickListener receives the whole list and the row's audio icon, and the
        // clicked layout's tag supplies the row index.
        viewHodler.left_audio_ll.setOnClickListener(new VoicePlayTwoClickListener(context, viewHodler.left_audio_iv, chatListBeens, "SingleChatActivity"));
        viewHodler.right_audio_ll.setTag(position);
        viewHodler.right_audio_ll.setOnClickListener(new VoicePlayTwoClickListener(context, viewHodler.right_audio_iv, chatListBeens, "SingleChatActivity"));

        //图片点击放大
        viewHodler.left_pic_iv.setTag(position);
        viewHodler.left_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click body sits between onClickEventEnter and onClickEventExit so the NBS
                // agent can track it.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int index_tag = (int) v.getTag();

                // The message is looked up by the tag at click time, so the click acts on the
                // row's current item even after the view has been recycled.
                ChatListBean mchatListBean = chatListBeens.get(index_tag);
                List<String> list = new ArrayList<String>();
                list.add(mchatListBean.getUrl());

                // ImageZoom.show gets the tapped URL and a one-element list holding that same URL.
                ImageZoom.show(context, mchatListBean.getUrl(), list);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        viewHodler.right_pic_iv.setTag(position);
        viewHodler.right_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int index_tag = (int) v.getTag();

                ChatListBean mchatListBean = chatListBeens.get(index_tag);
                List<String> list = new ArrayList<String>();
                list.add(mchatListBean.getUrl());


                ImageZoom.show(context, mchatListBean.getUrl(), list);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Binding the last row requests a scroll to the bottom, so the list follows new messages
        // as they are shown.
        if (position == chatListBeens.size() - 1) {
            refreshSelectLast();
        }

        //头像点击
        viewHodler.left_friendList_avatar_riv.setTag(position);
        viewHodler.left_friendList_avatar_riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int index_tag = (int) v.getTag();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //红包点击
        viewHodler.left_red_bag_rel.setTag(position);
        viewHodler.left_red_bag_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int index_tag = (int) v.getTag();

                // The same handler serves both left red-bag types, 4 and 7, because both use
                // left_red_bag_rel.
                ChatListBean mchatListBean = chatListBeens.get(index_tag);
                //领取红包
                EventBus.getDefault().post(mchatListBean.getRed_money_id(), "getRedBagDetailsSingleChatActivity");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //红包点击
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
     * Caches the lookups of one inflated item_chat_list row and is stored as that row's tag. The
     * row layout holds the time header, the whole left half and the whole right half, and getView
     * chooses which half to show.
     */
    class ViewHodler {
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

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the adapter. In
     * both cases the hosting Activity must be a MyServiceActivity, and any other Activity makes
     * the messages do nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MESSAGE_SELECT_LAST:
                    if (activity instanceof MyServiceActivity) {
                        MyServiceActivity messageChat = (MyServiceActivity) activity;
                        ListView listView = messageChat.getListView();
                        // With an empty list, size() - 1 would be -1, so the selection is skipped
                        // in that case.
                        if (chatListBeens.size() > 0) {
                            listView.setSelection(chatListBeens.size() - 1);
                        }
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    int position = msg.arg1;
                    if (activity instanceof MyServiceActivity) {
                        MyServiceActivity messageChat = (MyServiceActivity) activity;
                        // The requested row goes straight to setSelection, and no range check
                        // happens here.
                        messageChat.getListView().setSelection(position);
                    }
                    break;
            }
        }
    };
}

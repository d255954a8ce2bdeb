/*
 * Renders a chat conversation in a ListView. Messages with send == 2 appear on the left with the
 * doctor's avatar; all others appear on the right with the user's avatar. Within each side, the
 * message type picks a text, image, voice or red-packet view. A time header appears on the first
 * row and wherever ten minutes or more have passed since the previous message. Scroll requests go
 * through a Handler to the host activity's ListView, and every clickable view carries its row
 * position as a tag so click handlers look up the bean when tapped.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.chat;

import android.annotation.SuppressLint;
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.InquiryDetailChatActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.myinterface.VoicePlayClickListener;
import com.zalrolin.oldpeopleshome.utils.PicUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SmileUtils;
import com.zalrolin.oldpeopleshome.view.BubbleImageView;
import com.zalrolin.oldpeopleshome.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ChatListAdapter extends BaseAdapter {

	/**
	 * The caller's list is stored by reference. getView and every click handler read it live, so
	 * the caller must call notifyDataSetChanged after changing it.
	 */
	private ArrayList<ChatListBean> chatListBeens;
	private String user_id;
	private Activity activity;
	private Context context;

	public ChatListAdapter(final Context context,
	                       ArrayList<ChatListBean> chatListBeens) {
		super();
		this.context = context;
		// The cast requires the context to be an Activity, otherwise construction throws
		// ClassCastException.
		activity = (Activity) context;
		this.chatListBeens = chatListBeens;
		user_id = SPUtils.get(context,"user_id" ,"").toString();
	}

	private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
	private static final int HANDLER_MESSAGE_SEEK_TO = 2;
	/**
	 * 刷新页面
	 */
	public void refreshSelectLast() {
		// Queuing a message makes the scroll run later on the handler's looper rather than inside
		// the current call. This matters when it is triggered from getView or an image-load
		// callback.
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
	}
	/**
	 * arg1 carries the target row, which the HANDLER_MESSAGE_SEEK_TO case passes to setSelection.
	 */
	public void refreshSeekTo(int position) {
		// 列表滚动到特定位置
		int sel = position;
		Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
		msg.arg1 = sel;
		handler.sendMessage(msg);
	}
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the adapter,
	 * normally the main thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case HANDLER_MESSAGE_SELECT_LAST:
					// Both cases do nothing unless the hosting activity is an
					// InquiryDetailChatActivity, the only type whose ListView this adapter can
					// reach.
					if (activity instanceof InquiryDetailChatActivity) {
						ListView listView = ((InquiryDetailChatActivity) activity)
								.getListView();
						// This guard avoids calling setSelection(-1) on an empty conversation.
						if (chatListBeens.size() > 0) {
							listView.setSelection(chatListBeens.size() - 1);
						}
					}
					break;
				case HANDLER_MESSAGE_SEEK_TO:
					int position = msg.arg1;
					if (activity instanceof InquiryDetailChatActivity) {
						ListView listView = ((InquiryDetailChatActivity) activity)
								.getListView();
						listView.setSelection(position);
					}
					break;
			}
		}
	};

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
		// Row ids are just positions, so they change when items are inserted or removed.
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView,
	                    final ViewGroup parent) {
		// Recycled rows reuse the holder stored in the view tag, so every field shown below must
		// be reset on each bind.
		ViewHodler holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_chat_list, null);
			holder = new ViewHodler(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHodler) convertView.getTag();
		}

		ChatListBean chatListBean = chatListBeens.get(position);


		// created_time holds seconds, multiplied by 1000 for Date. Example: with the previous
		// message at 1000 and this one at 1500, the 500-second gap is under 600 and the header is
		// hidden. At 1700 the gap is 700 and the header is shown.
		if (position == 0) {// 现在的时间消息
			holder.addtime_tv.setVisibility(View.VISIBLE);
			Date now = new Date(chatListBean.getCreated_time() * 1000L);
			SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//设置想要的时间格式
			String times = sf.format(now);
			holder.addtime_tv.setText(times);
		} else {// 上一条消息的时间
			// Concatenating with "" and parsing converts whatever numeric type getCreated_time
			// returns into a long.
			long beforetime = Long.parseLong(""
					+ chatListBeens.get(position - 1).getCreated_time());
			long nowTime = Long.parseLong("" + chatListBean.getCreated_time());

			if ((nowTime - beforetime) >= 10 * 60) {// 当前的时间比前一个时间超过10分钟，则显示出来
				holder.addtime_tv.setVisibility(View.VISIBLE);
				Date now = new Date(chatListBean.getCreated_time() * 1000L);
				SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//设置想要的时间格式
				String times = sf.format(now);
				holder.addtime_tv.setText(times);
			} else {// 否则不显示出来
				holder.addtime_tv.setVisibility(View.GONE);
			}
		}

		// Only send == 2 takes the left branch; every other value is drawn on the right.
		if (chatListBean.getSend() == 2) {//他人
			holder.left_ll.setVisibility(View.VISIBLE);
			holder.right_rel.setVisibility(View.GONE);
			PicUtils.displayImage(chatListBean.getDoctor_avatar(), holder.left_friendList_avatar_riv, "0");
			holder.left_username_tv.setVisibility(View.GONE);
			// Each type branch sets the visibility of all four content views because a recycled
			// row still holds the previous item's state. A type outside the handled values changes
			// none of them.
			if (chatListBean.getType() == 1) {// 文字信息
				holder.left_content_tv.setVisibility(View.VISIBLE);
				holder.left_pic_iv.setVisibility(View.GONE);
				holder.left_audio_ll.setVisibility(View.GONE);
				holder.left_red_bag_rel.setVisibility(View.GONE);
				Spannable span = SmileUtils.getSmiledText(context, chatListBean.getContent());
				holder.left_content_tv.setText(span, TextView.BufferType.SPANNABLE);
			} else if (chatListBean.getType() == 2) {// 图片信息
				holder.left_content_tv.setVisibility(View.GONE);
				holder.left_pic_iv.setVisibility(View.VISIBLE);
				holder.left_audio_ll.setVisibility(View.GONE);
				holder.left_red_bag_rel.setVisibility(View.GONE);
				// Setting the launcher icon first keeps a recycled row from showing the previous
				// item's picture while the new image loads.
				holder.left_pic_iv.setImageResource(R.mipmap.ic_launcher);
				PicUtils.displayImage(chatListBean.getUrl(), holder.left_pic_iv, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String s, View view) {

					}

					@Override
					public void onLoadingFailed(String s, View view, FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String s, View view, Bitmap bitmap) {
						try {
							// The tag is the row position, which getView sets before the load can
							// finish. When the last row's image arrives, the list scrolls to the
							// end again. The catch absorbs a missing or non-Integer tag.
							int tag=(int)view.getTag();
							if(tag==chatListBeens.size()-1){
								refreshSelectLast();
							}
						}catch (Exception e){
							e.printStackTrace();
						}
					}

					@Override
					public void onLoadingCancelled(String s, View view) {

					}
				}, "0");
			} else if (chatListBean.getType() == 3) {// 语音信息
				holder.left_content_tv.setVisibility(View.GONE);
				holder.left_pic_iv.setVisibility(View.GONE);
				holder.left_audio_ll.setVisibility(View.VISIBLE);
				holder.left_red_bag_rel.setVisibility(View.GONE);
				// This shows the time value followed by a '"' mark.
				holder.left_audio_tv.setText(chatListBean.getTime() + "\"");
			} else if (chatListBean.getType() == 4) {// 4红包未领取，7红包已领取
				holder.left_content_tv.setVisibility(View.GONE);
				holder.left_pic_iv.setVisibility(View.GONE);
				holder.left_audio_ll.setVisibility(View.GONE);
				holder.left_red_bag_rel.setVisibility(View.VISIBLE);
				holder.left_red_bag_content_tv.setText(chatListBean.getContent());
				holder.left_red_bag_tip_tv.setText("领取红包");
			} else if (chatListBean.getType() == 7) {// 4红包未领取，7红包已领取
				holder.left_content_tv.setVisibility(View.GONE);
				holder.left_pic_iv.setVisibility(View.GONE);
				holder.left_audio_ll.setVisibility(View.GONE);
				holder.left_red_bag_rel.setVisibility(View.VISIBLE);
				holder.left_red_bag_content_tv.setText(chatListBean.getContent());
				holder.left_red_bag_tip_tv.setText("已领取");
			}
		} else {// 用户自己
			holder.left_ll.setVisibility(View.GONE);
			holder.right_rel.setVisibility(View.VISIBLE);
			PicUtils.displayImage(chatListBean.getUser_avatar(), holder.right_friendList_avatar_riv, "0");
			holder.right_username_tv.setVisibility(View.GONE);
			if (chatListBean.getType() == 1) {// 文字信息
				holder.right_content_tv.setVisibility(View.VISIBLE);
				holder.right_pic_iv.setVisibility(View.GONE);
				holder.right_audio_ll.setVisibility(View.GONE);
				holder.right_red_bag_rel.setVisibility(View.GONE);
				Spannable span = SmileUtils.getSmiledText(context, chatListBean.getContent());
				holder.right_content_tv.setText(span, TextView.BufferType.SPANNABLE);
			} else if (chatListBean.getType() == 2) {// 图片信息
				holder.right_content_tv.setVisibility(View.GONE);
				holder.right_pic_iv.setVisibility(View.VISIBLE);
				holder.right_audio_ll.setVisibility(View.GONE);
				holder.right_red_bag_rel.setVisibility(View.GONE);
				holder.right_pic_iv.setImageResource(R.mipmap.ic_launcher);
				PicUtils.displayImage(chatListBean.getUrl(), holder.right_pic_iv, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String s, View view) {

					}

					@Override
					public void onLoadingFailed(String s, View view, FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String s, View view, Bitmap bitmap) {
						try {
							int tag=(int)view.getTag();
							if(tag==chatListBeens.size()-1){
								refreshSelectLast();
							}
						}catch (Exception e){
							e.printStackTrace();
						}
					}

					@Override
					public void onLoadingCancelled(String s, View view) {

					}
				}, "0");
			} else if (chatListBean.getType() == 3) {// 语音信息
				holder.right_content_tv.setVisibility(View.GONE);
				holder.right_pic_iv.setVisibility(View.GONE);
				holder.right_audio_ll.setVisibility(View.VISIBLE);
				holder.right_red_bag_rel.setVisibility(View.GONE);
				holder.right_audio_tv.setText(chatListBean.getTime() + "\"");
			} else if (chatListBean.getType() == 4) {
				holder.right_content_tv.setVisibility(View.GONE);
				holder.right_pic_iv.setVisibility(View.GONE);
				holder.right_audio_ll.setVisibility(View.GONE);
				holder.right_red_bag_rel.setVisibility(View.VISIBLE);
				holder.right_red_bag_content_tv.setText(chatListBean.getContent());
				if (chatListBean.getRed_money().getRed_status() == 0) {
					holder.right_red_bag_tip_tv.setText("待领取");
				} else {
					holder.right_red_bag_tip_tv.setText("已领取");
				}
			}
		}


		// 语音点击监听
		holder.left_audio_ll.setTag(position);
		// Tags and listeners are set on every bind for both sides, even the hidden one. This
		// replaces those left by the row's previous item, so a tap always refers to this position.
		holder.left_audio_ll
				.setOnClickListener(new VoicePlayClickListener(context, holder.left_audio_iv,
						chatListBeens, "SingleChatActivity"));
		// 语音点击监听
		holder.right_audio_ll.setTag(position);
		holder.right_audio_ll
				.setOnClickListener(new VoicePlayClickListener(context, holder.right_audio_iv,
						chatListBeens, "SingleChatActivity"));

		// 点击放大监听
		holder.left_pic_iv.setTag(position);
		// The position is read from the tag when tapped, so the zoom viewer opens the URL of
		// whatever item the row shows at that moment, as a one-image list.
		holder.left_pic_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				int position = (int) v.getTag();
				ChatListBean bean = chatListBeens.get(position);
				List<String> mData = new ArrayList<>();
				mData.add(bean.getUrl());
				ImageZoom.show(context, bean.getUrl(), mData);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		holder.right_pic_iv.setTag(position);
		holder.right_pic_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				int position = (int) v.getTag();
				ChatListBean bean = chatListBeens.get(position);
				List<String> mData = new ArrayList<>();
				mData.add(bean.getUrl());
				ImageZoom.show(context, bean.getUrl(), mData);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// Every time the last row is bound, including during ordinary scrolling, a jump to the
		// bottom is queued.
		if (position == chatListBeens.size() - 1) {
			refreshSelectLast();
		}


		holder.left_friendList_avatar_riv.setTag(position);
		holder.left_friendList_avatar_riv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				int position = (int) v.getTag();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		holder.left_red_bag_rel.setTag(position);
		holder.left_red_bag_rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				int position= (int) v.getTag();
				ChatListBean chatListBean=chatListBeens.get(position);
				// The red-packet id is posted on the default EventBus under the tag
				// "getRedBagDetailsSingleChatActivity". Only subscribers registered with that tag
				// receive it.
				EventBus.getDefault().post(chatListBean.getRed_money_id(),"getRedBagDetailsSingleChatActivity");
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		holder.right_red_bag_rel.setTag(position);
		holder.right_red_bag_rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		return convertView;
	}


	/**
	 * The holder caches the findViewById lookups for one inflated row. The left_* and right_*
	 * fields mirror each other for the two sides of the conversation.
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
			// Each cast must match the view class declared in item_chat_list, or binding throws
			// ClassCastException.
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

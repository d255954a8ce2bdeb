/*
 * Binds the chat screen's layout views to the activity's fields and wires click forwarding, then
 * clears those fields again. inject looks each view up by resource id through the given finder and
 * casts it to the field's type. Six views get a click listener that passes the click to the
 * activity's single onClick(View), wrapped in the instrumentation agent's enter and exit hooks;
 * three of those views are kept in fields and three are not. reset nulls each of the 27 fields
 * that inject assigned but leaves the listeners attached to the views. Both methods are static and
 * keep no state of their own.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;

public class InquiryDetailChatActivity$$ViewInjector {
  /**
   * source is the object searched for views, for example the activity itself when the activity
   * calls ButterKnife.inject(this). Every id below must exist in the layout set by setContentView
   * before this runs, because findRequiredView raises an error naming the field or method given in
   * the description string when a view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final InquiryDetailChatActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    target.doctor_name_tv = (TextView) finder.findRequiredView(source, R.id.doctor_name_tv, "field 'doctor_name_tv'");
    target.inquiry_status_tv = (TextView) finder.findRequiredView(source, R.id.inquiry_status_tv, "field 'inquiry_status_tv'");
    // These three are assigned without a cast, as plain View, so any widget type under these ids
    // is accepted; buttonSend, more and recordingContainer are handled the same way.
    target.buttonSetModeVoice = finder.findRequiredView(source, R.id.btn_set_mode_voice, "field 'buttonSetModeVoice'");
    target.buttonSetModeKeyboard = finder.findRequiredView(source, R.id.btn_set_mode_keyboard, "field 'buttonSetModeKeyboard'");
    target.buttonPressToSpeak = finder.findRequiredView(source, R.id.btn_press_to_speak, "field 'buttonPressToSpeak'");
    target.edittext_layout = (RelativeLayout) finder.findRequiredView(source, R.id.edittext_layout, "field 'edittext_layout'");
    target.et_sendmessage = (EmoticonsEditText) finder.findRequiredView(source, R.id.et_sendmessage, "field 'et_sendmessage'");
    // view is reused for each id that also needs a click listener, so the listener is set on the
    // same object that is stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal' and method 'onClick'");
    target.iv_emoticons_normal = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // Every listener follows the same pattern: enter hook, then the activity's
          // onClick(View), which branches on the view id, then exit hook.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked' and method 'onClick'");
    target.iv_emoticons_checked = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.btnMore = (Button) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'buttonSend' and method 'onClick'");
    target.buttonSend = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.more = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.emojiIconContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_face_container, "field 'emojiIconContainer'");
    target.expressionViewpager = (EmoticonsFuncView) finder.findRequiredView(source, R.id.vPager, "field 'expressionViewpager'");
    target.btnContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_btn_container, "field 'btnContainer'");
    target.recordingContainer = finder.findRequiredView(source, R.id.recording_container, "field 'recordingContainer'");
    target.micImage = (ImageView) finder.findRequiredView(source, R.id.mic_image, "field 'micImage'");
    target.recordingHint = (TextView) finder.findRequiredView(source, R.id.recording_hint, "field 'recordingHint'");
    target.chat_list_srl = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.chat_list_srl, "field 'chat_list_srl'");
    target.chat_list_lv = (ListView) finder.findRequiredView(source, R.id.chat_list_lv, "field 'chat_list_lv'");
    target.times_ll = (LinearLayout) finder.findRequiredView(source, R.id.times_ll, "field 'times_ll'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.bar_bottom = (LinearLayout) finder.findRequiredView(source, R.id.bar_bottom, "field 'bar_bottom'");
    target.is_finish_chat_ll = (RelativeLayout) finder.findRequiredView(source, R.id.is_finish_chat_ll, "field 'is_finish_chat_ll'");
    target.finish_chat_tv = (TextView) finder.findRequiredView(source, R.id.finish_chat_tv, "field 'finish_chat_tv'");
    // back_ibtn, send_camera_ll and send_red_bag_ll are only given a listener; no field holds
    // them.
    view = finder.findRequiredView(source, R.id.back_ibtn, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.send_camera_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.send_red_bag_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears only the field references; the views keep the listeners set in inject.
   */
  public static void reset(InquiryDetailChatActivity target) {
    target.title_tv = null;
    target.headImg_civ = null;
    target.doctor_name_tv = null;
    target.inquiry_status_tv = null;
    target.buttonSetModeVoice = null;
    target.buttonSetModeKeyboard = null;
    target.buttonPressToSpeak = null;
    target.edittext_layout = null;
    target.et_sendmessage = null;
    target.iv_emoticons_normal = null;
    target.iv_emoticons_checked = null;
    target.btnMore = null;
    target.buttonSend = null;
    target.more = null;
    target.emojiIconContainer = null;
    target.expressionViewpager = null;
    target.btnContainer = null;
    target.recordingContainer = null;
    target.micImage = null;
    target.recordingHint = null;
    target.chat_list_srl = null;
    target.chat_list_lv = null;
    target.times_ll = null;
    target.time_tv = null;
    target.bar_bottom = null;
    target.is_finish_chat_ll = null;
    target.finish_chat_tv = null;
  }
}

/*
 * Binds the chat screen's views to ChatWithFriendActivity fields and wires their clicks. inject
 * looks up each view in source by resource id through the finder, casts it to the field's declared
 * type and stores it. Six views also get a click listener that forwards to target.onClick(View),
 * wrapped in instrumentation enter and exit calls. reset nulls every field inject set; the three
 * listener-only views were never stored, so reset clears nothing of theirs.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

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

import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;

public class ChatWithFriendActivity$$ViewInjector
{
  /**
   * The layout must already be on source, because every lookup is required. The string argument
   * names the binding and appears in the finder's failure message when an id is not found.
   */
  public static void inject (ButterKnife.Finder finder, final ChatWithFriendActivity target, Object source)
  {
    target.title_tv = ((TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"));
    // These three fields, like buttonSend, more and recordingContainer, are declared as plain
    // View, so no cast is done. The activity only changes their visibility, plus the touch
    // listener on buttonPressToSpeak.
    target.buttonSetModeVoice = finder.findRequiredView(source, R.id.btn_set_mode_voice, "field 'buttonSetModeVoice'");
    target.buttonSetModeKeyboard = finder.findRequiredView(source, R.id.btn_set_mode_keyboard, "field 'buttonSetModeKeyboard'");
    target.buttonPressToSpeak = finder.findRequiredView(source, R.id.btn_press_to_speak, "field 'buttonPressToSpeak'");
    target.edittext_layout = ((RelativeLayout)finder.findRequiredView(source, R.id.edittext_layout, "field 'edittext_layout'"));
    target.et_sendmessage = ((EmoticonsEditText)finder.findRequiredView(source, R.id.et_sendmessage, "field 'et_sendmessage'"));
    // The view variable is reused, so one lookup both fills the field and receives the click
    // listener.
    View view = finder.findRequiredView(source, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal' and method 'onClick'");
    target.iv_emoticons_normal = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        // Each listener calls target.onClick between onClickEventEnter and onClickEventExit. The
        // activity's onClick chooses its action from the clicked view's id, so one method serves
        // all six listeners.
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked' and method 'onClick'");
    target.iv_emoticons_checked = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.btnMore = ((Button)finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'"));
    view = finder.findRequiredView(source, R.id.btn_send, "field 'buttonSend' and method 'onClick'");
    // No cast is needed because buttonSend's declared type is View, the finder's return type.
    target.buttonSend = view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.more = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.emojiIconContainer = ((LinearLayout)finder.findRequiredView(source, R.id.ll_face_container, "field 'emojiIconContainer'"));
    target.expressionViewpager = ((EmoticonsFuncView)finder.findRequiredView(source, R.id.vPager, "field 'expressionViewpager'"));
    target.btnContainer = ((LinearLayout)finder.findRequiredView(source, R.id.ll_btn_container, "field 'btnContainer'"));
    target.recordingContainer = finder.findRequiredView(source, R.id.recording_container, "field 'recordingContainer'");
    target.micImage = ((ImageView)finder.findRequiredView(source, R.id.mic_image, "field 'micImage'"));
    target.recordingHint = ((TextView)finder.findRequiredView(source, R.id.recording_hint, "field 'recordingHint'"));
    target.chat_list_srl = ((SwipyRefreshLayout)finder.findRequiredView(source, R.id.chat_list_srl, "field 'chat_list_srl'"));
    target.chat_list_lv = ((ListView)finder.findRequiredView(source, R.id.chat_list_lv, "field 'chat_list_lv'"));
    // These three views only get listeners and are never stored on target, so reset has nothing to
    // null for them.
    finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    finder.findRequiredView(source, R.id.send_camera_ll, "method 'onClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    finder.findRequiredView(source, R.id.send_red_bag_ll, "method 'onClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Nulls the nineteen fields inject filled, in the same order. It removes no click listeners and
   * leaves the views themselves untouched.
   */
  public static void reset (ChatWithFriendActivity target)
  {
    target.title_tv = null;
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
  }
}

/*
 * Binds the views of the FriendInfoActivity layout to its fields and wires up click handling.
 * inject looks up sixteen views by resource id and assigns each to a field of the target. Six
 * views, including the back icon that has no field, get a listener that forwards each tap to the
 * target's onClick(View) between NBS click-tracing enter and exit calls. reset nulls the same
 * sixteen fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class FriendInfoActivity$$ViewInjector {
  /**
   * source is what the views are searched in; FriendInfoActivity.initViews passes only the
   * activity itself. findRequiredView throws when an id is absent, and the quoted text names the
   * field or method in that error, so a layout missing any of these ids fails here rather than
   * later as a null field.
   */
  public static void inject(ButterKnife.Finder finder, final FriendInfoActivity target, Object source) {
    // view is reused for each clickable view, so the same lookup can be cast into a field and also
    // given a listener.
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.follow_num_tv = (TextView) finder.findRequiredView(source, R.id.follow_num_tv, "field 'follow_num_tv'");
    target.fans_num_tv = (TextView) finder.findRequiredView(source, R.id.fans_num_tv, "field 'fans_num_tv'");
    target.sign_content_tv = (TextView) finder.findRequiredView(source, R.id.sign_content_tv, "field 'sign_content_tv'");
    // The listener only delegates; which action runs is decided by the id switch in the target's
    // onClick.
    view = finder.findRequiredView(source, R.id.chat_tv, "field 'chat_tv' and method 'onClick'");
    target.chat_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = finder.findRequiredView(source, R.id.is_friend_tv, "field 'is_friend_tv' and method 'onClick'");
    target.is_friend_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // The field is named tabs but the layout id is toolbarTab, so a change to either must keep
    // them matched.
    target.tabs = (TabLayout) finder.findRequiredView(source, R.id.toolbarTab, "field 'tabs'");
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.is_follow_tv, "field 'is_follow_tv' and method 'onClick'");
    target.is_follow_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.bottom_ll = (LinearLayout) finder.findRequiredView(source, R.id.bottom_ll, "field 'bottom_ll'");
    view = finder.findRequiredView(source, R.id.edit_tips_name_iv, "field 'edit_tips_name_iv' and method 'onClick'");
    target.edit_tips_name_iv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.tips_name_tv = (TextView) finder.findRequiredView(source, R.id.tips_name_tv, "field 'tips_name_tv'");
    view = finder.findRequiredView(source, R.id.set_tips_name_tv, "field 'set_tips_name_tv' and method 'onClick'");
    target.set_tips_name_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // The back icon is looked up only to attach a listener; no field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls each field set by inject; the listeners attached to the views are left in place.
   */
  public static void reset(FriendInfoActivity target) {
    target.title_tv = null;
    target.headImg_civ = null;
    target.name_tv = null;
    target.follow_num_tv = null;
    target.fans_num_tv = null;
    target.sign_content_tv = null;
    target.chat_tv = null;
    target.view_line = null;
    target.is_friend_tv = null;
    target.tabs = null;
    target.viewPager = null;
    target.is_follow_tv = null;
    target.bottom_ll = null;
    target.edit_tips_name_iv = null;
    target.tips_name_tv = null;
    target.set_tips_name_tv = null;
  }
}

/*
 * Binds the views of the fragment's inflated layout to the fragment's package-private fields,
 * sends clicks on four of those views to the fragment's onClick, and clears the fields again in
 * reset. inject must run after the layout exists: initView calls ButterKnife.inject right after
 * inflating. Each lookup uses findRequiredView, so an id missing from the layout fails during
 * injection with the quoted description, not later as a null field.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class OtherUserInfoFragment$$ViewInjector {
  /**
   * finder hides where the lookups happen, and source is the root view that initView passes in.
   * The third argument of each lookup only describes the binding for the error raised if the id is
   * absent.
   */
  public static void inject(ButterKnife.Finder finder, final OtherUserInfoFragment target, Object source) {
    target.follow_RecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.follow_RecyclerView, "field 'follow_RecyclerView'");
    target.collect_ll = (LinearLayout) finder.findRequiredView(source, R.id.collect_ll, "field 'collect_ll'");
    target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.addressInfo_tv = (TextView) finder.findRequiredView(source, R.id.addressInfo_tv, "field 'addressInfo_tv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.forum_name_tv = (TextView) finder.findRequiredView(source, R.id.forum_name_tv, "field 'forum_name_tv'");
    target.content_tv = (TextView) finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.class_tv = (TextView) finder.findRequiredView(source, R.id.class_tv, "field 'class_tv'");
    target.look_number_tv = (TextView) finder.findRequiredView(source, R.id.look_number_tv, "field 'look_number_tv'");
    target.praise_number_tv = (TextView) finder.findRequiredView(source, R.id.praise_number_tv, "field 'praise_number_tv'");
    target.comment_number_tv = (TextView) finder.findRequiredView(source, R.id.comment_number_tv, "field 'comment_number_tv'");
    target.mRecyclerView_imgs = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView_imgs, "field 'mRecyclerView_imgs'");
    target.one_img_iv = (ImageView) finder.findRequiredView(source, R.id.one_img_iv, "field 'one_img_iv'");
    target.post_video_rl = (RelativeLayout) finder.findRequiredView(source, R.id.post_video_rl, "field 'post_video_rl'");
    target.video_img_iv = (ImageView) finder.findRequiredView(source, R.id.video_img_iv, "field 'video_img_iv'");
    target.like_RecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.like_RecyclerView, "field 'like_RecyclerView'");
    target.like_rl = (LinearLayout) finder.findRequiredView(source, R.id.like_rl, "field 'like_rl'");
    // view is a reused scratch reference for the ids that also need a click listener.
    View view;
    // collect_num_tv is both stored in a field and wired to onClick, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.collect_num_tv, "field 'collect_num_tv' and method 'onClick'");
    target.collect_num_tv = (TextView) view;
    // Each listener brackets target.onClick with the instrumentation enter and exit calls. The
    // fragment's onClick makes the same pair of calls itself, so a click here passes through both
    // pairs.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.sex_tv = (TextView) finder.findRequiredView(source, R.id.sex_tv, "field 'sex_tv'");
    target.age_tv = (TextView) finder.findRequiredView(source, R.id.age_tv, "field 'age_tv'");
    target.address_tv = (TextView) finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.is_no_data_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_no_data_ll, "field 'is_no_data_ll'");
    target.is_have_data_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_have_data_ll, "field 'is_have_data_ll'");
    target.evaluate_ll = (LinearLayout) finder.findRequiredView(source, R.id.evaluate_ll, "field 'evaluate_ll'");
    target.f_name_tv = (TextView) finder.findRequiredView(source, R.id.f_name_tv, "field 'f_name_tv'");
    target.f_content_tv = (TextView) finder.findRequiredView(source, R.id.f_content_tv, "field 'f_content_tv'");
    // collect_post_rl, otherUser_focus_rl and post_detail_ll are bound only for clicks and are not
    // stored in fields, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.collect_post_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.otherUser_focus_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.post_detail_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order. The click listeners set on the
   * views are not removed and still reference target.
   */
  public static void reset(OtherUserInfoFragment target) {
    target.follow_RecyclerView = null;
    target.collect_ll = null;
    target.headImg_civ = null;
    target.name_tv = null;
    target.addressInfo_tv = null;
    target.time_tv = null;
    target.forum_name_tv = null;
    target.content_tv = null;
    target.class_tv = null;
    target.look_number_tv = null;
    target.praise_number_tv = null;
    target.comment_number_tv = null;
    target.mRecyclerView_imgs = null;
    target.one_img_iv = null;
    target.post_video_rl = null;
    target.video_img_iv = null;
    target.like_RecyclerView = null;
    target.like_rl = null;
    target.collect_num_tv = null;
    target.sex_tv = null;
    target.age_tv = null;
    target.address_tv = null;
    target.is_no_data_ll = null;
    target.is_have_data_ll = null;
    target.evaluate_ll = null;
    target.f_name_tv = null;
    target.f_content_tv = null;
  }
}

/*
 * Binds the course detail layout's views onto the activity's package-visible fields and sends
 * every clickable view to the activity's single onClick(View). inject looks each id up in source
 * through the Finder, casts the result to the field's type and stores it; reset later nulls the
 * same 35 fields. The description string given to findRequiredView names the field or method an id
 * serves, so a layout without that id fails with a message naming it. Each listener wraps the
 * forwarded call in enter and exit calls of NBSActionInstrumentation, and the activity tells the
 * clicks apart by view id.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class CourseDetailActivity$$ViewInjector {
  /**
   * Must run after the activity has set its content view, since every lookup searches source; the
   * activity calls ButterKnife.inject(this) right after setContentView. target is final because
   * the anonymous listeners below capture it, and each of them calls the same target.onClick(View)
   * whichever view was tapped.
   */
  public static void inject(ButterKnife.Finder finder, final CourseDetailActivity target, Object source) {
    // Each cast trusts the layout: if the view under an id is not of the field's type, the cast
    // throws ClassCastException inside inject, and no later field is assigned.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.buy_ll = (LinearLayout) finder.findRequiredView(source, R.id.buy_ll, "field 'buy_ll'");
    target.videoplayer = (CourseJZVideoPlayerStandard) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.is_not_paly_vedio_view = (View) finder.findRequiredView(source, R.id.is_not_paly_vedio_view, "field 'is_not_paly_vedio_view'");
    // view is a scratch variable reused for every id that needs a listener; for ids that also have
    // a field, the listener is attached first and the field is assigned from the same reference
    // afterwards.
    View view;
    view = finder.findRequiredView(source, R.id.buy_course_tv, "field 'buy_course_tv' and method 'onClick'");
    ((android.widget.TextView) view).setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            // The enter call runs before the activity's handler and the exit call after it
            // returns, in the same order in every listener in this method.
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.buy_course_tv = (TextView) view;
    // The VIP text link shares the activity's handler with everything else; its switch sends
    // buy_VIP_tv and buy_vip_ll to the same VIP purchase case.
    view = finder.findRequiredView(source, R.id.buy_VIP_tv, "field 'buy_VIP_tv' and method 'onClick'");
    ((android.widget.TextView) view).setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.buy_VIP_tv = (TextView) view;
    // The three tab labels directory_tv, introduction_tv and comment_tv are both stored and
    // clickable, because the activity recolours them when the user switches tabs.
    view = finder.findRequiredView(source, R.id.directory_tv, "field 'directory_tv' and method 'onClick'");
    ((android.widget.TextView) view).setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.directory_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.introduction_tv, "field 'introduction_tv' and method 'onClick'");
    ((android.widget.TextView) view).setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.introduction_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'comment_tv' and method 'onClick'");
    ((android.widget.TextView) view).setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.comment_tv = (TextView) view;
    // view_1, view_2 and view_3 are the tab underlines; the activity hides all three and then
    // shows the one under the selected tab.
    target.view_1 = (View) finder.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = (View) finder.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = (View) finder.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.introduction_ll = (LinearLayout) finder.findRequiredView(source, R.id.introduction_ll, "field 'introduction_ll'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.course_Directory_RecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.course_Directory_RecyclerView, "field 'course_Directory_RecyclerView'");
    target.price_tv = (TextView) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.course_count_tv = (TextView) finder.findRequiredView(source, R.id.course_count_tv, "field 'course_count_tv'");
    // The field is course_name_tv2 while the id is course_name_tv: the activity keeps a separate
    // course_name_tv found inside the lesson list header, so renaming either one must keep the two
    // apart.
    target.course_name_tv2 = (TextView) finder.findRequiredView(source, R.id.course_name_tv, "field 'course_name_tv2'");
    target.content_web = (WebView) finder.findRequiredView(source, R.id.content_web, "field 'content_web'");
    target.look_number_tv = (TextView) finder.findRequiredView(source, R.id.look_number_tv, "field 'look_number_tv'");
    target.read_number_tv = (TextView) finder.findRequiredView(source, R.id.read_number_tv, "field 'read_number_tv'");
    target.course_price_tv = (TextView) finder.findRequiredView(source, R.id.course_price_tv, "field 'course_price_tv'");
    target.lecturer_img = (CircleImageView) finder.findRequiredView(source, R.id.lecturer_img, "field 'lecturer_img'");
    target.lecturer_img_name_tv = (TextView) finder.findRequiredView(source, R.id.lecturer_img_name_tv, "field 'lecturer_img_name_tv'");
    target.class_number_tv = (TextView) finder.findRequiredView(source, R.id.class_number_tv, "field 'class_number_tv'");
    target.lecturer_play_tv = (TextView) finder.findRequiredView(source, R.id.lecturer_play_tv, "field 'lecturer_play_tv'");
    // The id lecturer_introduce_tv is cast to WebView, so the layout must declare a WebView under
    // that id.
    target.lecturer_introduce_web = (WebView) finder.findRequiredView(source, R.id.lecturer_introduce_tv, "field 'lecturer_introduce_web'");
    target.comment_ll = (LinearLayout) finder.findRequiredView(source, R.id.comment_ll, "field 'comment_ll'");
    target.look_count_number_tv = (TextView) finder.findRequiredView(source, R.id.look_count_number_tv, "field 'look_count_number_tv'");
    target.comment_RecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.comment_RecyclerView, "field 'comment_RecyclerView'");
    target.collect_iv = (ImageView) finder.findRequiredView(source, R.id.collect_iv, "field 'collect_iv'");
    target.collect_tv = (TextView) finder.findRequiredView(source, R.id.collect_tv, "field 'collect_tv'");
    target.vip_price_tv = (TextView) finder.findRequiredView(source, R.id.vip_price_tv, "field 'vip_price_tv'");
    target.play_finish_buy_rl = (RelativeLayout) finder.findRequiredView(source, R.id.play_finish_buy_rl, "field 'play_finish_buy_rl'");
    // buy_course_ll is both stored and clickable; the activity hides it for free, VIP or bought
    // courses and handles its click in the same case as buy_course_ll2.
    view = finder.findRequiredView(source, R.id.buy_course_ll, "field 'buy_course_ll' and method 'onClick'");
    ((android.widget.LinearLayout) view).setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.buy_course_ll = (LinearLayout) view;
    // From here on, ids only get a listener and no field, so their descriptions mention just the
    // method; there are seven of them, from left_iv to all_download_iv.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    // No cast is needed here because setOnClickListener is declared on View itself.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
              com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.buy_course_ll2, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.collect_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.buy_vip_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.share_course_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.all_download_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears exactly the 35 fields inject assigns, in the same order, so the activity holds no view
   * references afterwards; the listeners stay attached to their views, and the seven listener-only
   * ids have no field to clear.
   */
  public static void reset(CourseDetailActivity target) {
    target.title_tv = null;
    target.buy_ll = null;
    target.videoplayer = null;
    target.is_not_paly_vedio_view = null;
    target.buy_course_tv = null;
    target.buy_VIP_tv = null;
    target.directory_tv = null;
    target.introduction_tv = null;
    target.comment_tv = null;
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.introduction_ll = null;
    target.smartRefreshLayout = null;
    target.course_Directory_RecyclerView = null;
    target.price_tv = null;
    target.course_count_tv = null;
    target.course_name_tv2 = null;
    target.content_web = null;
    target.look_number_tv = null;
    target.read_number_tv = null;
    target.course_price_tv = null;
    target.lecturer_img = null;
    target.lecturer_img_name_tv = null;
    target.class_number_tv = null;
    target.lecturer_play_tv = null;
    target.lecturer_introduce_web = null;
    target.comment_ll = null;
    target.look_count_number_tv = null;
    target.comment_RecyclerView = null;
    target.collect_iv = null;
    target.collect_tv = null;
    target.vip_price_tv = null;
    target.play_finish_buy_rl = null;
    target.buy_course_ll = null;
  }
}

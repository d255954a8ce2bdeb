/*
 * Connects the views of a MineFragment's inflated layout to the fragment after inflation. inject
 * looks up each id through the ButterKnife Finder and stores eleven of the views in the target's
 * fields. It sets a click listener on eighteen views, and each listener forwards the tap to
 * target.onClick, so one method on the fragment receives every tap and tells them apart by view
 * id. reset sets the same eleven fields back to null, so once it runs the fragment can no longer
 * reach those views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class MineFragment$$ViewInjector {
  /**
   * Must run after the fragment's layout has been inflated, because every lookup goes through
   * findRequiredView on that source. In ButterKnife, a required view whose id is missing from the
   * layout raises an error, and the quoted description is the text that names the field or method
   * needing it.
   */
  public static void inject(ButterKnife.Finder finder, final MineFragment target, Object source) {
    // Only stored here; its click handling is set up by the fragment itself in initView, not by
    // this injector.
    target.mine_setting_iv = (ImageView) finder.findRequiredView(source, R.id.mine_setting_iv, "field 'mine_setting_iv'");
    // One local is reused for each lookup that needs both a field assignment and a listener, or a
    // listener alone.
    View view;
    // Descriptions that mention both a field and 'onClick' mark views the fragment keeps a
    // reference to and also receives taps from.
    view = finder.findRequiredView(source, R.id.personCenter_ll, "field 'personCenter_ll' and method 'onClick'");
    target.personCenter_ll = (LinearLayout) view;
    // The anonymous listener captures the final target, so taps after injection still reach the
    // same fragment instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The enter and exit instrumentation calls bracket the fragment's handler, so the time
          // spent in target.onClick is recorded as part of this click.
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Views bound without a listener, here and in the lookups that follow, are only updated by the
    // fragment, for example with the avatar, the name or the badge visibility.
    target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.my_university_rl, "field 'my_university_rl' and method 'onClick'");
    target.my_university_rl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // The fragment's onClick opens the service screen for this id, once its logged-in check
    // passes.
    view = finder.findRequiredView(source, R.id.service_rl, "field 'service_rl' and method 'onClick'");
    target.service_rl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Kept as a field so the fragment can hide or show it depending on whether a user_id is
    // stored.
    view = finder.findRequiredView(source, R.id.sign_in_tv, "field 'sign_in_tv' and method 'onClick'");
    target.sign_in_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Visibility of this view is switched by the fragment from server replies about unread circle
    // items.
    target.red_civ = (CircleImageView) finder.findRequiredView(source, R.id.red_civ, "field 'red_civ'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.type_tv = (TextView) finder.findRequiredView(source, R.id.type_tv, "field 'type_tv'");
    // Only stored here, because the fragment attaches its own listener, which opens the
    // layout-switch dialog rather than calling onClick.
    target.type_rl = (RelativeLayout) finder.findRequiredView(source, R.id.type_rl, "field 'type_rl'");
    // From here on, the views are bound for clicks only. No field holds them, so the fragment
    // reaches them only through the View passed to onClick, and reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.my_focus_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.my_fans_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Routed to the same onClick as the other taps. The fragment's switch in onClick decides what,
    // if anything, this id opens.
    view = finder.findRequiredView(source, R.id.GinkgoLeaf_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.mine_code_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.VIP_card_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.Collect_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.account_manager_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.order_manager_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.health_manager_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.equipmentmanager_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Two distinct ids, my_firend_rl and my_friend_rl, are both bound. Each gets its own listener
    // that forwards to the same handler.
    view = finder.findRequiredView(source, R.id.my_firend_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.my_friend_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.download_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // The last binding, for my_vip_rl. Its tap opens the VIP purchase screen for a result.
    view = finder.findRequiredView(source, R.id.my_vip_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears exactly the eleven fields assigned in inject. The views and the click listeners set on
   * them are left in place, so those listeners still hold the target.
   */
  public static void reset(MineFragment target) {
    target.mine_setting_iv = null;
    target.personCenter_ll = null;
    target.headImg_civ = null;
    target.name_tv = null;
    target.my_university_rl = null;
    target.service_rl = null;
    target.sign_in_tv = null;
    target.red_civ = null;
    target.time_tv = null;
    target.type_tv = null;
    target.type_rl = null;
  }
}

/*
 * Binds the health-management screen's views to the fragment and wires its clicks. inject looks up
 * each required view by resource id in the inflated layout, casts it into the matching fragment
 * field and attaches click listeners, and reset clears those fields again. All fifteen click
 * listeners pass the click to the single target.onClick method, which picks the action from the
 * clicked view's id. Adding a clickable view therefore needs a lookup here and a matching case
 * there. inject must run after the layout is inflated and before any fragment code touches the
 * fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class HealthManagerFragment$$ViewInjector {
  /**
   * source is the root view the fragment passes in, and finder resolves every id against it. Each
   * id below must exist in that layout, or injection stops at the first one that is missing.
   */
  public static void inject(ButterKnife.Finder finder, final HealthManagerFragment target, Object source) {
    // findRequiredView throws an IllegalStateException, using the quoted description in its
    // message, when the id is absent. The cast throws a ClassCastException if the layout declares
    // a different widget type than the field.
    target.title_rl = (RelativeLayout) finder.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
    target.address_tv = (TextView) finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.remaining_power_iv = (ImageView) finder.findRequiredView(source, R.id.remaining_power_iv, "field 'remaining_power_iv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.remaining_power_tv = (TextView) finder.findRequiredView(source, R.id.remaining_power_tv, "field 'remaining_power_tv'");
    target.step_tv = (TextView) finder.findRequiredView(source, R.id.step_tv, "field 'step_tv'");
    target.sleep_tv = (TextView) finder.findRequiredView(source, R.id.sleep_tv, "field 'sleep_tv'");
    target.heart_tv = (TextView) finder.findRequiredView(source, R.id.heart_tv, "field 'heart_tv'");
    target.blood_pressure_tv = (TextView) finder.findRequiredView(source, R.id.blood_pressure_tv, "field 'blood_pressure_tv'");
    // One local is reused for every view that gets a listener. The listeners capture target and
    // not this local, so reassigning it between views does not affect earlier listeners.
    View view;
    // This view both fills a field and receives clicks, so the description names the field and
    // onClick together.
    view = finder.findRequiredView(source, R.id.to_familycircle_rl, "field 'to_familycircle_rl' and method 'onClick'");
    target.to_familycircle_rl = (RelativeLayout) view;
    // The listeners are separate anonymous classes that all behave the same way. target is final
    // so it can be captured here, and each listener keeps a reference to it for as long as the
    // view holds the listener.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        // The enter and exit calls wrap the forwarded click. The fragment's onClick opens and
        // closes its own bracket too, so each click produces a nested pair.
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The clicked view itself is passed on, and the fragment chooses the action from
        // view.getId(). An id wired here does nothing unless that switch has a case for it.
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    // line_v gets a field but no listener; the fragment uses it as the anchor below which its
    // popup opens.
    target.line_v = finder.findRequiredView(source, R.id.line_v, "field 'line_v'");
    // Stored as a field as well as wired for clicks, because the fragment shows or hides it
    // depending on whether a device is bound.
    view = finder.findRequiredView(source, R.id.is_show_familyCircle_ll, "field 'is_show_familyCircle_ll' and method 'onClick'");
    target.is_show_familyCircle_ll = (LinearLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.is_band_title_tv = (TextView) finder.findRequiredView(source, R.id.is_band_title_tv, "field 'is_band_title_tv'");
    target.is_have_famileCircle_content_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_have_famileCircle_content_ll, "field 'is_have_famileCircle_content_ll'");
    target.is_bandEquipment_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_bandEquipment_ll, "field 'is_bandEquipment_ll'");
    // Kept so the fragment can attach its refresh listener and end the refresh animation when
    // loading finishes.
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    target.nickName_tv = (TextView) finder.findRequiredView(source, R.id.nickName_tv, "field 'nickName_tv'");
    // Only the container is bound, because the fragment rebuilds the avatar thumbnails inside it
    // at runtime.
    target.imgs_ll = (LinearLayout) finder.findRequiredView(source, R.id.imgs_ll, "field 'imgs_ll'");
    // From here on the thirteen views are click-only and no field is assigned. The fragment cannot
    // reach them later except through the layout, and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_home_tv, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.right_iv, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.call_phone_tv, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.more_health_record_tv, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ActivityTrack_tv, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.safetyRail_tv, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.equipment_setting_tv, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.VoiceCaution_tv, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.KinshipPhone_tv, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.running_rl, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.HeartRate_rl, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.Sleepping_rl, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
            android.view.View p0
      ) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.blood_pressure_rl, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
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
   * Nulls the same nineteen fields that inject assigned, so the fragment no longer holds the
   * views. The listeners set in inject stay on the views.
   */
  public static void reset(HealthManagerFragment target) {
    target.title_rl = null;
    target.address_tv = null;
    target.remaining_power_iv = null;
    target.time_tv = null;
    target.remaining_power_tv = null;
    target.step_tv = null;
    target.sleep_tv = null;
    target.heart_tv = null;
    target.blood_pressure_tv = null;
    target.to_familycircle_rl = null;
    target.line_v = null;
    target.is_show_familyCircle_ll = null;
    target.is_band_title_tv = null;
    target.is_have_famileCircle_content_ll = null;
    target.is_bandEquipment_ll = null;
    target.smartRefreshLayout = null;
    target.headImg_civ = null;
    target.nickName_tv = null;
    target.imgs_ll = null;
  }
}

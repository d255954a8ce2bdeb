/*
 * Connects ConsumptionRecordActivity's layout to its fields and sends its button clicks back to
 * the activity. inject looks up each required view by id in source through the Finder, casts it
 * where the field is typed, and stores it on target. Six of the views also get a listener that
 * forwards the click to target.onClick(View), wrapped in NBSActionInstrumentation enter and exit
 * calls. reset clears the fields again. inject needs the layout to be in place already, which is
 * why the activity calls setContentView before ButterKnife.inject.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ConsumptionRecordActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is missing from source, and the quoted text names the field
   * or method that needed the view, so a missing view is reported by name.
   */
  public static void inject(ButterKnife.Finder finder, final ConsumptionRecordActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // One local is reused for every view that gets a click listener. Views that are only stored do
    // not need it.
    View view;
    // right_tv is both kept as a field and wired to onClick, so its lookup text names both uses.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The enter and exit calls bracket the forward to target.onClick, so the instrumentation
          // sees where the click starts and ends around the activity's handler.
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // title_line and the three *_record_v underline views are kept as plain View with no cast,
    // because the activity only changes their visibility.
    target.title_line = finder.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.consumption_record_rl = (RelativeLayout) finder.findRequiredView(source, R.id.consumption_record_rl, "field 'consumption_record_rl'");
    target.recharge_record_rl = (RelativeLayout) finder.findRequiredView(source, R.id.recharge_record_rl, "field 'recharge_record_rl'");
    target.transfer_record_rl = (RelativeLayout) finder.findRequiredView(source, R.id.transfer_record_rl, "field 'transfer_record_rl'");
    target.consumption_record_tv = (TextView) finder.findRequiredView(source, R.id.consumption_record_tv, "field 'consumption_record_tv'");
    target.recharge_record_tv = (TextView) finder.findRequiredView(source, R.id.recharge_record_tv, "field 'recharge_record_tv'");
    target.transfer_record_tv = (TextView) finder.findRequiredView(source, R.id.transfer_record_tv, "field 'transfer_record_tv'");
    target.recharge_record_v = finder.findRequiredView(source, R.id.recharge_record_v, "field 'recharge_record_v'");
    target.transfer_record_v = finder.findRequiredView(source, R.id.transfer_record_v, "field 'transfer_record_v'");
    target.consumption_record_v = finder.findRequiredView(source, R.id.consumption_record_v, "field 'consumption_record_v'");
    target.top_ll = (LinearLayout) finder.findRequiredView(source, R.id.top_ll, "field 'top_ll'");
    target.mBalance_tv = (TextView) finder.findRequiredView(source, R.id.mBalance_tv, "field 'mBalance_tv'");
    target.car_No_id_tv = (TextView) finder.findRequiredView(source, R.id.car_No_id_tv, "field 'car_No_id_tv'");
    // tv_back and the four views after it only get listeners and no field, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_car_cl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.show_code_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.one_card_transfer_cl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.advisory_service, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the fields are set to null. The click listeners stay attached to their views and still
   * refer to target.
   */
  public static void reset(ConsumptionRecordActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.title_line = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.consumption_record_rl = null;
    target.recharge_record_rl = null;
    target.transfer_record_rl = null;
    target.consumption_record_tv = null;
    target.recharge_record_tv = null;
    target.transfer_record_tv = null;
    target.recharge_record_v = null;
    target.transfer_record_v = null;
    target.consumption_record_v = null;
    target.top_ll = null;
    target.mBalance_tv = null;
    target.car_No_id_tv = null;
  }
}

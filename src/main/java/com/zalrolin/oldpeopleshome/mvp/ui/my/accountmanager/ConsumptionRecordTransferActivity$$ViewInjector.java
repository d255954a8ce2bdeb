/*
 * Binds the transfer screen's views to fields of ConsumptionRecordTransferActivity and routes taps
 * on three views to its onClick(View). Each listener brackets the call with NBS
 * click-instrumentation enter and exit calls. inject must run after the layout is set, because
 * findRequiredView looks each id up in source. reset clears the same ten fields that inject
 * assigns.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class ConsumptionRecordTransferActivity$$ViewInjector
{
  /**
   * A view whose id is not found in source makes findRequiredView fail, with the quoted text
   * naming the field or method that needed it. The method stops there, so any fields after that
   * view stay unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final ConsumptionRecordTransferActivity target, Object source)
  {
    target.title_tv = ((TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"));
    // right_tv, title_back_iv and transfer_now all call the same onClick(View), which branches
    // on the view id. The ids here have to equal the cases there.
    View view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
          // The enter call comes before the activity's handler and the exit call comes after it,
          // so the instrumentation covers the whole handler.
          NBSActionInstrumentation.onClickEventEnter(clickedView, this);
          target.onClick(clickedView);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_des = ((TextView)finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'"));
    target.transfer_rate_tv = ((TextView)finder.findRequiredView(source, R.id.transfer_rate_tv, "field 'transfer_rate_tv'"));
    target.edit_transfer_amount = ((EditText)finder.findRequiredView(source, R.id.edit_transfer_amount, "field 'edit_transfer_amount'"));
    target.edit_phone = ((EditText)finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'"));
    target.edit_card = ((EditText)finder.findRequiredView(source, R.id.edit_card, "field 'edit_card'"));
    target.edit_content = ((EditText)finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'"));
    target.mBalance_tv = ((TextView)finder.findRequiredView(source, R.id.mBalance_tv, "field 'mBalance_tv'"));
    target.car_No_id_tv = ((TextView)finder.findRequiredView(source, R.id.car_No_id_tv, "field 'car_No_id_tv'"));
    // title_back_iv and transfer_now are bound only as click sources. No field keeps them, which
    // is why reset has nothing to clear for them.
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
    finder.findRequiredView(source, R.id.transfer_now, "method 'onClick'").setOnClickListener(new View.OnClickListener()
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
   * Only the field references are nulled. Listeners set by inject stay attached to their views.
   */
  public static void reset(ConsumptionRecordTransferActivity target)
  {
    target.title_tv = null;
    target.right_tv = null;
    target.tv_des = null;
    target.transfer_rate_tv = null;
    target.edit_transfer_amount = null;
    target.edit_phone = null;
    target.edit_card = null;
    target.edit_content = null;
    target.mBalance_tv = null;
    target.car_No_id_tv = null;
  }
}

/*
 * Binds the search-store screen's views into the activity's package-visible fields and routes
 * clicks to its onClick(View). inject must run after the activity's layout is set, since every
 * lookup is required and is taken from source. reset nulls the same twelve fields that inject
 * filled. Every click listener wraps the forwarded call between the instrumentation enter and exit
 * hooks, so each click is recorded around the handler's work.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class SerachStoreActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SerachStoreActivity target, Object source)
  {
    target.mRecyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"));
    // The row view is held in a local so the one instance can be stored in the field and also
    // given a click listener; the description string names both uses for the error a missing view
    // raises.
    View goodsTypeView = finder.findRequiredView(source, R.id.goods_type_ll, "field 'goods_type_ll' and method 'onClick'");
    target.goods_type_ll = ((LinearLayout)goodsTypeView);
    // The listener captures the final target, so a click reaches the activity instance passed to
    // inject; the view is passed on so onClick can switch on its id.
    goodsTypeView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.goods_type_tv = ((TextView)finder.findRequiredView(source, R.id.goods_type_tv, "field 'goods_type_tv'"));
    target.goods_type_ck = ((CheckBox)finder.findRequiredView(source, R.id.goods_type_ck, "field 'goods_type_ck'"));
    View distanceView = finder.findRequiredView(source, R.id.distance_ll, "field 'distance_ll' and method 'onClick'");
    target.distance_ll = ((LinearLayout)distanceView);
    distanceView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.distance_tv = ((TextView)finder.findRequiredView(source, R.id.distance_tv, "field 'distance_tv'"));
    target.distance_ck = ((CheckBox)finder.findRequiredView(source, R.id.distance_ck, "field 'distance_ck'"));
    View rankView = finder.findRequiredView(source, R.id.rank_ll, "field 'rank_ll' and method 'onClick'");
    target.rank_ll = ((LinearLayout)rankView);
    rankView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rank_tv = ((TextView)finder.findRequiredView(source, R.id.rank_tv, "field 'rank_tv'"));
    target.rank_ck = ((CheckBox)finder.findRequiredView(source, R.id.rank_ck, "field 'rank_ck'"));
    target.smartRefreshLayout = ((SmartRefreshLayout)finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"));
    target.serach_content_edt = ((EditText)finder.findRequiredView(source, R.id.serach_content_edt, "field 'serach_content_edt'"));
    // The back image is looked up only for its click and stored in no field, so reset has nothing
    // to clear for it.
    finder.findRequiredView(source, R.id.back_iv, "method 'onClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Drops the references inject set, leaving each field null until inject runs again; the click
   * listeners stay attached to the views themselves.
   */
  public static void reset(SerachStoreActivity target)
  {
    target.mRecyclerView = null;
    target.goods_type_ll = null;
    target.goods_type_tv = null;
    target.goods_type_ck = null;
    target.distance_ll = null;
    target.distance_tv = null;
    target.distance_ck = null;
    target.rank_ll = null;
    target.rank_tv = null;
    target.rank_ck = null;
    target.smartRefreshLayout = null;
    target.serach_content_edt = null;
  }
}

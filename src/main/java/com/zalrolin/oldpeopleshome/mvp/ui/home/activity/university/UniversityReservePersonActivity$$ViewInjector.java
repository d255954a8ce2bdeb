/*
 * Binds the booked-persons screen's views to its activity and routes clicks from three views to
 * the activity's onClick(View). inject stores four views in fields. The back and finish views get
 * click listeners only, while right_iv is both stored and listened to. Each listener wraps the
 * call in the tracing agent's enter and exit hooks, and reset nulls the four stored fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

public class UniversityReservePersonActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final UniversityReservePersonActivity target, Object source)
  {
    target.title_tv = ((TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"));
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    View rightView = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
    target.right_iv = ((ImageView)rightView);
    rightView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mlistview = ((MyListView)finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'"));
    target.count_person_tv = ((TextView)finder.findRequiredView(source, R.id.count_person_tv, "field 'count_person_tv'"));
    // Not kept in a field: the view is looked up only to attach its listener, so reset has nothing
    // to clear for it.
    View backView = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    backView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    View finishView = finder.findRequiredView(source, R.id.finish_tv, "method 'onClick'");
    finishView.setOnClickListener(new View.OnClickListener()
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
   * Listeners set in inject stay attached; only the field references are dropped.
   */
  public static void reset(UniversityReservePersonActivity target)
  {
    target.title_tv = null;
    target.right_iv = null;
    target.mlistview = null;
    target.count_person_tv = null;
  }
}

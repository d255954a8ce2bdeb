package com.zalrolin.oldpeopleshome.mvp.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

/**
 * Connects MyCodeActivity to its layout. inject looks up the title text and code image by id and
 * routes back-button clicks to the activity's onClick. reset clears the two view fields.
 */
public class MyCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCodeActivity target, Object source) {
    // findRequiredView fails with the quoted field name when the id is missing from the source, so
    // layout mismatches surface at injection time.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.code_iv = (ImageView) finder.findRequiredView(source, R.id.code_iv, "field 'code_iv'");
    finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(View p0) {
              NBSActionInstrumentation.onClickEventEnter(p0, this);
              target.onClick(p0);
              NBSActionInstrumentation.onClickEventExit();
            }
          });
  }

  public static void reset(MyCodeActivity target) {
    target.title_tv = null;
    target.code_iv = null;
  }
}

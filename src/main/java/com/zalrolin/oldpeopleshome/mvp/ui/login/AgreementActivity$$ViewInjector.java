/*
 * Binds AgreementActivity's title TextView and WebView by id and routes back_tv clicks to the
 * activity's onClick(View), with NBS enter and exit calls around each click; reset clears the two
 * fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class AgreementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgreementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = (WebView) view;
    // back_tv is not stored in a field. Only its listener is set, so the activity's onClick must
    // handle R.id.back_tv.
    view = finder.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    ((android.view.View)view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      }

    );
  }

  public static void reset(AgreementActivity target) {
    target.title_tv = null;
    target.mWebView = null;
  }
}

/*
 * Binds CollegeDetailActivity's nine view fields by resource id and routes clicks on five views to
 * the activity's onClick(View), which tells them apart by id. Every listener brackets that call
 * with click instrumentation enter and exit. All lookups are required, so the layout must contain
 * each of these ids.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class CollegeDetailActivity$$ViewInjector {
  /**
   * findRequiredView reports the given description, such as "field 'price_tv'", when the id is
   * missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final CollegeDetailActivity target, Object source) {
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.image_iv = (ImageView) finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
    // intro_tv and course_planning_tv are both stored as fields and given listeners, because the
    // activity recolors them and reacts to their clicks.
    view = finder.findRequiredView(source, R.id.intro_tv, "field 'intro_tv' and method 'onClick'");
    target.intro_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Enter runs before the activity's handler and exit after it, so the handler's work
          // falls inside the pair.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.course_planning_tv, "field 'course_planning_tv' and method 'onClick'");
    target.course_planning_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // view_1 and view_2 are only stored; the activity shows one of them under the selected text
    // tab.
    target.view_1 = finder.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = finder.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.price_tv = (TextView) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    // back_ll, bottom_ll and Customer_service_iv have no field, so only their listeners refer to
    // them.
    view = finder.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_ll, "method 'onClick'");
    view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                      android.view.View p0
              ) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
              }
            });
    view = finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears the nine field references only; the listeners from inject remain attached to their
   * views.
   */
  public static void reset(CollegeDetailActivity target) {
    target.title_tv = null;
    target.image_iv = null;
    target.intro_tv = null;
    target.course_planning_tv = null;
    target.view_1 = null;
    target.view_2 = null;
    target.name_tv = null;
    target.mWebView = null;
    target.price_tv = null;
  }
}

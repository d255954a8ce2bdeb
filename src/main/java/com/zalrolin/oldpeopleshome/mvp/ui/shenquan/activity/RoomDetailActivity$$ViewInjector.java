/*
 * Binds the views of RoomDetailActivity's layout to its fields and wires the back button to its
 * onClick(View); reset clears those fields again. inject must run after the layout is set, because
 * every lookup is made against the source views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyGridView;
import com.youth.banner.Banner;

public class RoomDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when the id is missing, and the quoted text names the field
   * or method in that error; the cast then gives the field its type.
   */
  public static void inject(ButterKnife.Finder finder, final RoomDetailActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mBanner = (Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.count_imgs_tv = (TextView) finder.findRequiredView(source, R.id.count_imgs_tv, "field 'count_imgs_tv'");
    target.room_title_tv = (TextView) finder.findRequiredView(source, R.id.room_title_tv, "field 'room_title_tv'");
    target.room_size_tv = (TextView) finder.findRequiredView(source, R.id.room_size_tv, "field 'room_size_tv'");
    target.room_price_tv = (TextView) finder.findRequiredView(source, R.id.room_price_tv, "field 'room_price_tv'");
    target.room_ancillaryFacility_gv = (MyGridView) finder.findRequiredView(source, R.id.room_ancillaryFacility_gv, "field 'room_ancillaryFacility_gv'");
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // The NBS enter and exit calls bracket the forwarded click, so the instrumentation sees
          // where it starts and ends.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the eight view fields are nulled; the click listener already set on back_iv stays in
   * place.
   */
  public static void reset(RoomDetailActivity target) {
    target.title_tv = null;
    target.mBanner = null;
    target.count_imgs_tv = null;
    target.room_title_tv = null;
    target.room_size_tv = null;
    target.room_price_tv = null;
    target.room_ancillaryFacility_gv = null;
    target.webView = null;
  }
}

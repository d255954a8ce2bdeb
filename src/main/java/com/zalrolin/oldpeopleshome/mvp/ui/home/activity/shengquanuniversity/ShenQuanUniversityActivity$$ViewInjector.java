/*
 * Binds the activity's views once its layout is set. inject looks up each required view by id in
 * source and stores four of them in the target's fields. It also wires three clickable views to
 * the activity's onClick(View), wrapping each call in instrumentation enter and exit hooks. reset
 * clears the stored fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class ShenQuanUniversityActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final ShenQuanUniversityActivity target, Object source) {
		target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
		View view;
		// The description string names the field and method in the error ButterKnife raises when
		// the id is absent. This view is both stored and given a listener, so it is looked up once
		// into view.
		view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
		target.right_iv = (ImageView) view;
		view.setOnClickListener(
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
		target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
		target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'recyclerView'");
		// back_ll and Customer_service_iv are not kept in fields; only their listeners are set,
		// and the activity's onClick tells them apart by view id.
		finder.findRequiredView(source, R.id.back_ll, "method 'onClick'").setOnClickListener(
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
		finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'").setOnClickListener(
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

	/**
	 * Only the four stored fields are cleared; the click listeners stay attached to their views.
	 */
	public static void reset(ShenQuanUniversityActivity target) {
		target.title_tv = null;
		target.right_iv = null;
		target.smartRefreshLayout = null;
		target.recyclerView = null;
	}
}

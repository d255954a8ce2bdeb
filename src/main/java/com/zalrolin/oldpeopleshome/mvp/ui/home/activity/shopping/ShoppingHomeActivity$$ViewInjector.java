/*
 * Connects the shopping home screen's layout views to fields of a ShoppingHomeActivity and routes
 * their clicks back to it. inject looks up each view by resource id in source and casts it into
 * the matching target field. For ten clickable views it attaches a listener that forwards the
 * click to target.onClick between NBS click enter and exit calls. Four of those clickable views
 * (back, search, cart, city) get only a listener and no field. reset clears the 23 view fields but
 * does not detach the listeners.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class ShoppingHomeActivity$$ViewInjector {
	/**
	 * The target's layout must already be set on source, because findRequiredView resolves each id
	 * against it. A required view that is missing makes ButterKnife throw, naming the field or
	 * method in the description string passed last. The casts assume each id maps to a view of
	 * exactly that type; a mismatch fails with ClassCastException here, not later.
	 */
	public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.ShoppingHomeActivity target, Object source) {
		target.mViewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
		target.toolbar_tab = (android.support.design.widget.TabLayout) finder.findRequiredView(source, R.id.toolbar_tab, "field 'toolbar_tab'");
		target.city_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.city_tv, "field 'city_tv'");
		target.mBanner = (com.youth.banner.Banner) finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'");
		target.no_banner_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.no_banner_iv, "field 'no_banner_iv'");
		// One local is reused for every clickable view because the same object has to be both
		// stored in the field and given the listener.
		View view;
		view = finder.findRequiredView(source, R.id.merchantType_ll1, "field 'merchantType_ll1' and method 'onClick'");
		target.merchantType_ll1 = (android.widget.LinearLayout) view;
		// A new anonymous listener per view captures the final target, so every click ends in the
		// same target.onClick(View), which then switches on the view id.
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				@Override
				public void onClick(
					android.view.View p0
				) {
					// Enter and exit bracket the forwarded call so the NBS agent records the
					// click; if target.onClick throws, exit is skipped.
					NBSActionInstrumentation.onClickEventEnter(p0, this);
					target.onClick(p0);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		view = finder.findRequiredView(source, R.id.merchantType_ll2, "field 'merchantType_ll2' and method 'onClick'");
		target.merchantType_ll2 = (android.widget.LinearLayout) view;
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
		view = finder.findRequiredView(source, R.id.merchantType_ll3, "field 'merchantType_ll3' and method 'onClick'");
		target.merchantType_ll3 = (android.widget.LinearLayout) view;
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
		view = finder.findRequiredView(source, R.id.merchantType_ll4, "field 'merchantType_ll4' and method 'onClick'");
		target.merchantType_ll4 = (android.widget.LinearLayout) view;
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
		// The merchant-type icons and labels are only bound, not made clickable; clicks for those
		// tiles come from the enclosing merchantType_ll containers.
		target.merchantType_iv1 = (com.zalrolin.oldpeopleshome.view.CircleImageView) finder.findRequiredView(source, R.id.merchantType_iv1, "field 'merchantType_iv1'");
		target.merchantType_iv2 = (com.zalrolin.oldpeopleshome.view.CircleImageView) finder.findRequiredView(source, R.id.merchantType_iv2, "field 'merchantType_iv2'");
		target.merchantType_iv3 = (com.zalrolin.oldpeopleshome.view.CircleImageView) finder.findRequiredView(source, R.id.merchantType_iv3, "field 'merchantType_iv3'");
		target.merchantType_iv4 = (com.zalrolin.oldpeopleshome.view.CircleImageView) finder.findRequiredView(source, R.id.merchantType_iv4, "field 'merchantType_iv4'");
		target.merchantType_tv1 = (android.widget.TextView) finder.findRequiredView(source, R.id.merchantType_tv1, "field 'merchantType_tv1'");
		target.merchantType_tv2 = (android.widget.TextView) finder.findRequiredView(source, R.id.merchantType_tv2, "field 'merchantType_tv2'");
		target.merchantType_tv3 = (android.widget.TextView) finder.findRequiredView(source, R.id.merchantType_tv3, "field 'merchantType_tv3'");
		target.merchantType_tv4 = (android.widget.TextView) finder.findRequiredView(source, R.id.merchantType_tv4, "field 'merchantType_tv4'");
		target.MerchantType_isShow_ll = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.MerchantType_isShow_ll, "field 'MerchantType_isShow_ll'");
		view = finder.findRequiredView(source, R.id.more_store_ll, "field 'more_store_ll' and method 'onClick'");
		target.more_store_ll = (android.widget.LinearLayout) view;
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
		view = finder.findRequiredView(source, R.id.bg_img_iv, "field 'bg_img_iv' and method 'onClick'");
		target.bg_img_iv = (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) view;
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
		target.carNum_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.carNum_tv, "field 'carNum_tv'");
		target.pointsLinearLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.pointsLinearLayout, "field 'pointsLinearLayout'");
		target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
		// These four views get a listener but no field, so the activity cannot reach them later
		// and reset has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
		view = finder.findRequiredView(source, R.id.search_goods_tv, "method 'onClick'");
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
		view = finder.findRequiredView(source, R.id.shopping_car_iv, "method 'onClick'");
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
		view = finder.findRequiredView(source, R.id.city_ll, "method 'onClick'");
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
	 * Nulls every bound field so the activity no longer holds its views. The listeners set in
	 * inject stay on the views and still reference the target.
	 */
	public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.ShoppingHomeActivity target) {
		target.mViewPager = null;
		target.toolbar_tab = null;
		target.city_tv = null;
		target.mBanner = null;
		target.no_banner_iv = null;
		target.merchantType_ll1 = null;
		target.merchantType_ll2 = null;
		target.merchantType_ll3 = null;
		target.merchantType_ll4 = null;
		target.merchantType_iv1 = null;
		target.merchantType_iv2 = null;
		target.merchantType_iv3 = null;
		target.merchantType_iv4 = null;
		target.merchantType_tv1 = null;
		target.merchantType_tv2 = null;
		target.merchantType_tv3 = null;
		target.merchantType_tv4 = null;
		target.MerchantType_isShow_ll = null;
		target.more_store_ll = null;
		target.bg_img_iv = null;
		target.carNum_tv = null;
		target.pointsLinearLayout = null;
		target.smartRefreshLayout = null;
	}
}

/*
 * Binds the product detail screen's views into a GoodsDetailActivity and routes its clicks back to
 * that activity. inject looks up each id in source, stores 14 of the views in the target's
 * package-private fields, and gives the click-enabled ones a listener that calls
 * target.onClick(View). That call is bracketed by instrumentation enter and exit hooks. reset
 * nulls the same 14 fields, so it is the counterpart of inject and belongs after the views are no
 * longer needed. Because inject reads views from source, the layout has to be set before it runs.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.youth.banner.Banner;

public class GoodsDetailActivity$$ViewInjector {
    /**
     * Each findRequiredView call resolves one id in source. ButterKnife's finder fails with the
     * given description string when the id is absent, so a layout missing any of these ids stops
     * binding at that view. The description names the field, the method, or both, so the error
     * message points to the member that needed the view.
     */
    public static void inject(ButterKnife.Finder finder, final GoodsDetailActivity target, Object source) {
        target.mBanner = (Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
        // The view goes into a local first because it is used twice: cast into the field, then
        // given the click listener.
        View view = finder.findRequiredView(source, R.id.goodsDetailcollection_iv, "field 'collection_iv' and method 'onClick'");
        target.collection_iv = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                // Enter and exit bracket the delegated call, so the instrumentation measures the
                // time spent in target.onClick. Every listener below repeats this same three-step
                // shape.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.goods_name_tv = (TextView) finder.findRequiredView(source, R.id.goods_name_tv, "field 'goods_name_tv'");
        target.price_tv = (TextView) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
        target.merchant_name_tv = (TextView) finder.findRequiredView(source, R.id.merchant_name_tv, "field 'merchant_name_tv'");
        target.merchant_introduce_tv = (TextView) finder.findRequiredView(source, R.id.merchant_introduce_tv, "field 'merchant_introduce_tv'");
        target.count_comment_tv = (TextView) finder.findRequiredView(source, R.id.count_comment_tv, "field 'count_comment_tv'");
        target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
        target.count_imgs_tv = (TextView) finder.findRequiredView(source, R.id.count_imgs_tv, "field 'count_imgs_tv'");
        target.mListView = (MyListView) finder.findRequiredView(source, R.id.commentList_lv, "field 'mListView'");
        target.mWebView = (WebView) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        // This is the same store-then-listen pattern as the favorite icon: the "see all comments"
        // label is both kept in a field and wired to onClick.
        view = finder.findRequiredView(source, R.id.see_all_comment_tv, "field 'see_all_comment_tv' and method 'onClick'");
        target.see_all_comment_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.see_no_comment_tv = (TextView) finder.findRequiredView(source, R.id.see_no_comment_tv, "field 'see_no_comment_tv'");
        target.carNum_tv = (TextView) finder.findRequiredView(source, R.id.carNum_tv, "field 'carNum_tv'");
        // Views that are bound only for clicks, such as back, share, store, cart, buy, comments
        // and service, are not stored in fields. reset therefore has nothing of theirs to clear.
        finder.findRequiredView(source, R.id.ibBack, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        finder.findRequiredView(source, R.id.share_iv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        finder.findRequiredView(source, R.id.to_goods_store_rl, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        finder.findRequiredView(source, R.id.add_shoppingcar_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        finder.findRequiredView(source, R.id.shopping_car_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        finder.findRequiredView(source, R.id.immediately_buy_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        finder.findRequiredView(source, R.id.see_comment_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        finder.findRequiredView(source, R.id.custom_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Clears exactly the fields that inject assigned, dropping the activity's references to those
     * views. The click listeners stay attached to the views, because nothing here removes them.
     */
    public static void reset(GoodsDetailActivity target) {
        target.mBanner = null;
        target.collection_iv = null;
        target.goods_name_tv = null;
        target.price_tv = null;
        target.merchant_name_tv = null;
        target.merchant_introduce_tv = null;
        target.count_comment_tv = null;
        target.headImg_civ = null;
        target.count_imgs_tv = null;
        target.mListView = null;
        target.mWebView = null;
        target.see_all_comment_tv = null;
        target.see_no_comment_tv = null;
        target.carNum_tv = null;
    }
}

/*
 * Connects the views of the care-home detail layout to fields of OldPeopleHomeDetailActivity and
 * sends their clicks to that activity's onClick(View). inject looks up each id in source through
 * ButterKnife's Finder and casts the result to the field's declared type. For clickable ids it
 * also attaches a listener that wraps the delegation in NBSActionInstrumentation enter and exit
 * calls. Some ids get only a field, some only a listener, and some get both. reset is the
 * counterpart that nulls every field inject filled, so it belongs after inject, once the views are
 * no longer wanted.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.donkingliang.labels.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyGridView;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.youth.banner.Banner;

/**
 * Holds only static methods. The activity's view fields have no access modifier, so this class can
 * assign them directly because it sits in the same package.
 */
public class OldPeopleHomeDetailActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids stops injection with
   * the quoted description, which names the field, the method or both. target is final because
   * each anonymous listener captures it in order to forward clicks.
   */
  public static void inject(ButterKnife.Finder finder, final OldPeopleHomeDetailActivity target, Object source) {
    // Reused for every view that also needs a listener: the lookup result is cast into the field
    // first, then the same reference receives the listener.
    View view;
    target.mBanner = (Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.collection_iv, "field 'collection_iv' and method 'onClick'");
    target.collection_iv = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        // The listener instance, not the activity, is reported on entry. The exit call comes after
        // the delegation, so the recorded click covers the whole handler. Every listener below
        // repeats this enter, delegate, exit pattern.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.oldhome_name_tv = (TextView) finder.findRequiredView(source, R.id.oldhome_name_tv, "field 'oldhome_name_tv'");
    target.appraise_ratingbar = (RatingBar) finder.findRequiredView(source, R.id.appraise_ratingbar, "field 'appraise_ratingbar'");
    target.oldhome_grade_tv = (TextView) finder.findRequiredView(source, R.id.oldhome_grade_tv, "field 'oldhome_grade_tv'");
    target.oldhome_grade_label_tv = (TextView) finder.findRequiredView(source, R.id.oldhome_grade_label_tv, "field 'oldhome_grade_label_tv'");
    target.comment_count_tv = (TextView) finder.findRequiredView(source, R.id.comment_count_tv, "field 'comment_count_tv'");
    // The field name does not match its id: labels_lv is filled from R.id.labels.
    target.labels_lv = (LabelsView) finder.findRequiredView(source, R.id.labels, "field 'labels_lv'");
    target.oldhome_hos_contact_tv = (TextView) finder.findRequiredView(source, R.id.oldhome_hos_contact_tv, "field 'oldhome_hos_contact_tv'");
    // A tap on the phone number text reaches onClick, which opens the call confirmation dialog,
    // the same as phone_tv further down.
    view = finder.findRequiredView(source, R.id.oldhome_hos_moblie_tv, "field 'oldhome_hos_moblie_tv' and method 'onClick'");
    target.oldhome_hos_moblie_tv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.room_amount_tv = (TextView) finder.findRequiredView(source, R.id.room_amount_tv, "field 'room_amount_tv'");
    target.oldhome_price_tv = (TextView) finder.findRequiredView(source, R.id.oldhome_price_tv, "field 'oldhome_price_tv'");
    // address_tv is clickable and leads to the map screen through onClick, while address_tv1 below
    // shows the same address and gets no listener.
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv' and method 'onClick'");
    target.address_tv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.address_tv1 = (TextView) finder.findRequiredView(source, R.id.address_tv1, "field 'address_tv1'");
    target.hos_introduce_tv = (TextView) finder.findRequiredView(source, R.id.hos_introduce_tv, "field 'hos_introduce_tv'");
    target.user_introduce_tv = (TextView) finder.findRequiredView(source, R.id.user_introduce_tv, "field 'user_introduce_tv'");
    // open_checked gets no listener here; its check-change listener is set later by the activity's
    // setListener.
    target.open_checked = (CheckBox) finder.findRequiredView(source, R.id.open_checked, "field 'open_checked'");
    target.is_show_ck = (LinearLayout) finder.findRequiredView(source, R.id.is_show_ck, "field 'is_show_ck'");
    target.count_imgs_tv = (TextView) finder.findRequiredView(source, R.id.count_imgs_tv, "field 'count_imgs_tv'");
    target.detail_rooms_lv = (MyListView) finder.findRequiredView(source, R.id.detail_rooms_lv, "field 'detail_rooms_lv'");
    view = finder.findRequiredView(source, R.id.more_support_detail_tv, "field 'more_support_detail_tv' and method 'onClick'");
    target.more_support_detail_tv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ancillary_facility_gv = (MyGridView) finder.findRequiredView(source, R.id.ancillary_facility_gv, "field 'ancillary_facility_gv'");
    view = finder.findRequiredView(source, R.id.more_service_tv, "field 'more_service_tv' and method 'onClick'");
    target.more_service_tv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.service_lv = (MyListView) finder.findRequiredView(source, R.id.service_lv, "field 'service_lv'");
    // The map view is only bound here; its tap listener is attached in setBaiDuMapData once detail
    // data has arrived.
    target.mMapView = (TextureMapView) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.shouldknow_listview = (MyListView) finder.findRequiredView(source, R.id.shouldknow_listview, "field 'shouldknow_listview'");
    target.count_select_servise_money_tv = (TextView) finder.findRequiredView(source, R.id.count_select_servise_money_tv, "field 'count_select_servise_money_tv'");
    target.count_select_servise_tv = (TextView) finder.findRequiredView(source, R.id.count_select_servise_tv, "field 'count_select_servise_tv'");
    target.is_delete_tv = (TextView) finder.findRequiredView(source, R.id.is_delete_tv, "field 'is_delete_tv'");
    // class_tv shows the government grade, and its tap opens the grade page using gov_id from the
    // loaded detail.
    view = finder.findRequiredView(source, R.id.class_tv, "field 'class_tv' and method 'onClick'");
    target.class_tv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.grade_ll = (LinearLayout) finder.findRequiredView(source, R.id.grade_ll, "field 'grade_ll'");
    // reservation_house_ll is kept as a field, because its background colour changes with room
    // availability, and it is also given a listener.
    view = finder.findRequiredView(source, R.id.reservation_house_ll, "field 'reservation_house_ll' and method 'onClick'");
    target.reservation_house_ll = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // From here on the ids have no field: the looked-up view only receives a listener and is not
    // stored, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // share_iv clicks pass through a storage-permission request in onClick before the share sheet
    // appears.
    view = finder.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.oldhome_comment_rl, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.more_feature_rl, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.map_address_ll1, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.Agency_detail_tv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.all_checkInNotes_tv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.map_address_ll, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.phone_tv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.reservations_visit_tv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.custom_tv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.question_iv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Nulls exactly the fields inject assigned, in the same order, so the activity no longer holds
   * the views. Only fields are touched here.
   */
  public static void reset(OldPeopleHomeDetailActivity target) {
    target.mBanner = null;
    target.collection_iv = null;
    target.oldhome_name_tv = null;
    target.appraise_ratingbar = null;
    target.oldhome_grade_tv = null;
    target.oldhome_grade_label_tv = null;
    target.comment_count_tv = null;
    target.labels_lv = null;
    target.oldhome_hos_contact_tv = null;
    target.oldhome_hos_moblie_tv = null;
    target.room_amount_tv = null;
    target.oldhome_price_tv = null;
    target.address_tv = null;
    target.address_tv1 = null;
    target.hos_introduce_tv = null;
    target.user_introduce_tv = null;
    target.open_checked = null;
    target.is_show_ck = null;
    target.count_imgs_tv = null;
    target.detail_rooms_lv = null;
    target.more_support_detail_tv = null;
    target.ancillary_facility_gv = null;
    target.more_service_tv = null;
    target.service_lv = null;
    target.mMapView = null;
    target.shouldknow_listview = null;
    target.count_select_servise_money_tv = null;
    target.count_select_servise_tv = null;
    target.is_delete_tv = null;
    target.class_tv = null;
    target.grade_ll = null;
    target.reservation_house_ll = null;
  }
}

/*
 * Binds the view fields of InquiryDoctorActivity to views in its layout by resource id, and clears
 * them again. inject runs once the content view is set, and reset undoes it. Each lookup passes a
 * field description, which ButterKnife uses to name the field if the id is not found in the
 * source.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class InquiryDoctorActivity$$ViewInjector {
  /**
   * Looks up all 13 views in source, which is the activity itself when called via
   * ButterKnife.inject(this), and casts each one to the type of its field.
   */
  public static void inject(ButterKnife.Finder finder, final InquiryDoctorActivity target, Object source) {
    target.finish_tv = (TextView) finder.findRequiredView(source, R.id.finish_tv, "field 'finish_tv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.up_date_tv = (TextView) finder.findRequiredView(source, R.id.up_date_tv, "field 'up_date_tv'");
    target.sexuality_tv = (TextView) finder.findRequiredView(source, R.id.sexuality_tv, "field 'sexuality_tv'");
    target.img_recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.img_recyclerView, "field 'img_recyclerView'");
    target.case_ll = (LinearLayout) finder.findRequiredView(source, R.id.case_ll, "field 'case_ll'");
    target.examination_ll = (LinearLayout) finder.findRequiredView(source, R.id.examination_ll, "field 'examination_ll'");
    target.age_edt = (EditText) finder.findRequiredView(source, R.id.age_edt, "field 'age_edt'");
    target.issue_edt = (EditText) finder.findRequiredView(source, R.id.issue_edt, "field 'issue_edt'");
    target.context_edt = (EditText) finder.findRequiredView(source, R.id.context_edt, "field 'context_edt'");
    target.case_tv = (TextView) finder.findRequiredView(source, R.id.case_tv, "field 'case_tv'");
    target.check_report_tv = (TextView) finder.findRequiredView(source, R.id.check_report_tv, "field 'check_report_tv'");
    target.result_type_tv = (TextView) finder.findRequiredView(source, R.id.result_type_tv, "field 'result_type_tv'");
  }

  /**
   * Nulls every field set by inject so the views are no longer referenced through the activity.
   */
  public static void reset(InquiryDoctorActivity target) {
    target.finish_tv = null;
    target.title_tv = null;
    target.up_date_tv = null;
    target.sexuality_tv = null;
    target.img_recyclerView = null;
    target.case_ll = null;
    target.examination_ll = null;
    target.age_edt = null;
    target.issue_edt = null;
    target.context_edt = null;
    target.case_tv = null;
    target.check_report_tv = null;
    target.result_type_tv = null;
  }
}

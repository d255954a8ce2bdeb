/*
 * Binds nine views from the activity's layout into MainActivity's package-visible fields, and
 * later clears them. inject looks up each view by resource id through the supplied finder and
 * casts it to the field's type. reset sets the same nine fields back to null. Both methods must
 * list the same fields so that every view bound here is also released.
 */
package com.zalrolin.oldpeopleshome.mvp.main;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.zalrolin.oldpeopleshome.view.NoScrollerViewPager;

public class MainActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here, naming the quoted
   * field, instead of leaving a null field. A cast also fails if an id belongs to a view of
   * another type.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.main.MainActivity target, Object source) {
    target.rg_main = (RadioGroup) finder.findRequiredView(source, R.id.rg_main, "field 'rg_main'");
    target.rb_home = (RadioButton) finder.findRequiredView(source, R.id.rb_home, "field 'rb_home'");
    target.rb_pension = (RadioButton) finder.findRequiredView(source, R.id.rb_pension, "field 'rb_pension'");
    target.rb_firend = (RadioButton) finder.findRequiredView(source, R.id.rb_firend, "field 'rb_firend'");
    target.rb_furnish = (RadioButton) finder.findRequiredView(source, R.id.rb_furnish, "field 'rb_furnish'");
    target.rb_my = (RadioButton) finder.findRequiredView(source, R.id.rb_my, "field 'rb_my'");
    target.red_civ = (CircleImageView) finder.findRequiredView(source, R.id.red_civ, "field 'red_civ'");
    target.mViewpager = (NoScrollerViewPager) finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
    target.lly_top_content = (RelativeLayout) finder.findRequiredView(source, R.id.lly_top_content, "field 'lly_top_content'");
  }

  /**
   * Drops the references that inject stored, in the same field order.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.main.MainActivity target) {
    target.rg_main = null;
    target.rb_home = null;
    target.rb_pension = null;
    target.rb_firend = null;
    target.rb_furnish = null;
    target.rb_my = null;
    target.red_civ = null;
    target.mViewpager = null;
    target.lly_top_content = null;
  }
}

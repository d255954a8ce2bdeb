/*
 * Binds MoneGoodActivity's two view fields to views found by id. inject looks each one up with
 * findRequiredView, which throws with the quoted field name if the layout lacks that id. reset
 * sets both fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class MoneGoodActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MoneGoodActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(MoneGoodActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
  }
}

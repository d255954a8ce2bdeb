/*
 * Binds the views of UniversityActivity and releases them. inject looks up each view by its layout
 * id in source and stores it in the matching field. findRequiredView is given a description of the
 * field for use when the id is missing. reset sets the same five fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MySwipyRefreshLayout;

public class UniversityActivity$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityActivity target, Object source) {
		View view;
		target.right_iv2 = (ImageView) finder.findRequiredView(
				source, R.id.right_iv2, "field 'right_iv2'");

		view = finder.findRequiredView(source, R.id.title_back_iv,
				"field 'title_back_iv'");
		target.title_back_iv = (ImageView) view;
		target. title_tv = (TextView) finder.findRequiredView(
				source, R.id.title_tv, "field 'title_tv'");
		target. recyclerView = (RecyclerView) finder.findRequiredView(
				source, R.id.recyclerView, "field 'recyclerView'");
		target.swipe_container = (MySwipyRefreshLayout) finder.findRequiredView(
						source, R.id.swipe_container, "field 'swipe_container'");
	}

	/**
	 * Clears exactly the fields inject assigned, so the activity holds no view references
	 * afterwards.
	 */
	public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityActivity target) {
		target.right_iv2 = null;
		target.title_back_iv = null;
		target. title_tv = null;
		target.recyclerView = null;
		target.swipe_container = null;
	}

}

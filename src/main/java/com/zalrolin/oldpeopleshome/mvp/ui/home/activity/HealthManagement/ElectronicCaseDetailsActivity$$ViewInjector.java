/*
 * Connects ElectronicCaseDetailsActivity's title bar, three text views and image list to its
 * layout, and later disconnects them. inject looks up each of the six views by resource id and
 * casts it into the matching field. reset sets those same six fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class ElectronicCaseDetailsActivity$$ViewInjector
{
    /**
     * findRequiredView makes a missing id fail at inject time instead of leaving the field null.
     */
    public static void inject(ButterKnife.Finder finder, final ElectronicCaseDetailsActivity target, Object source)
    {
        target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv,
                "field 'title_back_iv'");
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv,
                "field 'title_tv'");
        target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv,
                "field 'name_tv'");
        target.number_tv = (TextView) finder.findRequiredView(source, R.id.number_tv,
                "field 'number_tv'");
        target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv,
                "field 'time_tv'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView,
                "field 'recyclerView'");

    }

    /**
     * Clears exactly the fields inject filled, so both lists must change together.
     */
    public static void reset(ElectronicCaseDetailsActivity target)
    {
        target.title_back_iv = null;
        target.title_tv = null;
        target.name_tv = null;
        target.number_tv = null;
        target.time_tv = null;
        target.recyclerView = null;
    }
}

/*
 * Connects ElectronicCaseActivity's six view fields to the views of its layout, and later
 * disconnects them. inject looks each view up by resource id through the finder and casts it to
 * the field's type. reset sets the same six fields back to null, so the activity must not use them
 * again until inject runs.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ElectronicCaseActivity$$ViewInjector
{
    /**
     * Every field goes through findRequiredView, so a layout missing any of these ids fails here
     * rather than leaving a field null. The text argument names the field in that failure.
     */
    public static void inject(ButterKnife.Finder finder, final ElectronicCaseActivity target, Object source)
    {
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView,
                "field 'recyclerView'");
        target.finish_img = (ImageView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.finish_img,
                "field 'finish_img'");
        target.up_date_tv = (TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.up_date_tv,
                "field 'up_date_tv'");
        target.ok_tv = (TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.ok_tv,
                "field 'ok_tv'");
        target.Search_edt = (EditText) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.Search_edt,
                "field 'Search_edt'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.smartRefreshLayout,
                "field 'smartRefreshLayout'");

    }

    /**
     * Clears exactly the fields inject filled, so the two methods must be kept in step when a view
     * is added or removed.
     */
    public static void reset(ElectronicCaseActivity target)
    {
        target.recyclerView = null;
        target.finish_img = null;
        target.up_date_tv = null;
        target.ok_tv = null;
        target.Search_edt = null;
        target.smartRefreshLayout = null;
    }
}

/*
 * Wires the views of the kinship phone screen from a finder and source. It stores the title text
 * and list in the activity's fields and sends back-arrow clicks to the activity's onClick(View).
 * reset later clears the stored fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class KinshipPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.KinshipPhoneActivity target, Object source) {
    // The last argument names the binding so the finder can report which field failed when the id
    // is absent from the layout.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // The back arrow is not kept in a field. Its click goes to onClick(View), where the back_img
    // case finishes the activity.
    View view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two stored fields are nulled. The listener set on the back arrow is left attached.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.KinshipPhoneActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
  }
}

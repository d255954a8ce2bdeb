/*
 * Binds ShoppingTypeActivity's views for ButterKnife.inject. inject looks up title_content_rl and
 * routes backBtn clicks to the activity's onClick(View), and findRequiredView fails if either view
 * is missing. reset sets the field back to null.
 */
package com.zalrolin.oldpeopleshome.ui.shopping

import android.view.View
import android.widget.RelativeLayout

import butterknife.ButterKnife

import com.zalrolin.oldpeopleshome.R

// ButterKnife looks this class up by name
object `ShoppingTypeActivity$$ViewInjector` {
  @JvmStatic
  fun inject(finder: ButterKnife.Finder, target: ShoppingTypeActivity, source: Any) {
    target.title_content_rl = finder.findRequiredView(source, R.id.title_content_rl, "field 'title_content_rl'") as RelativeLayout
    finder.findRequiredView(source, R.id.backBtn, "method 'onClick'").setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        target.onClick(view)
      }
    })
  }

  @JvmStatic
  fun reset(target: ShoppingTypeActivity) {
    target.title_content_rl = null
  }
}

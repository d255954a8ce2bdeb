/*
 * Binds three view fields of ShenQuanUniversityNewActivity and attaches click listeners to nine
 * views, all of which forward to the activity's onClick(View). That method then tells the taps
 * apart by view id. Each forwarded click is bracketed by instrumentation enter and exit calls.
 * reset nulls the bound fields again.
 */
package com.zalrolin.oldpeopleshome.ui.university

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import butterknife.ButterKnife

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.zalrolin.oldpeopleshome.R
import com.youth.banner.Banner

// ButterKnife looks this class up by name ("<activity>$$ViewInjector")
class `ShenQuanUniversityNewActivity$$ViewInjector` {
  companion object {
    /**
     * Here source is the root that the finder searches, and the third argument of each
     * findRequiredView call names the field or method in the error raised when the id is missing
     * from the layout.
     */
    @JvmStatic
    fun inject(finder: ButterKnife.Finder, target: ShenQuanUniversityNewActivity, source: Any) {

      // After this line mBanner is non-null, which initBanner's !! accesses rely on.
      target.mBanner = (finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'") as Banner)
      target.title_content_rl = (finder.findRequiredView(source, R.id.title_content_rl, "field 'title_content_rl'") as RelativeLayout)
      // The view with id points becomes the dot container used by the banner indicator code.
      target.pointsLinearLayout = (finder.findRequiredView(source, R.id.points, "field 'pointsLinearLayout'") as LinearLayout)
      // Each listener below uses the same pattern; only the view id changes.
      finder.findRequiredView(source, R.id.kongzhongketang_tv, "method 'onClick'").setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            // The enter call comes before the handler and the exit call after it, so the
            // instrumentation covers the whole click handling.
            NBSActionInstrumentation.onClickEventEnter(view, this)
            target.onClick(view)
            NBSActionInstrumentation.onClickEventExit()
          }
        }
      )
      finder.findRequiredView(source, R.id.report_tv, "method 'onClick'").setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            NBSActionInstrumentation.onClickEventEnter(view, this)
            target.onClick(view)
            NBSActionInstrumentation.onClickEventExit()
          }
        }
      )
      // This id, like every other one here, reaches the activity's onClick(View), where the when
      // block decides whether it reacts.
      finder.findRequiredView(source, R.id.xianxiakecheng_tv, "method 'onClick'").setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            NBSActionInstrumentation.onClickEventEnter(view, this)
            target.onClick(view)
            NBSActionInstrumentation.onClickEventExit()
          }
        }
      )
      finder.findRequiredView(source, R.id.wodekecheng_tv, "method 'onClick'").setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            NBSActionInstrumentation.onClickEventEnter(view, this)
            target.onClick(view)
            NBSActionInstrumentation.onClickEventExit()
          }
        }
      )
      finder.findRequiredView(source, R.id.back_iv, "method 'onClick'").setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            NBSActionInstrumentation.onClickEventEnter(view, this)
            target.onClick(view)
            NBSActionInstrumentation.onClickEventExit()
          }
        }
      )
      finder.findRequiredView(source, R.id.search_tv, "method 'onClick'").setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            NBSActionInstrumentation.onClickEventEnter(view, this)
            target.onClick(view)
            NBSActionInstrumentation.onClickEventExit()
          }
        }
      )
      finder.findRequiredView(source, R.id.dynamic_news_one_sv, "method 'onClick'").setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            NBSActionInstrumentation.onClickEventEnter(view, this)
            target.onClick(view)
            NBSActionInstrumentation.onClickEventExit()
          }
        }
      )
      finder.findRequiredView(source, R.id.dynamic_news_two_sv, "method 'onClick'").setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            NBSActionInstrumentation.onClickEventEnter(view, this)
            target.onClick(view)
            NBSActionInstrumentation.onClickEventExit()
          }
        }
      )
      finder.findRequiredView(source, R.id.dynamic_all_tv, "method 'onClick'").setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            NBSActionInstrumentation.onClickEventEnter(view, this)
            target.onClick(view)
            NBSActionInstrumentation.onClickEventExit()
          }
        }
      )
    }

    @JvmStatic
    fun reset(target: ShenQuanUniversityNewActivity) {
      target.mBanner = null
      target.title_content_rl = null
      target.pointsLinearLayout = null
    }
  }
}

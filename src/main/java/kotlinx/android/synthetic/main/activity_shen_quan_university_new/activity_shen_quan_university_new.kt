// What the Kotlin Android Extensions plugin generates for res/layout/activity_shen_quan_university_new.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.activity_shen_quan_university_new

import android.app.Activity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView

val Activity.activityViewPager: ViewPager get() = findViewById<ViewPager>(R.id.activityViewPager)!!
val Activity.dynamic_news_one_sv: ShapeView get() = findViewById<ShapeView>(R.id.dynamic_news_one_sv)!!
val Activity.dynamic_news_two_sv: ShapeView get() = findViewById<ShapeView>(R.id.dynamic_news_two_sv)!!
val Activity.rv_cultural_tourism_activities: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_cultural_tourism_activities)!!
val Activity.toolbar_tab: EnhanceTabLayout get() = findViewById<EnhanceTabLayout>(R.id.toolbar_tab)!!

// What the Kotlin Android Extensions plugin generates for res/layout/activity_choose_nursing_home.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.activity_choose_nursing_home

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalrolin.oldpeopleshome.R

val Activity.back_iv: ImageView get() = findViewById<ImageView>(R.id.back_iv)!!
val Activity.cl_address: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_address)!!
val Activity.rv_mechanism: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_mechanism)!!
val Activity.rv_tag: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_tag)!!
val Activity.smartrefresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartrefresh)!!
val Activity.title_content_rl: RelativeLayout get() = findViewById<RelativeLayout>(R.id.title_content_rl)!!
val Activity.title_tv_new: TextView get() = findViewById<TextView>(R.id.title_tv_new)!!
val Activity.tv_address: TextView get() = findViewById<TextView>(R.id.tv_address)!!

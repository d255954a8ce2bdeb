// What the Kotlin Android Extensions plugin generates for res/layout/activity_letter_history.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.activity_letter_history

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalrolin.oldpeopleshome.R

val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.smartRefreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!
val Activity.title_back_iv: ImageView get() = findViewById<ImageView>(R.id.title_back_iv)!!

// What the Kotlin Android Extensions plugin generates for res/layout/activity_shopping_type.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.activity_shopping_type

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.zalrolin.oldpeopleshome.R

val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.titleTv: TextView get() = findViewById<TextView>(R.id.titleTv)!!

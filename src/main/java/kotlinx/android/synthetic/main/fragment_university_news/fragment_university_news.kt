// What the Kotlin Android Extensions plugin generates for res/layout/fragment_university_news.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.fragment_university_news

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.zalrolin.oldpeopleshome.R

val Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!

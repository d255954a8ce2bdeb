// What the Kotlin Android Extensions plugin generates for res/layout/activity_home2.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.activity_home2

import android.app.Activity
import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.zalrolin.oldpeopleshome.R

val Activity.mainImg: ImageView get() = findViewById<ImageView>(R.id.mainImg)!!
val Activity.mineImg: ImageView get() = findViewById<ImageView>(R.id.mineImg)!!
val Activity.organizationImg: ImageView get() = findViewById<ImageView>(R.id.organizationImg)!!
val Activity.serviceImg: ImageView get() = findViewById<ImageView>(R.id.serviceImg)!!
val Activity.viewpager: ViewPager get() = findViewById<ViewPager>(R.id.viewpager)!!

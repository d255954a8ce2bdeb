// What the Kotlin Android Extensions plugin generates for res/layout/activity_dean_letter_box.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.activity_dean_letter_box

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalrolin.oldpeopleshome.R

/**
 * Each property searches the Activity's views on every read and stores nothing, so code that reads
 * one often can keep it in a local.
 */
val Activity.content_et: EditText get() = findViewById<EditText>(R.id.content_et)!!
val Activity.count_tv: TextView get() = findViewById<TextView>(R.id.count_tv)!!
val Activity.iv_go_back_home: ImageView get() = findViewById<ImageView>(R.id.iv_go_back_home)!!
val Activity.iv_letter_history: ImageView get() = findViewById<ImageView>(R.id.iv_letter_history)!!
val Activity.iv_look_letter: ImageView get() = findViewById<ImageView>(R.id.iv_look_letter)!!
/**
 * The !! throws NullPointerException when the current content view has no such id, as before
 * setContentView or in an Activity using another layout.
 */
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.send_tv: TextView get() = findViewById<TextView>(R.id.send_tv)!!
val Activity.success_layout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.success_layout)!!
val Activity.title_back_iv: ImageView get() = findViewById<ImageView>(R.id.title_back_iv)!!
/**
 * Names such as title_content_rl and recyclerView are declared in other layout packages too; a
 * file that imports two of them and reads that name does not compile, as the name is ambiguous.
 */
val Activity.title_content_rl: RelativeLayout get() = findViewById<RelativeLayout>(R.id.title_content_rl)!!
/**
 * A view with this id but of another type fails with ClassCastException when read.
 */
val Activity.title_edit: EditText get() = findViewById<EditText>(R.id.title_edit)!!
val Activity.tv_choose_house: TextView get() = findViewById<TextView>(R.id.tv_choose_house)!!
val Activity.tv_choose_topic: TextView get() = findViewById<TextView>(R.id.tv_choose_topic)!!
val Activity.tv_pic_count: TextView get() = findViewById<TextView>(R.id.tv_pic_count)!!

// What the Kotlin Android Extensions plugin generates for res/layout/fragment_service.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.fragment_service

import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout

/**
 * Every property here runs a fresh findViewById on the fragment's root view each time it is read,
 * with nothing cached, so repeated reads walk the view tree again. The first !! throws
 * NullPointerException when the fragment has no view, that is before onCreateView has returned or
 * after onDestroyView. The second !! throws when the inflated layout has no view with this id.
 * Kotlin checks the declared type on return, so an id bound to another view class fails with
 * ClassCastException.
 */
val Fragment.cl_consulting_service: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.cl_consulting_service)!!
val Fragment.errand_txt: TextView get() = view!!.findViewById<TextView>(R.id.errand_txt)!!
val Fragment.good_nursing_img: ImageView get() = view!!.findViewById<ImageView>(R.id.good_nursing_img)!!
val Fragment.headView_RecyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.headView_RecyclerView)!!
val Fragment.health_examination_txt: TextView get() = view!!.findViewById<TextView>(R.id.health_examination_txt)!!
val Fragment.housekeeping_service_img: ImageView get() = view!!.findViewById<ImageView>(R.id.housekeeping_service_img)!!
val Fragment.life_look_at_all_img: ImageView get() = view!!.findViewById<ImageView>(R.id.life_look_at_all_img)!!
val Fragment.look_at_all_img: ImageView get() = view!!.findViewById<ImageView>(R.id.look_at_all_img)!!
val Fragment.loquat_txt: TextView get() = view!!.findViewById<TextView>(R.id.loquat_txt)!!
val Fragment.no_data: TextView get() = view!!.findViewById<TextView>(R.id.no_data)!!
val Fragment.nursing_service_img: ImageView get() = view!!.findViewById<ImageView>(R.id.nursing_service_img)!!
val Fragment.passport_txt: TextView get() = view!!.findViewById<TextView>(R.id.passport_txt)!!
val Fragment.rv_classification: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rv_classification)!!
val Fragment.scroll_view: ScrollView get() = view!!.findViewById<ScrollView>(R.id.scroll_view)!!
val Fragment.service_recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.service_recyclerView)!!
val Fragment.tcm_txt: TextView get() = view!!.findViewById<TextView>(R.id.tcm_txt)!!
/**
 * The id must be declared with the app's own EnhanceTabLayout in the layout; any other tab layout
 * class under this id fails the type check on read.
 */
val Fragment.toolbar_tab: EnhanceTabLayout get() = view!!.findViewById<EnhanceTabLayout>(R.id.toolbar_tab)!!
/**
 * user_name and user_phone return the EditText itself, not its text; reading what was typed goes
 * through its getText.
 */
val Fragment.user_name: EditText get() = view!!.findViewById<EditText>(R.id.user_name)!!
val Fragment.user_phone: EditText get() = view!!.findViewById<EditText>(R.id.user_phone)!!
val Fragment.view_line: View get() = view!!.findViewById<View>(R.id.view_line)!!
val Fragment.yoga_txt: TextView get() = view!!.findViewById<TextView>(R.id.yoga_txt)!!

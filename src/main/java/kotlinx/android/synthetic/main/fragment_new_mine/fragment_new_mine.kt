// What the Kotlin Android Extensions plugin generates for res/layout/fragment_new_mine.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.fragment_new_mine

import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalrolin.oldpeopleshome.R

/**
 * Every property here reads Fragment.view, which is null until onCreateView returns a view and
 * again after onDestroyView; a read in those windows throws NullPointerException from view!!.
 */
val Fragment.View_check_in: View get() = view!!.findViewById<View>(R.id.View_check_in)!!
val Fragment.cl_my_ginkgo_biloba: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.cl_my_ginkgo_biloba)!!
/**
 * Each read searches the fragment's view tree again; nothing is stored between reads.
 */
val Fragment.collect_tip_txt: TextView get() = view!!.findViewById<TextView>(R.id.collect_tip_txt)!!
val Fragment.collect_txt: TextView get() = view!!.findViewById<TextView>(R.id.collect_txt)!!
val Fragment.dean_mailbox_cl: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.dean_mailbox_cl)!!
val Fragment.footmark_tip_txt: TextView get() = view!!.findViewById<TextView>(R.id.footmark_tip_txt)!!
val Fragment.footmark_txt: TextView get() = view!!.findViewById<TextView>(R.id.footmark_txt)!!
val Fragment.integral_cl: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.integral_cl)!!
val Fragment.integral_txt: TextView get() = view!!.findViewById<TextView>(R.id.integral_txt)!!
/**
 * The second !! throws when the inflated layout lacks the id, and a view of another type fails the
 * cast with ClassCastException.
 */
val Fragment.look_all_order_img: ImageView get() = view!!.findViewById<ImageView>(R.id.look_all_order_img)!!
val Fragment.mall_order_txt: TextView get() = view!!.findViewById<TextView>(R.id.mall_order_txt)!!
val Fragment.member_img: ImageView get() = view!!.findViewById<ImageView>(R.id.member_img)!!
val Fragment.message_txt: TextView get() = view!!.findViewById<TextView>(R.id.message_txt)!!
/**
 * The receiver is the support Fragment, so these properties do not apply to a framework
 * android.app.Fragment.
 */
val Fragment.my_membership_card: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.my_membership_card)!!
val Fragment.name_txt: TextView get() = view!!.findViewById<TextView>(R.id.name_txt)!!
val Fragment.organization_order_txt: TextView get() = view!!.findViewById<TextView>(R.id.organization_order_txt)!!
/**
 * Typed as plain View, so any view with this id passes, and only View methods are at hand without
 * a cast.
 */
val Fragment.recharge_view: View get() = view!!.findViewById<View>(R.id.recharge_view)!!
val Fragment.recommended_download_cl: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.recommended_download_cl)!!
val Fragment.riv: ImageView get() = view!!.findViewById<ImageView>(R.id.riv)!!
val Fragment.service_order_txt: TextView get() = view!!.findViewById<TextView>(R.id.service_order_txt)!!
val Fragment.setting_txt: TextView get() = view!!.findViewById<TextView>(R.id.setting_txt)!!
/**
 * Getter only: each read returns a view from the fragment's current view, so a reference kept past
 * onDestroyView points to the old, detached tree.
 */
val Fragment.university_order_txt: TextView get() = view!!.findViewById<TextView>(R.id.university_order_txt)!!

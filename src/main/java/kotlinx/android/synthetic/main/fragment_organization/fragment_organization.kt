// What the Kotlin Android Extensions plugin generates for res/layout/fragment_organization.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.fragment_organization

import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.youth.banner.Banner
import com.zalrolin.oldpeopleshome.R

/**
 * Each getter looks the id up in Fragment.view on every read. view!! throws NullPointerException
 * outside the span from onCreateView to onDestroyView, and the second !! throws when the layout
 * lacks the id.
 */
val Fragment.BottomRightImg: ImageView get() = view!!.findViewById<ImageView>(R.id.BottomRightImg)!!
val Fragment.BottomRightLl: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.BottomRightLl)!!
val Fragment.BottomRightTxt: TextView get() = view!!.findViewById<TextView>(R.id.BottomRightTxt)!!
/**
 * A view of a different class under this id fails the read with ClassCastException, while
 * subclasses of the declared type pass.
 */
val Fragment.app_bar_layout: AppBarLayout get() = view!!.findViewById<AppBarLayout>(R.id.app_bar_layout)!!
val Fragment.bottomLeftImg: ImageView get() = view!!.findViewById<ImageView>(R.id.bottomLeftImg)!!
val Fragment.bottomLeftLl: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.bottomLeftLl)!!
val Fragment.bottomLeftTxt: TextView get() = view!!.findViewById<TextView>(R.id.bottomLeftTxt)!!
val Fragment.location_bottom_cl: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.location_bottom_cl)!!
val Fragment.location_bottom_txt: TextView get() = view!!.findViewById<TextView>(R.id.location_bottom_txt)!!
val Fragment.location_top_cl: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.location_top_cl)!!
val Fragment.location_txt: TextView get() = view!!.findViewById<TextView>(R.id.location_txt)!!
/**
 * Banner is a view class from the com.youth.banner library, so the layout must declare that class
 * or a subclass for this cast to pass.
 */
val Fragment.mBanner: Banner get() = view!!.findViewById<Banner>(R.id.mBanner)!!
val Fragment.no_banner_iv: ImageView get() = view!!.findViewById<ImageView>(R.id.no_banner_iv)!!
val Fragment.organization_img: ImageView get() = view!!.findViewById<ImageView>(R.id.organization_img)!!
val Fragment.organization_service_txt: TextView get() = view!!.findViewById<TextView>(R.id.organization_service_txt)!!
val Fragment.organization_txt: TextView get() = view!!.findViewById<TextView>(R.id.organization_txt)!!
val Fragment.points: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.points)!!
/**
 * GridView is an AdapterView, not a RecyclerView, so its cells are supplied through a ListAdapter.
 */
val Fragment.pop_feature_gv: GridView get() = view!!.findViewById<GridView>(R.id.pop_feature_gv)!!
/**
 * recyclerView also exists as an Activity property in other packages; the Fragment receiver keeps
 * this one apart, so inside a Fragment this version is chosen even when both are imported.
 */
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
val Fragment.search_nursing_home_txt: TextView get() = view!!.findViewById<TextView>(R.id.search_nursing_home_txt)!!
val Fragment.topLeftImg: ImageView get() = view!!.findViewById<ImageView>(R.id.topLeftImg)!!
val Fragment.topLeftLl: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.topLeftLl)!!
val Fragment.topLeftTxt: TextView get() = view!!.findViewById<TextView>(R.id.topLeftTxt)!!
val Fragment.topRightImg: ImageView get() = view!!.findViewById<ImageView>(R.id.topRightImg)!!
val Fragment.topRightLl: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.topRightLl)!!
val Fragment.topRightTxt: TextView get() = view!!.findViewById<TextView>(R.id.topRightTxt)!!
/**
 * Names mix cases, such as BottomRightImg and bottomLeftImg; each property keeps its id's exact
 * spelling, so renaming an id in the layout breaks the R.id reference here until it is renamed
 * too.
 */
val Fragment.top_ll: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.top_ll)!!

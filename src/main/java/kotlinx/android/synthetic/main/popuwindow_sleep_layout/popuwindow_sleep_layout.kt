// What the Kotlin Android Extensions plugin generates for res/layout/popuwindow_sleep_layout.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.popuwindow_sleep_layout

import android.app.Dialog
import android.widget.TextView
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvvm.home.view.WheelView

val Dialog.sure_txt: TextView get() = findViewById<TextView>(R.id.sure_txt)!!
// Nullable as the plugin's platform type is: the dialogs read it with ?. before their content view is set.
val Dialog.wheel_view: WheelView? get() = findViewById<WheelView>(R.id.wheel_view)

// What the Kotlin Android Extensions plugin generates for res/layout/activity_shopping_order_confirm.xml (no such
// compiler plugin in this build): one property per view id, for the ids the app's Kotlin files use.
package kotlinx.android.synthetic.main.activity_shopping_order_confirm

import android.app.Activity
import android.widget.EditText
import com.zalrolin.oldpeopleshome.R

val Activity.et_note: EditText get() = findViewById<EditText>(R.id.et_note)!!

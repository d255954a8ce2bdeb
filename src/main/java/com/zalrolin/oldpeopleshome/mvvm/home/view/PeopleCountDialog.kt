/*
 * Bottom picker with a fixed choice of one to three people that passes the confirmed label to
 * checkCb. onCreate prepares the window, fills the wheel and wires its listener. name starts as
 * null and only the wheel listener sets it, so the confirm button does nothing until the wheel has
 * reported a selection.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zalrolin.oldpeopleshome.R
import kotlinx.android.synthetic.main.popuwindow_sleep_layout.*

/**
 * 人数选择器
 */
class PeopleCountDialog : Dialog {

    var checkCb: ((String) -> Unit)
    private var TAG = "RoomDialog"//TAG名
    private var name: String? = null

    constructor(context: Context, checkCb: (String) -> Unit) : super(
        context,
        R.style.AppThemePtDialogStyle
    ) {
        this.checkCb = checkCb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and setContentView because the no-title feature request
        // inside it must come before any content.
        fitAndroidPNotch()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popuwindow_sleep_layout)//布局文件
        // The transparent background, full width and wrapped height let the layout's own shape sit
        // against the bottom edge set in show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<WheelView>(R.id.wheel_view).offset = 1
        findViewById<WheelView>(R.id.wheel_view).items = listOf("1人", "2人", "3人")
        findViewById<TextView>(R.id.sure_txt).setEnabled(true)
       (findViewById<TextView>(R.id.title)).setText("人数")
        findViewById<WheelView>(R.id.wheel_view).onWheelViewListener = object : WheelView.OnWheelViewListener {
            override fun onSelected(selectedIndex: Int, item: String) {
                // This is the only place name is set, so it always holds a label the wheel
                // reported.
                name = item
                Log.d(TAG, "selectedIndex: $selectedIndex, item: $item")
            }
        }
        findViewById<TextView>(R.id.sure_txt).setOnClickListener {
            if (sure_txt.isEnabled && name != null) {
                checkCb(name!!)
                dismiss()
            }
        }
    }

    // Gravity, animation and cancelability are applied on every show, right before the window
    // appears.
    override fun show() {
        // 靠近屏幕底部
        val window: Window? = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogAnim)       // 添加动画
        setCancelable(true)
        super.show()
    }
}

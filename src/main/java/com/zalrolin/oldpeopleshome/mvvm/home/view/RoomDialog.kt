/*
 * Bottom picker for a room type from a fixed list that starts with a prompt entry, and passes the
 * confirmed label to checkCb. Its window and show setup match the other pickers. Unlike them, it
 * switches the confirm button on and off from the wheel listener.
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
 * 房型选择器
 */
class RoomDialog : Dialog {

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
        fitAndroidPNotch()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popuwindow_sleep_layout)//布局文件
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<WheelView>(R.id.wheel_view).offset = 1
        // The first entry is a prompt, not a room type.
        findViewById<WheelView>(R.id.wheel_view).items = listOf("请选择","大床房", "标准间", "套房")
        findViewById<WheelView>(R.id.wheel_view).onWheelViewListener = object : WheelView.OnWheelViewListener {
            override fun onSelected(selectedIndex: Int, item: String) {
                // The button is disabled only when the wheel reports index 1 and is enabled again
                // for any other index. The click handler checks isEnabled, so clicks are ignored
                // while the button is disabled.
                findViewById<TextView>(R.id.sure_txt).setEnabled(selectedIndex != 1)
                name = item
                Log.d(TAG, "selectedIndex: $selectedIndex, item: $item")
            }
        }
        findViewById<TextView>(R.id.sure_txt).setOnClickListener {
            // name stays null until the wheel's first report, so confirming an untouched wheel
            // does nothing.
            if (sure_txt.isEnabled && name != null) {
                checkCb(name!!)
                dismiss()
            }
        }
    }

    override fun show() {
        // 靠近屏幕底部
        val window: Window? = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogAnim)       // 添加动画
        setCancelable(true)
        // The window is shown at the bottom with the dialog animation and can be cancelled by the
        // user.
        super.show()
    }
}

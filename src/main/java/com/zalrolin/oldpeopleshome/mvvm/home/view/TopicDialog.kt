/*
 * Bottom picker that shows topic names on a wheel and passes the confirmed topic to checkCb. The
 * caller fills datas through setData, either before or after creation. onCreate binds the wheel to
 * that list and preselects its first entry. Wheel selections overwrite name, and the confirm
 * button hands name to checkCb and then dismisses.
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
 * 话题选择器
 */
class TopicDialog : Dialog {
    // Receives the confirmed topic on each confirm click, just before the dialog dismisses.
    var checkCb: ((String) -> Unit)
    private var TAG = "TopicDialog"//TAG名
    private val datas = mutableListOf<String>()
    // Current choice. It stays null while datas is empty and no wheel selection has arrived, and
    // in that state the confirm click does nothing.
    private var name: String? = null

    constructor(context: Context, checkCb: (String) -> Unit) : super(
        context,
        R.style.AppThemePtDialogStyle
    ) {
        this.checkCb = checkCb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popuwindow_sleep_layout)//布局文件
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        (findViewById<TextView>(R.id.title)).setText("选择话题")
        wheel_view?.offset = 1
        wheel_view?.setCanGreen(true)
        wheel_view?.items = datas
        wheel_view?.onWheelViewListener = object : WheelView.OnWheelViewListener {
            override fun onSelected(selectedIndex: Int, item: String) {
                name = item
                Log.d(TAG, "selectedIndex: $selectedIndex, item: $item")
            }
        }
        findViewById<TextView>(R.id.sure_txt)?.setOnClickListener {
            if (sure_txt.isEnabled && name != null) {
                checkCb(name!!)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.sure_txt).setEnabled(true)
        // Each run of onCreate resets the choice to the first entry, replacing any name that
        // setData set earlier.
        if (datas.size > 0) {
            name = datas[0]
        }
    }

    override fun show() {
        // 靠近屏幕底部
        val window: Window? = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogAnim)       // 添加动画
        setCancelable(true)
        super.show()
    }

    fun setData(list: List<String>) {
        if (list.isNotEmpty()) {
            // This appends rather than replaces, so calling setData twice puts both lists on the
            // wheel, one after the other.
            datas.addAll(list)
            // If the wheel isn't available yet, this update is skipped; onCreate later gives the
            // wheel the same datas list.
            wheel_view?.items = datas
            if (datas.size > 0) {
                name = datas[0]
            }
        } else {
            // An empty list falls back to these fixed topics, and the first one is preselected.
            datas.addAll(listOf("养老机构", "养老服务", "老年大学", "老年商城", "其他"))
            wheel_view?.items = datas
            name = "养老机构"
        }
    }
}

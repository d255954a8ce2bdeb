/*
 * Builds a grid of selectable labels from the launching intent and shows it in the activity_select
 * layout. The "type" extra defaults to 0 when absent, so a missing extra still gets the four room
 * labels, with "全部" first. When type is 1 the list stays empty and the grid shows nothing. Taps do
 * not record a position here; they only tell the adapter to rebind its views.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.AdapterView

import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.LabelItem
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.LabelsListAdapter2
import com.zalrolin.oldpeopleshome.view.MyGridView

class SelectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select)

        val type = intent.getIntExtra("type", 0)
        val itemArray = arrayListOf<LabelItem>()
        // Room type labels are only offered when type is not 1
        if (type != 1){
            val all = LabelItem()
            all.label_name = "全部"
            itemArray.add(all)
            val room = LabelItem()
            room.label_name = "大床房"
            itemArray.add(room)
            val tinyLabelItem = LabelItem()
            tinyLabelItem.label_name = "标间"
            itemArray.add(tinyLabelItem)
            val apartmentItem = LabelItem()
            apartmentItem.label_name = "套房"
            itemArray.add(apartmentItem)
        }
        // The adapter gets this same list, so the label order set above is the order shown in the
        // grid.
        val adapter = LabelsListAdapter2(this, itemArray)
        this.findViewById<MyGridView>(R.id.my_gridview).setAdapter(adapter)
        this.findViewById<MyGridView>(R.id.my_gridview).setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Neither position nor view is read; the grid is just refreshed from the adapter's
                // data.
                adapter.notifyDataSetChanged()
            }

        })
    }
}

/*
 * Shows the user's feedback history in a list. onCreate builds a vertical RecyclerView with an
 * adapter over an empty list, then wires the back button and starts the load. initData fetches
 * from HomeService on an IO thread and hands the rows to the adapter on the main thread. The
 * subscription is registered in DisposableBag under the tag "LetterHistoryActivity", and onDestroy
 * clears that same tag.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.FeedbackHistoryBean
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.utils.KLog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_letter_history.*

/** 信箱历史记录 */
class LetterHistoryActivity : AppCompatActivity() {
    private val homeService = SQApiManager.getService(HomeService::class.java)
    // Assigned in onCreate before initData runs. Reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: BaseQuickAdapter<FeedbackHistoryBean.RowsBean, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_letter_history)
        ImmersionBar.with(this).statusBarColor(R.color.color_FCF5F1)
                .statusBarDarkFont(true).fitsSystemWindows(true).init()
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = manager
        val list = mutableListOf<FeedbackHistoryBean.RowsBean>()
        // The adapter starts with an empty list, so the screen stays blank until the response
        // arrives.
        adapter = object : BaseQuickAdapter<FeedbackHistoryBean.RowsBean, BaseViewHolder>(R.layout.item_letter_his, list) {
            // Each row writes its title, content, create_time and status_txt into the item
            // layout's four text views.
            override fun convert(helper: BaseViewHolder, item: FeedbackHistoryBean.RowsBean) {
                helper.setText(R.id.tv_title, item?.title)
                helper.setText(R.id.tv_des, item?.content)
                helper.setText(R.id.tv_time, item?.create_time)
                helper.setText(R.id.tv_state, item?.status_txt)
            }
        }
        // The adapter must be set before initData, because the success callback calls
        // adapter.setNewData.
        recyclerView.adapter = adapter
        setListener()
        initData()
    }

    private fun initData() {
        val response = homeService.getFeedBackList()
        // The network call runs on the IO scheduler. Results are observed on the main thread
        // because setNewData updates views.
        val disposable: Disposable = response.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<FeedbackHistoryBean?> {
                    if (it != null) {
                        // setNewData replaces the whole list rather than appending to it.
                        adapter.setNewData(it.rows)
                    }
                }, Consumer<Throwable> {
                    // Failures are only logged, so the list stays empty.
                    KLog.e(it.message)
                })
        // This tag must match the one in onDestroy, or the cleanup will not find this
        // subscription.
        DisposableBag.instance.add(disposable,"LetterHistoryActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears whatever initData added under the same tag.
        DisposableBag.instance.clear("LetterHistoryActivity")
    }

    private fun setListener() {
        title_back_iv.setOnClickListener { finish() }
        // Both pull gestures are off because the list loads once with no paging.
        smartRefreshLayout.setEnableLoadmore(false)
        smartRefreshLayout.setEnableRefresh(false)
    }
}

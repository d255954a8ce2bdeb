/*
 * Shows one shopping category: a fragment lists that category's goods, and a four-column grid
 * above it lets the user switch category. The launch intent built by goActivity carries the title,
 * the starting type id, the fragment position and a ShoppingHomeData whose goodsType list fills
 * the grid. shoppingCategory rebuilds the grid from that list each time the grid is expanded or
 * collapsed. Picking a category reloads the fragment through refreshData. Pulling to load more
 * posts an EventBus event instead of calling the fragment.
 */
package com.zalrolin.oldpeopleshome.ui.shopping

import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.RelativeLayout

import butterknife.ButterKnife

import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.even.StateType
import com.zalrolin.oldpeopleshome.mvp.BaseActivity
import com.zalrolin.oldpeopleshome.mvp.model.ResultString
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsTypeItem
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingHomeData
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity
import com.zalrolin.oldpeopleshome.ui.shopping.adapter.ShoppingTabItemAdapter
import com.zalrolin.oldpeopleshome.utils.ToastUtils

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_shopping_type.*

import org.greenrobot.eventbus.EventBus

class ShoppingTypeActivity : BaseActivity<ShoppingContract.Presenter>(), ShoppingContract.View {
    @JvmField
    var title_content_rl: RelativeLayout? = null

    lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var shoppingTabFragment: ShoppingTabFragment
    private lateinit var adapter: ShoppingTabItemAdapter
    /**
     * When false, the grid shows at most seven categories plus a "more" item; when true, it shows
     * all of them plus a "collapse" item.
     */
    private var isExpand = false
    var shoppingHomeData: ShoppingHomeData? = null
    private var typeId = 0

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setContentView(R.layout.activity_shopping_type)
        ButterKnife.inject(this)
        ShoppingPresenter(this)
        ImmersionBar.with(this).statusBarColor(R.color.color_FCF5F1).statusBarDarkFont(true).fitsSystemWindows(true).init()
        titleTv.text = intent.getStringExtra(TypeName)
        typeId = intent.getIntExtra(TypeId, 0)
        // May be null; the grid then stays empty, because shoppingCategory runs only in the
        // non-null branch below.
        shoppingHomeData=intent.getSerializableExtra(ShoppingHomeData) as ShoppingHomeData?

        shoppingTabFragment = ShoppingTabFragment.newInstance(intent.getIntExtra(Position,0),typeId)
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        // The fragment is attached here before any grid click can call refreshData on it.
        supportFragmentManager.beginTransaction().add(R.id.fragment_layout, shoppingTabFragment).commit()

        adapter = ShoppingTabItemAdapter(emptyList())
        // Items with type_id -1 and -2 are the sentinel entries appended by shoppingCategory. They
        // only flip isExpand and rebuild the list, leaving the current selection and the fragment
        // unchanged.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as GoodsTypeItem
            if (item.type_id == -1) {
                //更多
                isExpand = true
                shoppingCategory()
                return@setOnItemClickListener
            }
            if (item.type_id == -2) {
                //收起
                isExpand = false
                shoppingCategory()
                return@setOnItemClickListener
            }

            // Clears every visible item so only the clicked one stays marked. The grid holds the
            // same objects as goodsType, so the mark survives the next expand or collapse.
            for (typeItem in adapter.data) {
                (typeItem as GoodsTypeItem).selected=false

            }

            item.selected = true
            shoppingTabFragment.refreshData(item.type_id)
            titleTv.text = item.type_name

            adapter.notifyDataSetChanged()
        }
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter = adapter


        // Example: goodsType [A(3), B(5)] with no type_id 0 becomes [全部(0), A(3), B(5)]. If typeId
        // is 0, the new 全部 item is then the one selected below.
        if (shoppingHomeData != null) {
            //没有“全部”分类时补在最前面
            var isExit=false
            for (item in shoppingHomeData!!.goodsType){
                if(item.type_id==0){
                    isExit=true
                    break

                }

            }

            if(!isExit){
                val goodsTypeItem = GoodsTypeItem()
                goodsTypeItem.selected = false
                goodsTypeItem.type_id = 0
                goodsTypeItem.type_name = "全部"
                shoppingHomeData!!.goodsType.add(0, goodsTypeItem)
            }

            for (item in shoppingHomeData!!.goodsType){
                // Marks every item whose type_id equals typeId and leaves the others' selected
                // flags as they arrived.
                if (item.type_id==typeId){
                    item.selected=true
                }

            }


            shoppingCategory()

        }


    }

    override fun setListener() {
        // Pull-to-refresh is switched off, so only load more can fire from this layout.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadmore(true)
        smartRefreshLayout.setOnRefreshLoadmoreListener(object :OnRefreshLoadmoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                shoppingTabFragment.refresh()
            }

            override fun onLoadmore(refresh: RefreshLayout) {
                // Load more is posted as a StateType event with code 112, position 0 and isTrue
                // set. finishLoad later stops both the refresh and the load-more indicators.
                val event= StateType<Int>(112);
                event. position=0
                event.isTrue =true
                EventBus.getDefault().post(event)

            }

        })

    }

    /**
     * 分类选择
     */
    private fun shoppingCategory() {

        // The !! throws if shoppingHomeData is null. This method is called only after initViews
        // has found it non-null, or from clicks on items that exist only after that.
        if (shoppingHomeData!!.goodsType != null) {
            if (isExpand) {

                var datas: MutableList<GoodsTypeItem> =ArrayList()

                datas.addAll(shoppingHomeData!!.goodsType)

                val goodsTypeItem = GoodsTypeItem()
                goodsTypeItem.type_id=-2
                goodsTypeItem.type_name=" 收起 "
                datas.add(goodsTypeItem)
                adapter.setNewData(datas)
            } else {

                val datas = ArrayList<GoodsTypeItem>()
                // Example: with 10 categories, the first 7 plus "more" give 8 items, which fill
                // two rows of four. With 7 or fewer categories, all of them are shown plus "more".
                val d = if(shoppingHomeData!!.goodsType.size<=7)shoppingHomeData!!.goodsType else shoppingHomeData!!.goodsType.subList(0,7)
                datas.addAll(d)

                val goodsTypeItem = GoodsTypeItem()
                goodsTypeItem.type_id=-1
                goodsTypeItem.type_name=" 更多 "
                datas.add(goodsTypeItem)

                adapter.setNewData(datas)
            }
        }


    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtn -> finish()
        }
    }

    override fun setPresenter(presenter: ShoppingContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * An errcode of 200 does nothing. 303 shows the message, opens OtherLoginActivity and closes
     * this screen. Any other code only shows the message.
     */
    override fun Success(result: String, type: Int) {
        val resultString = JSON.parseObject(result, ResultString::class.java)
        if (resultString.errcode != 200) {
            if (resultString.errcode == 303) {
                ToastUtils.showMsg(resultString.msg)
                startActivity(Intent(this, OtherLoginActivity::class.java))
                finish()
            } else {
                ToastUtils.showMsg(resultString.msg)
            }
        }
    }

    override fun Faild() {
    }
    override fun finishLoad() {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadmore()
    }

    override fun onClick(i: Int) {
    }

    companion object {
        const val Position="position"
        const val TypeName="TypeName"
        const val TypeId="TypeId";
        const val ShoppingHomeData="ShoppingHomeData";


        /**
         * Packs the extras that initViews reads back; shoppingHomeData travels as a Serializable
         * extra. If context is null, the intent is built but never started.
         */
        fun goActivity(context: Context?,typeName:String?,typeId:Int?,position: Int,shoppingHomeData: ShoppingHomeData?) {
            var intent = Intent(context, ShoppingTypeActivity::class.java)
            intent.putExtra(TypeName, typeName)
            intent.putExtra(TypeId, typeId)
            intent.putExtra(Position, position)
            intent.putExtra(ShoppingHomeData, shoppingHomeData)
            context?.startActivity(intent)
        }
    }
}

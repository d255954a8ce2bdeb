/*
 * Runs an order confirmation screen. It loads the user's addresses, asks the server to price the
 * chosen goods, lets each item switch between delivery and pick-up, and submits the order before
 * handing off to payment. Control runs as a chain: initViews requests addresses, and the address
 * reply picks the default and calls displayAddressData. That calls affirmOrder, whose reply
 * refills the item list and totals. Every server reply returns through Success, split by a type
 * code, so countMoney, countFreight and the adapter's rows are shared state rewritten by several
 * branches. The isShoppingCar extra chooses between a cart checkout identified by joined car ids
 * and a single product identified by goods_id, goods_child_id and goods_num.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.bean.GoodCommitOrderBean
import com.zalrolin.oldpeopleshome.common.enums.PickUp_Type
import com.zalrolin.oldpeopleshome.databinding.ActivityShoppingOrderConfirmBinding
import com.zalrolin.oldpeopleshome.mvp.BaseActivity
import com.zalrolin.oldpeopleshome.mvp.model.ResultString
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarContract
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarPresenter
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.NewShoppingOrderListAdapter
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.SelectShoppingCar
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingCarItem
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddressManagerActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity
import com.zalrolin.oldpeopleshome.net.NetworkHelper
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtil
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.utils.dialog.DeliveryOrPickUpDialog
import com.zalrolin.oldpeopleshome.utils.dialog.PurchaseLimitDialog

import java.text.DecimalFormat
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_shopping_order_confirm.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xutils.http.RequestParams

/**
 * Acts as the View side of ShoppingCarContract: the presenter assigned in setPresenter sends the
 * requests, and results come back through Success or Faild.
 */
class ShoppingOrderConfirmActivity : BaseActivity<ShoppingCarContract.Presenter>(), ShoppingCarContract.View {


    private lateinit var binding: ActivityShoppingOrderConfirmBinding
    private lateinit var adapter: NewShoppingOrderListAdapter
    private lateinit var name_tv: TextView
    private lateinit var add_address_ll: LinearLayout
    private lateinit var is_have_defult_address_ll: LinearLayout
    private lateinit var address_tv: TextView
    private lateinit var phone_tv: TextView
    /**
     * Both order numbers are filled from the submission reply and forwarded to the payment screen.
     */
    private var order_sn: String? = null
    private var order_child_sn: String? = null
    /**
     * Set only in single-product mode, from the first goods entry of the passed SelectShoppingCar;
     * in cart mode they stay null and are left out of every request.
     */
    private var goods_child_id: String? = null
    private var goods_id: String? = null
    /**
     * Sent as a request parameter only when above zero; it starts as countGoods in single-product
     * mode, and RefreshData overwrites it with the summed row quantities.
     */
    private var goods_num: Int = 0
    private var all_num: Int = 0
    /**
     * Goods total computed by RefreshData; the freight branch of Success adds the server freight
     * to it.
     */
    private var price: Double = 0.0
    var mSelectShoppingCar: SelectShoppingCar? = null
    /**
     * Passed as the money extra to payment. The confirmation reply sets it to the summed
     * total_money, Recalculate_shipping sets it to goods only, and the freight reply sets it to
     * freight plus price.
     */
    var countMoney = 0.0
    var countFreight = 0.0
    var count_goods_price = 0.0
    var countGoods = 0
    var shoppingCarItemList: MutableList<ShoppingCarItem> = ArrayList()
    private var defaultAddress: AddressItem? = null
    private val list = ArrayList<AddressItem>()
    /**
     * Rows handed to the adapter; the confirmation reply clears and refills this list and then
     * notifies the adapter.
     */
    private val datas = ArrayList<CarGoodsItem>()
    /**
     * Comma-joined cart ids, empty in single-product mode; when empty, no car_id parameter is
     * sent.
     */
    private var car_id = ""
    /**
     * Set false by the confirmation reply when any row has is_card 0, and forwarded to payment.
     */
    private var is_card = true
    var deliveryorpickupdialog: DeliveryOrPickUpDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so RefreshData can receive events while
        // the activity exists.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_order_confirm)
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FCF5F1)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
        // getAddress on the next line calls mPresenter, which setPresenter assigns, so the
        // presenter has to be in place by then.
        ShoppingCarPresenter(this)
        getAddress()
        // shoppingCarItemList is still empty here, so the list starts without rows until the
        // confirmation reply fills datas.
        initRecyclerViewData()
        // Builds the dialog once; every row reuses it and reports back by position.
        delivery_Method_view()

        // The same isShoppingCar extra is read again in submitGoodsOrder and Success, so the mode
        // stays fixed for the screen.
        if (intent.getBooleanExtra("isShoppingCar", false)) {
            countGoods = intent.getIntExtra("countGoods", -1)
            binding.tvGoodTotalCount.text = "共$countGoods" + "件"
            mSelectShoppingCar = intent.getSerializableExtra("SelectShoppingCar") as SelectShoppingCar
            car_id = ""
            if (mSelectShoppingCar != null) {
                // Joins every car_id across all groups; for ids 7 and 9 this gives "7,9,", and the
                // check below trims the trailing comma to "7,9".
                for (i in mSelectShoppingCar!!.shoppingCarItemList.indices) {
                    for (j in mSelectShoppingCar!!.shoppingCarItemList[i].data.indices) {
                        car_id = car_id + mSelectShoppingCar!!.shoppingCarItemList[i].data[j].car_id + ","
                    }
                }
            }
            if (!TextUtils.isEmpty(car_id)) car_id = car_id.substring(0, car_id.length - 1)
        } else {
            // Single-product mode: the identifiers come from the first goods entry of the first
            // group only.
            countMoney = intent.getDoubleExtra("countMoney", -1.0)
            countGoods = intent.getIntExtra("countGoods", -1)
            goods_num = countGoods
            binding.tvGoodTotalCount.text = "共$countGoods" + "件"
            mSelectShoppingCar = intent.getSerializableExtra("SelectShoppingCar") as SelectShoppingCar
            if (mSelectShoppingCar != null) {
                goods_child_id = mSelectShoppingCar!!.shoppingCarItemList[0].data[0].child_id
                goods_id = mSelectShoppingCar!!.shoppingCarItemList[0].data[0].goods_id.toString() + ""
            }
        }
    }
    private fun delivery_Method_view(){
        deliveryorpickupdialog = DeliveryOrPickUpDialog(this,object : DeliveryOrPickUpDialog.DeliveryMethodListener{
            override fun gettype(type: Int, pos: Int) {
                // pos is the row index given to set_data when the dialog opened, so the choice
                // lands on that row before totals are recomputed.
                adapter.data[pos].delivery_Method = type
                adapter.notifyItemChanged(pos)
                Recalculate_shipping()
            }

        } )
    }
    /**
     * Freight counts only for items that need delivery and use express. goods_price is added
     * times goods_num. For example, prices 10 and 5.5, one of each, with 6 freight on the express
     * item show "¥21.50". The freight label is not formatted, so it shows "¥6.0".
     */
    fun Recalculate_shipping(){
        val df = DecimalFormat("######0.00")
        // Both fields are reset because the loop adds into them; here countMoney ends up as goods
        // only, while freight stays apart in countFreight.
        countMoney = 0.0
        countFreight = 0.0
        adapter.data.forEach {
            if (it.no_delivery_required==0&&it.delivery_Method== PickUp_Type.快递配送.type)
                countFreight+= it.freight
            countMoney+=it.goods_num.toDouble() * it.goods_price.toDouble()

        }
        binding.tvTotalPrice.text = "¥" + df.format(countMoney + countFreight)
        binding.tvFreight.text = "¥$countFreight"

    }

    private fun initRecyclerViewData() {
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.rvGoods.layoutManager = manager
        // Flattens each group's goods into one list of rows.
        shoppingCarItemList.forEach {
            it.data.forEach {
                datas.add(it)
            }
        }
        adapter = NewShoppingOrderListAdapter(this,datas)
        binding.rvGoods.adapter = adapter
        // Only the delivery-method area of a row reacts; rows needing no delivery, or with no
        // pick-up address, show a toast instead of the dialog.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view!!.id==R.id.cl_delivery_method){
                if ((adapter.getItem(position) as CarGoodsItem).no_delivery_required == 1){
                    ToastUtils.showMsg("该商品无需配送")
                    return@setOnItemChildClickListener
                }
                if ((adapter.getItem(position) as CarGoodsItem).pick_up_address.size == 0){
                    ToastUtils.showMsg("该商品只能快递配送")
                    return@setOnItemChildClickListener
                }
                deliveryorpickupdialog!!.show()
                // The dialog gets the row position, its pick-up addresses and its current method,
                // and it returns the position in gettype.
                deliveryorpickupdialog!!.set_data(position, (adapter.getItem(position) as CarGoodsItem).pick_up_address,(adapter.getItem(position) as CarGoodsItem).delivery_Method)

            }

        }
    }

    private fun getAddress() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The reply is handled by the address-list branch of Success.
            mPresenter.getAddress(this, SPUtils.get(this, "access_token", "").toString())
        } else {
            ToastUtil.TextToast(this, "请检查网络连接")
        }
    }

    override fun setListener() {
        binding.tvAddress.setOnClickListener {
            // Request code 5 pairs with onActivityResult, which accepts the picked address only
            // when the result code is also 5.
            startActivityForResult(Intent(this, AddressManagerActivity::class.java).putExtra("isOrder", true), 5)
        }
        binding.tvCommit.setOnClickListener(this)
        binding.backIv.setOnClickListener(this)
    }
    override fun onClick(viewId: Int) {
        when(viewId){
            R.id.back_iv ->{finish()}
            R.id.tv_commit ->{
                // Submitting needs a chosen address; without one, only a toast is shown.
                if (defaultAddress == null) {
                    ToastUtils.showMsg("请选择收货地址")
                    return
                }
                submitGoodsOrder()
            }

        }


    }

    private fun submitGoodsOrder() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // With no rows, nothing is sent and no message appears.
            if (adapter.data.size==0)
                return
            val requestParams = RequestParams("https://admin.shop.example/public/index.php/api/goods/submitGoodsOrder1")
            requestParams.addHeader("access-token", SPUtils.get(this, "access_token", "").toString())
            // Identifiers follow the same rules as affirmOrder: car_id in cart mode, and goods_id,
            // goods_child_id and goods_num in single-product mode.
            if (!TextUtils.isEmpty(car_id)) requestParams.addBodyParameter("car_id", car_id)
            requestParams.addBodyParameter("user_id", SPUtils.get(this, "user_id", "").toString())
            requestParams.addBodyParameter("address_id", defaultAddress?.address_id)
            if (!TextUtils.isEmpty(goods_child_id)) requestParams.addBodyParameter("goods_child_id", goods_child_id)
            if (!TextUtils.isEmpty(goods_id)) requestParams.addBodyParameter("goods_id", goods_id)
            if (goods_num > 0) requestParams.addBodyParameter("goods_num", goods_num.toString() + "")
            if (!TextUtils.isEmpty(et_note.text)) requestParams.addBodyParameter("remarks", et_note.text.toString())
            if (intent.getBooleanExtra("isShoppingCar", false)){
                val map_goods_no_delivery_required = HashMap<String, String>()
                val map_goods_pick_up_address = HashMap<String, String>()
                // Keys are car ids: with car 7 needing no delivery and car 9 set to 货物自提 with
                // addresses A and B, the maps become {"7":"1"} and {"9":"A,B"}.
                adapter.data.forEach {
                    if (it.no_delivery_required == 1)
                        map_goods_no_delivery_required[it.car_id.toString()] = "1"
                    else if ( it.delivery_Method == PickUp_Type.货物自提.type){
                        map_goods_pick_up_address[it.car_id.toString()] = it.pick_up_address.joinToString (",")
                    }
                }
                // An empty map is not sent, and rows left on any other method appear in neither
                // map.
                if (!Check_map_empty(map_goods_no_delivery_required))
                    requestParams.addBodyParameter("no_delivery_required", Gson().toJson(map_goods_no_delivery_required))
                if (!Check_map_empty(map_goods_pick_up_address))
                    requestParams.addBodyParameter("pick_up_address", Gson().toJson(map_goods_pick_up_address))
            }
            else{
                // Single-product mode sends plain values for the first row instead of JSON maps.
                if (adapter.data[0].no_delivery_required == 1){
                    requestParams.addBodyParameter("no_delivery_required","1")
                }
                else if (adapter.data[0].delivery_Method == PickUp_Type.货物自提.type){
                    requestParams.addBodyParameter("pick_up_address",adapter.data[0].pick_up_address.joinToString(","))
                }
            }
            mPresenter.submitGoodsOrder(requestParams)
        } else {
            ToastUtil.TextToast(this, "请检查网络连接")
        }
    }

    /**
     * True when the map holds no entries.
     */
    private fun Check_map_empty(map:HashMap<String,String>): Boolean {
        return map.entries.isEmpty()
    }
    override fun finishLoad() {

    }

    override fun setPresenter(presenter: ShoppingCarContract.Presenter) {
        mPresenter = presenter
    }


    override fun Success(result: String, type: Int) {
        val resultString = JSON.parseObject(result, ResultString::class.java)
        // Any code other than 200 goes to the branches below: 303 opens login, 888 shows a limit
        // dialog, and anything else shows the server message.
        if (resultString.errcode == 200) {
            when (type) {
                // address list
                105 -> {
                    try {
                        val array = JSONArray(resultString.data)
                        // Cleared first, so with no address flagged as default the prompt is
                        // shown; if several are flagged, the last one parsed wins.
                        defaultAddress = null
                        for (i in 0 until array.length()) {
                            val addressItem = JSON.parseObject(array.getString(i), AddressItem::class.java)
                            list.add(addressItem)
                            if (addressItem.isIs_default) defaultAddress = addressItem
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Runs even after a parse error, which keeps the chain to affirmOrder going.
                    displayAddressData()
                }
                // order confirmation
                243 -> {
                    // All totals restart because the loop adds each group's values into them.
                    shoppingCarItemList.clear()
                    countMoney = 0.0
                    countFreight = 0.0
                    count_goods_price = 0.0
                    try {
                        val array = JSONArray(resultString.data)
                        for (i in 0 until array.length()) {
                            val shoppingCarItem = JSON.parseObject(array.getString(i), ShoppingCarItem::class.java)
                            countFreight += shoppingCarItem.freight.toDouble()
                            count_goods_price += shoppingCarItem.total_goods_price.toDouble()
                            countMoney += shoppingCarItem.total_money.toDouble()
                            // isclick is true only in single-product mode.
                            shoppingCarItem.isclick = !intent.getBooleanExtra("isShoppingCar", false)
                            shoppingCarItemList.add(shoppingCarItem)
                        }
                        datas.clear()
                        shoppingCarItemList.forEach { shoppingCarItem ->
                            shoppingCarItem.data.forEach {
                                if (it.is_card == 0)
                                    is_card = false
                                if (!intent.getBooleanExtra("isShoppingCar", false))
                                    // Single-product mode copies the group freight onto each row,
                                    // which Recalculate_shipping later adds for rows on 快递配送.
                                    it.freight = shoppingCarItem.freight.toDouble()
                                datas.add(it)
                            }
                        }
                        adapter.notifyDataSetChanged()
                        // The goods price is shown unformatted, while freight and total use two
                        // decimals; for example, 21.5 and 6 show "¥21.5" and "¥6.00".
                        binding.tvGoodPrice.text = "¥$count_goods_price"
                        val df = DecimalFormat("######0.00")
                        binding.tvFreight.text = "¥" + df.format(countFreight)
                        binding.tvTotalPrice.text = "¥" + df.format(countMoney)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                }
                // order submission
                241 -> {
                    try {
                        val jsonObject = JSONObject(resultString.data)
                        // getString throws when a key is missing; the catch leaves the field
                        // unchanged, and the payment screen still opens below.
                        order_sn = jsonObject.getString("order_sn")
                        order_child_sn = jsonObject.getString("order_child_sn")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    //初始化订单需要的参数和数据
                    startActivityForResult(Intent(this, NewPayOrderActivity::class.java)
                            .putExtra("payOrderType", 4).putExtra("money", countMoney.toString() + "")
                            .putExtra("order_sn", order_sn).putExtra("countFreight", countFreight)
                            .putExtra("count_goods_price", count_goods_price).putExtra("is_card", is_card).putExtra("order_child_sn",order_child_sn), 4)
                    // Closing right after launching payment means going back does not return to
                    // this screen.
                    finish()
                }
                // freight
                296 -> {
                    val df = DecimalFormat("######0.00")
                    // Parsed again with Gson; data holds the freight as a numeric string, so data
                    // "6" with price 21.5 shows "¥27.50".
                    val result = Gson().fromJson<ResultString>(result, ResultString::class.java)
                    binding.tvTotalPrice.text = "¥" + df.format(result.data.toDouble() + price)
                    countMoney = result.data.toDouble() + price
                    // Writes the freight into the first group only.
                    if (mSelectShoppingCar != null && mSelectShoppingCar!!.shoppingCarItemList != null && mSelectShoppingCar!!.shoppingCarItemList[0] != null)
                        mSelectShoppingCar!!.shoppingCarItemList[0].freight = result.data
                    // The freight label shows the reply's raw string, without the ¥ sign.
                    binding.tvFreight.text = resultString.data
                    adapter.notifyDataSetChanged()
                }
            }


        } else if (resultString.errcode == 303) {
            // Sends the user to the login screen and closes this one.
            startActivity(Intent(this@ShoppingOrderConfirmActivity, OtherLoginActivity::class.java))
            finish()
        } else if (resultString.errcode == 888) {
            // The dialog's right-hand button closes the screen.
            PurchaseLimitDialog.showDialog(this,"",resultString.msg,"","",null,object :PurchaseLimitDialog.OnRightListener{
                override fun onClick(dialog: PurchaseLimitDialog) {
                    finish()
                }

            })

        } else {
            ToastUtils.showMsg(resultString.msg)
            // After a failed address load, the address is cleared and displayAddressData still
            // requests confirmation, this time without address_id.
            if (type == 105) {
                defaultAddress = null
                displayAddressData()
            } else if (type == 243 && resultString.errcode == 504) {
                finish()
            }
        }
    }

    /**
     * Always ends in affirmOrder, so each address change prices the order again for that address.
     */
    private fun displayAddressData(){
        if (defaultAddress != null) {
            binding.tvAddress.text = defaultAddress?.address_info
            binding.tvNameMobile.text = defaultAddress?.user_name .toString() + " " + defaultAddress?.mobile
        } else {
            binding.tvAddress.text = "请选择地址"
            binding.tvNameMobile.text = ""
        }
        affirmOrder()
    }

    /**
     * Shared by every request, so a failure shows the same toast whatever was asked.
     */
    override fun Faild() {
        ToastUtils.showMsg("网络请求错误")
    }

    private fun affirmOrder() {
        if (NetworkHelper.isNetworkConnected(this)) {
            val requestParams = RequestParams("https://admin.shop.example/public/index.php/api/goods/affirmOrder1")
            requestParams.addHeader("access-token", SPUtils.get(this, "access_token", "").toString())
            if (!TextUtils.isEmpty(car_id)) requestParams.addBodyParameter("car_id", car_id)
            if (!TextUtils.isEmpty(goods_child_id)) requestParams.addBodyParameter("goods_child_id", goods_child_id)
            if (!TextUtils.isEmpty(goods_id)) requestParams.addBodyParameter("goods_id", goods_id)
            if (goods_num > 0) requestParams.addBodyParameter("goods_num", goods_num.toString() + "")
            // address_id is added only once an address is known; the other identifiers mirror
            // submitGoodsOrder.
            if (defaultAddress != null) requestParams.addBodyParameter("address_id", defaultAddress?.address_id.toString())
            mPresenter.affirmOrder(requestParams)
        } else {
            ToastUtil.TextToast(this, "请检查网络连接")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked address needs non-null data plus request and result code 5.
        if (data != null) {
            if (requestCode == 5) {
                if (resultCode == 5) {
                    defaultAddress = data.getSerializableExtra("AddressItem") as AddressItem
                    displayAddressData()
                }
            }
        } else {
            // With no data, request code 3 passes result 3 up and closes; getAddress still runs
            // afterwards in every no-data case.
            if (requestCode == 3) {
                setResult(3, Intent())
                finish()
            }
            getAddress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread for each GoodCommitOrderBean posted on the default bus, without
     * reading the event. Rows of 2 × 10 and 1 × 5.5 give price 25.5 and all_num 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RefreshData(goodCommitOrderBean: GoodCommitOrderBean?) {
        price = 0.0
        all_num = 0
        for (i in 0 until adapter.data.size) {
            price += adapter.data[i].goods_num.toDouble() * adapter.data[i].goods_price.toDouble()
            all_num += adapter.data[i].goods_num
            // Holds the running sum, so after the loop it equals all_num.
            goods_num = all_num
        }
        val df = DecimalFormat("######0.00")
        binding.tvTotalPrice.text = "¥" + df.format(price)
        binding.tvGoodTotalCount.text = "共$all_num" + "件"
        // Stores the new goods total on the first group only.
        if (mSelectShoppingCar != null && mSelectShoppingCar!!.shoppingCarItemList != null && mSelectShoppingCar!!.shoppingCarItemList[0] != null) {
            mSelectShoppingCar!!.shoppingCarItemList[0].total_goods_price = price.toString() + ""
        }
        binding.tvTotalPrice.text = price.toString()
        adapter.notifyDataSetChanged()
        // Freight is requested for the first row only, so at least one row must exist.
        get_freight(adapter.data[0].goods_id.toString() + "", adapter.data[0].goods_num.toString() + "")
    }

    private fun get_freight(goods_id: String, goods_num: String) {
        // A missing address or child id is sent as an empty string; the reply lands in the freight
        // branch of Success.
        mPresenter.gettingFreight(this, goods_id, goods_num, if (defaultAddress == null) "" else defaultAddress!!.address_id.toString(), if (TextUtils.isEmpty(goods_child_id)) "" else goods_child_id)
    }

}

/*
 * Collects the details for a care-home room order and shows a running price. The details are the
 * resident's name and ID, plus the booker's name, relation and phone. The home, room, dates and
 * day count come from the launching Intent, and initViews reads them before any watcher can use
 * them. Text watchers, the service recommendation adapter and the person picker result update
 * countMoney and then call computeTotalPrice for the displayed total. SubmitOrders validates
 * through getViewDate, which also builds the room_user JSON, then posts through the presenter. A
 * successful Success(result) passes the order_sn to NewPayOrderActivity and closes this screen
 * with result 3.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.org

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.databinding.ActivityOrderHouseDetailBinding
import com.zalrolin.oldpeopleshome.mvp.BaseActivity
import com.zalrolin.oldpeopleshome.mvp.model.ResultString
import com.zalrolin.oldpeopleshome.mvp.presen.SubmitRoomOrderContract
import com.zalrolin.oldpeopleshome.mvp.presen.SubmitRoomOrderPresenter
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ServiseListBean
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity
import com.zalrolin.oldpeopleshome.mvp.ui.org.adapter.HouseHintAdapter
import com.zalrolin.oldpeopleshome.mvp.ui.org.adapter.ServiceRecommendAdapter
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.ReservePersonActivity
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.RoomDetailActivity
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopAddPersonTypeListAdapter
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopServiseOderListAdapter
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.PersonTypeItem
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonItem
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonList
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem
import com.zalrolin.oldpeopleshome.mvvm.home.model.UploadRoomBean
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil
import com.zalrolin.oldpeopleshome.utils.IDCarGetAge
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.utils.Utils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xutils.http.RequestParams

/**
 * Booking screen that acts as the View of the submit-room-order contract. Its presenter is reached
 * through mPresenter.
 */
class OrderHouseDetailActivity : BaseActivity<SubmitRoomOrderContract.Presenter>(), SubmitRoomOrderContract.View {

    /**
     * Stores the presenter that SubmitOrders and initDatas call through mPresenter.
     */
    override fun setPresenter(presenter: SubmitRoomOrderContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Handles a ResultString response. On errcode 200 the data field is parsed as a JSON object
     * whose order_sn opens the payment screen, and any other code shows the server's msg.
     */
    override fun Success(result: String?) {
        val resultString = JSON.parseObject(result, ResultString::class.java)
        if (resultString.errcode == 200) {
            val jsonObject: JSONObject
            try {
                // A data field that is not a JSON object, or one that lacks order_sn, throws here.
                // The catch only prints it, so the screen stays open and nothing is paid.
                jsonObject = JSONObject(resultString.data)
                val order_sn = jsonObject.getString("order_sn")
                // The extras carry the priced order so the payment screen can show it:
                // personCount, daysOffset, room, services, service total and home. countMoney
                // itself is not passed.
                startActivityForResult(Intent(this, NewPayOrderActivity::class.java)
                        .putExtra("payOrderType", 2)
                        .putExtra("order_sn", order_sn)
                        .putExtra("personCount", personCount)
                        .putExtra("daysOffset", daysOffset)//天数
                        .putExtra("selectRoom", selectRoom)//下单房间
                        .putExtra("SelectServiseList", mSelectServiseList)//下单服务
                        .putExtra("count_select_servise_money", count_select_servise_money)
                        .putExtra("OldHomeRoomDetail", oldHomeRoomDetail), 4)
                // The launching screen receives result 3, and this activity closes right after
                // starting the payment screen.
                setResult(3, Intent())
                finish()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // On code 303 the login screen is opened, and the msg toast below is still shown.
            if (resultString.errcode==303){
                startActivity(Intent(this, OtherLoginActivity::class.java))
            }
            ToastUtils.showMsg(resultString.msg)
        }
    }

    override fun Faild() {

    }

    override fun finishLoad() {

    }

    private lateinit var binding: ActivityOrderHouseDetailBinding
    private val idCards = ArrayList<PersonTypeItem>()
    /**
     * Copied into every ReserverPersonItem and turned into the "type" text in room_user. It is
     * reset to 0 when the person picker returns noData.
     */
    private var IDCarType=0//0身份证 1护照
    /**
     * Filled with four options in initDatas and shown by showPopuwindowSelectRelation, where one
     * tap leaves exactly one option checked.
     */
    private var relations = ArrayList<PersonTypeItem>()
    private var name: String? = null
    private var IDCard: String? = null
    /**
     * Age text taken from the ID number. It changes only when the ID passes isLegalId and the age
     * lookup is not -1, so otherwise it keeps the earlier value, or null.
     */
    private var year: String? = null
    /**
     * Sent as the relation body parameter. It starts as "子女" until the popup changes it.
     */
    private var relationType = "子女"


    /**
     * JSON array text of the residents. getViewDate sets it only after every check passes, and
     * SubmitOrders sends it.
     */
    private var room_user: String? = null


    /**
     * Room cost plus insurance for personCount residents, without services. computeTotalPrice adds
     * the services on top for the shown total.
     */
    private var countMoney = 0.0
    /**
     * personCount multiplied by the home's insurance_money. For example, 2 residents at 5 gives
     * 10.
     */
    private var counInsurance_money = 0F
    /**
     * This and the next three fields point into the price breakdown dialog and are reassigned each
     * time showOrderdetailMoneyState builds it.
     */
    private var insurance_price_count_tv: TextView? = null
    private var pop_order_price_tv: TextView? = null
    private var insurance_count_tv: TextView? = null
    private var insurance_count_price_tv: TextView? = null

    private var orderHints = ArrayList<String>()
    /**
     * Created on first access, which is the assignment to recyclerHouseHint in initViews.
     */
    private val hintAdapter by lazy(OrderHouseDetailActivityHintAdapter)

    private val serviceRecommendAdapter by lazy(OrderHouseDetailActivityServiceRecommendAdapter)
    private var isShowSelectIDCar = false
    /**
     * Rebuilt by each SubmitOrders call from the recommended services that are currently selected.
     */
    private var uploadroombean = ArrayList<UploadRoomBean>()
    /**
     * Number of residents priced. It starts at 0, the watchers set it to 1 once all four fields
     * are filled, and the person picker sets it to the returned count.
     */
    private var personCount = 0
    var oldHomeRoomDetail: OldHomeRoomDetail? = null
        get() = field
        set(value) {
            field = value
        }
    var selectRoom: RoomItem? = null
        get() = field
        set(value) {
            field = value
        }
    /**
     * Epoch milliseconds from the Intent, -1 if absent. SubmitOrders divides it by 1000 to send
     * seconds.
     */
    var startDateInfo: Long = 0//入住时间
        get() = field
        set(value) {
            field = value
        }
    /**
     * End of the stay in epoch milliseconds. It is handled the same way as startDateInfo.
     */
    var endDateInfo: Long = 0
        get() = field
        set(value) {
            field = value
        }
    /**
     * Number of days that multiplies the room price in every total. It is 0 if the Intent has no
     * value.
     */
    var daysOffset = 0//天数
        get() = field
        set(value) {
            field = value
        }
    /**
     * The order's service list from the Intent. SubmitOrders appends the recommended services
     * chosen here before it is passed to the payment screen.
     */
    var mSelectServiseList: SelectServiseList? = null

    /**
     * Shared by the ID and phone fields. It reprices only when all four required fields are
     * non-empty and personCount is below 2, so a larger count returned by the person picker is not
     * overwritten.
     */
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (getViewDataIsFinish() && personCount < 2) {
                countMoney = 0.0
                personCount = 1
                // Example: days 3, room price 100, insurance 5 gives 1*(3*100) + 5 = 305;
                // computeTotalPrice adds services 20 for 325.
                counInsurance_money = (personCount * oldHomeRoomDetail!!.insurance_money.toFloat())
                countMoney = ((personCount * (daysOffset * selectRoom!!.room_price.toFloat())
                        + counInsurance_money).toDouble())
                countMoney = Utils.round(countMoney, 2)
                computeTotalPrice()
            }
        }
    }


    private var servise_price_count_tv: TextView? = null
    private var dialog_agreement: Dialog? = null
    private var count_person_tv: TextView? = null
    private var room_type_tv: TextView? = null
    /**
     * Starts as the Intent's value, rounded, or -1.0 if absent. computeTotalPrice then overwrites
     * it with the sum of the selected recommended services.
     */
    var count_select_servise_money = 0.0//服务价格
    var sever_info: String? = null
    /**
     * List returned by ReservePersonActivity. Index 0 stands for the resident typed on this
     * screen, and the click handlers replace it before reopening the picker.
     */
    private var reserverPersonList: ReserverPersonList? = null
    /**
     * setOrederInfoDataView runs before the watchers are attached, because every watcher
     * dereferences oldHomeRoomDetail and selectRoom with !!.
     */
    override fun initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_house_detail)
        ImmersionBar.with(this).statusBarColor(R.color.color_FAFFF8).statusBarDarkFont(true).fitsSystemWindows(true).init()
        SubmitRoomOrderPresenter(this)
        // The launching Intent must carry this extra, because a missing value makes the non-null
        // cast throw.
        mSelectServiseList = intent.getSerializableExtra("SelectServiseList") as SelectServiseList
        sever_info = intent.getStringExtra("sever_info")
        count_select_servise_money = Utils.round(intent.getDoubleExtra("count_select_servise_money", -1.0), 2)

        setOrederInfoDataView()
        binding.recyclerHouseHint.layoutManager = LinearLayoutManager(this)
        binding.recyclerHouseHint.adapter = hintAdapter
        // The same watcher object is attached to both fields, so editing either one can reprice.
        binding.etIdentifyCard.addTextChangedListener(textWatcher)
        binding.etPeoplePhone.addTextChangedListener(textWatcher)

        //老人姓名
        binding.etPeopleName.addTextChangedListener(object : TextWatcher {
            private var selectionEnd: Int = 0
            private var cou: Int = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                cou = before + count
                val yourEditableString = binding.etPeopleName.text.toString()
                val edit: String = stringFilter(yourEditableString)
                if (yourEditableString != edit) {
                    // setText re-enters this watcher. The second pass finds the text already
                    // filtered, so it does not rewrite it again.
                    binding.etPeopleName.setText(edit)
                }
                // Moves the cursor to the end of the text so typing continues after a rewrite.
                binding.etPeopleName.setSelection(binding.etPeopleName.length())

                cou = binding.etPeopleName.length()
            }

            override fun afterTextChanged(s: Editable) {


                // Same repricing as textWatcher: a single resident is priced only when the other
                // three fields are also filled.
                if (getViewDataIsFinish() && personCount < 2) {
                    countMoney = 0.0
                    personCount = 1
                    counInsurance_money = (personCount * oldHomeRoomDetail!!.insurance_money.toFloat())
                    countMoney = ((personCount * (daysOffset * selectRoom!!.room_price.toFloat())
                            + counInsurance_money).toDouble())
                    countMoney = Utils.round(countMoney, 2)
                    computeTotalPrice()
                }


            }

            fun getSelectionEnd(): Int {
                return selectionEnd
            }

            fun setSelectionEnd(selectionEnd: Int) {
                this.selectionEnd = selectionEnd
            }
        })
        //预约人姓名
        binding.etBookPeopleName.addTextChangedListener(object : TextWatcher {
            private var selectionEnd: Int = 0
            private var cou: Int = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                cou = before + count
                val yourEditableString = binding.etBookPeopleName.text.toString()
                val edit: String = stringFilter(yourEditableString)
                if (yourEditableString != edit) {
                    binding.etBookPeopleName.setText(edit)
                }
                binding.etBookPeopleName.setSelection(binding.etBookPeopleName.length())

                cou = binding.etBookPeopleName.length()
            }

            override fun afterTextChanged(s: Editable) {

                if (getViewDataIsFinish() && personCount < 2) {
                    countMoney = 0.0
                    personCount = 1
                    counInsurance_money = (personCount * oldHomeRoomDetail!!.insurance_money.toFloat())
                    countMoney = ((personCount * (daysOffset * selectRoom!!.room_price.toFloat())
                            + counInsurance_money).toDouble())
                    countMoney = Utils.round(countMoney, 2)
                    computeTotalPrice()
                }
            }

            fun getSelectionEnd(): Int {
                return selectionEnd
            }

            fun setSelectionEnd(selectionEnd: Int) {
                this.selectionEnd = selectionEnd
            }
        })




        // The recommended services are shown as a horizontal list.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvRecommend.layoutManager = layoutManager
        binding.rvRecommend.adapter = serviceRecommendAdapter

        // Any change to the selection reprices only the services part. countMoney is left as it
        // was.
        serviceRecommendAdapter.setOnSelectChangeListener(object : ServiceRecommendAdapter.OnSelectChangeListener {
            override fun onSelectChange(items: MutableList<ServiseItem>?) {
                computeTotalPrice()
            }
        })
    }

    override fun setListener() {
        binding.backIv.setOnClickListener { finish() }
        // Toggles the price breakdown: it closes the dialog if it is showing, and otherwise builds
        // a new one.
        binding.tvPriceDetail.setOnClickListener {
            if (orderdetail_money_state != null && orderdetail_money_state!!.isShowing) {
                orderdetail_money_state!!.dismiss()
            } else {
                showOrderdetailMoneyState()
            }
        }


        binding.tvCommit.setOnClickListener {
            SubmitOrders()
        }
        // Captures the resident typed here as a ReserverPersonItem and puts it at index 0 of an
        // existing list, so the picker starts from the current edits. The result comes back as
        // request 3.
        binding.tvAddMore.setOnClickListener {
            name = binding.etPeopleName.text.toString()
            IDCard = binding.etIdentifyCard.text.toString()
            // The age is computed only for a legal ID with a known age. Otherwise the earlier year
            // is reused.
            if (AccountValidatorUtil.isLegalId(binding.etIdentifyCard.text.toString())) {
                if (IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.text.toString()) != -1) {
                    year = IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.text.toString()).toString()
                }
            }

            val reserverPersonItem = ReserverPersonItem()
            reserverPersonItem.setIDCard(IDCard)
            reserverPersonItem.name = name
            reserverPersonItem.year = year
            reserverPersonItem.idType = IDCarType
            if (reserverPersonList != null && reserverPersonList!!.getItems().size >= 1) {
                reserverPersonList!!.getItems().set(0, reserverPersonItem)
            }
            startActivityForResult(Intent(this, ReservePersonActivity::class.java)
                    .putExtra("ReserverPersonItem", reserverPersonItem)
                    .putExtra("ReserverPersonList", reserverPersonList), 3)
        }
        // Does the same as tvAddMore, opening the picker from the resident count row.
        binding.personCountLl.setOnClickListener {
            name = binding.etPeopleName.text.toString()
            IDCard = binding.etIdentifyCard.text.toString()
            if (AccountValidatorUtil.isLegalId(binding.etIdentifyCard.text.toString())) {
                if (IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.text.toString()) != -1) {
                    year = IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.text.toString()).toString()
                }
            }

            val reserverPersonItem = ReserverPersonItem()
            reserverPersonItem.setIDCard(IDCard)
            reserverPersonItem.name = name
            reserverPersonItem.year = year
            reserverPersonItem.idType = IDCarType
            if (reserverPersonList != null && reserverPersonList!!.getItems().size > 0) {
                reserverPersonList!!.getItems().set(0, reserverPersonItem)
            }
            startActivityForResult(Intent(this, ReservePersonActivity::class.java)
                    .putExtra("ReserverPersonItem", reserverPersonItem)
                    .putExtra("ReserverPersonList", reserverPersonList), 3)
        }

        binding.tvHouseTypeDetail.setOnClickListener {
            // Opens the detail view for the room that is being booked.
            startActivity(Intent(this, RoomDetailActivity::class.java).putExtra("RoomItem", selectRoom))
        }

        binding.clRelationship.setOnClickListener {
            showPopuwindowSelectRelation()
        }
    }

    /**
     * Fills the relation options, then requests the home's services. The type-217 branch of
     * Success(result, type) is what fills the recommendation list.
     */
    override fun initDatas() {
        relations.add(PersonTypeItem("本人", 0, true))
        relations.add(PersonTypeItem("子女", 1, true))
        relations.add(PersonTypeItem("亲属", 2, true))
        relations.add(PersonTypeItem("其他", 3, true))

        // The hospice id is null unless setOrederInfoDataView has already read oldHomeRoomDetail.
        mPresenter.getAllSevernew("0", "", oldHomeRoomDetail?.getHospice_id(), "", "", "", "1", "10", null, "")
    }

    /**
     * 下单
     */
    private fun SubmitOrders() {
        // getViewDate returns true when a check fails and it has shown a message. On success it
        // has also just set room_user.
        if (getViewDate()) {
            return
        }
        val params = RequestParams("https://api.example/public/index.php/api/service/submitRoomOrder")
        // The token and user id come from SPUtils and default to empty text when they are not
        // stored.
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString())
        params.addBodyParameter("hospice_id", oldHomeRoomDetail?.getHospice_id())//养老院id
        params.addBodyParameter("room_id", selectRoom?.getType_id())//选择房间
        // Milliseconds become whole seconds through Long division, for example 86400000 becomes
        // "86400".
        params.addBodyParameter("start_time", (startDateInfo / 1000).toString())//开始时间
        params.addBodyParameter("end_time", (endDateInfo / 1000).toString())//结束时间
        params.addBodyParameter("user_id", SPUtils.get(this, "user_id", "").toString())
        params.addBodyParameter("room_user", room_user)//入住老人数据
        params.addBodyParameter("order_user", binding.etBookPeopleName.text.toString())//预约人姓名
        params.addBodyParameter("relation", relationType)//预约人关系
        params.addBodyParameter("order_mobile", binding.etPeoplePhone.text.toString())//预约人手机号

        // The current selection is added to the order's service list. uploadroombean is cleared
        // first, so sever_info lists each selected sever_id once, paired with "1".
        if ((serviceRecommendAdapter.selectServices != null) && (serviceRecommendAdapter.selectServices.size > 0)) {
            mSelectServiseList?.serviseItemList?.addAll(serviceRecommendAdapter.selectServices)
            uploadroombean.clear()
            for (i in serviceRecommendAdapter.selectServices.indices) {
                uploadroombean.add(UploadRoomBean(serviceRecommendAdapter.selectServices.get(i).sever_id, "1"))
            }
            val gson = Gson()
            // sever_info is added only when at least one service is selected.
            params.addBodyParameter("sever_info", gson.toJson(uploadroombean))
        }

        mPresenter.submitRoomOrder(params)
    }

    /**
     * Only agreement_tv is handled. It opens the agreement screen with isCheck_in set.
     */
    override fun onClick(id: Int) {
        when (id) {
            R.id.agreement_tv -> {//入住人协议
                startActivity(Intent(this, AgreementActivity::class.java)
                        .putExtra("isCheck_in", true))

            }
        }
    }


    /**
     * Reads the booking from the Intent, where the casts require both serializable extras, and
     * fills the header fields.
     */
    private fun setOrederInfoDataView() {
        oldHomeRoomDetail = intent.getSerializableExtra("OldHomeRoomDetail") as OldHomeRoomDetail
        selectRoom = intent.getSerializableExtra("selectRoom") as RoomItem
        endDateInfo = intent.getLongExtra("endDateInfo", -1)
        startDateInfo = intent.getLongExtra("startDateInfo", -1)
        daysOffset = intent.getIntExtra("daysOffset", 0)


        binding.tvHouseType.text = selectRoom!!.type_name
        binding.tvHouseDes.text = "空床:" + selectRoom!!.amount
        binding.tvCheckinTimeStart.text = SimpleDateFormat("yyyy-MM-dd").format(startDateInfo)
        binding.tvCheckinTimeEnd.text = SimpleDateFormat("yyyy-MM-dd").format(endDateInfo)
        // The shown duration comes from the dates themselves. For example, 172800000 ms apart
        // shows "2 天", while pricing uses daysOffset.
        val day = (endDateInfo - startDateInfo) / (24 * 3600 * 1000)
        binding.tvCheckinDuration.text = day.toString() + " 天"

        // Fixed notices are shown in the hint list. Each call to this method adds them again.
        orderHints.add("0点前可免费撤销")
        orderHints.add("请在下单后1小时内确认")
        orderHints.add("限六十周岁以上老人入住，未满六十周岁同行者请自行选择就近酒店入住")
        hintAdapter.setNewData(orderHints)

    }

    /**
     * True only when all four inputs are non-empty. It checks no formats, and getViewDate does
     * that at submit.
     */
    private fun getViewDataIsFinish(): Boolean {
        if (TextUtils.isEmpty(binding.etBookPeopleName.text.toString())) {
            return false
        }
        if (TextUtils.isEmpty(binding.etIdentifyCard.text.toString())) {
            return false
        }

        if (TextUtils.isEmpty(binding.etPeoplePhone.text.toString())) {
            return false
        }

        if (TextUtils.isEmpty(binding.etPeopleName.text.toString())) {
            return false
        }
        return true
    }

    // 去掉数字和标点符号
    @Throws(PatternSyntaxException::class)
    public fun stringFilter(str: String?): String {
        val limitEx = "[1234567890`~!@#\$%^&*()-+=_|{}':',\\[\\].<>/?~！@#￥%……&*（）——+\\-|{}【】‘；：”...“’。，、？]"

        // The pattern is compiled again on every call, and every keystroke in either name field
        // makes such a call.
        val pattern = Pattern.compile(limitEx)
        val matcher = pattern.matcher(str)
        return matcher.replaceAll("")

    }


    /**
     * Holds the breakdown dialog that is showing, so the price-detail button can close it.
     */
    private var orderdetail_money_state: AlertDialog? = null
    /**
     * Builds a new breakdown dialog on each call. It is shown first, and then its window gets a
     * transparent background, full width and the custom layout v.
     */
    private fun showOrderdetailMoneyState() {
        orderdetail_money_state = AlertDialog.Builder(this).create()
        orderdetail_money_state!!.show()
        val window = orderdetail_money_state!!.getWindow()
        window!!.decorView.setPadding(0, 0, 0, 0)
        val v = View.inflate(this, R.layout.pop_orderdetail_money_state_layout, null)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        v.findViewById<View>(R.id.bottom_ll).setBackgroundColor(resources.getColor(R.color.white))

        val service_item_rl = v.findViewById<View>(R.id.service_item_rl) as RelativeLayout
        val serviseOderListLv = v.findViewById<View>(R.id.service_list_lv) as ListView
        // This local hides the field of the same name, so only the dialog's own view gets the
        // service total.
        val servise_price_count_tv = v.findViewById<View>(R.id.pop_servise_price_count_tv) as TextView
        // The breakdown lists only what is selected now; the order's own list is left as it is.
        val adapter = PopServiseOderListAdapter(this, serviceRecommendAdapter.selectServices)
        // With selected services the list replaces the placeholder row, and with none only the
        // placeholder shows.
        if ((serviceRecommendAdapter.selectServices.size > 0)) {
            service_item_rl.visibility = View.GONE
            serviseOderListLv.visibility = View.VISIBLE
            serviseOderListLv.adapter = adapter
            adapter.notifyDataSetChanged()
        } else {
            service_item_rl.visibility = View.VISIBLE
            serviseOderListLv.visibility = View.GONE
        }
        room_type_tv = v.findViewById<View>(R.id.pop_room_type_tv) as TextView
        val room_type_money_tv = v.findViewById<View>(R.id.pop_room_type_money_tv) as TextView
        count_person_tv = v.findViewById<View>(R.id.pop_price_tv) as TextView
        insurance_price_count_tv = v.findViewById<View>(R.id.pop_insurance_price_count_tv) as TextView
        insurance_count_tv = v.findViewById<View>(R.id.insurance_count_tv) as TextView
        insurance_count_price_tv = v.findViewById<View>(R.id.insurance_count_price_tv) as TextView
        pop_order_price_tv = v.findViewById<View>(R.id.pop_order_price_tv) as TextView

        // Shows count_select_servise_money. If computeTotalPrice has not run yet, that is still
        // the Intent's value.
        servise_price_count_tv.setText("¥" + BaseActivity.doubleToString(count_select_servise_money))//服务费用
        room_type_money_tv.text = "¥" + BaseActivity.doubleToString(selectRoom!!.room_price.toDouble())//房间费用
        if (insurance_count_tv!=null){
            insurance_count_tv!!.text = oldHomeRoomDetail!!.insurance_name + "(" + personCount + "人)"
        }
        if (insurance_count_price_tv!=null){
            insurance_count_price_tv!!.setText("¥" + BaseActivity.doubleToString(oldHomeRoomDetail!!.insurance_money.toDouble()))//意外险费用
        }

        // Insurance is recomputed for the current personCount. For example, 2 residents at 5 gives
        // 10.
        counInsurance_money = (personCount * oldHomeRoomDetail!!.insurance_money.toFloat())
        if (insurance_price_count_tv!=null){
            insurance_price_count_tv!!.setText("¥" + BaseActivity.doubleToString(counInsurance_money.toDouble()))//意外险费用
        }
        room_type_tv?.let {
            it.text = selectRoom!!.type_name + "(" + personCount + "人/" + daysOffset + "天)"
        }
        pop_order_price_tv?.let {
            // The order total adds room, services and insurance. For example, 2 residents, 3 days
            // at 100, services 20 and insurance 10 give 600 + 20 + 10 = 630.
            it.text = "" + BaseActivity.doubleToString(Utils.round((personCount * (daysOffset * selectRoom!!.room_price.toFloat()) + count_select_servise_money + counInsurance_money), 2))//订单费用
        }
        count_person_tv?.let {
            // Room subtotal only, which is 600 in the same example.
            it.text = "¥" + BaseActivity.doubleToString((personCount * (daysOffset * selectRoom!!.room_price.toFloat())).toDouble())//房间人数价格
        }
        v.findViewById<View>(R.id.iv_close).setOnClickListener {
            orderdetail_money_state!!.dismiss()
        }

        v.findViewById<View>(R.id.dismiss_ll).setOnClickListener {
            orderdetail_money_state!!.dismiss()
        }

        // The dialog submits and then closes even when validation stops the submit.
        v.findViewById<View>(R.id.commit_tv).setOnClickListener {
            SubmitOrders()
            orderdetail_money_state!!.dismiss()
        }
        orderdetail_money_state!!.setCanceledOnTouchOutside(true)
        val manager = windowManager
        val d = manager.defaultDisplay
        val lp = window.attributes
        // The dialog is made as wide as the screen.
        lp.width = (d.width * 1.0).toInt() //宽度充满全屏
        window.setAttributes(lp)
        window.setContentView(v)
        orderdetail_money_state!!.setOnDismissListener { }
    }


    /**
     * 获取数据
     */
    private fun getViewDate(): Boolean {
        name = binding.etPeopleName.text.toString()
        IDCard = binding.etIdentifyCard.text.toString()
        if (AccountValidatorUtil.isLegalId(binding.etIdentifyCard.text.toString())) {
            if (IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.text.toString()) != -1) {
                year = IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.text.toString()).toString()
            }
        }
        // slide scrolls back to the resident section before each missing-field message.
        if (TextUtils.isEmpty(name)) {
            slide()
            ToastUtils.showMsg("请输入老人姓名")
            return true
        }

        if (TextUtils.isEmpty(IDCard)) {
            slide()
            ToastUtils.showMsg("请输入证件号码")
            return true
        }
        var jsonArray = JSONArray();

        // With two or more picked residents, entry 0 is built from this screen's fields rather
        // than from list item 0, and the rest are built from the list. With fewer, only this
        // screen's resident is sent.
        if (reserverPersonList != null && reserverPersonList!!.getItems().size>=2) {
            for (i in 0..reserverPersonList!!.getItems().size-1) {
                val jObject = JSONObject()
                try {
                    if (i==0){
                        // Only the first resident's ID is checked here, against national-ID rules
                        // when its type is 身份证, and it is sent with its own type.
                        if (IDCarType == 0 && !AccountValidatorUtil.isLegalId(IDCard)) {
                            ToastUtils.showMsg("请输入正确的身份证")
                            return true
                        }
                        jObject.put("name", name)
                        // A null year removes the key in org.json's put, so that resident's entry
                        // has no "age".
                        jObject.put("age", year)
                        jObject.put("id_number", IDCard)
                        jObject.put("type", if (IDCarType == 0) "身份证" else "护照")
                    }else{
                        jObject.put("name", reserverPersonList!!.getItems().get(i).getName())
                        jObject.put("age", reserverPersonList!!.getItems().get(i).getYear())
                        jObject.put("id_number", reserverPersonList!!.getItems().get(i).getIDCard())

                        // Picked residents use their own idType, and only the first entry is
                        // checked against national-ID rules.
                        if (reserverPersonList!!.getItems().get(i).getIdType()==0) {
                            jObject.put("type", "身份证")
                        } else {
                            jObject.put("type", "护照")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                jsonArray.put(jObject)
            }
        } else {
            if (IDCarType == 0 && !AccountValidatorUtil.isLegalId(IDCard)) {
                ToastUtils.showMsg("请输入正确的身份证")
                return true
            }
            val jObject = JSONObject()
            try {
                jObject.put("name", name)
                jObject.put("age", year)
                jObject.put("id_number", IDCard)
                jObject.put("type", if (IDCarType == 0) "身份证" else "护照")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            jsonArray.put(jObject)
        }


        if (TextUtils.isEmpty(binding.etBookPeopleName.text.toString())) {
            slide()
            ToastUtils.showMsg("请输入预约人姓名")
            return true
        }
        if (TextUtils.isEmpty(binding.etPeoplePhone.text.toString())) {
            slide()
            ToastUtils.showMsg("请输入预约人手机号")
            return true
        }
        if (!AccountValidatorUtil.isMobile(binding.etPeoplePhone.text.toString())) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show()
            return true
        }

        // Assigned only after every check passes, so a failed attempt leaves the previous value.
        room_user = jsonArray.toString()

        return false
    }

    /**
     * Scrolls the form so the resident section heading is visible.
     */
    private fun slide() {
        binding.svScrollview.smoothScrollTo(0, binding.tvRuzhu.getTop())
    }

    /**
     * Request 3 with result 3 comes from the person picker, and request 4 with result 3 comes from
     * the payment screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && resultCode == 3 && data != null) {
            // noData clears the resident fields, the type and the picked list, and hides the count
            // row without repricing.
            if (data.getBooleanExtra("noData", false)==true){
                binding.etPeopleName.setText("")
                binding.etIdentifyCard.setText("")
                IDCarType=0
                reserverPersonList?.items?.clear()
                binding.personCountLl.visibility=View.GONE
                return
            }
            val reserverPersonItem = data.getSerializableExtra("ReserverPersonItem") as ReserverPersonItem
            // Setting these fields fires their watchers, which may price a single resident. The
            // count branch below runs afterwards and overwrites personCount and countMoney.
            binding.etPeopleName.setText(reserverPersonItem.name)
            binding.etIdentifyCard.setText(reserverPersonItem.getIDCard())
            if (reserverPersonItem.idType==0){
                IDCarType=0
                for (i in 0..idCards.size-1){
                    idCards[i].setChecked(i == 0)
                }
            }else{
                IDCarType=1
                for (i in 0..idCards.size-1){
                    idCards[i].setChecked(1 == i)
                }
            }

            if (data.getIntExtra("count", -1)>1){
                binding.personCountLl.visibility=View.VISIBLE
                personCount = data.getIntExtra("count", -1)
                // For example, a count of 3 shows "已选择【3】人，展开剩余2人信息".
                binding.personCountTv.setText("已选择【" + data.getIntExtra("count", -1) + "】人，展开剩余" + (data.getIntExtra("count", -1)-1) + "人信息")
                counInsurance_money = (data.getIntExtra("count", -1).toFloat() * oldHomeRoomDetail!!.insurance_money.toFloat())
                // Total for count residents before services, e.g. count 3, days 2, price 100,
                // insurance 5 gives 3*(2*100) + 15 = 615.
                countMoney = (data.getIntExtra("count", -1) * (daysOffset * selectRoom!!.room_price.toDouble())
                        + counInsurance_money)
                countMoney = Utils.round(countMoney, 2)
                computeTotalPrice()
            }else{
                // A count of one or less hides the summary row but still reprices using that
                // count.
                binding.personCountLl.visibility=View.GONE
                personCount = data.getIntExtra("count", -1)
                counInsurance_money = (data.getIntExtra("count", -1).toFloat() * oldHomeRoomDetail!!.insurance_money.toFloat())
                countMoney = (data.getIntExtra("count", -1) * (daysOffset * selectRoom!!.room_price.toDouble())
                        + counInsurance_money)
                countMoney = Utils.round(countMoney, 2)
                computeTotalPrice()
            }
            // The list is stored after repricing. Later clicks on tvAddMore or personCountLl
            // replace its index 0 before reopening the picker.
            reserverPersonList = data.getSerializableExtra("ReserverPersonList") as ReserverPersonList
        }else if (requestCode == 4 && resultCode == 3) {
            // Payment finished with result 3, so this screen passes result 3 back and closes.
            setResult(3, Intent())
            finish()
        }
    }

    /**
     * Handles typed responses. Only type 217 with errcode 200 does anything: it replaces
     * serviseItems, gives them to the adapter and hides the list when it is empty.
     */
    override fun Success(result: String?, type: Int) {
        val resultString = JSON.parseObject(result, ResultString::class.java)
        if (resultString.errcode == 200) {
            when (type) {
                217 -> {
                    serviseItems.clear()
                    val serviseListBean = JSON.parseObject(resultString.data, ServiseListBean::class.java)
                    serviseItems.addAll(serviseListBean.list)
                    serviceRecommendAdapter.setNewData(serviseItems)
                    if (serviseItems.size > 0) {
                        binding.rvRecommend.visibility = View.VISIBLE
                    } else {
                        binding.rvRecommend.visibility = View.GONE
                    }
                }

            }

        }


    }


    var serviseItems: MutableList<ServiseItem> = ArrayList()

    val dFormat = DecimalFormat("#.##")

    //计算总价格
    private fun computeTotalPrice() {
        count_select_servise_money = 0.0
        if ((serviceRecommendAdapter.selectServices != null) && (serviceRecommendAdapter.selectServices.size > 0)) {
            for (serviseItem in serviceRecommendAdapter.selectServices) {
                count_select_servise_money += serviseItem.sever_money.toFloat().toDouble()
            }
        }
        binding.tvPrice.text = "¥" + (countMoney + count_select_servise_money).toInt()
    }


    /**
     * Builds a new focusable drop-down under tvRelationship on each call and fills it with the
     * relation options.
     */
    private fun showPopuwindowSelectRelation() {
        val popUpView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.pop_add_person_list_layout, null)
        // the drop down list is a list view

        val popupWindow = PopupWindow(
                popUpView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow.setBackgroundDrawable(BitmapDrawable())

        val listViewRelations = popUpView.findViewById<View>(R.id.item_pop_pici_lv) as ListView
        // set our adapter
        val popAddPersonTypeListAdapter = PopAddPersonTypeListAdapter(this, relations)
        listViewRelations.adapter = popAddPersonTypeListAdapter

        listViewRelations.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Single choice: only the tapped option stays checked.
                for (i in relations.indices) {
                    relations[i].setChecked(position == i)
                }
                // The chosen name becomes the relation that SubmitOrders sends.
                relationType = relations[position].getName();
                binding.tvRelationship.text = relations[position].getName()
                popupWindow.dismiss()
            }
        }
        popupWindow.showAsDropDown(binding.tvRelationship, 0, 0)
        popupWindow.setOnDismissListener { }
    }
}

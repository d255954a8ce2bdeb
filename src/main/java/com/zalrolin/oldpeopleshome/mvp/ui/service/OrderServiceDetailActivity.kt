/*
 * Lets a user order one service: it reads a service detail from the launching intent, reloads
 * time, address and unit price from the server, fills the screen, then takes a count and contact
 * data and submits the order. Changing the count recomputes the total as count times unit price,
 * rounded to two places. On submit it checks login and the name and phone fields, builds JSON
 * texts for the service and the contact, and passes them to the presenter. The presenter's Success
 * callback opens the payment screen with request code 3, and any result for that code closes this
 * screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.service

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.databinding.ActivityOrderServiceDetailBinding
import com.zalrolin.oldpeopleshome.mvp.BaseActivity
import com.zalrolin.oldpeopleshome.mvp.model.ResultString
import com.zalrolin.oldpeopleshome.mvp.presen.ServiseSubmitContract
import com.zalrolin.oldpeopleshome.mvp.presen.ServiseSubmitPresenter
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.ServiseDetail
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopAddPersonTypeListAdapter
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.PersonTypeItem
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.OrderServiceItemData
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.net.NetworkHelper
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil
import com.zalrolin.oldpeopleshome.utils.IDCarGetAge
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtil
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * View side of the submit contract; the presenter is created in initViews and stored through
 * setPresenter, so mPresenter is only usable after initViews has run.
 */
class OrderServiceDetailActivity : BaseActivity<ServiseSubmitContract.Presenter>(), ServiseSubmitContract.View {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    private lateinit var binding: ActivityOrderServiceDetailBinding

    /**
     * Set in initViews from the intent extra; every later use dereferences it with !!, so it must
     * be set before get_data runs or any button is clicked.
     */
    var mServiseDetail: ServiseDetail ?= null


    /**
     * Order number the server returns in Success for response code 223; it is forwarded to the
     * payment screen.
     */
    private var order_sn: String? = null

    /**
     * JSON array text built by getDataInfo, holding one object with sever_id and amount.
     */
    private var sever_info: String? = null

    /**
     * JSON array text built by getDataInfo, holding one contact object; it is sent with
     * submitSeverOrderNew.
     */
    private var order_user_info: String? = null

    private var pepole_name: String? = null
    private var pepole_IDCard: String? = null
    /**
     * Age taken from the ID field; it only changes when the entered ID is legal and an age can be
     * derived, otherwise it keeps its last value.
     */
    private var pepole_year: String? = null
    @Suppress("PrivatePropertyName")
    private val TAG = "OrderServiceDetailActivity"

    override fun setPresenter(presenter: ServiseSubmitContract.Presenter) {
        mPresenter = presenter
    }

    override fun initViews() {

        // binding must be assigned before anything touches it, including the name watcher below
        // and the callbacks of get_data.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_service_detail)
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_FCF5F1)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()


        // the presenter registers itself through setPresenter
        ServiseSubmitPresenter(this)




        // The target type is non-null, so a missing extra makes this cast throw and the screen
        // fails to start.
        mServiseDetail = intent.getSerializableExtra("ServiseDetail") as ServiseDetail

        // Must follow the assignment above because get_data reads sever_id and hospice_id from
        // mServiseDetail.
        get_data()



        binding.etPeopleName.addTextChangedListener(object :TextWatcher{

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            private var cou : Int = 0
            var selectionEnd: Int = 0

            // Reads the whole field, strips it with stringFilter and only writes it back when
            // something was removed; that write fires this watcher again, but the second pass
            // finds nothing to strip, so the loop stops. Typing "Li3" leaves "Li".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                cou = before+count
                val s = binding.etPeopleName.text.toString()
                val s2 = stringFilter(s)
                if (s != s2) {
                    binding.etPeopleName.setText(s2)
                }
                // After any rewrite the cursor would otherwise jump, so it is always put at the
                // end of the text.
                binding.etPeopleName.setSelection(binding.etPeopleName.length())
                cou = binding.etPeopleName.length()

            }




            override fun afterTextChanged(s: Editable?) {

            }

        })




    }

    /**
     * Number of service units ordered; starts at 1 and the minus button never lets it go below 1.
     */
    private var countTimes : Int = 1

    /**
     * Order total; setDataView sets it to the unit price, each count change recomputes it, and it
     * is passed to the payment screen.
     */
    private var countMoney : Double = 0.0


    private val idCards: MutableList<PersonTypeItem> = mutableListOf()
    /**
     * Filled by setDataView, which runs once per successful price request; sexitems backs the sex
     * selection popup.
     */
    private var sexitems: MutableList<PersonTypeItem> = mutableListOf()
    private var IDCarType: String? = "身份证"
    private var year: String? = ""
    /**
     * Default matches the item that setDataView marks as checked; the popup replaces it with the
     * picked item's name.
     */
    private var sexType: String? = "男"

    private val homeService: HomeService =
        SQApiManager.getService(HomeService::class.java)

    private fun get_data(){


        // Time, address and price from the server overwrite the values passed in the intent before
        // the view is filled. On error a toast is shown and submitting is turned off, so the view stays unfilled.
        val disposable = homeService.getCalculateServicePrice(mServiseDetail!!.sever_id,mServiseDetail!!.hospice_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: OrderServiceItemData ->

                mServiseDetail!!.sever_time   = data.data.sever_time
                mServiseDetail!!.hospice_address = data.data.address_info
                mServiseDetail!!.sever_money = data.data.sever_money

                // Runs only after the server values are stored, so the screen shows the reloaded
                // time, address and price.
                setDataView()
            }) { e: Throwable ->
                Log.e("CalculateServicePrice: ", e.message)
                ToastUtil.TextToast(this, "请检查网络连接")
                // Without a loaded price the count and total cannot be trusted, so ordering stays
                // blocked for this screen.
                binding.tvCommit.isEnabled = false
            }


        // The subscription is stored under TAG so it can be disposed together with this screen's
        // other work.
        DisposableBag.instance.add(disposable,TAG)
    }

    override fun setListener() {


        binding.etIdentifyCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Age is derived only from an ID that passes isLegalId and yields an age other than
            // -1; any other input leaves pepole_year unchanged.
            override fun afterTextChanged(s: Editable?) {
                if (AccountValidatorUtil.isLegalId(s.toString())) if (IDCarGetAge.getAgeByIDNumber(s.toString()) != -1) pepole_year =
                    IDCarGetAge.getAgeByIDNumber(s.toString()).toString()
            }
        })


        binding.backIv.setOnClickListener(this)


        binding.tvCommit.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.ivMinus.setOnClickListener(this)
        binding.selectSexTypeLl.setOnClickListener(this)


    }

    /**
     * Dispatches by view id; ids not listed here do nothing.
     */
    override fun onClick(i: Int) {


        when (i) {
            R.id.iv_add -> {
                countTimes ++
                binding.tvServiceCount.text = "$countTimes"
                // Unit price is parsed from text each time; with sever_money "12.5" and a count of
                // 3 the total becomes 37.5. A non-numeric price makes valueOf throw.
                countMoney = Utils.round(countTimes * java.lang.Double.valueOf(mServiseDetail!!.sever_money),2)
                binding.tvTotalPrice.text = "$countMoney"
            }

            // At a count of 1 the press is ignored, so neither the count nor the total changes.
            R.id.iv_minus -> if (countTimes > 1) {
                countTimes --
                binding.tvServiceCount.text = "$countTimes"

                countMoney = Utils.round(countTimes * java.lang.Double.valueOf(mServiseDetail!!.sever_money),2)

                binding.tvTotalPrice.text = "$countMoney"
            }



            R.id.tv_commit -> {
                // An empty stored user_id means no one is logged in, so the login screen opens and
                // nothing is submitted.
                val accessToken = SPUtils[this, "user_id", ""].toString()
                if (TextUtils.isEmpty(accessToken)) {
                    val intent = Intent(this, PhoneLoginActivity::class.java)
                    startActivity(intent)
                } else {
                    // Checks run in order (name, phone present, phone format), and the first
                    // failure shows a toast and stops the submit; the ID card text is read but not
                    // checked here.
                    pepole_name = binding.etPeopleName.text.toString()
                    pepole_IDCard = binding.etIdentifyCard.text.toString()
                    if (TextUtils.isEmpty(pepole_name)) {
                        ToastUtils.showMsg("怎么称呼您")
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_people_phone).text.toString())) {
                        ToastUtils.showMsg("您的联系方式")
                        return
                    }
                    if (!RegexUtils.isMobileSimple(findViewById<EditText>(R.id.et_people_phone).text.toString())) {
                        ToastUtils.showMsg("请输入正确的联系方式")
                        return
                    }

                    // Must run after pepole_name is read, because getDataInfo puts that value into
                    // the contact JSON.
                    getDataInfo()
                    if (NetworkHelper.isNetworkConnected(this)) {
                        mPresenter.submitSeverOrderNew(mServiseDetail!!.sever_id, mServiseDetail!!.hospice_id, countTimes.toString(), order_user_info)
                    }else{
                        ToastUtil.TextToast(this, "请检查网络连接")
                    }
                }
            }

            R.id.select_sex_type_ll -> showPopuwindowSelectSex()
            R.id.back_iv -> finish()
            else -> {
            }
        }
    }

    /**
     * Response code 223 with errcode 200 opens payment; errcode 303 opens the other login screen
     * and closes this one. Any errcode other than 200, 303 included, also shows the server
     * message, while errcode 200 with another response code does nothing.
     */
    override fun Success(json: String, responseCode: Int) {
        val mResult = JSON.parseObject(json, ResultString::class.java)
        when (mResult.errcode) {
            200 -> when (responseCode) {
                223 -> {
                    order_sn = mResult.data
                    val intent = Intent(this, NewPayOrderActivity::class.java).putExtra("payOrderType", 3).putExtra("order_sn", order_sn).putExtra("countTimes", countTimes).putExtra("countMoney", countMoney)
                    // Request code 3 is what onActivityResult checks to close this screen after
                    // payment.
                    startActivityForResult(intent.putExtra("serviseName",mServiseDetail!!.sever_name),3)
                }

            }
            303 -> {
                startActivity(Intent(this, OtherLoginActivity::class.java))
                finish()
            }
        }
        if (mResult.errcode != 200)
            ToastUtils.showMsg(mResult.msg)
    }

    override fun Faild() {

    }

    private fun setDataView() {
        if (!TextUtils.isEmpty(mServiseDetail!!.sever_img)) {
            val images = mServiseDetail!!.sever_img!!.split(",".toRegex()).toTypedArray()

            val options = RequestOptions()
                .placeholder(R.drawable.pic_no_pictures_available_1)
        }


        // Default choices with the first item checked, matching the initial values of IDCarType
        // and sexType.
        idCards.add(PersonTypeItem("身份证", 0, true))
        idCards.add(PersonTypeItem("护照", 1, false))

        sexitems.add(PersonTypeItem("男", 0, true))
        sexitems.add(PersonTypeItem("女", 0, false))


        binding.tvServiceName.text = mServiseDetail!!.sever_name
        binding.tvTotalPrice.text = mServiseDetail!!.sever_money
        binding.tvUnit.text = "/" + mServiseDetail!!.unit
        binding.tvServiceDes.text = mServiseDetail!!.hospice_address
        binding.tvServiceTime.text = "服务时间:"+mServiseDetail!!.sever_time
        // Total restarts at one unit's price, which matches countTimes while it is still 1.
        countMoney = java.lang.Double.valueOf(mServiseDetail!!.sever_money)
        // Overwrites the plain price set above with a currency sign in front.
        binding.tvTotalPrice.text = "¥"+ countMoney
        binding.tvPrice.text = "¥ "+mServiseDetail!!.sever_money
        binding.tvOrgName.text = mServiseDetail!!.hos_name


    }

    /**
     * Builds the two JSON texts the submit call needs; a JSONException is only printed, leaving
     * the affected array empty.
     */
    private fun getDataInfo() {

        val sever_infos = JSONArray()

        val jsonObject1 = JSONObject()

        try {
            jsonObject1.put("sever_id", mServiseDetail!!.sever_id)
            // Amount is sent as a string, so a count of 2 gives "amount":"2".
            jsonObject1.put("amount", "" + countTimes)
            sever_infos.put(jsonObject1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The array is turned into its JSON text through the tracing agent's wrapper, giving for
        // example [{"sever_id":…,"amount":"2"}].
        sever_info = if(sever_infos is JSONArray) NBSJSONArrayInstrumentation.toString(sever_infos) else sever_infos.toString()

        val order_user_infos = JSONArray()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", pepole_name)
            jsonObject.put("phone", findViewById<EditText>(R.id.et_people_phone).text.toString())
            // Address and remark are taken as typed and may be empty; only name and phone were
            // checked before this.
            jsonObject.put("adress", findViewById<EditText>(R.id.et_people_adress).text.toString())
            jsonObject.put("remark", findViewById<EditText>(R.id.et_people_remark).text.toString())
            order_user_infos.put(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        order_user_info = if(order_user_infos is JSONArray) NBSJSONArrayInstrumentation.toString(order_user_infos) else order_user_infos.toString()
    }

    private fun showPopuwindowSelectSex() {
        val mLayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mViewPop = mLayoutInflater.inflate(R.layout.pop_add_person_list_layout, null)
        val popupWindow = PopupWindow(mViewPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        val listView = mViewPop.findViewById<ListView>(R.id.item_pop_pici_lv)
        val adapter = PopAddPersonTypeListAdapter(this@OrderServiceDetailActivity, sexitems)
        listView.adapter = adapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this)
                // Single choice: only the tapped row stays checked, so the adapter's next draw
                // shows one selection.
                for (i in sexitems.indices) {
                    sexitems[i].isChecked = position == i
                }
                // The picked name becomes sexType and the label text; the popup then closes
                // itself.
                sexType = sexitems[position].name
                binding.selectSexNameTv.text = sexitems[position].name
                popupWindow.dismiss()
                NBSActionInstrumentation.onItemClickExit()
            }
        }
        popupWindow.showAsDropDown(binding.selectSexNameTv, 0, 0)
        popupWindow.setOnDismissListener {
        }
    }


    @Throws(PatternSyntaxException::class)
    fun stringFilter(str: String): String {
        val regEx = "[1234567890`~!@#\$%^&*()-+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"

        // The pattern is compiled again on every call, which happens on each edit of the name
        // field.
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        return m.replaceAll("")
    }

    override fun finishLoad() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the payment request closes this screen, and it does so whatever result code payment
        // returns.
        if (requestCode == 3) finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the whole creation is measured.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Each lifecycle and key override below keeps the normal base behaviour and only adds
     * tracing-agent hooks around the super call.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}

/*
 * Builds the home screen and runs a QR-code merchant payment flow from it. When the activity is
 * created, the fragment creates a progress dialog, loads activity-type tabs and banner images
 * through HomeService (requests run on the io scheduler and results arrive on the main thread),
 * wires click listeners and starts a flip animation on two images. Tapping the code button fetches
 * QR content through AccountManagerTask and shows it in a dialog. An outside caller then hands a
 * MerchantPayInfo to sub, which may lead to a confirm dialog, a password dialog and a presenter
 * call whose outcome comes back through Success and finishLoad. Rx subscriptions are registered in
 * DisposableBag under TAG and are cleared in onDestroy together with the handler's pending
 * callbacks.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.model.ResultString
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerTask
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeSearchResultActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.ServiceActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.CodePaySuccessActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.EntityCardActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.TabFragmentAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.ActivityTypeItemModel
import com.zalrolin.oldpeopleshome.mvvm.home.utils.AnimUtil
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.mvvm.home.viewmodel.HomeViewModel
import com.zalrolin.oldpeopleshome.net.NetworkHelper
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.okhttpnet.logger.SQLog
import com.zalrolin.oldpeopleshome.ui.shopping.ShoppingHomeNewActivity
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout
import com.zalrolin.oldpeopleshome.ui.university.ShenQuanUniversityNewActivity
import com.zalrolin.oldpeopleshome.utils.GlideUtils
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.SingletonAll.NotifyStartActivitySingleton
import com.zalrolin.oldpeopleshome.utils.SingletonAll.SaveHomeBannerImgSingleton
import com.zalrolin.oldpeopleshome.utils.ToastUtil
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.view.PayPasswordView
import com.uuzuche.lib_zxing.activity.CodeUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.xutils.common.Callback

class HomeFragment : Fragment(), AccountManagerContract.View {
    private val viewModel: HomeViewModel by lazy { ViewModelProviders.of(this).get(HomeViewModel::class.java) }
    /**
     * The service is fetched once, when the fragment is constructed, and both initData and getAd
     * reuse it.
     */
    private var homeService: HomeService = SQApiManager.getService(HomeService::class.java)
    /**
     * Sent unchanged as the cityName extra when the shopping screen is opened.
     */
    private val cityName = "上海"
    /**
     * Used only by the code button to fetch the text that is encoded into the QR image.
     */
    internal var mTask: AccountManagerTask = AccountManagerTask()
    private var dialog_show_code_img: Dialog? = null
    private var dialog: ProgressDialog? = null
    private var dialog_show_MerchantPay: Dialog? = null
    /**
     * A Handler with no looper argument binds to the looper of the thread that constructs the
     * fragment; sub posts its work here, and onDestroy drops anything still queued.
     */
    private var mHandler: Handler = Handler()
    /**
     * Holds the last non-empty banner list given to setting_img; it starts empty, so the banner
     * click does nothing until banners arrive.
     */
    var asnnerList: List<IndexBannerItem> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with a null parent, and the result is null when the inflater is
        // null.
        return inflater?.inflate(R.layout.fragment_home, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog is built here because it needs the host activity; showLoadding and finishLoad
        // both work on this same instance.
        dialog = ProgressDialog(activity)
        dialog?.setMessage("加载中...")
        dialog?.isIndeterminate = true
        // Both calls use view, which exists by now because onCreateView has already returned it.
        initData()
        initEvent()
        AnimUtil.FlipAnimatorXViewShow(view.findViewById<ImageView>(R.id.phoneImg),
                view.findViewById<ImageView>(R.id.gourdImg), 800, mHandler)
    }

    /**
     * Requests banners with argument "1". Only a non-null response with non-empty data reaches
     * setting_img, and errors are swallowed. Because of that guard, the empty branch of
     * setting_img can trigger at most one extra request per call.
     */
    private fun getAd() {
        val disposable = homeService.getBannerImgs("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ item ->
                    if (item != null && !item.data.isEmpty()) {
                        setting_img(item.data)
                    }
                }, {
                })

        // TAG is a nullable var; if it were null, the disposable would not be tracked and
        // onDestroy could not dispose it.
        TAG?.let { DisposableBag.instance.add(disposable, it) }
    }

    /*广告*/
    private fun setting_img(indexBannerItem: List<IndexBannerItem>?) {
        // For a null or empty list, control goes back to the network. For example, an empty cached
        // list leads to getAd, and an empty server reply then leaves the backgrounds untouched.
        if (indexBannerItem != null && indexBannerItem.size > 0) {
            asnnerList = indexBannerItem
            // The first banner image is loaded into both background views; only backgroud_two has
            // a click handler.
            GlideUtils.loadGlideImage(activity, indexBannerItem[0].ad_img,
                    view.findViewById(R.id.backgroud_one))
            GlideUtils.loadGlideImage(activity, indexBannerItem[0].ad_img,
                    view.findViewById(R.id.backgroud_two))
        } else {
            getAd()
        }
    }

    private fun ShowCodeImgDialog(data: String) {
        // One Dialog instance is reused, but its content view is inflated again on each call, so
        // every call shows a fresh QR image.
        if (dialog_show_code_img == null) {
            dialog_show_code_img = Dialog(activity, R.style.myDialogStyleNoAnimation)
        }
        val view = layoutInflater.inflate(R.layout.dialog_show_code_layout, null)

        val code_img_iv = view.findViewById<ImageView>(R.id.code_img_iv)
        // The data string is encoded as a 400 by 400 bitmap, with null passed for the logo
        // argument.
        val mBitmap = CodeUtils.createImage(data, 400, 400, null)
        code_img_iv.setImageBitmap(mBitmap)
        dialog_show_code_img?.setCanceledOnTouchOutside(true)
        dialog_show_code_img?.setContentView(view)
        dialog_show_code_img?.show()
    }

    private fun initEvent() {
        view.findViewById<LinearLayout>(R.id.searchLl).setOnClickListener {
            startActivity(Intent(context, HomeSearchResultActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.msgLl).setOnClickListener {
            // An empty stored user_id (the default when the key is absent) is treated as not
            // logged in and sends the user to the phone login screen.
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())
            ) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                // Opens the message center with request code 8.
                startActivityForResult(Intent(context, NewMessageCenterActivity::class.java), 8)
            }
        }

        view.findViewById<LinearLayout>(R.id.codeLl).setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())
            ) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {

                // Only the exact stored value "0" goes to the card screen. Any other value,
                // including the empty default, continues to the QR request.
                if (SPUtils.get(activity, "is_bind", "").toString() == "0") {
                    startActivity(Intent(context, EntityCardActivity::class.java))
                } else {
                    if (NetworkHelper.isNetworkConnected(context)) {
                        // The request starts only when NetworkHelper reports a connection;
                        // otherwise a toast is shown and nothing is sent.
                        mTask.getQrContent(context, object : Callback.CacheCallback<String> {
                            override fun onSuccess(result: String?) {
                                // The reply is parsed as ResultString, and its data string becomes
                                // the QR content shown in the dialog.
                                val json = JSON.parseObject(result, ResultString::class.java)
                                val data = json.getData()
                                ShowCodeImgDialog(data)
                            }

                            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                            }

                            override fun onCancelled(cex: Callback.CancelledException) {
                            }

                            override fun onFinished() {

                            }

                            // Returning false from onCache declines any cached result for this
                            // request.
                            override fun onCache(result: String?): Boolean {
                                return false
                            }

                        })
                    } else {
                        ToastUtil.TextToast(context, "请检查网络连接")
                    }
                }
            }
        }
        // The tab switches only when the host is a NewHomeActivity; under any other host the click
        // does nothing.
        view.findViewById<View>(R.id.zalrolin_oldpeple).setOnClickListener {
            (activity as? NewHomeActivity)?.selectTab(1)
        }

        view.findViewById<View>(R.id.zalrolin_oldServise_tv).setOnClickListener {
            (activity as? NewHomeActivity)?.selectTab(2)

        }
        view.findViewById<View>(R.id.zalrolin_university_tv).setOnClickListener {

            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())
            ) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, ShenQuanUniversityNewActivity::class.java))
            }
        }
        view.findViewById<View>(R.id.shopping_tv).setOnClickListener {
            startActivity(Intent(context, ShoppingHomeNewActivity::class.java).putExtra("cityName", cityName))
        }

        view.findViewById<ImageView>(R.id.phoneImg).setOnClickListener {
            startActivity(Intent(context, ServiceActivity::class.java))
        }

        view.findViewById<ImageView>(R.id.gourdImg).setOnClickListener {
            startActivity(Intent(context, ServiceActivity::class.java))
        }

        view.findViewById<ImageView>(R.id.backgroud_two).setOnClickListener {
            if (asnnerList.isNotEmpty()) {
                // A banner tap always passes index 0, which matches the image loaded into the
                // background.
                NotifyStartActivitySingleton.getInstance().banner_jump(activity, asnnerList, 0)
            }
        }
    }

    private var mMerchantPayInfo: MerchantPayInfo? = null

    // Type 2 orders ask for payment confirmation; the QR code dialog is closed either way
    fun sub(item: MerchantPayInfo) {
        // All of the work is posted to mHandler, so sub can be called from another thread. Order
        // matters here: ShowMerchantPayDialog runs while the QR dialog is still showing. If the
        // dismissal below ran first, its guard would return early and no confirm dialog would
        // appear.
        mHandler.post {
            mMerchantPayInfo = item
            if (mMerchantPayInfo != null) {
                if (mMerchantPayInfo?.type == 2) {
                    ShowMerchantPayDialog()
                } else {
                    ToastUtils.showMsg("二维码失效请刷新")
                }
                if (dialog_show_code_img != null) {
                    if (dialog_show_code_img!!.isShowing) {
                        dialog_show_code_img!!.dismiss()
                    }
                }
            }
        }
    }

    private fun ShowMerchantPayDialog() {
        // A confirm dialog appears only while the QR dialog is visible. A payment notice that
        // arrives with no QR dialog open shows nothing, and the QR dialog is dismissed before the
        // confirm opens.
        if (dialog_show_code_img == null || !dialog_show_code_img!!.isShowing) {
            return
        }
        dialog_show_code_img!!.dismiss()

        if (dialog_show_MerchantPay == null) {
            dialog_show_MerchantPay = Dialog(activity, R.style.myDialogStyleNoAnimation)
        }
        val view = layoutInflater.inflate(R.layout.dialog_unbinding_layout, null)

        val contentTv = view.findViewById<TextView>(R.id.dialog_content_tv)
        // The amount comes straight from mMerchantPayInfo.money, so sub must have set
        // mMerchantPayInfo before this runs.
        contentTv.text = "确认向商家支付${mMerchantPayInfo!!.money}元?"
        val cancle_tv = view.findViewById<TextView>(R.id.dialog_cancle_tv)
        val commit_tv = view.findViewById<TextView>(R.id.dialog_commit_tv)
        cancle_tv.text = "取消"
        commit_tv.text = "确认支付"

        // Cancelling shows the loading dialog and asks the presenter to cancel the order
        // identified by order_sn.
        cancle_tv.setOnClickListener {
            dialog_show_MerchantPay?.dismiss()
            showLoadding()
            canclePay()
        }
        commit_tv.setOnClickListener {
            dialog_show_MerchantPay?.dismiss()
            // If is_need is non-zero, the password dialog is shown first. If it is zero, payment
            // is sent at once with whatever payPassword currently holds, which is null until a
            // password has been entered.
            if (mMerchantPayInfo!!.is_need != 0) {
                showPasswordDialog()
            } else {
                showLoadding()
                merchantCodePay()
            }
        }
        dialog_show_MerchantPay?.setCanceledOnTouchOutside(false)
        dialog_show_MerchantPay?.setContentView(view)
        dialog_show_MerchantPay?.show()
    }

    /**
     * Set by the PayPasswordView listener and kept across payments, so a later payment that needs
     * no password still sends the last value entered.
     */
    private var payPassword: String? = null

    private fun showPasswordDialog() {
        // The dialog is shown before its window is adjusted. The padding, bottom gravity,
        // transparent background and a width equal to the display width (multiplied by 1.0) are
        // then applied to the live window.
        val picDialog = AlertDialog.Builder(activity).create()
        picDialog.show()
        val window = picDialog.window
        window.decorView.setPadding(0, 0, 0, 0)
        window.setGravity(Gravity.BOTTOM)
        val view: View = View.inflate(activity, R.layout.pay_dialog, null)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        picDialog.setCanceledOnTouchOutside(false)
        val defaultDisplay = activity.windowManager.defaultDisplay
        val attributes = window.attributes
        val d = defaultDisplay.width * 1.0
        attributes.width = d.toInt()
        window.attributes = attributes
        window.setContentView(view)
        view.findViewById<View>(R.id.tv_back).setOnClickListener {
            picDialog.dismiss()
            showLoadding()
            canclePay()
        }
        val payView = view.findViewById<PayPasswordView>(R.id.payView)
        // After a password is entered, the dialog stores it, shows loading and starts payment
        // before it closes.
        payView.setListener { password ->
            payPassword = password
            showLoadding()
            merchantCodePay()
            picDialog.dismiss()
        }
    }

    private fun merchantCodePay() {
        // The order number and the password are sent to the presenter, which reports back through
        // Success and finishLoad.
        mPresenter.merchantCodePay(activity, mMerchantPayInfo!!.order_sn, payPassword)
    }

    /**
     * 取消订单
     */
    private fun canclePay() {
        mPresenter.cancelPay(activity, mMerchantPayInfo!!.order_sn)
    }

    override fun Success(result: String?, type: Int) {
        val json = JSON.parseObject(result, ResultString::class.java)
        // Only type 6005 leads anywhere: it opens the success screen with the money, order_sn and
        // merchant_id of the current mMerchantPayInfo. Other types are ignored.
        if (type == 6005) {
            startActivity(Intent(activity, CodePaySuccessActivity::class.java)
                    .putExtra("without_money", mMerchantPayInfo!!.money)
                    .putExtra("order_sn", mMerchantPayInfo!!.order_sn)
                    .putExtra("merchant_id", mMerchantPayInfo!!.merchant_id))
        }
    }

    override fun Faild() {
    }

    override fun showLoadding() {
        val dialog = dialog
        // The dialog is shown only if it is not already visible, so repeated calls do not stack.
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }

    override fun hiddenLoadding() {
    }

    override fun finishLoad() {
        // Dismissing the progress dialog here is the only way the loading indicator started by
        // showLoadding goes away in this class.
        dialog?.dismiss()
    }

    private fun initData() {

        // Activity types are requested with argument "0"; a success builds the tabs, and an error
        // is only logged under TAG.
        val disposable = homeService.getActivityType("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    initViewPager(model.data)
                }, {
                    SQLog.e(TAG, it.message)
                })
        TAG?.let { DisposableBag.instance.add(disposable, it) }
        // When the singleton exists, its stored banners are used instead of a request. The
        // non-null assertion throws on a null list, while an empty list falls through to getAd.
        if (SaveHomeBannerImgSingleton.getInstance() != null) {
            val indexBannerItems = SaveHomeBannerImgSingleton.getInstance().getIndexBannerItems()
            setting_img(indexBannerItems!!)
        } else {
            getAd()

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription registered under TAG and removes all posted handler work, so
        // a queued sub body cannot run after destroy.
        TAG?.let { DisposableBag.instance.clear(it) }
        mHandler.removeCallbacksAndMessages(null)

    }

    companion object {
        /**
         * A mutable TAG is shared by every instance, and all of them register and clear
         * disposables under the same key.
         */
        var TAG: String? = "HomeFragment"

        fun instance(): HomeFragment {
            return HomeFragment()
        }
    }


    private lateinit var tabFragmentAdapter: TabFragmentAdapter
    /**
     * The presenter is created with this fragment as its view when the fragment is constructed;
     * setPresenter ignores its argument, so this instance is the one in use.
     */
    private val mPresenter = AccountManagerPresenter(this)
    override fun setPresenter(presenter: AccountManagerContract.Presenter) {
    }

    private fun initViewPager(data: ArrayList<ActivityTypeItemModel>) {
        // A fixed first item with type id -1 is inserted into the list that was passed in,
        // changing it in place. For example, three types from the server become four tabs and four
        // pages.
        data.add(0, ActivityTypeItemModel(-1, "推荐", "", 0, 0))
        view.findViewById<EnhanceTabLayout>(R.id.toolbar_tab).run {
            // Existing tabs are cleared before adding, so calling this again does not duplicate
            // them.
            removeAllTabs()

            data.forEach {
                view.findViewById<EnhanceTabLayout>(R.id.toolbar_tab).addTab(it.type_name)
            }
        }
        tabFragmentAdapter = TabFragmentAdapter(data, childFragmentManager)
        view.findViewById<ViewPager>(R.id.activityViewPager).run {
            // The offscreen limit equals the page count, so every page's fragment stays alive once
            // created.
            offscreenPageLimit = data.size
        }
        view.findViewById<EnhanceTabLayout>(R.id.toolbar_tab).setupWithViewPager(view.findViewById<ViewPager>(R.id.activityViewPager))
        view.findViewById<ViewPager>(R.id.activityViewPager).adapter = tabFragmentAdapter
        // Item 0 is the inserted first tab, so it is the one selected when the pager is set up.
        view.findViewById<ViewPager>(R.id.activityViewPager).currentItem = 0
    }
}

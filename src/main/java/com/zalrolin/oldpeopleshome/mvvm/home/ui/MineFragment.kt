/*
 * Drives a "mine" tab. It shows the signed-in user's name, avatar, balance, collection count and
 * footprint count, and routes taps to account screens. If no user_id is stored, a tap goes to
 * phone login instead. Data arrives two ways: RxJava calls on HomeService, whose disposables go
 * into DisposableBag under the "MineFragment" key, and AccountManagerPresenter calls, which answer
 * through Success with an integer type. A merchant QR payment runs across several methods: the
 * member icon fetches QR content and draws it in a dialog, sub swaps that dialog for a confirm
 * dialog, and confirming leads to an optional password dialog and then merchantCodePay, whose 6005
 * result opens the success screen.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.model.ResultString
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerTask
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.APPDownloadActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.UniversityOrderActivity
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.CodePaySuccessActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ConsumptionRecordActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.EntityCardActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.MemberActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo
import com.zalrolin.oldpeopleshome.mvp.ui.my.collect.CollectActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.MyFootprintActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.bean.FootPrintCountBean
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity.OrderManagerActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PersonCentreActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.SettingCentreActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.EverydaySignInActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.GinkgoLeafActivity
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.UserCollectData
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.net.NetworkHelper
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtil
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.view.PayPasswordView
import com.uuzuche.lib_zxing.activity.CodeUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_new_mine.*

import org.json.JSONException
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.xutils.common.Callback

/**
 * Implements AccountManagerContract.View so the presenter built from this fragment can report back
 * through Success, showLoadding and finishLoad.
 */
class MineFragment  : Fragment(), AccountManagerContract.View {

    /**
     * Pending merchant order stored by sub. The dialogs, merchantCodePay, canclePay and the 6005
     * branch all read it with !!, so those paths must only run after sub has stored a value.
     */
    private var mMerchantPayInfo: MerchantPayInfo? = null
    /**
     * Loading dialog used by showLoadding and finishLoad. Both do nothing while it is null.
     */
    private var dialog:ProgressDialog?=null
    /**
     * Created once by ShowCodeImgDialog and then reused, with only its content replaced.
     * ShowMerchantPayDialog and sub check whether it is still showing.
     */
    private var dialog_show_code_img: Dialog?=null
    /**
     * Confirm dialog for a merchant payment, also created once and reused across orders.
     */
    private var dialog_show_MerchantPay:Dialog?=null
    /**
     * Set when the password view reports a finished entry and sent by merchantCodePay. It is null
     * until a password has been entered.
     */
    private var payPassword:String?=null

    /**
     * Registering here and unregistering in onDestroy keeps the FavoritesRefresh subscriber active
     * for the fragment's whole life, not only while its view exists.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this@MineFragment)
        return inflater?.inflate(R.layout.fragment_new_mine, null)
    }


    /**
     * Listeners are attached only after the view exists, because the synthetic view properties
     * look their views up inside the fragment's view.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }


    /**
     * All but one handler first read the stored user_id: an empty value opens PhoneLoginActivity,
     * otherwise the target screen opens. Only recommended_download_cl skips this check. Setting
     * and member compare with "" rather than TextUtils.isEmpty, which gives the same result for a
     * String.
     */
    private fun initEvent() {
        message_txt.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivityForResult(Intent(context, NewMessageCenterActivity::class.java), 8)
            }
        }

        setting_txt.setOnClickListener {
            if (SPUtils.get(context, "user_id", "").toString() == "") {
                startActivity(Intent(context, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, SettingCentreActivity::class.java))
            }
        }


        recharge_view.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, ConsumptionRecordActivity::class.java))
            }
        }


        member_img.setOnClickListener {
            if (SPUtils.get(context, "user_id", "").toString() == "") {
                startActivity(Intent(context, PhoneLoginActivity::class.java))
            } else {
                // checkUserStatus sets the tag from the stored is_bind flag. A bound user gets a
                // QR code. NORMAL and an unset tag both open EntityCardActivity.
                when (member_img.getTag()) {
                    UserStatus.IS_BIND -> if (NetworkHelper.isNetworkConnected(context)) {
                        // The response is parsed into ResultString and its data string is drawn as
                        // a QR code. Errors, cancellation and finish are ignored. Returning false
                        // from onCache lets the request go past any cached result.
                        mTask.getQrContent(context, object: Callback.CacheCallback<String?> {
                            override fun onSuccess(result: String?) {
                                val fromJson = JSON.parseObject(result, ResultString::class.java)
                                val data = fromJson.data
                                ShowCodeImgDialog(data)
                            }

                            override fun onError(ex: Throwable, isOnCallback: Boolean) {}

                            override fun onCancelled(cex: Callback.CancelledException) {}

                            override fun onFinished() {}

                            override fun onCache(result: String?): Boolean {
                                return false
                            }
                        })
                    } else {
                        // Without a network connection no request is made and only a toast is
                        // shown.
                        ToastUtil.TextToast(context, "请检查网络连接")
                    }
                    UserStatus.NORMAL -> startActivity(Intent(context, EntityCardActivity::class.java))
                    else -> startActivity(Intent(context, EntityCardActivity::class.java))
                }
            }
        }


        look_all_order_img.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, OrderManagerActivity::class.java))
            }
        }


        organization_order_txt.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                // The isShopping flag and subscribe_order_position pick what OrderManagerActivity
                // opens on. Organization orders send false/0, service orders false/1 and mall
                // orders true/0. look_all_order_img sends no extras.
                val intent = Intent(context, OrderManagerActivity::class.java)
                intent.putExtra("isShopping", false)
                intent.putExtra("subscribe_order_position", 0)
                startActivity(intent)
            }
        }


        service_order_txt.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                val intent = Intent(context, OrderManagerActivity::class.java)
                intent.putExtra("isShopping", false)
                intent.putExtra("subscribe_order_position", 1)
                startActivity(intent)
            }
        }


        mall_order_txt.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                val intent = Intent(context, OrderManagerActivity::class.java)
                intent.putExtra("isShopping", true)
                intent.putExtra("subscribe_order_position", 0)
                startActivity(intent)
            }
        }


        university_order_txt.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, UniversityOrderActivity::class.java))
            }
        }


        dean_mailbox_cl.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, DeanLetterBoxActivity::class.java))
            }
        }


        // Download recommendations need no login, so this handler skips the user_id check.
        recommended_download_cl.setOnClickListener {
            startActivity(Intent(context, APPDownloadActivity::class.java))
        }

        footmark_tip_txt.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, MyFootprintActivity::class.java))
            }
        }
        footmark_txt.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, MyFootprintActivity::class.java))
            }
        }
        riv.setOnClickListener{
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, PersonCentreActivity::class.java))
            }

        }
        name_txt.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, PersonCentreActivity::class.java))
            }
        }



        collect_tip_txt.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, CollectActivity::class.java))
            }
        }
        collect_txt.setOnClickListener{
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, CollectActivity::class.java))
            }
        }


        cl_my_ginkgo_biloba.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, GinkgoLeafActivity::class.java))
            }
        }


        View_check_in.setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, EverydaySignInActivity::class.java))
            }
        }


        my_membership_card.setOnClickListener{
            if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(context, MemberActivity::class.java))
            }
        }

    }


    /**
     * When signed out, shows placeholder texts, hides the integral block and resets the avatar to
     * the default drawable. When signed in, checkUserStatus refreshes the header from stored
     * preferences on every resume. The network reload runs only if the fragment is currently
     * marked visible, for example when the user returns from another activity while this tab is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(SPUtils.get(activity, "user_id", "").toString())) {
            name_txt.text = "未登录"
            collect_txt.text = "--"
            footmark_txt.text = "--"
            integral_cl.visibility = View.GONE
            Glide.with(this).load(R.drawable.icon_default_avatar).into(riv!!)
        } else {
            checkUserStatus();
            // isVisibleToUser comes from setUserVisibleHint. If the tab is resumed while hidden,
            // loading waits for the hint instead.
            if (isVisibleToUser) {
                requestData();
            }
        }
    }


    /**
     * Runs for EventBus posts tagged "FavoritesRefresh". The string payload is ignored and only
     * the collection count is reloaded.
     */
    @Subscriber(tag = "FavoritesRefresh")
    fun FavoritesRefresh(str:String?){
        get_user_collect();
    }


    /**
     * Lets setUserVisibleHint trigger requestData only the first time the fragment becomes
     * visible. Later reloads come from onResume.
     */
    var first:Boolean = true
    var isVisibleToUser :Boolean = false
    /**
     * Unlike onResume, this path requests data without first checking for a stored user_id.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser && first) {
            requestData();
            first = false
        }
    }

    /**
     * Last Balance delivered by getUserCard, stored by initUserBalance.
     */
    private var balance: Balance? = null


    companion object{
        private val TAG = "MineFragment"
        /**
         * Factory that returns a fresh instance with no arguments.
         */
        fun instance():MineFragment{
            return MineFragment()
        }
    }


    /**
     * Used only for the QR content request. The other account calls go through mPresenter.
     */
    private var mTask:AccountManagerTask = AccountManagerTask()



    /**
     * Stores the payment info and handles it inside mHandler.post, so the dialogs are touched on
     * the handler's looper. Type 2 leads to the confirm dialog; any other type only shows a toast.
     * Afterwards the QR dialog is closed if it is still open. For type 2, ShowMerchantPayDialog
     * has already closed it, so this mainly covers the other types.
     */
    fun sub(item: MerchantPayInfo) {
        mHandler.post {
            this@MineFragment.mMerchantPayInfo = item
            if (mMerchantPayInfo != null) {
                val info = mMerchantPayInfo
                if (info?.type == 2) {
                    ShowMerchantPayDialog()
                } else {
                    ToastUtils.showMsg("二维码失效请刷新")
                }
                if (dialog_show_code_img != null && dialog_show_code_img!!.isShowing) {
                    dialog_show_code_img!!.dismiss()
                }
            }
        }
    }


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment.
     */
    private var mHandler: Handler = Handler()

    /**
     * Built with this fragment as its view, so results come back through Success, showLoadding and
     * finishLoad.
     */
    private var mPresenter = AccountManagerPresenter(this)



    /**
     * Goes ahead only while the QR dialog is showing, so payment info that arrives after the user
     * has closed the code shows nothing. Cancel shows loading and cancels the order on the server.
     * Confirm asks for a password when is_need is non-zero. When is_need is 0, it pays at once
     * with the current payPassword.
     */
    private fun ShowMerchantPayDialog() {
        if (dialog_show_code_img == null) return
        if (!dialog_show_code_img!!.isShowing) return
        dialog_show_code_img!!.dismiss()
        if (dialog_show_MerchantPay == null) {
            dialog_show_MerchantPay = Dialog(activity, R.style.myDialogStyleNoAnimation)
        }
        val view = layoutInflater.inflate(R.layout.dialog_unbinding_layout, null)
        val dialog_content_tv = view.findViewById<TextView>(R.id.dialog_content_tv)
        val dialog_cancle_tv = view.findViewById<TextView>(R.id.dialog_cancle_tv)
        val dialog_commit_tv = view.findViewById<TextView>(R.id.dialog_commit_tv)
        dialog_content_tv.text = "确认向商家支付" +
                mMerchantPayInfo!!.money + "元?"
        dialog_cancle_tv.text = "取消"
        dialog_commit_tv.text = "确认支付"
        dialog_cancle_tv.setOnClickListener {
            if (dialog_show_MerchantPay != null) dialog_show_MerchantPay!!.dismiss()
            showLoadding()
            canclePay()
        }
        dialog_commit_tv.setOnClickListener {
            if (dialog_show_MerchantPay != null) dialog_show_MerchantPay!!.dismiss()
            if (mMerchantPayInfo!!.is_need != 0) {
                showPasswordDialog()
            } else {
                showLoadding()
                merchantCodePay()
            }
        }
        // Because the dialog is reused, setContentView replaces the previous order's view before
        // show.
        if (dialog_show_MerchantPay != null) dialog_show_MerchantPay!!.setCanceledOnTouchOutside(false)
        if (dialog_show_MerchantPay != null) dialog_show_MerchantPay!!.setContentView(view)
        if (dialog_show_MerchantPay != null) dialog_show_MerchantPay!!.show()
    }


    /**
     * show() is called first so the window exists before its padding, gravity, background and
     * width are changed. The width is set to the display width times 1.0, giving a full-width
     * panel pinned to the bottom. The back button cancels the order like the confirm dialog's
     * cancel. A finished password is stored, payment is started, and then the dialog closes.
     */
    private fun showPasswordDialog() {
        val picDialog = AlertDialog.Builder(activity).create()
        picDialog.show()
        val window = picDialog.window
        window.decorView.setPadding(0, 0, 0, 0)
        window.setGravity(Gravity.BOTTOM)
        val inflate = View.inflate(activity, R.layout.pay_dialog, null)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        picDialog.setCanceledOnTouchOutside(false)
        val manager = activity.windowManager
        val d = manager.defaultDisplay // 获取屏幕宽、高用
        val p = window.attributes // 获取对话框当前的参数值
        p.width = (d.width * 1.0).toInt() // 宽度设置为屏幕宽度
        window.attributes = p
        window.setContentView(inflate)
        inflate.findViewById<View>(R.id.tv_back).setOnClickListener {
            picDialog.dismiss()
            showLoadding()
            canclePay()
        }
        val payView = inflate.findViewById<PayPasswordView>(R.id.payView)
        payView.setListener(object : PayPasswordView.OnPasswordFinishListener {
            override fun passwordFinish(password: String) {
                payPassword = password
                showLoadding()
                merchantCodePay()
                picDialog.dismiss()
            }
        })
    }



    /**
     * Sends the order number and payPassword. On success the presenter answers through Success
     * with type 6005.
     */
    private fun merchantCodePay() {
        mPresenter.merchantCodePay(
            activity,
            mMerchantPayInfo!!.order_sn,
            payPassword
        )
    }

    /**
     * Cancels the pending order by its order number. Success has no branch for this answer, so the
     * screen does not change.
     */
    private fun canclePay() {
        mPresenter.cancelPay(
            activity,
            mMerchantPayInfo!!.order_sn
        )
    }

    /**
     * The result is parsed into ResultString before branching. Type 1204 is the footprint count
     * requested in requestData: its data string is parsed by Gson into FootPrintCountBean and
     * shown. Type 6005 is a completed merchant payment: it opens CodePaySuccessActivity with the
     * amount, order number and merchant id from mMerchantPayInfo. Other types are ignored.
     */
    override fun Success(result: String?, type: Int) {
        val fromJson = JSON.parseObject(result, ResultString::class.java)
        when (type) {
            1204 -> try {
                val gson = Gson()
                val footPrintCountBean = gson.fromJson<FootPrintCountBean>(
                    fromJson.data,
                    object : TypeToken<FootPrintCountBean>() {

                    }.type
                )
                footmark_txt.text = footPrintCountBean.footPrintCount.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            6005 -> startActivity(
                Intent(activity, CodePaySuccessActivity::class.java)
                    .putExtra("without_money", mMerchantPayInfo!!.money)
                    .putExtra("order_sn", mMerchantPayInfo!!.order_sn)
                    .putExtra("merchant_id", mMerchantPayInfo!!.merchant_id)
            )
        }
    }

    override fun Faild() {


    }

    /**
     * Only shows an existing dialog and never creates one. The isShowing check avoids showing it
     * twice.
     */
    override fun showLoadding() {
        if(dialog!=null){
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }
    }

    override fun hiddenLoadding() {

    }

    /**
     * Dismisses the loading dialog if one exists. If dialog is null, nothing happens.
     */
    override fun finishLoad() {
        dialog?.dismiss()
    }


    /**
     * Encodes data as a 400 by 400 pixel QR bitmap with CodeUtils and puts it into the reused
     * dialog. Unlike the payment dialogs, touching outside closes it.
     */
    internal fun ShowCodeImgDialog(data: String) {
        if (dialog_show_code_img==null) dialog_show_code_img = Dialog(activity, R.style.myDialogStyleNoAnimation)
        val view = layoutInflater.inflate(R.layout.dialog_show_code_layout, null)
        val code_img_iv = view.findViewById<ImageView>(R.id.code_img_iv)
        val bitmap = CodeUtils.createImage(data, 400, 400, null)
        code_img_iv.setImageBitmap(bitmap)
        dialog_show_code_img?.setCanceledOnTouchOutside(true)
        dialog_show_code_img?.setContentView(view)
        dialog_show_code_img?.show()
    }


    /**
     * Fills the header from stored preferences. An is_bind equal to exactly "0" marks the user
     * NORMAL, shows the open-member icon and hides the integral block. Any other value marks the
     * user IS_BIND, shows the QR icon and the integral block. For example, a missing is_bind reads
     * as "" and is treated as bound.
     */
    private fun checkUserStatus() {
        if (!TextUtils.isEmpty(SPUtils.get(context, "user_id", "").toString())) {
            name_txt!!.text = SPUtils.get(context, "username","").toString()
            val avatar = SPUtils.get(context, "avatar","")
            if (avatar != null) {
                Glide.with(context).load(avatar).into(riv!!);
            }
            if (SPUtils.get(activity, "is_bind", "").toString() == "0") {
                member_img.setImageResource(R.mipmap.open_member_ic)
                member_img.setTag(UserStatus.NORMAL)
                integral_cl.visibility = View.GONE
            } else {
                member_img.setImageResource(R.mipmap.qr_code_ic)
                member_img!!.setTag(UserStatus.IS_BIND)
                integral_cl.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Left empty; the presenter is created directly in mPresenter.
     */
    override fun setPresenter(presenter: AccountManagerContract.Presenter) {
    }


    /**
     * Starts three independent requests: the collection count, the card balance using the stored
     * access_token, and the footprint count through the presenter, which answers in Success with
     * type 1204. The RxJava ones run on the io scheduler and deliver on the main thread.
     */
    private fun requestData() {
        get_user_collect();
        val disposable = SQApiManager.getService(HomeService::class.java)
            .getUserCard(SPUtils.get(context, "access_token","").toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                initUserBalance(it.data)
            }, Consumer {
                // Failures are only logged, so the balance shown keeps its previous value.
                Log.e(TAG, it.message)
            })
        // Added under the "MineFragment" key so onDestroy can clear it together with the other
        // requests from this fragment.
        DisposableBag.instance.add(disposable,"MineFragment");
        mPresenter.getFootPrintCount(context, SPUtils.get(context, "access_token","").toString());
    }

    private fun get_user_collect() {
        val disposable = SQApiManager.getService(HomeService::class.java).getUserCollect()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                initUserCollect(it)
            }, Consumer {
                Log.e(TAG, it.message)
            })
        DisposableBag.instance.add(disposable,"MineFragment");
    }


    /**
     * A null balance string is shown as "0".
     */
    private fun initUserBalance(second: Balance) {
        balance = second
        integral_txt.text = balance!!.balance ?:"0"
    }


    /**
     * A null response leaves the shown count unchanged.
     */
    private fun initUserCollect(userCollectData: UserCollectData?) {
        if (userCollectData==null) return
        collect_txt!!.text = userCollectData.data.collect.toString()
    }


    /**
     * Unregisters from EventBus and clears the requests added under "MineFragment", so late
     * results are not delivered to this fragment's destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        DisposableBag.instance.clear("MineFragment");
    }
}

/*
 * Runs the app's main screen: a four-page ViewPager of home, organization, service and mine
 * fragments, switched by four bottom image tabs, plus chat SDK listeners that turn incoming
 * messages into event-bus posts and system notifications. onCreate sets up the window, starts a
 * version check and builds the pages. When a user_id is stored, it registers the message and
 * connection listeners and starts a chain of three requests: movable_switch, then Sgin_in, then
 * getGinkgo_time, which ends by opening the sign-in success screen. The LOGIN_OK subscriber sub
 * attaches or drops the chat listeners as login state changes. currentFragment follows the
 * selected tab and decides which fragment also receives payment messages directly.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.support.v4.app.Fragment
import android.support.v4.app.NotificationCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMError
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.utils.EaseSmileUtils
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.main.HomePagerAdapter
import com.zalrolin.oldpeopleshome.mvp.model.ResultString
import com.zalrolin.oldpeopleshome.mvp.model.entity.OutSideMessageEntity
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.RedMoney
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.SignInSuccessActivity
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.WeekSign
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.ToFriendChatItem
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem
import com.zalrolin.oldpeopleshome.net.NetworkHelper
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity
import com.zalrolin.oldpeopleshome.utils.HMSPushHelper
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.SingletonAll.StartSwitchSingleton
import com.zalrolin.oldpeopleshome.utils.ToastUtil
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.utils.dialog.UpdateAPPDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.umeng.analytics.MobclickAgent

import java.io.Serializable
import java.util.Date

import kotlinx.android.synthetic.main.activity_home2.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

@SuppressLint("CheckResult")
class NewHomeActivity : AppCompatActivity() {

    /**
     * Filled from Sgin_in's response and then read by getGinkgo_time, which forwards it to
     * SignInSuccessActivity. It stays null until that request returns errcode 200.
     */
    private var mWeekSign: WeekSign? = null
    /**
     * Set by getGinkgo_time from the ginkgo_time config just before it is sent on. checkAppVersion
     * parses into a local of the same name and does not touch this field.
     */
    private var signConfig: SignConfig? = null
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press is measured against time zero and always lands outside the two-second
     * window.
     */
    private var mPreTime: Long = 0
    /**
     * These four lateinit fragments are assigned in initFragment, which must run before any tab
     * click or selectTab call reads them.
     */
    private lateinit var mineFragment: MineFragment
    private lateinit var organizationFragment: OrganizationFragment
    private lateinit var homeFragment: HomeFragment
    /**
     * The order of this list fixes the tab indices: 0 home, 1 organization, 2 service, 3 mine.
     * These match the setCurrentItem calls in selectTabClick and the cases in selectTab.
     */
    private val mFragment = arrayListOf<Fragment>()
    /**
     * msgListener reads this to hand a MerchantPayInfo straight to HomeFragment or MineFragment.
     * Only tab clicks update it; swiping pages does not, because the page change listener is
     * empty.
     */
    private var currentFragment: Fragment? = null
    private var versionCode: Int? = 0
    private lateinit var serviceFragment: ServiceFragment
    /**
     * Created in onCreate whether or not a user is logged in. onDestroy and sub dereference it
     * with !!, so they rely on onCreate having run first.
     */
    private var myConnectionListener: MyConnectionListener? = null

    /**
     * Lets content draw under the status bar. From Lollipop on, it sets the fullscreen and stable
     * layout flags and a transparent status bar colour. On KitKat alone, it ORs
     * FLAG_TRANSLUCENT_STATUS into the existing window flags. Below KitKat nothing changes.
     */
    private fun fullScreen(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val decorView = activity.window.decorView
                val option =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.systemUiVisibility = option
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor = Color.TRANSPARENT
            } else {
                val window = activity.window
                val localLayoutParams = window.attributes
                // The OR keeps every flag already on the window and only adds the translucent
                // status flag.
                localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or localLayoutParams.flags
                window.attributes = localLayoutParams
            }
        }
    }

    /**
     * Assigns the whole systemUiVisibility value, so flags set earlier by fullScreen are replaced,
     * not merged. true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons for
     * pages with a light top. false goes back to the fullscreen and stable flags with light icons.
     */
    private fun setAndroidNativeLightStatusBar(dark: Boolean) {
        val decor = window.decorView
        if (dark) {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * The order matters: setContentView must come before initFragment and selectTabClick, because
     * both use the synthetic view references viewpager, mainImg and the other tab images.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout is set. PhoneLoginActivity is started on top, and this
        // activity still finishes creating itself underneath.
        go_to_login()
        // Paired with unregister in onDestroy. From here on, sub receives the integer posts on the
        // LOGIN_OK tag.
        EventBus.getDefault().register(this)
        fullScreen(this)
        setAndroidNativeLightStatusBar(true)
        setContentView(R.layout.activity_home2)
        checkAppVersion()
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        initFragment()
        selectTabClick()
        // Created before the login check so that a later PHONE_LOGIN event in sub has a listener
        // to register.
        myConnectionListener = MyConnectionListener()
        // An empty stored user_id means nobody is logged in. In that case no chat listener is
        // added here, and sub adds them when PHONE_LOGIN arrives.
        if (SPUtils.get(this, "user_id", "").toString() != "") {
            EMClient.getInstance().chatManager().addMessageListener(msgListener)
            EMClient.getInstance().addConnectionListener(myConnectionListener!!)
            if (SPUtils.get(this, "user_id", "").toString() != "") {
                movable_switch()
            }
        }
    }

    /**
     * Opens PhoneLoginActivity only when no user_id is stored and both StartSwitchSingleton
     * values, start_page_switch and start_authorization_page, are 0. If either value is non-zero,
     * the user stays on this screen without being sent to login.
     */
    private fun go_to_login() {
        if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
            if (StartSwitchSingleton.getInstance().start_page_switch == 0) {
                if (StartSwitchSingleton.getInstance().start_authorization_page == 0) {
                    startActivity(Intent(this, PhoneLoginActivity::class.java))
                }
            }
        }
    }

    /**
     * Every tab listener follows the same steps. It jumps to its page without animation and sets
     * the status bar icon style: dark icons for home and service, light for organization and mine.
     * It then highlights its own icon, records currentFragment, and calls
     * GSYVideoManager.releaseAllVideos so video started on another page stops.
     */
    private fun selectTabClick() {
        mainImg.setOnClickListener {
            viewpager.setCurrentItem(0, false)
            setAndroidNativeLightStatusBar(true)
            setSelectTag(mainImg, R.mipmap.home_main_select_icon)
            currentFragment = homeFragment
            GSYVideoManager.releaseAllVideos()
        }
        organizationImg.setOnClickListener {
            viewpager.setCurrentItem(1, false)
            setAndroidNativeLightStatusBar(false)
            setSelectTag(organizationImg, R.mipmap.home_organization_select_icon)
            currentFragment = organizationFragment
            GSYVideoManager.releaseAllVideos()
        }
        serviceImg.setOnClickListener {
            viewpager.setCurrentItem(2, false)
            setAndroidNativeLightStatusBar(true)
            setSelectTag(serviceImg, R.mipmap.home_service_select_icon)
            currentFragment = serviceFragment
            GSYVideoManager.releaseAllVideos()
        }
        mineImg.setOnClickListener {
            viewpager.setCurrentItem(3, false)
            setAndroidNativeLightStatusBar(false)
            setSelectTag(mineImg, R.mipmap.home_mine_select_icon)
            currentFragment = mineFragment
            GSYVideoManager.releaseAllVideos()
        }
    }

    /**
     * Entry point for switching tabs from other code. It fires the tab's own click listener, so
     * page, icon, status bar and currentFragment all change together. Any value outside 0..3 does
     * nothing.
     */
    fun selectTab(item: Int) {
        when (item) {
            0 -> {
                mainImg.performClick()
            }
            1 -> {
                organizationImg.performClick()
            }
            2 -> {
                serviceImg.performClick()
            }
            3 -> {
                mineImg.performClick()
            }
        }
    }

    /**
     * Resets all four icons to their unselected images first, then sets the given one. The result
     * is that exactly one tab shows a selected image.
     */
    private fun setSelectTag(imageView: ImageView, res: Int) {
        mainImg.setImageResource(R.mipmap.home_main_unselect_icon)
        organizationImg.setImageResource(R.mipmap.home_organization_unselect_icon)
        serviceImg.setImageResource(R.mipmap.home_service_unselect_icon)
        mineImg.setImageResource(R.mipmap.home_mine_unselect_icon)
        imageView.setImageResource(res)
    }

    /**
     * Builds the four fragment instances and fills mFragment in tab order. Home is the starting
     * currentFragment, which matches the ViewPager opening on page 0.
     */
    private fun initFragment() {
        homeFragment = HomeFragment.instance()
        organizationFragment = OrganizationFragment.instance()
        serviceFragment = ServiceFragment.instance()
        mineFragment = MineFragment.instance()
        currentFragment = homeFragment
        mFragment.add(homeFragment)
        mFragment.add(organizationFragment)
        mFragment.add(serviceFragment)
        mFragment.add(mineFragment)
        // The limit equals the list size (4), so all pages stay alive offscreen. Switching tabs
        // then never recreates a fragment or loses its state.
        viewpager.offscreenPageLimit = mFragment.size
        viewpager.adapter = HomePagerAdapter(supportFragmentManager, mFragment)
        viewpager.addOnPageChangeListener(InitFragmentPageChangeListener())
    }

    /**
     * All three callbacks are empty. Swiping between pages therefore changes neither the tab
     * icons, the status bar style nor currentFragment; only tab clicks do.
     */
    private inner class InitFragmentPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(position: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    /**
     * When offline, it shows a "check network" toast and sends nothing. Otherwise it posts the
     * name android_update_reminder to the config endpoint with the stored access token. On errcode
     * 200 it parses SignConfig from the data. It shows the update dialog only when the server's
     * version number is greater than the installed version code. Example: server "15" with
     * installed 14 shows the dialog; "14" or lower does nothing.
     */
    private fun checkAppVersion() {
        if (NetworkHelper.isNetworkConnected(this)) {
            try {
                //获取包的管理者
                val packageManager = packageManager
                //获取packageInfo
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                //获取版本号
                versionCode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package lookup fails, versionCode keeps its value of 0 and the request
                // below is still sent.
                e.printStackTrace()
            }

            val params = RequestParams("https://admin.eldercare.example/public/index.php/api/common/get_config")
            params.addBodyParameter("name", "android_update_reminder")
            params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString())
            x.http().post(params, object : Callback.CommonCallback<String> {
                override fun onSuccess(result: String?) {
                    // Only errcode 200 goes on to the version comparison; any other code ends the
                    // callback with no message.
                    val string = JSON.parseObject(result, ResultString::class.java)
                    if (string.errcode == 200) {
                        val signConfig = Gson().fromJson<SignConfig>(string.data, SignConfig::class.java)
                        // The `_$1` field must be a decimal integer string, because
                        // Integer.parseInt throws on anything else, including a missing value.
                        if (Integer.parseInt(signConfig.version_number.`_$1`) > AppUtils.getAppVersionCode()) {
                            showUpdateAPP("https://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome", signConfig)
                        }
                    }

                }

                override fun onCancelled(cex: Callback.CancelledException) {
                }

                // Each request in this activity handles failure only with the same generic toast,
                // and its onCancelled and onFinished callbacks are empty.
                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    ToastUtils.showMsg("请求失败")
                }

                override fun onFinished() {
                }

            })
        } else {
            ToastUtils.showMsg("请检查网络")
        }

    }

    private fun showUpdateAPP(url: String, signconfig: SignConfig) {
        // When the user confirms in the dialog, the listener opens the url it is given with an
        // ACTION_VIEW intent and then finishes this activity.
        val updateAPPDialog = UpdateAPPDialog(this@NewHomeActivity, signconfig, object : UpdateAPPDialog.UpdateAppListener {
            override fun updateApp(url: String?) {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content_url = Uri.parse(url)
                intent.data = content_url
                startActivity(intent)
                finish()
            }
        })
        updateAPPDialog.show()
        // up_url is assigned after show(), so the dialog only holds this url once it is already on
        // screen.
        updateAPPDialog.up_url = url
    }

    /**
     * The message and connection listeners are removed here, and the activity leaves the event bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        EMClient.getInstance().chatManager().removeMessageListener(msgListener)
        EMClient.getInstance().removeConnectionListener(myConnectionListener!!)
    }

    /**
     * Receives message batches from the chat SDK once registered in onCreate or on PHONE_LOGIN. If
     * the first message comes from merchant_pay, the batch is handled as a single payment notice.
     * Otherwise a notification is shown for the first message. Each message is then routed by chat
     * type to the event-bus tags friendChat, update_chitchatActivity or update_gorupchatActivity.
     */
    var msgListener: EMMessageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: MutableList<EMMessage>) {
            // Indexing [0] requires the batch to contain at least one message.
            Log.e("hxext", messages[0].ext().toString())
            val eMMessage = messages[0]
            // Only the first message's sender is checked. In this branch the other messages of the
            // batch are not read at all.
            if (eMMessage.from.equals("merchant_pay")) {
                val merchantPayInfo = MerchantPayInfo()
                // Missing ext keys do not throw here: Kotlin's toString on null yields the text
                // "null", which then ends up in the string fields.
                merchantPayInfo.without_money = eMMessage.ext()["without_money"].toString()
                merchantPayInfo.order_sn = eMMessage.ext()["order_sn"].toString()
                // is_need and type must be integer strings. A missing key turns into "null", which
                // parseInt rejects with an exception.
                merchantPayInfo.is_need = Integer.parseInt(eMMessage.ext()["is_need"].toString())
                merchantPayInfo.title = eMMessage.ext()["title"].toString()
                merchantPayInfo.type = Integer.parseInt(eMMessage.ext()["type"].toString())
                merchantPayInfo.money = eMMessage.ext()["money"].toString()
                merchantPayInfo.merchant_id = eMMessage.ext()["merchant_id"].toString()
                // Posted to every subscriber of the MerchantPayInfo tag. It is also passed
                // directly to the current fragment when that is HomeFragment or MineFragment;
                // other tabs get only the bus post.
                EventBus.getDefault().post(merchantPayInfo, "MerchantPayInfo")
                if (currentFragment is HomeFragment) {
                    (currentFragment as HomeFragment).sub(merchantPayInfo)
                } else if (currentFragment is MineFragment) {
                    (currentFragment as MineFragment).sub(merchantPayInfo)
                }

            } else {
                // Only the first message of the batch produces a notification, whatever the batch
                // size. Non-text bodies have no message text, so their content is left empty.
                showNotifictionIcon(messages[0])
                val msg = messages[0].body as? EMTextMessageBody
                val b = msg?.message
                val size = messages.size
                // The label lets the parsing guards below skip one malformed message and carry on
                // with the rest of the batch.
                messageLoop@ for (i in 0 until size) {
                    val eMMessage = messages[i]
                    when {
                        // chatType is compared by its name as text, so only Chat and GroupChat
                        // messages are handled; any other chat type falls through with no post.
                        eMMessage.chatType.toString() == "Chat" -> {
                            val bod = eMMessage.body as? EMTextMessageBody
                            Log.i("ext", eMMessage.ext().toString() + "")
                            when {
                                "" + eMMessage.ext()["send_type"] == "66" -> {
                                    val friendType = eMMessage.ext()["type"].toString().toIntOrNull()
                                    val friendFromId = eMMessage.ext()["from_id"].toString().toIntOrNull()
                                    val friendTime = eMMessage.ext()["time"].toString().toLongOrNull()
                                    // If type, from_id or time is missing or not numeric, the
                                    // message is skipped without a post. For example, time "abc"
                                    // gives null, which leads to continue.
                                    if (friendType == null || friendFromId == null || friendTime == null) {
                                        continue@messageLoop
                                    }
                                    val toFriendChatItem = ToFriendChatItem()
                                    toFriendChatItem.content = eMMessage.ext()["content"].toString()
                                    toFriendChatItem.type = friendType
                                    toFriendChatItem.from_id = friendFromId
                                    // to_id, content, friend_avatar and url are not validated; a
                                    // missing key is stored as the text "null".
                                    toFriendChatItem.to_id = eMMessage.ext()["to_id"].toString()
                                    toFriendChatItem.time = friendTime
                                    toFriendChatItem.friend_avatar = eMMessage.ext()["friend_avatar"].toString()
                                    toFriendChatItem.url = eMMessage.ext()["url"].toString()
                                    EventBus.getDefault().post(toFriendChatItem, "friendChat")
                                }
                                else -> {
                                    val chatBean = ChatListBean()
                                    // A body that is not a text body gives an empty content
                                    // string.
                                    chatBean.content = bod?.message ?: ""
                                    val ext = "" + eMMessage.ext()["type"]
                                    chatBean.doctor_avatar = eMMessage.ext()["doctor_avatar"].toString()
                                    chatBean.inquiry_id = eMMessage.ext()["inquiry_id"].toString()
                                    when {
                                        // Types 7 and 4 build the same red-money record and differ
                                        // only in chatBean.type. red_status starts at 0, and these
                                        // two branches set no time or url.
                                        ext == "7" -> {
                                            chatBean.type = 7
                                            val redMoney = RedMoney()
                                            redMoney.money = eMMessage.ext()["money"].toString()
                                            redMoney.red_money_id = eMMessage.ext()["red_money_id"].toString()
                                            chatBean.red_money_id = eMMessage.ext()["red_money_id"].toString()
                                            redMoney.red_status = 0
                                            chatBean.red_money = redMoney
                                            chatBean.send = 2
                                        }
                                        ext == "4" -> {
                                            chatBean.type = 4
                                            val redMoney = RedMoney()
                                            redMoney.money = eMMessage.ext()["money"].toString()
                                            redMoney.red_money_id = eMMessage.ext()["red_money_id"].toString()
                                            chatBean.red_money_id = eMMessage.ext()["red_money_id"].toString()
                                            redMoney.red_status = 0
                                            chatBean.red_money = redMoney
                                            chatBean.send = 2
                                        }
                                        else -> {
                                            // Any other type must be numeric: "12" becomes 12. A
                                            // missing key ("null") or non-numeric text skips the
                                            // message before anything is posted.
                                            chatBean.type = ext.toIntOrNull() ?: continue@messageLoop
                                            chatBean.time = eMMessage.ext()["time"].toString()
                                            chatBean.url = eMMessage.ext()["url"].toString()
                                            chatBean.send = 2

                                            // A missing custom_id turns into "null", which is not
                                            // empty, so custom_id is then set to that text. The
                                            // check only keeps out a truly empty string.
                                            if (!TextUtils.isEmpty(eMMessage.ext()["custom_id"].toString())) {
                                                chatBean.custom_id = eMMessage.ext()["custom_id"].toString()
                                            }
                                        }
                                    }
                                    // One post is made per direct-chat message that passes the
                                    // guards, so a batch of three valid messages gives three
                                    // posts.
                                    EventBus.getDefault().post(chatBean, "update_chitchatActivity")
                                }
                            }
                        }
                        eMMessage.chatType.toString() == "GroupChat" -> {
                            val chatBean = ChatListBean()
                            val bod = eMMessage.body as? EMTextMessageBody
                            chatBean.content = bod?.message ?: ""
                            val ext = "" + eMMessage.ext()["type"]
                            Log.e("ext", "ext---" + eMMessage.ext().toString())
                            chatBean.user_avatar = eMMessage.ext()["user_avatar"].toString()
                            chatBean.user_id = eMMessage.ext()["user_id"].toString()
                            // The type is checked before the sender. A group message with a
                            // non-numeric type is skipped even if this user sent it.
                            chatBean.type = ext.toIntOrNull() ?: continue@messageLoop
                            chatBean.circle_id = eMMessage.ext()["circle_id"].toString()
                            chatBean.time = eMMessage.ext()["time"].toString()
                            chatBean.url = eMMessage.ext()["url"].toString()
                            val from = eMMessage.from
                            // The stored hx_username is lowercased before being compared with the
                            // sender, so the match is exact only against a lowercase sender id.
                            val toLowerCase = SPUtils.get(this@NewHomeActivity, "hx_username", "").toString().lowercase()
                            if (from == toLowerCase) {
                                // This return exits onMessageReceived itself, not just this
                                // iteration. A group message from the user's own username
                                // therefore ends processing for every later message in the batch.
                                return
                            }
                            EventBus.getDefault().post(chatBean, "update_gorupchatActivity")
                        }
                    }
                }
            }
        }

        // The remaining callbacks are empty, so command messages, read and delivery receipts,
        // changes and recalls are ignored here.
        override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {

        }

        override fun onMessageRead(messages: MutableList<EMMessage>?) {


        }

        override fun onMessageDelivered(message: MutableList<EMMessage>?) {


        }

        override fun onMessageChanged(message: EMMessage?, change: Any?) {

        }

        override fun onMessageRecalled(messages: MutableList<EMMessage>?) {

        }

        // Builds and posts one auto-cancelling notification with the default sound. Messages from
        // outside carry JSON in em_apns_ext, which becomes an IndexBannerItem and, depending on
        // banner type, a target screen. Any other sender opens NewMessageCenterActivity, with the
        // app name as title and text based on the message type. The id is always 0, so each new
        // notification replaces the previous one.
        private fun showNotifictionIcon(msssage: EMMessage) {
            Log.i("ext", msssage.ext().toString() + "")
            var builder = NotificationCompat.Builder(this@NewHomeActivity)
            var intent: Intent? = null
            builder.setAutoCancel(true)//自己维护通知的消失
            builder.setSmallIcon(R.drawable.ic_logo)//设置通知小图标
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
            if (msssage.from.equals("outside")) {
                val indexBannerItem = IndexBannerItem()
                // Gson parses the text form of the em_apns_ext value into OutSideMessageEntity;
                // the TypeToken supplies the target type.
                val outSideMessageEntity = Gson().fromJson<OutSideMessageEntity>(msssage.ext()["em_apns_ext"].toString(), object : TypeToken<OutSideMessageEntity>() {

                }.type)
                // The presence of banner_type and other_title is tested on the message ext, but
                // the values are read from the parsed entity. When banner_type is not in ext,
                // msg_type becomes the banner type.
                if (msssage.ext().containsKey("banner_type")) {
                    indexBannerItem.banner_type = Integer.valueOf(outSideMessageEntity.banner_type.toString())
                } else {
                    indexBannerItem.banner_type = Integer.valueOf(outSideMessageEntity.msg_type.toString())
                }
                indexBannerItem.goods_id = outSideMessageEntity.relation_id.toString()
                if (msssage.ext().containsKey("other_title")) {
                    indexBannerItem.title = outSideMessageEntity.other_title.toString()
                } else {
                    indexBannerItem.title = outSideMessageEntity.title.toString()
                }

                // msg_id must be non-null and numeric; otherwise !! or parseInt throws before any
                // notification is posted.
                indexBannerItem.banner_id = Integer.parseInt(outSideMessageEntity.msg_id!!)
                indexBannerItem.url_path = outSideMessageEntity.url_path.toString()
                indexBannerItem.description = outSideMessageEntity.msg_content.toString()
                indexBannerItem.created_time = outSideMessageEntity.created_time.toLong()
                // Chooses the screen a tap opens. A type with no branch here, such as 5, leaves
                // intent null, so the notification has no tap action.
                when (indexBannerItem.banner_type) {
                    1 -> {//1表示网页路劲为普通banner类型跳转到网页
                        intent = Intent(this@NewHomeActivity, BannerUrlActivity::class.java)
                        intent.putExtra("IndexBannerItem", indexBannerItem as Serializable)
                    }
                    2 -> {//2表示网页为富文本类型2
                        intent = Intent(this@NewHomeActivity, HomeBannerHtmlCodeActivity::class.java)
                        intent.putExtra("IndexBannerItem", indexBannerItem as Serializable)
                    }
                    3 -> {//3表示为商品ID单独为跳转到商品详情4456,45656可能多条跳转列表4
                        // goods_id holds either one id or comma-separated ids. For example,
                        // "12,34" splits into two and opens the list screen with isPush; "12"
                        // opens the detail screen for that single id.
                        val goodsIdList = indexBannerItem.goods_id.split(",")
                        if (goodsIdList.size > 1) {
                            intent = Intent(this@NewHomeActivity, BannerMoreGoodsActivity::class.java)
                            intent.putExtra("isPush", true)
                            intent.putExtra("IndexBannerItem", indexBannerItem as Serializable)
                        } else {

                            intent = Intent(this@NewHomeActivity, NewGoodsDetailActivity::class.java)
                            intent.putExtra("Goods_id", goodsIdList[0])
                        }
                    }
                    30 -> {
                        val oldHospiceItem = OldHospiceItem()
                        // For type 30, goods_id is reused as the hospice id of the organization
                        // detail screen.
                        oldHospiceItem.hospice_id = indexBannerItem.goods_id
                        intent = Intent(this@NewHomeActivity, OrgDetailActivity::class.java)
                        intent.putExtra("OldHospiceItem", oldHospiceItem as Serializable)
                    }
                    20, 21, 22 -> {
                        val activityVioceItem = ActivityVioceItem()
                        activityVioceItem.activity_name = indexBannerItem.title
                        activityVioceItem.created_time = indexBannerItem.created_time
                        activityVioceItem.activity_introduce = indexBannerItem.description
                        // goods_id must parse as an integer here, or parseInt throws. Type 24
                        // below builds the same item and adds only the isHealth flag.
                        activityVioceItem.activity_id = Integer.parseInt(indexBannerItem.goods_id)
                        intent = Intent(this@NewHomeActivity, ZalroLinVioceDetailActivity::class.java)
                        intent.putExtra("ActivityVioceItem", activityVioceItem as Serializable)
                        intent.putExtra("isHome", true)
                    }
                    24 -> {
                        val activityVioceItem = ActivityVioceItem()
                        activityVioceItem.activity_name = indexBannerItem.title
                        activityVioceItem.created_time = indexBannerItem.created_time
                        activityVioceItem.activity_introduce = indexBannerItem.description
                        activityVioceItem.activity_id = Integer.parseInt(indexBannerItem.goods_id)
                        intent = Intent(this@NewHomeActivity, ZalroLinVioceDetailActivity::class.java)
                        intent.putExtra("ActivityVioceItem", activityVioceItem as Serializable)
                        intent.putExtra("isHome", true)
                        intent.putExtra("isHealth", true)

                    }
                    23 -> {
                        intent = Intent(this@NewHomeActivity, ActivityDetailsActivity::class.java)
                        // Type 23 passes goods_id on as a string activity_id, without parsing it.
                        intent.putExtra("activity_id", indexBannerItem.goods_id)
                    }
                }
                // For outside messages, the title and text come from the entity whatever the
                // banner type is, even when no target screen was chosen.
                builder.setContentTitle(outSideMessageEntity.title.toString())
                builder.setContentText(outSideMessageEntity.sketch_desc.toString())
            } else {
                intent = Intent(this@NewHomeActivity, NewMessageCenterActivity::class.java)
                builder.setContentTitle("颐康之家")
                // Only TXT, FILE and IMAGE set content text. Other types, such as voice, produce a
                // notification that has only a title.
                when (msssage.type) {
                    EMMessage.Type.TXT -> {
                        // TXT is cast directly, so a TXT message must carry an EMTextMessageBody.
                        // EaseSmileUtils.getSmiledText converts the text into a spannable with
                        // smileys.
                        val msg = msssage.body as EMTextMessageBody
                        val span = EaseSmileUtils.getSmiledText(this@NewHomeActivity, msg.message)
                        builder.setContentText(span)
                    }
                    EMMessage.Type.FILE -> {
                        builder.setContentText("收到了一个文件")
                    }
                    EMMessage.Type.IMAGE -> {

                        builder.setContentText("收到了一张图片")
                    }
                }
            }
            //专门针对android 8.0更新的
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // From Android O on, a notification needs a channel. Creating a channel with an id
            // that already exists is allowed, so this runs on every notification. With
            // IMPORTANCE_LOW the channel plays no sound, which governs on O and later over the
            // sound default set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var channel = NotificationChannel("oldpeopleshome", "颐康之家", NotificationManager.IMPORTANCE_LOW)
                manager.createNotificationChannel(channel)
                builder.setChannelId("oldpeopleshome")
            }
            if (intent != null) {
                // With request code 0 and FLAG_CANCEL_CURRENT, an earlier PendingIntent matching
                // the same target intent is cancelled and replaced, so a tap delivers the newest
                // extras.
                val pendingIntent = PendingIntent.getActivity(this@NewHomeActivity, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                builder.setContentIntent(pendingIntent)
            }
            manager.notify(0, builder.build())
        }
    }

    /**
     * LOGIN_OUT, PHONE_LOGIN and changeType are the integer payloads sub handles on the LOGIN_OK
     * tag. TWO_SECOND is the back-press window used in onKeyDown.
     */
    companion object {
        private const val BAIDU_READ_PHONE_STATE: Int = 100

        /** 两秒  */
        const val TWO_SECOND = 2000L
        /**
         * 退出登陆
         */
        const val LOGIN_OUT = 100
        /**
         * 登陆
         */
        const val PHONE_LOGIN = 110
        /**
         * 彻底退出
         */
        const val changeType = 122
        const val remarksFriend = 112
    }


    /**
     * Exits on two back presses within two seconds. Example: a press at 10000 ms is more than 2000
     * ms after 0, so it shows the hint and stores 10000. A press at 11500 ms is only 1500 ms
     * later, so the app exits. A press at 12500 ms would show the hint again instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val time = Date().time
            if (time - this.mPreTime > NewHomeActivity.TWO_SECOND) {
                ToastUtil.TextToast(this, "再按一次退出")
                this.mPreTime = time
                return true
            } else {
                finish()
                // killProcess after finish ends the whole app process, not just this screen.
                val pid = Process.myPid()
                Process.killProcess(pid)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles the integer posted on the LOGIN_OK tag. LOGIN_OUT (100) detaches both chat
     * listeners. PHONE_LOGIN (110) hides the keyboard, attaches the listeners and starts the
     * check-in chain when a user_id is stored. changeType (122) finishes this activity. Any other
     * value is ignored.
     */
    @Subscriber(tag = "LOGIN_OK")
    fun sub(num: Int) {
        when (num) {
            LOGIN_OUT ->//退出登录
            {
                EMClient.getInstance().chatManager().removeMessageListener(msgListener)
                EMClient.getInstance().removeConnectionListener(myConnectionListener!!)

            }
            PHONE_LOGIN -> {//登录成功接受消息
                KeyboardUtils.hideSoftInput(this@NewHomeActivity)
                EMClient.getInstance().chatManager().addMessageListener(msgListener)
                EMClient.getInstance().addConnectionListener(myConnectionListener!!)

                if (SPUtils.get(this, "user_id", "").toString() != "") {
                    movable_switch()
                }
            }


            changeType -> {
                finish()
            }
        }
    }

    /**
     * onDisconnected shows toasts through runOnUiThread, so they run on the main thread whatever
     * thread the SDK calls back on. Only removed-account, login-on-another-device and
     * service-restricted errors produce a message; all other disconnect codes are silent.
     */
    private inner class MyConnectionListener : EMConnectionListener {
        override fun onDisconnected(error: Int) {
            runOnUiThread (Runnable {
                kotlin.run {
                    if (error == EMError.USER_REMOVED) {
                        ToastUtils.showMsg("帐号已被移除")
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        ToastUtils.showMsg("帐号在其他设备登录")
                    } else if (error == EMError.SERVER_SERVICE_RESTRICTED) {
                        ToastUtils.showMsg("连接不到聊天服务器")
                    }
                }
            })
        }

        /**
         * HMSPushHelper.getHMSToken is called on every successful connection, including
         * reconnects.
         */
        override fun onConnected() {
            //开始获取华为推送Token
            HMSPushHelper.getInstance().getHMSToken(this@NewHomeActivity)
        }
    }

    /**
     * First step of the automatic check-in chain. It posts to movable_switch with the access
     * token. A data value of exactly "0" calls Sgin_in; any other value, including null data, ends
     * the chain. string!! requires the parse to return an object.
     */
    private fun movable_switch() {
        val params = RequestParams("https://admin.eldercare.example/public/index.php/api/common/movable_switch")
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString())
        x.http().post(params, object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String?) {
                val string = JSON.parseObject(result, ResultString::class.java)
                if (TextUtils.equals("0", string!!.data)) {
                    //为0就自动打卡
                    Sgin_in()
                }
            }

            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                ToastUtils.showMsg("请求失败")
            }

            override fun onFinished() {
            }

        })
    }

    /**
     * Posts the sign request with the access token. On errcode 200 it stores the parsed WeekSign
     * in mWeekSign and only then calls getGinkgo_time, so the next step always has the sign result
     * in hand.
     */
    private fun Sgin_in() {
        val params = RequestParams("https://admin.eldercare.example/public/index.php/api/sign/sign")
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString())
        x.http().post(params, object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String?) {
                val string = JSON.parseObject(result, ResultString::class.java)
                if (string.errcode == 200) {
                    mWeekSign = JSON.parseObject(string.data, WeekSign::class.java)
                    getGinkgo_time()
                }
            }

            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                ToastUtils.showMsg("请求失败")
            }


            override fun onFinished() {
            }

        })
    }

    /**
     * 获取ginkgo_time配置
     */
    private fun getGinkgo_time() {
        // Unlike the other requests here, this one has no access-token header. On errcode 200 it
        // stores signConfig and opens SignInSuccessActivity with both mWeekSign and signConfig as
        // extras. The nullable casts let either one be passed as null.
        val params = RequestParams("https://admin.eldercare.example/public/index.php/api/common/get_config")
        params.addBodyParameter("name", "ginkgo_time")
        x.http().post(params, object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String?) {
                val string = JSON.parseObject(result, ResultString::class.java)
                if (string.errcode == 200) {
                    signConfig = JSON.parseObject(string.data, SignConfig::class.java)
                    startActivity(Intent(this@NewHomeActivity, SignInSuccessActivity::class.java)
                            .putExtra("WeekSign", mWeekSign as Serializable?)
                            .putExtra("SignConfig", signConfig as Serializable?)
                    )

                }
            }

            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                ToastUtils.showMsg("请求失败")
            }


            override fun onFinished() {
            }

        })
    }


}

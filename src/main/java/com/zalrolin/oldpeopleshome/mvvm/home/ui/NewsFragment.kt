/*
 * Shows a paged list of activity items for one activity type id in a RecyclerView, filled first
 * from a JSON copy cached through SPUtils and then from HomeService. onViewCreated reads the id,
 * builds the adapter and the video scroll helper, restores the cache, then calls getData and
 * initListener in that order. getData passes each response to set_view, which replaces or appends
 * adapter data according to isRefresh; page and isRefresh are shared by the load-more listener,
 * getData's error handler and set_view. Row clicks open a detail screen picked by the type id, and
 * child clicks open a share dialog whose buttons call shareUrl with the id and title saved from
 * that row. Video playback is released when the fragment is hidden or the playing row scrolls
 * away, and paused in onPause.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.permissions.RxPermissions
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.NewsAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.ActivityVioce
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.mvvm.home.utils.SpacesItemBottomDecoration
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.okhttpnet.logger.SQLog
import com.zalrolin.oldpeopleshome.utils.KLog
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.utils.WechatUtil
import com.zalrolin.oldpeopleshome.view.ScrollCalculatorHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

/**
 * Lists the activities of one type, with inline video rows and sharing; create it through instance
 * so the type id is in its arguments.
 */
class NewsFragment: Fragment() {
    companion object {
        private const val KEY_NEWS_TYPE = "key_news_type"
        /**
         * Used as the log tag and as the DisposableBag group key; it is the same string for every
         * NewsFragment instance.
         */
        private var TAG = "NewsFragment"
        /**
         * Puts activityTypeId in the arguments under KEY_ACTIVITY_TYPE_ID, which onViewCreated
         * reads back; getData dereferences that id with !!, so a fragment made without it fails on
         * its first load.
         */
        fun instance(activityTypeId:String): NewsFragment {
            val fragment = NewsFragment()
            val bundle = Bundle()
            bundle.putString(KEY_ACTIVITY_TYPE_ID,activityTypeId)
            fragment.arguments = bundle

            return fragment
        }

        private const val KEY_ACTIVITY_TYPE_ID = "activity_type_id"
    }
    /**
     * Set in onAttach by a cast, so the host must be an AppCompatActivity or the cast throws.
     */
    private lateinit var appCompatActivity: AppCompatActivity

    private var activityTypeId:String? = null

    /**
     * Shared by the RecyclerView and the scroll listener, which asks it for the first and last
     * visible positions.
     */
    var linearLayoutManager: LinearLayoutManager? = null

    private lateinit var newsAdapter: NewsAdapter

    /**
     * Built in onViewCreated before initListener adds the scroll listener that uses it with !!.
     */
    var scrollCalculatorHelper: ScrollCalculatorHelper? = null

    /**
     * 是否横屏全屏
     */
    var mFull: Boolean = false
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        appCompatActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_new_news, null)
    }

    /**
     * The super call is bracketed by the NBSTraceEngine and NBSFragmentSession calls, as are
     * onStart and onResume below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // The id stays null when no arguments were set.
        if (arguments!=null){
            activityTypeId = arguments!!.getString(KEY_ACTIVITY_TYPE_ID)
        }
        KLog.e("activityTypeId "+activityTypeId)
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(context)

        // The adapter wraps the list field, which starts empty; the bottom spacing comes from the
        // padding_20dp dimension.
        with(getView()!!.findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = linearLayoutManager
            newsAdapter = NewsAdapter(list, this@NewsFragment.context)
            addItemDecoration(SpacesItemBottomDecoration(this@NewsFragment.resources.getDimension(R.dimen.padding_20dp).toInt()))
            adapter = newsAdapter
        }

        // Example: a 1920 px screen gives videoHeight 960; if dip2px turns 400 dp into 1200 px,
        // playTop is -240 and playBottom is 2160.
        val videoHeight = CommonUtil.getScreenHeight(activity) / 2
        val playTop = videoHeight - CommonUtil.dip2px(activity, 400f)
        val playBottom = videoHeight + CommonUtil.dip2px(activity, 400f)

        scrollCalculatorHelper = ScrollCalculatorHelper(R.id.video_view, playTop, playBottom)

        // The cache key joins "NewsFragment" and the type id, e.g. "NewsFragment-1"; the cached
        // JSON is shown at once, and because isRefresh is still true it is replaced wholesale when
        // the network reply arrives.
        if (!TextUtils.isEmpty(SPUtils.get(activity,"NewsFragment"+activityTypeId, "").toString())) {
            val activityVioce:ActivityVioce = Gson().fromJson(SPUtils.get(activity, "NewsFragment"+activityTypeId, "").toString(),object : TypeToken<ActivityVioce>() {}.getType())
            set_view(activityVioce)
        }


        // getData runs after the cache is restored so fresh data replaces it; initListener needs
        // newsAdapter, so it must follow the adapter setup.
        getData()
        initListener()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.getName())
        super.setUserVisibleHint(isVisibleToUser)
        // Playback stops when the fragment stops being visible, so a hidden page keeps no video
        // running.
        if (!isVisibleToUser){
            GSYVideoManager.releaseAllVideos()
        }
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name,"com.zalrolin.oldpeopleshome.mvvm.home.ui.NewsFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name,"com.zalrolin.oldpeopleshome.mvvm.home.ui.NewsFragment")
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name,"com.zalrolin.oldpeopleshome.mvvm.home.ui.NewsFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name,"com.zalrolin.oldpeopleshome.mvvm.home.ui.NewsFragment")
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name,this.isVisible)
        super.onPause()
        GSYVideoManager.onPause()
    }

    /**
     * Clears the subscriptions getData added under TAG.
     */
    override fun onDestroy() {
        super.onDestroy()
        DisposableBag.instance.clear(TAG)
    }

    /**
     * Backing list handed to NewsAdapter; later data changes go through the adapter's setNewData
     * and addData.
     */
    var list: ArrayList<ActivityVioceItem> = ArrayList()

    private val homeService = SQApiManager.getService(HomeService::class.java)

    private fun initListener() {
        // Switches to append mode and moves to the next page before fetching; if that fetch fails,
        // getData's error handler moves page back, e.g. 1 becomes 2 and then returns to 1.
        newsAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            isRefresh = false
            page++
            getData()
        }, view!!.findViewById(R.id.recyclerView))

        // Saves the clicked row's id and name for shareUrl, then asks for storage permission; the
        // share dialog opens only when it is granted, otherwise a toast is shown.
        newsAdapter.setOnItemChildClickListener { adapter, view, position ->
            KLog.e("activityTypeId "+activityTypeId)
            collegeStudentId = newsAdapter.data[position].activity_id.toString()
            shareTitle = newsAdapter.data[position].activity_name
            val rxPermissions = RxPermissions(activity)
            rxPermissions.request(WRITE_EXTERNAL_STORAGE).subscribe { aBoolean ->
                if (aBoolean) {
                    showSheareDialog()
                }else{
                    ToastUtils.showMsg("未开启权限")
                }
            }
        }

        // With no stored user_id the login screen opens instead; otherwise the type id picks the
        // target: "-1", "2", "3", "8" and "10" pass the whole item as Serializable to
        // ZalroLinVioceDetailActivity, "9" and "4" open ActivityDetailsActivity for result with
        // request code 400, the item's activity_id and type 1, and any other id does nothing.
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(SPUtils.get(context, "user_id", "").toString())){
                startActivity(Intent(context, PhoneLoginActivity::class.java))
            }else{
                when (activityTypeId) {
                    "-1" -> {
                        startActivity(Intent(context,ZalroLinVioceDetailActivity::class.java).putExtra("ActivityVioceItem", newsAdapter.data[position] as Serializable))
                    }
                    "2" -> {
                        startActivity(Intent(context,ZalroLinVioceDetailActivity::class.java).putExtra("ActivityVioceItem", newsAdapter.data[position] as Serializable))
                    }
                    "3" -> {
                        startActivity(Intent(context,ZalroLinVioceDetailActivity::class.java).putExtra("ActivityVioceItem", newsAdapter.data[position] as Serializable))
                    }
                    "8" -> {
                        startActivity(Intent(context,ZalroLinVioceDetailActivity::class.java).putExtra("ActivityVioceItem", newsAdapter.data[position] as Serializable))
                    }
                    "9" -> {
                        val intent = Intent(context,ActivityDetailsActivity::class.java)
                        intent.putExtra("activity_id",newsAdapter.data[position].activity_id.toString())
                        intent.putExtra("type",1)
                        startActivityForResult(
                            intent,
                            400
                        )
                    }
                    "10" -> {
                        startActivity(Intent(context,ZalroLinVioceDetailActivity::class.java).putExtra("ActivityVioceItem", newsAdapter.data[position] as Serializable))
                    }
                    "4" -> {
                        val intent = Intent(context,ActivityDetailsActivity::class.java)
                        intent.putExtra("activity_id",newsAdapter.data[position].activity_id.toString())
                        intent.putExtra("type",1)
                        startActivityForResult(
                            intent,
                            400
                        )
                    }
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Hold the visible range from the latest onScrolled call.
            var lastVisibleItem: Int = 0
            var firstVisibleItem: Int = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollCalculatorHelper!!.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager!!.findLastVisibleItemPosition()
                val playPosition: Int = GSYVideoManager.instance().playPosition
                // Only a video started with the adapter's TAG_VIDEO tag is checked against the
                // visible range.
                if (GSYVideoManager.instance().playPosition >= 0) {
                    if (GSYVideoManager.instance().playTag == newsAdapter.TAG_VIDEO) {
                        // Example: with rows 3 to 6 visible and playPosition 2, playback is
                        // released and row 2 is rebound by notifyItemChanged; nothing happens
                        // while the player is full screen.
                        if (((playPosition < firstVisibleItem) || (playPosition > lastVisibleItem))) { //如果播放的视频划出去,则释放
                            if (!GSYVideoManager.isFullState(activity)) {
                                GSYVideoManager.releaseAllVideos()
                                newsAdapter.notifyItemChanged(playPosition)
                            }
                        }
                    }
                }
                // mFull is true in landscape, and then the helper's play-window check is skipped;
                // the last argument is the visible span, e.g. 6 - 3 = 3.
                if (!mFull) {
                    scrollCalculatorHelper!!.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem)
                }
            }
        })
    }

    /**
     * 当前page
     */
    private var page = 1
    /**
     * True for the first load and the cached data, so set_view replaces the list; only the
     * load-more listener sets it, to false, and from then on responses are appended.
     */
    private var isRefresh = true
    /**
     * Row id and title saved by the child-click listener and read by shareUrl.
     */
    private var collegeStudentId = ""
    private var shareTitle = ""

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputed on every configuration change: landscape sets it, any other orientation
        // clears it.
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun getData() {
        // The id "-1" uses getRecommendActivity and any other id uses getActivity; both ask for
        // pages of "10", matching the size check in set_view.
        val disposable = if (activityTypeId!! == "-1"){
            homeService.getRecommendActivity(page.toString(), "10")
        }else{
            homeService.getActivity(activityTypeId!!, page.toString(), "10")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                SPUtils.put(activity, "NewsFragment"+activityTypeId, Gson().toJson(it))
                set_view(it)
            }, { e ->
                if (!isRefresh) page--
                newsAdapter.loadMoreComplete()
                SQLog.e(TAG, e.message)
            })
        // Registered under TAG so onDestroy can clear it.
        DisposableBag.instance.add(disposable, TAG)
    }

    /**
     * Stops the load-more spinner, then replaces or appends data according to isRefresh.
     */
    private fun set_view(activityVioce: ActivityVioce?) {
        newsAdapter.loadMoreComplete()
        if (activityVioce != null) {
            if (isRefresh) {
                newsAdapter.setNewData(activityVioce.data)
            } else {
                newsAdapter.addData(activityVioce.data)
            }
        }

        // A null reply or fewer than 10 items means no further page: e.g. 7 items disables load
        // more, while exactly 10 leaves it on, so one more request may come back empty and then
        // disable it.
        if (activityVioce == null || activityVioce.data.size < 10) {
            newsAdapter.loadMoreEnd()
            newsAdapter!!.setEnableLoadMore(false)
        }

        // The empty layout appears only when the adapter holds no items after this update.
        if (newsAdapter.data.size == 0) {
            newsAdapter.setEmptyView(R.layout.layout_empty_comm, view!!.findViewById<RecyclerView>(R.id.recyclerView))
        }
    }

    /**
     * The dialog is shown first, then its window is made transparent, sized to the full display
     * width and given the dialog_share content.
     */
    fun showSheareDialog() {
        val sheareDialog = AlertDialog.Builder(context).create()
        sheareDialog.show()

        val window = sheareDialog.window
        window.decorView.setPadding(0, 0, 0, 0)
        val view = View.inflate(context, R.layout.dialog_share, null)

        window.setBackgroundDrawableResource(android.R.color.transparent)
        sheareDialog.setCanceledOnTouchOutside(true)
        val windowManager = activity!!.windowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        lp.width = (display.width * 1.0).toInt()
        window.attributes = lp
        window.setContentView(view)


        val weixin_friend_tv = view.findViewById<TextView>(R.id.weixin_friend_tv)
        // Each share button checks that its client is installed, shares or shows a toast, and
        // dismisses the dialog in both cases.
        weixin_friend_tv.setOnClickListener {
            if (WechatUtil.isWXAppInstalledAndSupported()) {
                shareUrl(SHARE_MEDIA.WEIXIN)
            } else {
                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show()
                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show()
            }
            sheareDialog.dismiss()
        }
        val weixin_circle_tv = view.findViewById<TextView>(R.id.weixin_circle_tv)
        weixin_circle_tv.setOnClickListener {
            if (WechatUtil.isWXAppInstalledAndSupported()) {
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE)
            } else {
                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show()
            }
            sheareDialog.dismiss()
        }
        val qq_friend_tv = view.findViewById<TextView>(R.id.qq_friend_tv)
        qq_friend_tv.setOnClickListener {
            if (UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.QQ))
                shareUrl(SHARE_MEDIA.QQ)
            else
                Toast.makeText(context, "未安装QQ客户端", Toast.LENGTH_SHORT).show()
            sheareDialog.dismiss()
        }
        val qqZone_tv = view.findViewById<View>(R.id.qqZone_tv) as TextView
        // This option is hidden, so only the other two platforms and cancel remain.
        qqZone_tv.setVisibility(View.GONE)
        val cancle_tv = view.findViewById<TextView>(R.id.cancle_tv)
        cancle_tv.setOnClickListener { sheareDialog.dismiss() }
    }

    /**
     * Builds a web link whose last path segment is collegeStudentId, titled with shareTitle, both
     * taken from the row last child-clicked, and shares it to the chosen platform with
     * shareListener reporting the outcome.
     */
    fun shareUrl(wei: SHARE_MEDIA) {
        val web = UMWeb("https://admin.example/public/index.php/api//share/soundInfo/activity_id/$collegeStudentId")
        web.title = shareTitle//标题
        web.setThumb(UMImage(context, R.drawable.shengquanlogo));  //缩略图
        web.description = "我发现了一篇不错的文章，快来看看吧"//描述
        ShareAction(activity).withMedia(web).setPlatform(wei)
            .setCallback(shareListener).share()
    }

    /**
     * Reports the share result as a long toast; onStart does nothing.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onResult(platform: SHARE_MEDIA) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show()
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            Toast.makeText(context, "分享失败" + t.message, Toast.LENGTH_LONG).show()
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            Toast.makeText(context, "取消分享", Toast.LENGTH_LONG).show()
        }
    }
}

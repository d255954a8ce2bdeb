/*
 * Shows university news as a two-column staggered list, loaded page by page from HomeService. The
 * activity type id from the arguments chooses which of two adapters and two endpoints are used.
 * onViewCreated reads that id, attaches the adapter, wires the listeners and calls getData, which
 * replaces or appends rows depending on isRefresh. A tap on an item's child view stores its id and
 * title in collegeStudentId and shareTitle, asks for storage permission and opens the share
 * dialog, whose buttons pass those stored values to shareUrl. Every request is registered in
 * DisposableBag under TAG and cleared in onDestroy.
 */
package com.zalrolin.oldpeopleshome.ui.university

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.permissions.RxPermissions
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.StudentMienItem
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerHtmlCodeActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.ActivityVioce
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.okhttpnet.logger.SQLog
import com.zalrolin.oldpeopleshome.ui.university.bean.UniversityRecommendBean
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ScreenUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.utils.WechatUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import kotlinx.android.synthetic.main.fragment_university_news.*

//大学新闻
class UniversityNewsFragment : Fragment() {
    // Filled from the arguments in onViewCreated. The value "-1" selects the recommend adapter,
    // endpoint and share link; any other value uses the activity adapter and getActivity.
    private var activityTypeId:String?=null//活动类型

    companion object {
        /**
         * Lives in the companion object, so the requests of every instance share this one
         * DisposableBag key.
         */
        private var TAG: String? = "NewsFragment"
        private const val KEY_NEWS_TYPE = "key_news_type"
        private const val KEY_ACTIVITY_TYPE_ID = "activity_type_id"//活动类型
        /**
         * Stores the type id in the arguments bundle so it survives fragment recreation;
         * onViewCreated reads it back under KEY_ACTIVITY_TYPE_ID. KEY_NEWS_TYPE is not read
         * anywhere in this class.
         */
        fun instance(activityTypeId: String): UniversityNewsFragment {
            val fragment = UniversityNewsFragment()
            val bundle = Bundle()
            bundle.putString(KEY_ACTIVITY_TYPE_ID, activityTypeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Id and title of the last item whose child view was tapped. shareUrl builds the link and
    // title from them, so they must be set before the dialog's buttons are used.
    internal var collegeStudentId = ""
    internal var shareTitle = ""
    // True until the first load-more request; after that every response is appended instead of
    // replacing the list.
    private var isRefresh = true
    // Both adapters are lazy, but initListener touches both, so both are created even though only
    // one is attached to the list.
    internal val universityNewsAdapter by lazy { UniversityNewsAdapter() }
    internal val universityRecommendNewsAdapter by lazy { UniversityRecommendNewsAdapter() }
    private val homeService: HomeService = SQApiManager.getService(HomeService::class.java)

    override
    fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the root view's XML layout params are not resolved
        // against the container.
        val view = inflater?.inflate(R.layout.fragment_university_news, null)
        return view
    }

    override
    fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // Must run before getData, which branches on activityTypeId and, outside the "-1" case,
        // dereferences it with !!.
        if (arguments != null) {
            this.activityTypeId = arguments.getString(KEY_ACTIVITY_TYPE_ID)
        }
        super.onViewCreated(view, savedInstanceState)
        // Two vertical columns; the decoration adds a 2dp gap, converted to pixels by ScreenUtils.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.dp2px(2f)
            )
        )

        // The adapter is chosen once here; getData and the load-more path assume the attached
        // adapter matches this same test.
        if (activityTypeId == "-1") {//推荐
            recyclerView.adapter = universityRecommendNewsAdapter
        } else {
            recyclerView.adapter = universityNewsAdapter
        }




        // Listeners are attached before the first request, so load-more is already armed when the
        // first page arrives.
        initListener()
        getData()
    }


    // One-based page number shared by both branches; each load-more increments it before
    // requesting, and nothing here resets it.
    private var page = 1
    // Requests page `page` with a page size of 10 on the io scheduler and handles the result on
    // the main thread. The "-1" branch also sends the saved access token, read through SPUtils
    // with an empty default. On error, only the loading footer is closed and the message is
    // logged.
    private fun getData() {
        if (activityTypeId == "-1") {
            val dis = homeService.getUniversityRecommendNews(
                "1",
                page.toString(),
                "10",
                SPUtils.get(context, "access_token", "").toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<UniversityRecommendBean> { bean ->//观察
                    universityRecommendNewsAdapter.loadMoreComplete()
                    // A null response skips the update but still reaches the end-of-data check
                    // below.
                    if (bean != null) {
                        if (isRefresh) {
                            universityRecommendNewsAdapter.setNewData(bean!!.data)
                        } else {
                            universityRecommendNewsAdapter.addData(bean!!.data)
                        }
                    }
                    // A short page counts as the last one. For example, page 3 returning 4 items
                    // appends them, then ends load-more and disables it, so no page 4 is
                    // requested.
                    if (bean == null || bean!!.data.size <10) {
                        universityRecommendNewsAdapter.loadMoreEnd()
                        universityRecommendNewsAdapter.setEnableLoadMore(false)
                    }

                    // Checked after the update, so the empty view appears only when nothing has
                    // been loaded at all, not when a later page comes back short.
                    if (universityRecommendNewsAdapter.data.size == 0){
                        universityRecommendNewsAdapter.setEmptyView(R.layout.layout_empty_comm,recyclerView)
                    }

                }, Consumer<Throwable> { e ->
                    universityRecommendNewsAdapter.loadMoreComplete()
                    SQLog.e(TAG, e.message)
                })
            // Registered under TAG so that onDestroy can dispose it.
            TAG?.let { DisposableBag.instance.add(dis, it) }
        } else {
            // Same flow as the branch above, but against getActivity with no token. The !! throws
            // if the arguments carried no id.
            val dis = homeService.getActivity(activityTypeId!!, page.toString(), "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ActivityVioce> { vioce ->//观察
                    universityNewsAdapter.loadMoreComplete()
                    if (vioce != null) {
                        if (isRefresh) {
                            universityNewsAdapter.setNewData(vioce!!.data)
                        } else {
                            universityNewsAdapter.addData(vioce!!.data)
                        }
                    }
                    // The same rule applies here: fewer than 10 items ends and disables load-more
                    // for this adapter.
                    if (vioce == null || vioce!!.data.size <10) {
                        universityNewsAdapter.loadMoreEnd()
                        universityNewsAdapter.setEnableLoadMore(false)
                    }

                    // Shows the empty view only when this adapter holds no rows in total.
                    if (universityNewsAdapter.data.size == 0){
                        universityNewsAdapter.setEmptyView(R.layout.layout_empty_comm,recyclerView)
                    }

                }, Consumer<Throwable> { e ->
                    universityNewsAdapter.loadMoreComplete()
                    SQLog.e(TAG, e.message)
                })
            TAG?.let { DisposableBag.instance.add(dis, it) }
        }
    }


    // Both adapters get the same kind of handlers, but only the one attached to recyclerView
    // receives scroll and click events.
    private fun initListener() {
        universityNewsAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Switches getData into append mode, and the page is advanced before the call so
                // the request asks for the next page.
                isRefresh = false
                page++
                getData()
            }
        }, recyclerView)

        universityRecommendNewsAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Same paging steps for the recommend adapter: append mode, next page, then
                // request.
                isRefresh = false
                page++
                getData()
            }
        }, recyclerView)

        //分享了的
        universityRecommendNewsAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Casts the tapped row to StudentMienItem. The id and title are kept in fields
                // because the dialog reads them later through shareUrl.
                collegeStudentId = (universityRecommendNewsAdapter.data[position] as StudentMienItem).college_student_id
                shareTitle = (universityRecommendNewsAdapter.data[position] as StudentMienItem).title
                // Permission is requested on every tap. The dialog opens only when storage access
                // is granted; otherwise a toast is shown.
                val rxPermissions = RxPermissions(activity)
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {//需要权限
                    if (it) {//同意了
                        showSheareDialog()
                    } else {
                        ToastUtils.showMsg("未开启权限")
                    }
                }
            }
        })

        universityNewsAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // activity_id is converted to a String so that collegeStudentId can hold the id of
                // either item kind.
                collegeStudentId = (universityNewsAdapter.data[position] as ActivityVioceItem).activity_id.toString()
                shareTitle = (universityNewsAdapter.data[position] as ActivityVioceItem).activity_name
                val rxPermissions = RxPermissions(activity)
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {//需要权限
                    if (it) {//同意了
                        showSheareDialog()
                    } else {
                        ToastUtils.showMsg("未开启权限")
                    }
                }
            }
        })

        // Recommend rows open the HTML detail screen, passing the item's id, content, title and
        // creation time as extras along with two fixed flags.
        universityRecommendNewsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {//html
                startActivity(
                    Intent(context, BannerHtmlCodeActivity::class.java)
                        .putExtra("isStudent", true)
                        .putExtra("isShowServer", true)
                        .putExtra("college_student_id", universityRecommendNewsAdapter.data[position].college_student_id)
                        .putExtra("content", universityRecommendNewsAdapter.data[position].content)
                        .putExtra("title", "老年大学")
                        .putExtra("title2", universityRecommendNewsAdapter.data[position].title)
                        .putExtra("created_time", universityRecommendNewsAdapter.data[position].created_time)
                )
            }

        })


        universityNewsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Routes by type id. "2", "8", "10" and "-1" pass the whole row as Serializable to
                // the voice detail screen. "4" and "9" open the activity detail screen for a
                // result with request code 400. Any other id ignores the tap.
                when (activityTypeId) {
                    "2" -> {//音频
                        startActivity(
                            Intent(context, ZalroLinVioceDetailActivity::class.java)
                                .putExtra("ActivityVioceItem", universityNewsAdapter.data[position] as Serializable)
                        )
                    }

                    "4" -> {//活动
                        startActivityForResult(
                            Intent(context, ActivityDetailsActivity::class.java).apply {
                                // Type 4 puts activity_id as a String, as the details screen reads it.
                                putExtra("activity_id", (universityNewsAdapter.data[position] as ActivityVioceItem).activity_id.toString())
                                // The type extra is fixed at 1.
                                putExtra("type", 1)
                            }, 400
                        )
                    }

                    "9" -> {//活动
                        startActivityForResult(
                            Intent(context, ActivityDetailsActivity::class.java).apply {
                                // Type 9 puts the same id as a String.
                                putExtra("activity_id", (universityNewsAdapter.data[position] as ActivityVioceItem).activity_id.toString())
                                // Same fixed type extra as in the "4" branch, so both ids open the
                                // details screen the same way.
                                putExtra("type", 1)
                            }, 400
                        )
                    }

                    "8" -> {//音频
                        startActivity(
                            Intent(context, ZalroLinVioceDetailActivity::class.java)
                                .putExtra("ActivityVioceItem", universityNewsAdapter.data[position] as Serializable)
                        )
                    }
                    "10" -> {//音频
                        startActivity(
                            Intent(context, ZalroLinVioceDetailActivity::class.java)
                                .putExtra("ActivityVioceItem", universityNewsAdapter.data[position] as Serializable)
                        )
                    }
                    "-1" -> {//推荐
                        startActivity(
                            Intent(context, ZalroLinVioceDetailActivity::class.java)
                                .putExtra("ActivityVioceItem", universityNewsAdapter.data[position] as Serializable)
                        )
                    }
                }
            }
        })
    }

    override
    fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription registered under TAG, including requests still in flight
        // when the fragment is destroyed.
        TAG?.let { DisposableBag.instance.clear(it) }
    }


    // show() is called before the window is adjusted, and window.setContentView then replaces the
    // dialog's own layout with dialog_share.
    internal fun showSheareDialog() {
        val sheareDialog = AlertDialog.Builder(context).create()
        sheareDialog.show()
        val window = sheareDialog.window//加载dialog全屏尺寸
        // Clearing the decor padding together with the transparent background lets the content
        // reach the screen edges.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val view = android.view.View.inflate(context, R.layout.dialog_share, null)
        //对当前界面设置透明度
        val attributes = window.attributes
        window.setBackgroundDrawableResource(android.R.color.transparent)
        sheareDialog.setCanceledOnTouchOutside(true)
        //获取屏幕管理者
        val wm = activity.windowManager
        //获取屏幕尺寸
        val display = wm.defaultDisplay
        val width = display.width
        // Multiplying by 1.0 keeps the full display width; for example, a 1080px display gives a
        // 1080px wide dialog.
        attributes.width = (width * 1.0).toInt()
        window.attributes = attributes

        window.setContentView(view)
        val weixin_friend_tv = view.findViewById<TextView>(R.id.weixin_friend_tv)
        weixin_friend_tv.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Each platform button first checks that the client is installed, shows a
                    // toast if it is not, and dismisses the dialog in either case.
                    if (WechatUtil.isWXAppInstalledAndSupported()) {
                        shareUrl(SHARE_MEDIA.WEIXIN)
                    } else {
                        Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show()
                    }
                    sheareDialog.dismiss()
                }
            }

        )
        val weixin_circle_tv = view.findViewById<TextView>(R.id.weixin_circle_tv)
        weixin_circle_tv.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (WechatUtil.isWXAppInstalledAndSupported()) {
                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE)
                    } else {
                        Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show()
                    }
                    sheareDialog.dismiss()
                }
            }
        )
        val qq_friend_tv = view.findViewById<TextView>(R.id.qq_friend_tv)
        qq_friend_tv.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The QQ check goes through UMShareAPI instead of WechatUtil, using this
                    // fragment's activity.
                    if (UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.QQ)) {
                        shareUrl(SHARE_MEDIA.QQ)
                    } else {
                        Toast.makeText(context, "未安装QQ客户端", Toast.LENGTH_SHORT).show()
                    }
                    sheareDialog.dismiss()
                }
            }
        )
        val qqZone_tv = view.findViewById<View>(R.id.qqZone_tv) as TextView
        // This option is hidden, so the dialog offers three share targets plus cancel.
        qqZone_tv.visibility = View.GONE
        val cancle_tv = view.findViewById<TextView>(R.id.cancle_tv)
        cancle_tv.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    sheareDialog.dismiss()
                }
            }
        )
    }

    // Builds the share link from collegeStudentId. The "-1" case appends a fixed type segment to
    // the same path. The link is wrapped in UMWeb with shareTitle, the app logo as thumbnail and a
    // fixed description, and the outcome is reported through shareListener.
    fun shareUrl(platform: SHARE_MEDIA) {
        val urlStr: String
        if (activityTypeId == "-1"){
            urlStr = "https://admin.eldercare-app.example/public/index.php/api//share/soundInfo/activity_id/" + collegeStudentId + "/type/2"
        }else{
            urlStr = "https://admin.eldercare-app.example/public/index.php/api//share/soundInfo/activity_id/" + collegeStudentId
        }

        val web = UMWeb(urlStr)
        web.title = shareTitle//标题
        web.setThumb(UMImage(context, R.drawable.shengquanlogo))  //缩略图
        web.description = "我发现了一篇不错的文章，快来看看吧"//描述
        // ShareAction is built on the host activity, and the platform chosen in the dialog decides
        // which client handles the share.
        ShareAction(activity).withMedia(web)
            .setPlatform(platform)
            .setCallback(shareListener).share()

    }

    // Reports the outcome as a long toast; on error the throwable's message is appended to the
    // text. onStart does nothing.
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

/*
 * Builds a university home screen that fills a banner carousel, a category list, a horizontal
 * goods strip, two news headlines and a tabbed pager of activity types from several network calls.
 * initViews sets the layout, injects views, registers on EventBus and creates the presenter, then
 * fires one request per section; the presenter answers through Success(result, type), which
 * unwraps a JSON envelope and routes by type code to the section it fills. The activity types come
 * through a separate RxJava call and feed initViewPager. Taps arrive in onClick(View), and
 * "add_course_watch" bus events post watch progress, so the presenter must exist before any
 * request runs.
 */
package com.zalrolin.oldpeopleshome.ui.university

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import butterknife.ButterKnife

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.BaseActivity
import com.zalrolin.oldpeopleshome.mvp.BasePresenter
import com.zalrolin.oldpeopleshome.mvp.model.ResultString
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.ClassListActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.MyClassActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.SearchCourseActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.UniversityClassTypeListAdapter
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.ClassTypeItem
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeNewsItem
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseItem
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerHtmlCodeActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseCourseDetailsActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseDetailsActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.ShooolDetailsActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerHtmlCodeActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerUrlActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsTypeItem
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingHomeData
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.universityBasnner
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.TabFragmentAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.ActivityTypeItemModel
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.ui.shopping.ShoppingTypeActivity
import com.zalrolin.oldpeopleshome.ui.university.bean.SubCategory
import com.zalrolin.oldpeopleshome.utils.KLog
import com.zalrolin.oldpeopleshome.utils.RefreshUtils
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ScreenUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.utils.ViewUtil
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_shen_quan_university_new.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.xutils.http.RequestParams

/**
 * Acts as the presenter's view: requests go out through mPresenter and results come back as
 * Success, Faild and finishLoad callbacks.
 */
class ShenQuanUniversityNewActivity : BaseActivity<ZalroLinUniversityContract.Presenter>(), ZalroLinUniversityContract.View {

    /**
     * Set by the view injector during ButterKnife.inject and nulled by its reset, so it is only
     * usable between those calls.
     */
    @JvmField
    var mBanner: Banner? = null

    @JvmField
    var title_content_rl: RelativeLayout? = null

    @JvmField
    var pointsLinearLayout: LinearLayout? = null

    /**
     * Parsed banner records, kept in the same order as images so a carousel click position indexes
     * both lists.
     */
    var asnnerList: List<universityBasnner>? = null

    var typeListAdapter: UniversityClassTypeListAdapter? = null
    var list: MutableList<CourseItem> = ArrayList()
    /**
     * Rebuilt from scratch on each category response and capped at eight entries.
     */
    var typeList: MutableList<ClassTypeItem> = ArrayList()

    /**
     * Resolved when the instance is constructed, so it is ready before initViews runs.
     */
    private var homeService: HomeService = SQApiManager.getService(HomeService::class.java)

    private var course_list_rl: RelativeLayout? = null
    private var headView: View? = null
    private var isEnd: Boolean = false


    /**
     * The order matters: the layout must be inflated before ButterKnife.inject binds views, and
     * the presenter must be created before the get* calls, which all dereference mPresenter with
     * !!.
     */
    override fun initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.color_FCF5F1).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_shen_quan_university_new)
        ButterKnife.inject(this)
        EventBus.getDefault().register(this)
        // The new presenter is not kept here; mPresenter is only assigned when setPresenter is
        // called back.
        ZalroLinUniversityPresenter(this)
        // Pushes the title bar down by the status bar height, so it sits below the bar that
        // ImmersionBar has just colored.
        ViewUtil.setViewMargin(title_content_rl, false, 0, 0, ScreenUtils.getStatusHeight(), 0)
        init_adapter()
        // Shows the loading indicator, which finishLoad hides again.
        showLoadding()
        getBanner()
        getClassType()
        getCourseList()
        getNews()
        get_culturalTourism()

        // Requests activity type "0" on the io scheduler and delivers the result on the main
        // thread, because initViewPager touches views; failures are only logged.
        val d = homeService.getActivityType("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initViewPager(it.data)
                }, {
                    KLog.e(it.message)
                })
        val simpleName = ShenQuanUniversityNewActivity::class.java.getSimpleName();
        if (simpleName != null) {
            // Files the subscription in DisposableBag under this class's simple name.
            DisposableBag.instance.add(d, simpleName)
        }

    }

    /**
     * Written by the 8003 branch of Success and read later by the 226 branch, so the 226 lookup
     * depends on 8003 having arrived first.
     */
    var goodstypeitem: GoodsTypeItem? = null


    /**
     * Sets up the horizontal goods strip; a tap casts the row to GoodsItem and opens its detail
     * screen with goods_id as a string and request code 1.
     */
    private fun init_adapter() {
        RefreshUtils.initList(this, rv_cultural_tourism_activities, LinearLayoutManager.HORIZONTAL)
        shenquanuniversityadapter = ShenQuanUniversityAdapter()
        rv_cultural_tourism_activities.setAdapter(shenquanuniversityadapter)
        shenquanuniversityadapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                var item: GoodsItem = adapter.getItem(i) as GoodsItem
                startActivityForResult(Intent(this@ShenQuanUniversityNewActivity, NewGoodsDetailActivity::class.java).putExtra("Goods_id", item.goods_id.toString()), 1)
            }

        })
    }


    /**
     * Fragment/title pairs backing the pager; cleared and refilled on every initViewPager call.
     */
    private val categories: MutableList<SubCategory> = mutableListOf()

    /**
     * Inserts a synthetic entry with id -1 at index 0 of the caller's list, so three server types
     * give four tabs and four fragments, the first created with "-1".
     */
    private fun initViewPager(models: ArrayList<ActivityTypeItemModel>) {
        toolbar_tab.removeAllTabs()
        categories.clear()
        models.add(0, ActivityTypeItemModel(-1, "推荐", "", 0, 0))
        for (item in models) {
            //定义tab上的文本
            toolbar_tab.addTab(item.type_name)
            categories.add(SubCategory(UniversityNewsFragment.instance(item.activity_type_id.toString()), item.type_name))
        }
        // Keeps every page alive; with four tabs the limit is 4, so no fragment is destroyed when
        // swiping.
        activityViewPager.offscreenPageLimit = models.size
        toolbar_tab.setupWithViewPager(activityViewPager)
        activityViewPager.adapter = CommTabFragmentAdapter(categories, supportFragmentManager)
        activityViewPager.currentItem = 0
    }

    private var tabFragmentAdapter: TabFragmentAdapter? = null

    var shenquanuniversityadapter: ShenQuanUniversityAdapter? = null
    private fun get_culturalTourism() {
        (mPresenter!! as ZalroLinUniversityContract.Presenter).culturalTourism()
    }

    /**
     * Sends the stored access_token as a header, read from SPUtils with an empty default.
     */
    private fun getNews() {
        var params = RequestParams("https://admin.service-host.example/public/index.php/api/university_v2/get_news")
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString())
        (mPresenter!! as ZalroLinUniversityContract.Presenter).school_get_news(params)
    }

    /**
     * Asks for recommended courses using the current page and a limit of 10, so with page 1 it
     * requests the first ten.
     */
    private fun getCourseList() {
        var params = RequestParams("https://admin.service-host.example/public/index.php/api/university_v2/get_course_list")
        params.addBodyParameter("is_recommend", "1")
        params.addBodyParameter("page", page.toString() + "")
        params.addBodyParameter("limit", limit.toString() + "")
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString())
        (mPresenter!! as ZalroLinUniversityContract.Presenter).get_course_list(params)
    }

    private fun getClassType() {
        var params = RequestParams("https://admin.service-host.example/public/index.php/api/university_v2/get_course_type")
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString())
        (mPresenter!! as ZalroLinUniversityContract.Presenter).get_course_type(params)
    }

    /**
     * Unlike the other requests, this one sends no access-token header and only passes banner type
     * "3".
     */
    private fun getBanner() {
        var params = RequestParams("https://admin.service-host.example/public/index.php/api/banner/get_banner")
        params.addBodyParameter("type", "3")
        (mPresenter!! as ZalroLinUniversityContract.Presenter).getBanner(params)
    }

    /**
     * Only the first two news items reach the screen; later items are ignored, a null list changes
     * nothing, and a single item leaves the second line as it was.
     */
    private fun schoolNewsData() {
        newsItems?.forEachIndexed { i, item ->
            when (i) {
                0 -> {
                    dynamic_news_one_sv.setText(item.title)
                }
                1 -> {
                    dynamic_news_two_sv.setText(item.title)
                }
            }
        }
    }


    /**
     * An empty list leaves the banner untouched. Of the two setBannerStyle calls, the later
     * setBannerStyle(BannerConfig.NOT_INDICATOR) is the one left in effect.
     */
    private fun initBanner(images: List<String>) {
        // Inside this branch, each call sets the same banner again, so the listeners and dots are
        // rebuilt on every banner response.
        if (images.size > 0) {
            mBanner!!.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            mBanner!!.setImageLoader(XutilsGlideImageLoader())
            mBanner!!.setImages(images)
            mBanner!!.isAutoPlay(true)
            mBanner!!.setIndicatorGravity(BannerConfig.CENTER)
            mBanner!!.setBannerStyle(BannerConfig.NOT_INDICATOR)
            // Routes by banner_type: 1 opens a URL page, 2 passes the description as "Url" to an
            // HTML page, 4 and 6 open course details with times 0, 5 sends goods_id as college_id,
            // and 7 sends it as Train_id. Any other type does nothing.
            mBanner!!.setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    when (asnnerList!![position].banner_type) {

                        1 -> {
                            var intent1 = Intent(this@ShenQuanUniversityNewActivity, UniversityBannerUrlActivity::class.java)
                            intent1.putExtra("Url", asnnerList!![position].url_path)
                            intent1.putExtra("Title", asnnerList!![position].title)
                            startActivity(intent1)
                        }

                        2 -> {
                            this@ShenQuanUniversityNewActivity.startActivity(Intent(this@ShenQuanUniversityNewActivity, UniversityBannerHtmlCodeActivity::class.java).putExtra("Url", asnnerList!![position].description).putExtra("Title", asnnerList!![position].title).putExtra("time", asnnerList!![position].created_time))
                        }

                        4 -> {
                            var intent = Intent(this@ShenQuanUniversityNewActivity, CourseDetailActivity::class.java)
                            intent.putExtra("course_id", asnnerList!![position].goods_id)
                            intent.putExtra("times", 0)
                            startActivity(intent)
                        }

                        5 -> {
                            var intent = Intent(this@ShenQuanUniversityNewActivity, ShooolDetailsActivity::class.java)
                            intent.putExtra("college_id", asnnerList!![position].goods_id)
                            startActivity(intent)
                        }

                        6 -> {
                            var intent = Intent(this@ShenQuanUniversityNewActivity, NurseCourseDetailsActivity::class.java)
                            intent.putExtra("course_id", asnnerList!![position].goods_id)
                            intent.putExtra("times", 0)
                            startActivity(intent)
                        }
                        7 -> {
                            var intent = Intent(this@ShenQuanUniversityNewActivity, NurseDetailsActivity::class.java)
                            intent.putExtra("Train_id", asnnerList!![position].goods_id)
                            startActivity(intent)
                        }

                    }


                }
            })

            // Clears dots from an earlier load, so repeated banner responses do not stack extra
            // indicators.
            pointsLinearLayout!!.removeAllViews()
            // Dots appear only with two or more images: each is a 20x20 view with a 15 left
            // margin, starts disabled, and then initAction enables the one at pointIndex.
            if (images.size > 1) {
                for (i in images.indices) {
                    val point = View(this)
                    val params = LinearLayout.LayoutParams(20, 20)
                    params.leftMargin = 15
                    point.setBackgroundResource(R.drawable.selector_bga_banner_point)
                    point.layoutParams = params
                    point.isEnabled = false
                    pointsLinearLayout!!.addView(point)
                }
                initAction()
            }
            mBanner!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    if (images.size >= 1) {
                        // The page position can run past the image count, so it is wrapped: with 3
                        // images, position 4 gives dot 1. That dot is enabled, the previous one is
                        // disabled if it exists, and pointIndex moves on.
                        val newPosition = position % images.size
                        if (pointsLinearLayout!!.childCount > 0) {
                            pointsLinearLayout!!.getChildAt(newPosition).isEnabled = true
                            if (pointsLinearLayout!!.childCount > pointIndex) pointsLinearLayout!!.getChildAt(pointIndex).isEnabled = false
                            pointIndex = newPosition
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            mBanner!!.start()
        }
    }

    /**
     * Index of the dot that is currently enabled; it is kept across banner reloads rather than
     * reset to 0.
     */
    private var pointIndex: Int = 0

    /**
     * Highlights the dot at pointIndex once the dots are built; nothing happens when there are no
     * dots.
     */
    private fun initAction() {
        if (pointsLinearLayout!!.childCount > 0) {
            pointsLinearLayout!!.getChildAt(pointIndex).isEnabled = true
        }
    }

    /**
     * Image URLs for the carousel, refilled in banner order by the 1006 branch.
     */
    private val images: MutableList<String> = ArrayList()
    /**
     * Page number sent by getCourseList and by the goods-list request in the 8003 branch.
     */
    private var page: Int = 1
    private val limit = 10
    private var newsItems: List<CollegeNewsItem>? = null

    /**
     * getOrNull lets a tap on a line with no matching item still open the page, with null content
     * and title extras.
     */
    private fun dynamicNewsClick(position: Int) {
        var item = newsItems?.getOrNull(position)
        var intent = Intent(this, BannerHtmlCodeActivity::class.java).putExtra("isStudent", true).putExtra("isUShome", true).putExtra("content", item?.content).putExtra("title", "大学动态").putExtra("title2", item?.title).putExtra("created_time", item?.created_time)
        startActivity(intent)
    }

    /**
     * Dispatches on the tapped view's id; only ids listed here react, and all other ids fall
     * through silently.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.kongzhongketang_tv -> {
                startActivity(Intent(this, ClassListActivity::class.java))
            }

            R.id.report_tv -> {
                startActivity(Intent(this, ShooolDetailsActivity::class.java))
            }

            R.id.search_tv -> {
                startActivity(Intent(this, SearchCourseActivity::class.java))
            }

            R.id.wodekecheng_tv -> {
                startActivity(Intent(this, MyClassActivity::class.java))
            }

            R.id.dynamic_news_one_sv -> {
                dynamicNewsClick(0)
            }
            R.id.dynamic_news_two_sv -> {
                dynamicNewsClick(1)
            }
            // Starts the presenter's goodsIndex with a fixed region string.
            R.id.dynamic_all_tv -> {
                (mPresenter!! as ZalroLinUniversityContract.Presenter).goodsIndex("全国")
            }
        }
    }

    override fun onClick(i: Int) {
    }

    /**
     * The only place mPresenter is assigned in this class.
     */
    override fun setPresenter(presenter: ZalroLinUniversityContract.Presenter) {
        mPresenter = presenter
    }

    override fun setListener() {
    }

    /**
     * Parses the envelope with fastjson; when errcode is 200 it routes data by type code, and any
     * other code shows the server's msg as a toast.
     */
    override fun Success(result: String, type: Int) {
        var resultStr: ResultString = JSON.parseObject(result, ResultString::class.java)
        if (resultStr.errcode == 200) {
            when (type) {
                // Shows a toast when no type item is stored, then finds the goodsType whose
                // type_id matches goodstypeitem and opens ShoppingTypeActivity with its name, id,
                // index and the whole data, stopping at the first match.
                226 -> {
                    if (goodstypeitem == null) {
                        ToastUtils.showMsg("暂无数据")
                    }
                    var mInfoBean = JSON.parseObject(resultStr.data, ShoppingHomeData::class.java)

                    for (item in mInfoBean!!.goodsType) {

                    }

                    for (i in 0 until mInfoBean.goodsType.size) {
                        if (goodstypeitem!!.type_id == mInfoBean.goodsType.get(i).type_id) {
                            ShoppingTypeActivity.Companion.goActivity(this@ShenQuanUniversityNewActivity, mInfoBean.goodsType.get(i).type_name, mInfoBean.goodsType.get(i).type_id, i, mInfoBean)
                            return
                        }
                    }
                }
                // Stores the returned type item, then requests the goods list for its type_id on
                // the current page.
                8003 -> {
                    goodstypeitem = JSON.parseObject(resultStr.data, GoodsTypeItem::class.java)


                    (mPresenter!! as ZalroLinUniversityContract.Presenter).getGoodsList(
                            "", goodstypeitem!!.type_id.toString() + "", "", page.toString() + "", false
                    );
                }
                // Rebuilds images from each banner's ad_img in list order; null data leaves images
                // empty, and initBanner then does nothing.
                1006 -> {
                    KLog.e("resultStr $resultStr")
                    images.clear()
                    asnnerList = Gson().fromJson(resultStr.data, object : TypeToken<List<universityBasnner>>() {

                    }.type)
                    asnnerList.let {
                        it?.forEachIndexed() { i, item ->
                            images.add(item.ad_img)
                        }
                    }
                    initBanner(images)
                }

                // Parses the category list with Gson and rebuilds typeList before notifying the
                // adapter.
                5001 -> {
                    var list = Gson().fromJson<List<ClassTypeItem>>(resultStr.data, object : TypeToken<List<ClassTypeItem>>() {

                    }.type)
                    typeList.clear()
                    // at most eight entries; with more types the eighth becomes a "more" entry
                    if (list.size <= 8) {
                        for (i in list.indices) {
                            if (i < 8) {
                                typeList.add(list.get(i))
                            }
                        }
                    } else {
                        // For example, 12 types give the first 7 plus one extra entry, for 8 in
                        // total; exactly 8 types are copied unchanged.
                        for (i in list.indices) {
                            if (i < 7) {
                                typeList.add(list.get(i))
                            }
                        }
                        var itemMore = ClassTypeItem()
                        itemMore.setType_name("更多")
                        typeList.add(itemMore)
                    }
                    typeListAdapter?.notifyDataSetChanged()

                }
                // Replaces the strip's whole data set rather than appending to it.
                227 -> {
                    var list = Gson().fromJson<List<GoodsItem>>(resultStr.data, object : TypeToken<List<GoodsItem>>() {

                    }.type)
                    shenquanuniversityadapter!!.setNewData(list)
                }

                // Stores the news list for later taps and shows the first two titles.
                5014 -> {
                    newsItems = Gson().fromJson(resultStr.data, object : TypeToken<List<CollegeNewsItem>>() {

                    }.type)
                    schoolNewsData()
                }
            }
        } else {
            ToastUtils.showMsg(resultStr.msg)
        }
    }

    override fun Faild() {
    }

    /**
     * Called by the presenter when a request completes, to hide the indicator shown in initViews.
     */
    override fun finishLoad() {
        hiddenLoadding()
    }

    /**
     * Receives bus events tagged "add_course_watch"; the bundle's course_hour_id and currentTime
     * strings are stored and then posted straight away.
     */
    @Subscriber(tag = "add_course_watch")
    fun sub(mBundle: Bundle) {
        course_hour_id = mBundle.getString("course_hour_id")
        currentTime = mBundle.getString("currentTime")
        add_course_watch()
    }

    private var course_hour_id: String? = null
    private var currentTime: String? = null

    /**
     * String concatenation turns a null currentTime into the text "null" in the watch_time field.
     */
    private fun add_course_watch() {
        var params = RequestParams("https://admin.service-host.example/public/index.php/api/university_v2/add_course_watch")
        params.addBodyParameter("course_hour_id", course_hour_id)
        params.addBodyParameter("watch_time", currentTime + "")
        params.addHeader("access-token", SPUtils.get(this@ShenQuanUniversityNewActivity, "access_token", "").toString())
        (mPresenter!! as ZalroLinUniversityContract.Presenter).add_course_watch(params)
    }

    /**
     * Matches the register call in initViews, so the bus stops delivering to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

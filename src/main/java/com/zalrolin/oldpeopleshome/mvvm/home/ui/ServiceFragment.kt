/*
 * Builds a service screen that shows two catalog lists fetched from HomeService, a tab row of
 * catalogs that drives a short list of services below it, a consultation form, and shortcut
 * buttons that open other activities. onViewCreated wires adapters and listeners first; the first
 * time the fragment becomes visible, setUserVisibleHint runs initData. initData fills the grid
 * and, through initViewPager, fills ClassificationList and the tabs, then loads services for the
 * first catalog. Later tab selections index into the same list. Every subscription is added to
 * DisposableBag under TAG, and the response callbacks dereference the adapters with !!, so they
 * rely on initadapter having run.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.common.enums.Pension_Type
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AllServisePersonActivity
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.ServisePersonActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomePageIndex
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.PensionServiseActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.PensionServiseTwoActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ClassificationBean
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.LifeServiceAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.NewServicePersonListAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.ServiceClassificationAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.ServiceListAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.ServiceItem
import com.zalrolin.oldpeopleshome.mvvm.home.model.ServisePersonItemData
import com.zalrolin.oldpeopleshome.mvvm.home.model.SeverTypes
import com.zalrolin.oldpeopleshome.mvvm.home.model.Universal
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.ui.service.ChooseNursingHomeActivity
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity
import com.zalrolin.oldpeopleshome.utils.RefreshUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_service.*
import java.io.Serializable

class ServiceFragment : Fragment() {
    private lateinit var lifeServiceAdapter: LifeServiceAdapter
    private lateinit var newServicePersonListAdapter: NewServicePersonListAdapter
    /**
     * Null until initadapter assigns it; the request callbacks then force it with !!.
     */
    var serviceclassificationadapter: ServiceClassificationAdapter? = null
    var servicelistadapter: ServiceListAdapter? = null
    /**
     * Created once per fragment instance; every request below goes through this service.
     */
    private var homeService = SQApiManager.getService(HomeService::class.java)
    private var homePageIndex: HomePageIndex? = null
    /**
     * Only read when opening AllServisePersonActivity; nothing shown here changes it.
     */
    private var cityName = "上海"
    /**
     * Guard so initData runs once per fragment instance, not on every visibility change.
     */
    var first = true

    /**
     * Holds the catalogs behind the tabs in tab order, so tab position i maps to element i;
     * initViewPager replaces its contents.
     */
    var ClassificationList = ArrayList<ClassificationBean>()

    companion object {
        // Key that groups this fragment's subscriptions inside DisposableBag.
        private val TAG = "ServiceFragment"

        fun instance(): ServiceFragment {
            return ServiceFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with a null root, so the layout is not attached here and the framework attaches
        // the returned view; a null inflater yields a null view.
        return inflater?.inflate(
            R.layout.fragment_service,
            null
        )

    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps touch synthetic view references, which resolve only after onCreateView has
        // returned a view.
        initadapter()
        initEvent()
    }

    private fun initadapter() {
        // The catalog grid uses 3 columns with spacing 15f; the service list uses 2 columns with
        // spacing 11f.
        RefreshUtils.initGridSpacing(activity, rv_classification, 3, 15f)
        RefreshUtils.initGridSpacing(activity, service_recyclerView, 2, 11f)
        serviceclassificationadapter = ServiceClassificationAdapter()
        rv_classification.adapter = serviceclassificationadapter
        // A catalog tap opens ChooseNursingHomeActivity with the same catalog id passed twice: as
        // a String under "typeId" and unconverted under "hospice_sever_id".
        serviceclassificationadapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ClassificationBean
            val intent = Intent(context, ChooseNursingHomeActivity::class.java)
            intent.putExtra("typeId", item.service_catalog_id.toString())
            intent.putExtra("Pension_Type", Pension_Type.养老院养老.type)
            intent.putExtra("hospice_sever_id", item.service_catalog_id)
            startActivity(intent)
        }

        servicelistadapter = ServiceListAdapter()
        service_recyclerView.adapter = servicelistadapter
        // Opens the service detail with request code 1; onActivityResult here only calls super, so
        // any result is not used by this fragment.
        servicelistadapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ServiseItem
            startActivityForResult(
                Intent(activity, PensionServiseDetailNewActivity::class.java)
                    .putExtra("Pension_Type", Pension_Type.居家养老.type)
                    .putExtra("ServiseItem", item as Serializable)
                , 1
            )
        }
    }

    /*
     * 初始化界面数据
     */
    private fun initData() {
        // Loads catalogs of type 养老院养老 into the grid; the empty error handler leaves the grid
        // unchanged on failure.
        val disposable = homeService.getclassification(Pension_Type.养老院养老.type.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ classificationItemData ->
                serviceclassificationadapter!!.setNewData(classificationItemData.data)

            }, {})

        DisposableBag.instance.add(disposable, TAG)

        //把服务列表刷新出来
        val disposable2 = homeService.getclassification(Pension_Type.居家养老.type.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ classificationItemData ->
                initViewPager(classificationItemData.data)

                // After initViewPager the list equals the response, so a non-empty response loads
                // the first catalog's services, while an empty one leaves the service list
                // untouched. This explicit call is needed because the tab listener is attached
                // only after the tabs are added.
                if (ClassificationList != null && ClassificationList.size > 0) {
                    val service_catalog_id =
                        ClassificationList[0].service_catalog_id
                    //获取下面项目的列表
                    get_home_service_list(service_catalog_id)
                }

            }, {})

        DisposableBag.instance.add(disposable2, TAG)
    }

    /*
    * 获取服务机构列表的数据
   */
    private fun get_home_service_list(sever_type: String) {
        // Every call sends the same fixed "1" and "6" with the catalog id, so each tab change
        // requests the same slice for a different catalog.
        val disposable = homeService.getServiseList(sever_type, "1", "6")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ v ->
                servicelistadapter!!.setNewData(v.data.getList())
                // Shows the empty-state view only for an empty result, e.g. 0 items gives VISIBLE
                // and 3 items gives GONE.
                no_data.setVisibility(if (servicelistadapter!!.getData().size > 0) View.GONE else View.VISIBLE)
            }, {})
        DisposableBag.instance.add(disposable, TAG)
    }

    /**
     * Rebuilds the tabs from the response in the same order as ClassificationList, which is what
     * lets onTabSelected use the tab position as a list index.
     */
    private fun initViewPager(models: ArrayList<ClassificationBean>) {
        ClassificationList.clear()
        ClassificationList.addAll(models)
        //服务分类标题
        toolbar_tab.removeAllTabs()
        for (data in models) {
            toolbar_tab.addTab(data.type_name)
        }
        //服务分类标题点击事件监听
        toolbar_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting the third tab (position 2) loads the services of
                // ClassificationList[2]; the size check skips loading while the list is empty.
                if (ClassificationList.size > 0) {
                    val service_catalog_id =
                        ClassificationList[tab!!.position].service_catalog_id
                    //获取下面项目的列表
                    get_home_service_list(service_catalog_id)
                }
            }

            // Reselecting the current tab does nothing, so tapping it again does not reload the
            // list.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })


    }


    /**
     * Pager adapters report visibility here; with first still true the data is fetched once and
     * later visibility changes do not refetch.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (first) {
                initData()
                first = false
            }
        }
    }


    /**
     * 初始化生活服务数据
     */
    private fun initLifeService(items: ArrayList<ServiceItem>) {
        // Replaces the grid set up in initadapter: service_recyclerView gets a non-scrolling
        // vertical manager and a LifeServiceAdapter instead of the ServiceListAdapter.
        service_recyclerView.layoutManager = LinearLayoutManagerImpl(context)
        lifeServiceAdapter = LifeServiceAdapter(
            context,
            arrayListOf()
        )

        service_recyclerView.adapter = lifeServiceAdapter
        lifeServiceAdapter.addData(items)
        // The click reads from the items argument rather than from the adapter, so positions match
        // because the adapter was created empty and then filled with exactly that list.
        lifeServiceAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(context, PensionServiseActivity::class.java)
                    .putExtra(
                        "typeId",
                        items[position].id.toString()
                    ).putExtra("title", "居家养老服务")
            )
        }
    }

    /**
     * 初始化提供服务数据
     */
    private fun initProvideService(severTypes: SeverTypes) {
        // Requires at least six entries, since subList(0, 6) takes exactly the first six; entries
        // from index 6 on are ignored.
        val data = severTypes.data
        val list = data.subList(0, 6)
        list.forEachIndexed { index, type ->
            when (index) {
                0 -> {
                    passport_txt.run {
                        text = type.type_name
                        setOnClickListener {
                            startActivity(
                                Intent(
                                    this@ServiceFragment.context,
                                    PensionServiseActivity::class.java
                                ).putExtra(
                                    "typeId",
                                    type.type_id.toString()
                                )
                            )
                        }
                    }
                }

                1 -> {
                    yoga_txt.run {
                        text = type.type_name

                        setOnClickListener {
                            startActivity(
                                Intent(
                                    this@ServiceFragment.context,
                                    PensionServiseActivity::class.java
                                ).putExtra(
                                    "typeId",
                                    type.type_id.toString()
                                )
                            )
                        }
                    }
                }

                2 -> {
                    tcm_txt.run {
                        text = type.type_name

                        setOnClickListener {
                            startActivity(
                                Intent(
                                    this@ServiceFragment.context,
                                    PensionServiseActivity::class.java
                                ).putExtra(
                                    "typeId",
                                    type.type_id.toString()
                                )
                            )
                        }
                    }
                }

                3 -> {
                    health_examination_txt.run {
                        text = type.type_name

                        setOnClickListener {
                            startActivity(
                                Intent(
                                    this@ServiceFragment.context,
                                    PensionServiseActivity::class.java
                                ).putExtra(
                                    "typeId",
                                    type.type_id.toString()
                                )
                            )
                        }
                    }
                }

                4 -> {
                    loquat_txt.run {
                        text = type.type_name

                        setOnClickListener {
                            startActivity(
                                Intent(
                                    this@ServiceFragment.context,
                                    PensionServiseActivity::class.java
                                ).putExtra(
                                    "typeId",
                                    type.type_id.toString()
                                )
                            )
                        }
                    }
                }

                5 -> {
                    errand_txt.run {
                        text = type.type_name

                        setOnClickListener {
                            startActivity(
                                Intent(
                                    this@ServiceFragment.context,
                                    PensionServiseActivity::class.java
                                ).putExtra(
                                    "typeId",
                                    type.type_id.toString()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化好护工数据
     */
    private fun initServicePerson(atHomeIndexData: ServisePersonItemData?) {
        // The adapter is kept in a field so the click listener can read its current data; a null
        // argument leaves the horizontal list empty, and a tap opens the person's page with
        // request code 4.
        val listAdapter = NewServicePersonListAdapter(context, arrayListOf())
        newServicePersonListAdapter = listAdapter
        headView_RecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        headView_RecyclerView.adapter = listAdapter
        if (atHomeIndexData != null) listAdapter.addData(atHomeIndexData.data)
        listAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(
                Intent(context, ServisePersonActivity::class.java)
                    .putExtra(
                        "house_user_id",
                        newServicePersonListAdapter.data[position].house_user_id
                    ), 4
            )
        }
    }

    private fun initEvent() {
        // Keeps the form visible above the soft keyboard by resizing view_line to the keyboard
        // height and then scrolling.
        KeyboardUtils.registerSoftInputChangedListener(activity, object : KeyboardUtils.OnSoftInputChangedListener{
            override fun onSoftInputChanged(height: Int) {
                // Returns early when the view cannot be found, for example after the fragment's
                // view is gone.
                if (view_line == null) return
                val layoutParams = view_line.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = ScreenUtils.getScreenWidth().toFloat()
                // A hidden keyboard reports 0, which is turned into a height of 1 rather than 0.
                layoutParams.height = if (height > 0) height else 1
                view_line.layoutParams = layoutParams
                // Caps the starting offset at 1200. For example, scrollY 1500 with an 800-pixel
                // keyboard gives p = 1200 and a target of 2000 minus 80dp converted to pixels.
                val p = if (scroll_view.scrollY>1200) 1200 else scroll_view.scrollY
                // The 200 ms delay lets the new spacer height be laid out before scrolling;
                // Handler() binds to the calling thread's looper, so the scroll runs on the UI
                // thread.
                Handler().postDelayed(
                    {
                        scroll_view.smoothScrollTo(0,p+height-SizeUtils.dp2px( 80f))
                    },
                    200
                )
            }
        })

        cl_consulting_service.setOnClickListener {
            // Checks run in order: empty name, empty phone, then phone format via
            // RegexUtils.isMobileSimple. The first failure shows a toast and stops, so no request
            // is sent.
            if (TextUtils.isEmpty(user_name.text.toString())) {
                ToastUtils.showMsg("请填写你的称呼")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(user_phone.text.toString())) {
                ToastUtils.showMsg("请填写你的联系手机")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(user_phone.text.toString())) {
                ToastUtils.showMsg("请填写正确的手机号")
                return@setOnClickListener
            }

            val disposable = homeService.consultation_service(
                user_name.text.toString(),
                user_phone.text.toString()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { universal: Universal? ->
                    ToastUtils.showMsg("已将你的信息提交")
                    // Only a successful submit clears both fields; the empty error consumer leaves
                    // the entered text in place after a failure.
                    user_name.setText("")
                    user_phone.setText("")
                }, Consumer { throwable: Throwable? -> })

            DisposableBag.instance.add(disposable, TAG)
        }

        look_at_all_img.setOnClickListener {
            startActivity(
                Intent(context, PensionServiseActivity::class.java)
                    .putExtra("Pension_Type", Pension_Type.养老院养老.type)
            )
        }
        life_look_at_all_img.setOnClickListener {
            startActivity(
                Intent(context, PensionServiseTwoActivity::class.java)
                    .putExtra("title", "居家社区养老服务")
                    .putExtra("Pension_Type", Pension_Type.居家养老.type)
            )
        }
        good_nursing_img.setOnClickListener {
            startActivity(
                Intent(context, AllServisePersonActivity::class.java)
                    .putExtra("cityName", cityName)
            )
        }
        // Both housekeeping and nursing shortcuts open the same activity and differ only in their
        // fixed typeId strings.
        housekeeping_service_img.setOnClickListener {
            startActivity(
                Intent(context, PensionServiseActivity::class.java)
                    .putExtra("typeId", "9").putExtra("title", "居家养老服务")
            )
        }
        nursing_service_img.setOnClickListener {
            startActivity(
                Intent(context, PensionServiseActivity::class.java)
                    .putExtra("typeId", "14").putExtra("title", "居家养老服务")
            )
        }
    }

    /**
     * Makes the list never scroll vertically on its own, so it lays out its items and leaves
     * vertical scrolling to other views.
     */
    class LinearLayoutManagerImpl(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }


    /**
     * Only delegates to super; request codes 1 and 4 from the launches above are not handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}

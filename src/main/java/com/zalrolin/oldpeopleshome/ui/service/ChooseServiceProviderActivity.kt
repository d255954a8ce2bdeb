/*
 * Lets the user pick one service organization, or a nursing home when pension_type is
 * Pension_Type.养老院养老, and then either books it or hands it on to the order detail screen. The list
 * is driven by a location: a saved address restored from SPUtils, a fresh fix from the Baidu
 * location client, or an area chosen in AreaDialog and geocoded. Each source sets latitude,
 * longitude, city_id and page, and then calls getLocation_data, whose presenter replies arrive in
 * Success. A list request with a total of 0 switches the screen into recommendation mode
 * (show_recommended_data), which refresh and load-more then follow. Area lists and the selected
 * ids live in AreaHelper and are cleared in onDestroy together with the RxJava disposables stored
 * under TAG.
 */
package com.zalrolin.oldpeopleshome.ui.service

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v4.app.ActivityCompat
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.inner.GeoPoint
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.common.enums.Pension_Type
import com.zalrolin.oldpeopleshome.mvp.BaseActivity
import com.zalrolin.oldpeopleshome.mvp.model.ResultString
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area
import com.zalrolin.oldpeopleshome.mvp.model.entity.City
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince
import com.zalrolin.oldpeopleshome.mvp.presen.PensionSercisePresenter
import com.zalrolin.oldpeopleshome.mvp.presen.PensionServiseContract
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ServiceOrgamizationDateBean
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.ServiseDetail
import com.zalrolin.oldpeopleshome.mvp.ui.service.OrderServiceDetailActivity
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.ChooseServiceAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel
import com.zalrolin.oldpeopleshome.mvvm.home.model.HostCityData
import com.zalrolin.oldpeopleshome.mvvm.home.model.PerfctionProvinceData
import com.zalrolin.oldpeopleshome.mvvm.home.model.SearchData
import com.zalrolin.oldpeopleshome.mvvm.home.utils.AreaHelper
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.mvvm.home.view.AreaDialog
import com.zalrolin.oldpeopleshome.mvvm.home.view.ResultClickListener
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceAdressBean
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceOrganizationListBean
import com.zalrolin.oldpeopleshome.utils.RefreshUtils
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ScreenUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.utils.ViewUtil
import com.zaaach.citypicker.CityPickerActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_choose_service_provider.*
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import kotlin.Triple
import android.support.v7.widget.LinearLayoutManager

class ChooseServiceProviderActivity : BaseActivity<PensionServiseContract.Presenter>(),
    PensionServiseContract.View {
    private val TAG: String = ChooseServiceProviderActivity::class.java.simpleName
    private lateinit var areaDialog: AreaDialog
    /**
     * Compared against Pension_Type values. The nursing-home type disables paging and hides the
     * address picker in initViews, and sends getLocation_data to getfourMechanism.
     */
    private var pension_type: Int = 0
    var mServiseDetail: ServiseDetail? = null
    var chooseserviceadapter: ChooseServiceAdapter? = null
    /**
     * Kept as strings for the presenter calls. An empty string sends the query without
     * coordinates, so only the area ids filter it, as the geocoding fallback does.
     */
    var latitude: String = ""
    var longitude: String = ""
    /**
     * The address restored from the "serviceadress" preference. When it is non-null, a new
     * location fix from a different city brings up the update prompt instead of replacing the
     * coordinates.
     */
    var serviceadressbeanOld: ServiceAdressBean? = null
    var mEmptyView: View? = null
    /**
     * One-based page index. Each path that starts a new list resets it to 1 before requesting,
     * load-more increments it, and Success replaces the adapter data on page 1 and appends on
     * later pages.
     */
    var page: Int = 1
    private var dialog_deleteInfo_tip: Dialog? = null
    /**
     * Decides whether a location fix relabels tv_address and reloads page 1. Opening the area
     * picker sets it to false, so a fix taken while the dialog is open only updates the
     * coordinates and the saved address.
     */
    var is_refresh_data: Boolean = true
    /**
     * True after a list reply reports a total of 0. While it is true, refresh and load-more call
     * Get_referral_agency instead of getLocation_data.
     */
    var show_recommended_data: Boolean = false
    //声明LocationClient类
    private lateinit var mLocationClient: LocationClient
    /**
     * One listener instance is registered on every new LocationClient that initLocation creates.
     */
    private val myListener = MyLocationListener()
    /**
     * Request code for the permission dialog. onRequestPermissionsResult reacts only to this code.
     */
    private val BAIDU_READ_PHONE_STATE = 100
    /**
     * Requested as a whole set whenever any one of them is missing. The grant check after the
     * request reads only the first result, fine location.
     */
    protected val neededPermissions = arrayOf<String>(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    private var homeService: HomeService = SQApiManager.getService(HomeService::class.java)
    /**
     * Created while the activity is being constructed, so mUpdateResults runs on that thread's
     * looper.
     */
    var handler = Handler()
    var city: String = ""
    /**
     * Empty means no city filter. It is set from AreaHelper.cityId when an area is picked and
     * passed to all three presenter list queries.
     */
    var city_id: String = ""

    override fun initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.color_FCF5F1).statusBarDarkFont(true).init()
        setContentView(R.layout.activity_choose_service_provider)
        // Inflated against the RecyclerView's parent without being attached, so the adapter can
        // show it as its empty view.
        mEmptyView = layoutInflater.inflate(
            R.layout.layout_empty_data,
            rv_mechanism.parent as ViewGroup, false
        )
        ViewUtil.setViewMargin(title_content_rl,false,0,0,ScreenUtils.getStatusHeight(),0)
        // Builds the presenter with this activity as its view. Later calls go through mPresenter.
        PensionSercisePresenter(this)
        pension_type =
            intent.getIntExtra("Pension_Type", Pension_Type.居家养老.type)
        // Decides what Book_Now does: book directly through the presenter (true, the default) or
        // open OrderServiceDetailActivity (false).
        is_Reserve = intent.getBooleanExtra("is_Reserve", true)
        // The intent must carry a ServiseDetail. Book_Now writes the chosen organization into it,
        // and its sever_id is sent with every service list request.
        mServiseDetail = intent.getSerializableExtra("ServiseDetail") as ServiseDetail

        title_tv_new.text =
            if (pension_type == Pension_Type.养老院养老.type) "选择养老院" else "选择服务机构"
        // A nursing-home list is fetched once, without paging, so pull-to-refresh, load-more and
        // the address row are all turned off.
        if (pension_type == Pension_Type.养老院养老.type) {
            smartrefresh.setEnableLoadmore(false)
            smartrefresh.setEnableRefresh(false)
            cl_address.visibility = View.GONE
        }
        // In the non-reserve flow the button is shown as a 140 dp image with no text, and the
        // layout params are reassigned so the new width takes effect.
        if (!is_Reserve) {
            val layoutParams = Book_Now.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = SizeUtils.dp2px(140F)
            Book_Now.layoutParams = layoutParams
            Book_Now.background = resources.getDrawable(R.mipmap.lijixiadan)
            Book_Now.text = ""
        }
        // Must run before init_adapter only for the restored-address load. That load's reply
        // arrives asynchronously, after the adapter exists.
        JudgmentAddress()
        init_adapter()
    }

    private fun JudgmentAddress() {
        // A stored JSON address lets the list load at once from the saved coordinates, before any
        // new location fix arrives.
        val re = TextUtils.isEmpty(SPUtils.get(this, "serviceadress", "").toString())
        if (!re) {
            val gson = Gson()
            //通过Gson将json串转换为已知对象
            val getSearchHistory =
                SPUtils.get(this, "serviceadress", "")
                    .toString()
            serviceadressbeanOld = gson.fromJson(getSearchHistory, ServiceAdressBean::class.java)

            latitude = serviceadressbeanOld!!.latitude.toString()
            longitude = serviceadressbeanOld!!.longitude.toString()
            tv_address.text = serviceadressbeanOld!!.province + "　" + serviceadressbeanOld!!.city
            page = 1
            getLocation_data()
        }
        // Always runs, even after a restore, so a new fix can be compared with the saved city.
        initMap()
    }

    private fun init_adapter() {
        // Presumably sets the vertical layout and item spacing for the list, as its arguments
        // suggest.
        RefreshUtils.initList(this, rv_mechanism, LinearLayoutManager.VERTICAL, 20, R.color.white)
        chooseserviceadapter = ChooseServiceAdapter()
        rv_mechanism.setAdapter(chooseserviceadapter)
        chooseserviceadapter!!.setEmptyView(mEmptyView)
        // A row tap opens the organization detail screen. Only hospice_id is filled in the
        // OldHospiceItem that is passed along.
        chooseserviceadapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                val serviceOrganizationListBean =
                    adapter.getItem(i) as ServiceOrganizationListBean
                val oldHospiceItem = OldHospiceItem()
                oldHospiceItem.hospice_id = serviceOrganizationListBean.hospice_id
                startActivity(
                    Intent(this@ChooseServiceProviderActivity, OrgDetailActivity::class.java)
                        .putExtra("OldHospiceItem", oldHospiceItem)
                )
            }
        }
        chooseserviceadapter!!.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                // Only the selection icon changes the choice. The selection is single: the tapped
                // row is marked and every other row is cleared. For example, tapping row 2 of 5
                // leaves rows 0, 1, 3 and 4 unselected and row 2 selected. The chosen label is
                // rebuilt with the organization name.
                if (view.id == R.id.img_selected) {
                    val serviceOrganizationListBean =
                        adapter.getItem(i) as ServiceOrganizationListBean
                    val selected_size = chooseserviceadapter!!.data.size
                    for (i1 in 0 until selected_size) {
                        if (i1 == i) {
                            (chooseserviceadapter!!.data.get(i1) as ServiceOrganizationListBean).isSelect =
                                true
                            SpanUtils.with(chosen)
                                .append("已选择：")
                                .setBold()
                                .setForegroundColor(resources.getColor(R.color.color_333333))
                                .append(serviceOrganizationListBean.hos_name)
                                .setForegroundColor(resources.getColor(R.color.color_fb2323))
                                .create()
                        } else {
                            (chooseserviceadapter!!.data.get(i1) as ServiceOrganizationListBean).isSelect =
                                false
                        }

                    }
                    // Redraws every row, because any previously selected row has to lose its mark.
                    chooseserviceadapter!!.notifyDataSetChanged()


                }
            }
        })

    }



    /*
     * 地址转换经纬度
     *
     * @param str
     * @return
     */
    fun getGeoPointBystr(str: String?): GeoPoint? {
        //convert to geopoint
        val gpsString: String? = str
        // Stays null unless the geocoder found an address and no area id was set, so callers get a
        // point only in the coordinate branch.
        var geoPoint: GeoPoint? = null
        if (gpsString != null) {
            // Runs synchronously on the calling thread. Here that is the AreaDialog callback.
            val geoCoder = Geocoder(this, Locale.CHINA)
            try {
                val address =
                    geoCoder.getFromLocationName(gpsString, 1)
                // The geocoded point is used only when no province, city or county id has been
                // chosen. Otherwise the coordinates are blanked, so the query runs by area ids
                // alone. An IOException blanks the coordinates, reloads page 1 by area ids
                // alone, and returns null.
                if (!address.isEmpty() && TextUtils.isEmpty(AreaHelper.provinceId)
                    && TextUtils.isEmpty(city_id) && TextUtils.isEmpty(
                        AreaHelper.countyId
                    )
                ) {
                    val location = address[0]
                    // Scaled to micro-degrees for GeoPoint and divided back when stored. For
                    // example, 39.9 becomes 39900000.0 and then "39.9" again.
                    val latitudeE6 = location.latitude * 1E6
                    val longitudeE6 = location.longitude * 1E6
                    System.out.println("经度：" + latitudeE6)
                    System.out.println("纬度：" + longitudeE6)

                    geoPoint = GeoPoint(latitudeE6, longitudeE6)
                    // Every branch resets page to 1 and requests, so picking an area always
                    // restarts the list from its first page.
                    page = 1
                    latitude = (geoPoint.latitudeE6 / 1E6).toString()
                    longitude = (geoPoint.longitudeE6 / 1E6).toString()
                    // 获取服务机构列表（页码、每页的数量）
                    city_id = ""
                    getLocation_data()
                } else {
                    page = 1
                    latitude = ""
                    longitude = ""
                    getLocation_data()

                }

            } catch (e: IOException) {
                e.printStackTrace()
                page = 1
                latitude = ""
                longitude = ""
                getLocation_data()
            }

        }
        return geoPoint
    }


    /**
     * Area data starts loading here, and the dialog it fills is constructed later in this method.
     * Any use of areaDialog before that line would fail on the uninitialized lateinit field.
     */
    override fun initDatas() {
        super.initDatas()
        getAreaData()
        // Both callbacks keep to the current mode, list or recommendation, so paging continues
        // whichever query filled the screen.
        smartrefresh.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                page++
                if (show_recommended_data) {
                    Get_referral_agency()
                } else {
                    getLocation_data()
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                if (show_recommended_data) {
                    Get_referral_agency()
                } else {
                    getLocation_data()
                }

            }
        })
        areaDialog = AreaDialog(this, ResultClickListenerImpl())
        // is_refresh_data is cleared first, so the fix that initMap starts does not overwrite the
        // list while the user is choosing an area. Its city still reaches the dialog through
        // mUpdateResults.
        cl_address.setOnClickListener {
            is_refresh_data = false
            initMap()
            areaDialog.show()
        }
        Book_Now.setOnClickListener {
            // Takes the first selected row. If the loop reaches the last index with nothing
            // selected, it shows a toast and leaves the listener. For example, with 3 rows and
            // none selected, i = 0 and i = 1 fall through and i = 2 stops the booking.
            if (chooseserviceadapter!!.data.size == 0) {
                ToastUtils.showMsg("暂无数据")
            } else {
                for (i in 0 until chooseserviceadapter!!.data.size) {
                    if ((chooseserviceadapter!!.data.get(i) as ServiceOrganizationListBean).isSelect) {
                        mServiseDetail!!.hos_name =
                            (chooseserviceadapter!!.data.get(i) as ServiceOrganizationListBean).hos_name
                        mServiseDetail!!.hospice_address =
                            (chooseserviceadapter!!.data.get(i) as ServiceOrganizationListBean).hos_address
                        mServiseDetail!!.hospice_id =
                            (chooseserviceadapter!!.data.get(i) as ServiceOrganizationListBean).hospice_id
                        break;
                    } else if (i == chooseserviceadapter!!.data.size - 1) {
                        ToastUtils.showMsg("请先勾选机构")
                        return@setOnClickListener
                    }
                }
                // Booking replies come back to Success as type 8006. The other path passes the
                // updated detail on and closes this screen.
                if (is_Reserve) {
                    mPresenter.booknow(mServiseDetail!!.sever_id, mServiseDetail!!.hospice_id)
                } else {
                    startActivity(
                        Intent(this, OrderServiceDetailActivity::class.java).putExtra(
                            "ServiseDetail",
                            mServiseDetail
                        )
                    )
                    finish()
                }
            }
        }
        back_iv.setOnClickListener { finish() }
    }

    private fun getAreaData() {
        // The three sources load in parallel on the IO scheduler and are delivered together on the
        // main thread. If any one fails, the empty error handler means none of the dialog lists is
        // filled.
        val disposable = Single.zip(
            homeService.getHospiceProvince(),
            homeService.getHostCityList(),
            getHistoryCity(),
            Function3<PerfctionProvinceData, HostCityData, List<CityModel>, Triple<PerfctionProvinceData, HostCityData, List<CityModel>>> { t1, t2, t3 ->
                Triple(t1, t2, t3)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                initHospiceProvince(it.first.data)
                initHostCityData(it.second)
                initHistoryCity(it.third)
            }, {

            })
        // Registered under TAG so that onDestroy disposes it.
        DisposableBag.instance.add(disposable, TAG)
    }

    private fun getHistoryCity(): Single<List<CityModel>> {
        // Deferred into a Single, so the preference read runs on the zip's IO thread rather than
        // when this method is called.
        return Single.fromCallable { SPUtils.getHistoryCity(this) }
    }

    private fun initHistoryCity(third: List<CityModel>) {
        areaDialog.setHistoryCityList(third.toMutableList())
    }

    private fun initHostCityData(second: HostCityData) {
        areaDialog.setHostCityList(second.data)
    }

    private fun initHospiceProvince(data: List<PerfctionProvince>) {
        areaDialog.setProvinceList(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the CityPickerActivity launch in ResultClickListenerImpl.getLocation.
        // The picked city is forwarded to the dialog only on RESULT_OK.
        when (requestCode) {
            0 -> {
                if (resultCode == RESULT_OK) {
                    val picked_city = data!!.getStringExtra("picked_city")
                    areaDialog.setCurrentCity(picked_city)
                }
            }
        }


    }

    private fun saveHistory(historyCity: CityModel) {
        val list = SPUtils.getHistoryCity(this)
        // Cities are matched by name, so a city already in history is neither added again nor
        // moved. New cities are appended.
        if (list.firstOrNull { it.city == historyCity.city } == null) {
            list.add(historyCity)
            SPUtils.setHistoryCity(this, list)
        }
    }

    private fun showDeleteCricleDialog() {
        // An existing dialog that is hidden is shown again. Otherwise the reference is dropped and
        // a new dialog is built below.
        if (null != dialog_deleteInfo_tip && !dialog_deleteInfo_tip!!.isShowing()) {
            dialog_deleteInfo_tip!!.show();
            return;
        } else {
            dialog_deleteInfo_tip = null;
        }

        if (null == dialog_deleteInfo_tip) {
            dialog_deleteInfo_tip = Dialog(
                this,
                R.style.myDialogStyleNoAnimation
            )

            val view =
                layoutInflater.inflate(
                    R.layout.dialog_delete_address_layout,
                    null
                )

            val tvContent = view.findViewById<TextView>(R.id.dialog_content_tv)
            val tvCancel = view.findViewById<TextView>(R.id.dialog_cancle_tv)
            val tvCommit = view.findViewById<TextView>(R.id.dialog_commit_tv)
            tvCommit.setTextColor(resources.getColor(R.color.yellow));
            tvContent.text = "位置发生变化，是否更新位置信息"

            tvCancel.setOnClickListener {
                dialog_deleteInfo_tip!!.dismiss();
            }

            // Accepting discards the saved address and runs location again with refreshing on. The
            // next fix then has nothing to compare against, so it relabels the screen, reloads
            // page 1 and saves itself.
            tvCommit.setOnClickListener {
                dialog_deleteInfo_tip!!.dismiss();
                is_refresh_data = true
                serviceadressbeanOld = null
                SPUtils.remove(this, "serviceadress")
                initMap()
            }
            dialog_deleteInfo_tip!!.setOnDismissListener({

            })
            dialog_deleteInfo_tip!!.setContentView(view);
            dialog_deleteInfo_tip!!.show();
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // Location starts only when the first permission in the request, fine location, is
            // granted. When it is denied, nothing is fetched from the device.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation()
            }

        }
    }

    private fun findDeniedPermissions(
        activity: Activity,
        permissions: Array<String>
    ): List<String> {
        // Returns the subset of permissions not yet granted. It is empty when everything is
        // granted.
        val needRequestPermissionList = ArrayList<String>()
        var perm: String
        for (i in permissions.indices) {
            perm = permissions[i]
            if (ActivityCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(perm)
            }
        }
        return needRequestPermissionList
    }

    private fun initMap() {
        // Runtime permissions exist only from API 23 on. On older versions the location client
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needRequestPermissionList = findDeniedPermissions(this, neededPermissions)
            if (!needRequestPermissionList.isEmpty()) {
                ActivityCompat.requestPermissions(this, neededPermissions, BAIDU_READ_PHONE_STATE)
            } else {
                // 如果权限已申请则直接调用SDK
                initLocation()
            }
        } else {
            initLocation()
        }
    }

    private fun initLocation() {
        //声明LocationClient类
        mLocationClient = LocationClient(this)
        //注册监听函数
        mLocationClient.registerLocationListener(myListener)
        // The options ask for bd09ll coordinates together with address, description and POI data.
        // The listener reads province, city and coordinates from the result.
        var option = LocationClientOption()
        option.run {
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy//设置定位模式为高精度
            setCoorType("bd09ll")//设置返回经纬度坐标类型
            setScanSpan(0)//设置发起定位请求的间隔
            setIsNeedAddress(true)//设置需要地址信息
            setOpenGps(true)//设置使用gps
            setLocationNotify(true)//设置是否当GPS有效时输出GPS结果
            setIsNeedLocationDescribe(true)//设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            setIsNeedLocationPoiList(true)//设置需要POI结果，可以在BDLocation.getPoiList里得到
            setIgnoreKillProcess(false)//设置是否在stop的时候杀死定位进程
            SetIgnoreCacheException(false)//设置是否收集CRASH信息
            setEnableSimulateGps(false)//设置是否需要过滤GPS仿真结果
        }
        mLocationClient.setLocOption(option)
        mLocationClient.start()
    }

    inner class MyLocationListener : BDLocationListener {
        override fun onReceiveLocation(location: BDLocation) {
            // A failed fix (server, network or criteria error, e.g. in airplane mode) is dropped.
            if (location.locType == BDLocation.TypeServerError || location.locType == BDLocation.TypeNetWorkException
                || location.locType == BDLocation.TypeCriteriaException) return
            //Receive Location
            val sb = StringBuffer(256)
            sb.append("time : ")
            sb.append(location.time)
            sb.append("\nerror code : ")
            sb.append(location.locType)
            sb.append("\nlatitude : ")
            sb.append(location.latitude)
            sb.append("\nlontitude : ")
            sb.append(location.longitude)
            sb.append("\nradius : ")
            sb.append(location.radius)
            if (location.locType == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ")
                sb.append(location.speed)
                sb.append("\nsatellite : ")
                sb.append(location.satelliteNumber)
                sb.append("\nheight : ")
                sb.append(location.altitude)
                sb.append("\ndirection : ")
                sb.append(location.direction)
                sb.append("\naddr : ")
                sb.append(location.addrStr)
                sb.append("\ndescribe : ")
                sb.append("gps定位成功")

            } else if (location.locType == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append("\naddr : ")
                sb.append(location.addrStr)
                //运营商信息
                sb.append("\noperationers : ")
                sb.append(location.operators)
                sb.append("\ndescribe : ")
                sb.append("网络定位成功")
            } else if (location.locType == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ")
                sb.append("离线定位成功，离线定位结果也是有效的")
            } else if (location.locType == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ")
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因")
            } else if (location.locType == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ")
                sb.append("网络不同导致定位失败，请检查网络是否通畅")
            } else if (location.locType == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ")
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机")
            }
            // The text built in sb is only assembled here. Nothing below reads it.
            sb.append("\nlocationdescribe : ")
            sb.append(location.locationDescribe)// 位置语义化信息
            val list = location.poiList// POI数据
            if (list != null) {
                sb.append("\npoilist size = : ")
                sb.append(list.size)
                for (p in list) {
                    sb.append("\npoi= : ")
                    sb.append(p.id.toString() + " " + p.name + " " + p.rank)
                }
            }
            // A null city becomes empty, and every 市 character is removed, so a name ending in 市
            // matches the dialog's city names. mUpdateResults skips an empty city.
            city = location.city ?: ""
            city = city.replace("市", "")
            if (areaDialog.isShowing)
                handler.post(mUpdateResults);
            // The raw location.city is compared with the saved city. On a mismatch the user is
            // asked before anything changes, and the fix's coordinates are neither applied nor
            // saved.
            if (serviceadressbeanOld != null) {
                if (!TextUtils.equals(serviceadressbeanOld!!.city, location.city)) {
                    //定位城市与保存的城市不同，提醒用户更新位置信息
                    showDeleteCricleDialog()
                    mLocationClient.stop()
                    return
                }
            }
            // These coordinates are applied even when is_refresh_data is false, so the next list
            // request uses them.
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()

            if (is_refresh_data) {
                tv_address.text = location.province + "　" + location.city

                page = 1
                // 获取服务机构列表（页码、每页的数量）
                getLocation_data()
            }
            // Overwrites the stored address with this fix. JudgmentAddress restores it on the next
            // launch.
            val serviceadressbean =
                ServiceAdressBean(
                    location.province, location.city, location.latitude.toString(),
                    location.longitude.toString()
                )
            val gson = Gson()
            val jonstring = gson.toJson(serviceadressbean)
            SPUtils.put(this@ChooseServiceProviderActivity, "serviceadress", jonstring)

            // One fix per start. initMap has to be called again for another fix.
            mLocationClient.stop()
        }
    }

    private fun getLocation_data() {
        // The nursing-home query takes only coordinates and city_id, with no page. The service
        // query sends the province and county ids from AreaHelper and pages of size "10".
        if (pension_type == Pension_Type.养老院养老.type) {
            mPresenter.getfourMechanism(longitude, latitude, city_id)
        } else {
            mPresenter.serviceOrganization(
                mServiseDetail!!.sever_id, longitude, latitude,
                AreaHelper.provinceId, city_id, AreaHelper.countyId, page.toString(), "10", null
            )
        }
    }

    private fun Get_referral_agency() {
        // The list is emptied before a page-1 recommendation request.
        if (page == 1) {
            // setNewData(null) empties the adapter, so the empty view can show until the
            // recommendation reply arrives.
            chooseserviceadapter!!.setNewData(null)
        }
        mPresenter.recommendationAgency(
            mServiseDetail!!.sever_id, longitude, latitude, city_id,
            page.toString(), "10"
        )
    }

    /**
     * Posted through handler by the location listener while the area dialog is open. It sets the
     * located city as the dialog's current city.
     */
    val mUpdateResults = Runnable {
        if (!TextUtils.isEmpty(city)) {
            areaDialog.setCurrentCity(city)
        }
    }

    fun getHospicesCounty(cityId: String) {
        // Loads the counties of a city for the dialog. Failures are ignored, which leaves the
        // county list unchanged.
        val disposable = homeService.getHospicesCounty(cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                initHospiceCounty(it.data)
            }, {

            })
        DisposableBag.instance.add(disposable, TAG)
    }

    private fun initHospiceCounty(data: List<Area>?) {
        areaDialog.setAreaListAdapter(data!!)
    }

    fun getHospiceCity(provinceId: String) {
        // Loads a province's cities. initHospiceCity also clears the county list, so counties from
        // the previous city do not stay visible.
        val disposable = homeService.getHospiceCity(provinceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                initHospiceCity(it.data)
            }, {

            })
        DisposableBag.instance.add(disposable, TAG)
    }

    private fun initHospiceCity(data: List<City>?) {
        areaDialog.setCityListAdapter(data!!)
        areaDialog.setAreaListAdapter(ArrayList<Area>())
    }


    override fun setPresenter(presenter: PensionServiseContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun Success(result: String?, type: Int) {
        // Replies are handled only when errcode is 200. Other codes, and the type numbers not
        // listed below, are ignored.
        var resultString = JSON.parseObject(result, ResultString::class.java)
        if (resultString.errcode == 200) {
            when (type) {
                8005, 8007 -> {
                    val gson = Gson()
                    //通过Gson将json串转换为已知对象
                    val loginResult: ServiceOrgamizationDateBean =
                        gson.fromJson(
                            resultString.data,
                            object :
                                TypeToken<ServiceOrgamizationDateBean>() {}.type
                        )
                    // The total is highlighted where it first appears in the formatted string. For
                    // example, with a total of 12, the two characters starting at the index of
                    // "12" get the red span.
                    if (loginResult.total > 0) {
                        var total = "${loginResult.total}"
                        var s = getString(R.string.related_service_organization, total)
                        var spannableString = SpannableString(s)
                        var span =
                            ForegroundColorSpan(
                                resources.getColor(R.color.color_ff4141)
                            )
                        val start: Int = s.indexOf(total)
                        spannableString.setSpan(span, start, start + total.length, 33)
                        text_return_code.text = spannableString

                        // Any non-empty list reply leaves recommendation mode, so refresh and
                        // load-more go back to getLocation_data.
                        show_recommended_data = false
                        if (page == 1) {
                            chooseserviceadapter!!.setNewData(loginResult.list)
                        } else {
                            chooseserviceadapter!!.addData(loginResult.list)
                        }

                    } else {
                        // A total of 0 switches to recommendation mode. Until a list request
                        // returns results, refresh and load-more call Get_referral_agency.
                        show_recommended_data = true
                        Get_referral_agency()
                        text_return_code.text = getString(R.string.no_related_service_organization)
                    }

                }
                // Recommendation replies carry a bare list with no total, so the list is replaced
                // on page 1 and appended on later pages.
                8008 -> {
                    val gson = Gson()
                    //通过Gson将json串转换为已知对象
                    val referral_Agency =
                        gson.fromJson<List<ServiceOrganizationListBean>>(
                            resultString.data,
                            object :
                                TypeToken<List<ServiceOrganizationListBean>>() {}.type
                        )
                    if (page == 1) {
                        chooseserviceadapter!!.setNewData(referral_Agency)
                    } else {
                        chooseserviceadapter!!.addData(referral_Agency)
                    }

                }
                // Booking result from the Book_Now reserve path. The screen closes after the
                // toast.
                8006 -> {
                    ToastUtils.showMsg("预约成功")
                    finish()


                }

            }
        }
    }

    override fun Faild() {
    }

    override fun finishLoad() {
        // Both indicators are stopped whatever the request was, so a refresh or load-more never
        // stays pending after a reply.
        smartrefresh.finishRefresh()
        smartrefresh.finishLoadmore()
    }

    inner class ResultClickListenerImpl : ResultClickListener {
        /**
         * Picking a province or a city only loads the next level of the dialog. The query runs
         * when selectResult fires.
         */
        override fun provinceSelectResult(provinceId: String, province: String) {
            getHospiceCity(provinceId)
        }

        override fun citySelectResult(cityId: String, city: String) {
            getHospicesCounty(cityId)
        }

        override fun areaSelectResult(areaId: String, area: String) {
        }

        override fun hotSelectResult(provinceId: String, city: String) {
        }

        /**
         * Builds a space-separated label from the AreaHelper province, city and county, for
         * example "A B " when no county is set. It falls back to the model's city when all three
         * are empty, then geocodes that text and saves the model to history.
         */
        override fun selectResult(searchData: SearchData, cityModel: CityModel) {
            chosen.text = ""
            var Province = if (TextUtils.isEmpty(AreaHelper.province)) {
                ""
            } else {
                AreaHelper.province.toString() + " "
            }
            var city = if (TextUtils.isEmpty(AreaHelper.city)) {
                ""
            } else {
                AreaHelper.city.toString() + " "
            }
            var county = if (TextUtils.isEmpty(AreaHelper.county)) {
                ""
            } else {
                AreaHelper.county.toString()
            }
            cityModel.address = (Province + city + county)
            if (TextUtils.isEmpty(cityModel.address)) {
                cityModel.address = cityModel.city
            }

            // Taken before geocoding, because getGeoPointBystr drops the coordinates whenever
            // city_id or another area id is set.
            city_id = if (!TextUtils.isEmpty(AreaHelper.cityId)) {
                AreaHelper.cityId.toString()
            } else ""
            tv_address.text = cityModel.address
            if (TextUtils.isEmpty(cityModel.address)) {
                getGeoPointBystr(AreaHelper.province + AreaHelper.city + AreaHelper.county)
            } else {
                getGeoPointBystr(cityModel.address)
            }
            saveHistory(cityModel)
        }

        override fun getLocation(city: String) {
            // Request code 0 routes the picked city back through onActivityResult into the dialog.
            startActivityForResult(
                Intent(this@ChooseServiceProviderActivity, CityPickerActivity::class.java).putExtra(
                    "cityName",
                    city
                ), 0
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes this screen's pending area requests and resets the shared AreaHelper selection,
        // so the next screen starts with no area ids.
        DisposableBag.instance.clear(TAG)
        AreaHelper.clear()
    }

    override fun onClick(v: Int) {

    }

    override fun setListener() {

    }

    /**
     * Default true. initViews overwrites it from the "is_Reserve" extra before Book_Now is used.
     */
    var is_Reserve: Boolean = true
}

/*
 * Runs the care-home screen: two header tabs, a region and room-type filter that feeds a search
 * screen, a banner, four featured homes and a paged, label-filtered list of homes below them. When
 * the fragment first becomes visible it starts parallel Single chains for the region choices, the
 * banner, and the featured items with their labels; each runs on the io scheduler, is observed on
 * the main thread and is registered in DisposableBag under TAG. Picks in AreaDialog go through
 * ResultClickListenerImpl into the province, city and county fields, and the search tap copies
 * them into NursingHomeDataHelper. A one-shot Baidu location fix sets latitude and longitude,
 * which every list request sends. The featured items' ids are kept in listId, so the list below
 * drops them.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.addapp.pickers.util.ConvertUtils

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.Poi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area
import com.zalrolin.oldpeopleshome.mvp.model.entity.City
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OrgListActivity
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.LabelItem
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.LabelsListAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.NewOldPepolesVerticalListAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.AreaData
import com.zalrolin.oldpeopleshome.mvvm.home.model.BannerImgsPensionAgency
import com.zalrolin.oldpeopleshome.mvvm.home.model.CityData
import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel
import com.zalrolin.oldpeopleshome.mvvm.home.model.HostCityData
import com.zalrolin.oldpeopleshome.mvvm.home.model.Label
import com.zalrolin.oldpeopleshome.mvvm.home.model.OldHospice
import com.zalrolin.oldpeopleshome.mvvm.home.model.PerfctionProvinceData
import com.zalrolin.oldpeopleshome.mvvm.home.model.SearchData
import com.zalrolin.oldpeopleshome.mvvm.home.utils.AreaHelper
import com.zalrolin.oldpeopleshome.mvvm.home.utils.CornerTransform
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.mvvm.home.utils.NursingHomeData
import com.zalrolin.oldpeopleshome.mvvm.home.utils.NursingHomeDataHelper
import com.zalrolin.oldpeopleshome.mvvm.home.utils.SpacesItemDecoration
import com.zalrolin.oldpeopleshome.mvvm.home.view.AreaDialog
import com.zalrolin.oldpeopleshome.mvvm.home.view.ResultClickListener
import com.zalrolin.oldpeopleshome.mvvm.home.view.RoomDialog
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ShareUtils
import com.zalrolin.oldpeopleshome.utils.SingletonAll.NotifyStartActivitySingleton
import com.zalrolin.oldpeopleshome.utils.SingletonAll.SaveLocationSingleton
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.zaaach.citypicker.CityPickerActivity

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_organization.*

import java.io.Serializable

/*养老机构*/
class OrganizationFragment : Fragment() {
    /**
     * Shared service behind every network call here; each call returns a Single that is subscribed
     * on the io scheduler and observed on the main thread.
     */
    private val homeService: HomeService = SQApiManager.getService(HomeService::class.java)
    private lateinit var roomDialog: RoomDialog
    private lateinit var areaDialog: AreaDialog
    /**
     * Comma-joined label ids built by getHospiceData for each list request; it is reset to empty
     * at the start of every build.
     */
    private var label: String = ""

    companion object {
        private const val TAG: String = "OrganizationFragment"
        fun instance(): OrganizationFragment {
            return OrganizationFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_organization, null)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initBottomRv and initSelectAreaPopuwindow must run before initMap, because a location
        // fix reaches MyLocationListener, which reads the lateinit areaDialog.
        initBottomRv()
        initSelectAreaPopuwindow()

        initMap()

        // Each tap starts a new one-shot location request and opens the area dialog, so the dialog
        // is already showing when the fix arrives and receives the located city.
        location_top_cl.setOnClickListener {
            initMap()
            areaDialog.show()
        }

        location_bottom_cl.setOnClickListener {
            roomDialog.show()
        }

        // Copies the current region and room-type selection into NursingHomeDataHelper before
        // opening OrgListActivity; levels that are not chosen are passed as empty strings.
        search_nursing_home_txt.setOnClickListener {
            NursingHomeDataHelper.nursingHomeData = NursingHomeData(province_id, city_id,
                county_id, province_name, city_name, county_name, room_type)

            startActivity(Intent(context, OrgListActivity::class.java))
        }

        // Switches to the care-home tab: the room-type row is shown again and the header image
        // takes the padding_263dp height. The next handler mirrors this for the service-center
        // tab, hiding the room row and using padding_204dp.
        organization_txt.setOnClickListener {
            organization_img.setImageResource(R.mipmap.organization_left)
            location_bottom_cl.visibility = View.VISIBLE
            organization_txt.setTextColor(context!!.resources.getColor(R.color.color_69C66C))
            organization_service_txt.setTextColor(context!!.resources.getColor(R.color.white))
            search_nursing_home_txt.text = "搜索养老机构"
            var imageViewParams =
                organization_img.layoutParams as ConstraintLayout.LayoutParams
            imageViewParams.height = context!!.resources.getDimension(
                R.dimen.padding_263dp).toInt()
            organization_img.layoutParams = imageViewParams
        }

        organization_service_txt.setOnClickListener {
            organization_img.setImageResource(R.mipmap.organization_right)
            location_bottom_cl.visibility = View.GONE
            organization_txt.setTextColor(context!!.resources.getColor(R.color.white))
            organization_service_txt.setTextColor(context!!.resources.getColor(R.color.color_69C66C))
            search_nursing_home_txt.text = "搜社区养老服务中心"
            var imageViewParams =
                organization_img.layoutParams as ConstraintLayout.LayoutParams
            imageViewParams.height = context!!.resources.getDimension(
                R.dimen.padding_204dp).toInt()
            organization_img.layoutParams = imageViewParams
        }

        // An offset of 0 means the app bar is fully expanded, so top_ll is hidden; any collapse
        // gives a nonzero offset and shows it, and the GONE check only avoids setting VISIBLE
        // again.
        app_bar_layout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                Log.i(TAG, "verticalOffset==$i")
                if (i == 0) {
                    top_ll.visibility = View.GONE
                } else {
                    if (top_ll.visibility == View.GONE) {
                        top_ll.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * True until the first visible load starts; the error handler in initData sets it back to
     * true.
     */
    var first: Boolean = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The data is loaded the first time the fragment becomes visible, and again after the
        // hospice or label request fails. Otherwise later visibility
        // changes reuse what was loaded. setUserVisibleHint can run before onViewCreated, and the
        // loaders then touch areaDialog and views.
        if (isVisibleToUser && first) {
            getAreaData()
            initData()
            getAd()
            first = false
        }
    }

    /**
     * 需要进行检测的权限数组
     */
    private val BAIDU_READ_PHONE_STATE = 100
    /**
     * Checked before locating; onRequestPermissionsResult reads only the first grant result, which
     * belongs to ACCESS_FINE_LOCATION because of this order.
     */
    protected val neededPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Returns the entries of permissions that are not granted; the list is never null, and an
     * empty list means all are granted.
     */
    private fun findDeniedPermissions(activity: Activity, permissions: Array<String>): List<String>? {
        val denyPermission: MutableList<String> = ArrayList()
        for (value in permissions) {
            if (ActivityCompat.checkSelfPermission(activity, value) != PackageManager.PERMISSION_GRANTED) {
                denyPermission.add(value)
            }
        }
        return denyPermission
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code sent by initMap is handled; on a denial the flag
        // getLocationPermission is stored as false through ShareUtils.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            //如果用户同意权限
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation()
            } else {
                ShareUtils.putBoolean(activity, "getLocationPermission", false);
            }
        }
    }


    //获取定位
    var latitude: String = ""
    /**
     * Both coordinates start empty and are set as strings by MyLocationListener; getHospiceData
     * sends whatever they hold at request time, so a list request made before the first fix sends
     * empty values.
     */
    var longitude: String = ""
    /**
     * Created with the fragment, so it posts to the looper of the thread that built the fragment;
     * MyLocationListener uses it to apply the city to the dialog.
     */
    var handler: Handler = Handler()
    var city: String = ""
    /**
     * Replaced on every initLocation call; the listener stops the client after handling an
     * accepted fix.
     */
    private lateinit var mLocationClient: LocationClient
    private val myListener: BDLocationListener = MyLocationListener()

    /**
     * Below Android M the permissions were granted at install, so locating starts at once.
     * Otherwise the permission request is made only when a permission is missing and
     * ShareUtils.isShowLocationPermission allows it; in every other case initLocation runs
     * directly, including when a permission is missing.
     */
    private fun initMap() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initLocation()
        } else {
            val denyPermission = findDeniedPermissions(activity, neededPermissions)
            if (!denyPermission!!.isEmpty() && ShareUtils.isShowLocationPermission(activity)) {
                requestPermissions(neededPermissions, BAIDU_READ_PHONE_STATE)
            } else {
                initLocation()
            }
        }
    }

    private fun initLocation() {
        // A new client is built and the listener is registered on every call, because initMap runs
        // again on each tap of the location area.
        mLocationClient = LocationClient(context)
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener) //注册监听函数

        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy //设置定位模式为高精度
        option.setCoorType("bd09ll") //设置返回的定位结果坐标系
        // A scan span of 0 asks for a single fix; the listener also calls stop() after it handles
        // one.
        option.setScanSpan(0) //仅定位一次
        option.isIsNeedAddress = true //需要地址信息
        option.isOpenGps = true //使用gps
        option.setLocationNotify(true) //GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true) //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true) //需要POI结果，可以在BDLocation.getPoiList里得到
        option.isIgnoreKillProcess = false //设置stop的时候是否杀死定位SDK的service进程
        option.SetIgnoreCacheException(false) //设置是否收集CRASH信息
        option.setEnableSimulateGps(false) //设置是否需要过滤GPS仿真结果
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
            if (location.locType == BDLocation.TypeGpsLocation) { // GPS定位结果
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
            } else if (location.locType == BDLocation.TypeNetWorkLocation) { // 网络定位结果
                sb.append("\naddr : ")
                sb.append(location.addrStr)
                //运营商信息
                sb.append("\noperationers : ")
                sb.append(location.operators)
                sb.append("\ndescribe : ")
                sb.append("网络定位成功")
            } else if (location.locType == BDLocation.TypeOffLineLocation) { // 离线定位结果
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
            sb.append("\nlocationdescribe : ")
            sb.append(location.getLocationDescribe()) //位置语义化信息
            val list: List<Poi>? = location.getPoiList() // POI数据

            if (list != null) {
                sb.append("\npoilist size = : ")
                sb.append(list.size)
                for (p in list) {
                    sb.append("\npoi= : ")
                    sb.append(p.getId().toString() + " " + p.getName() + " " + p.getRank())
                }
            }

            // Coordinates are kept as strings for the list request map and are also passed to
            // SaveLocationSingleton.
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            SaveLocationSingleton.getInstance()!!.Save_Location(latitude, longitude)

            // Every 市 is removed from the name, so 北京市 becomes 北京; a null city leaves the previous
            // value in city.
            if (location.city != null) {
                city = location.city.replace("市", "")
            }
            // The dialog is updated only while it is showing; the update goes through handler
            // instead of running directly in this callback.
            if (areaDialog.isShowing) {
                handler.post(mUpdateResults)
            }
            // Fixes with one of the three error types return before this line, so stop() is called
            // only after an accepted fix.
            mLocationClient.stop()
        }
    }

    /**
     * Runs on the handler's looper; an empty city, for example when no fix has set it yet, leaves
     * the dialog's current city unchanged.
     */
    val mUpdateResults = Runnable {
        //定位到的城市
        if (!TextUtils.isEmpty(city))
            areaDialog.setCurrentCity(city)
    }

    /**
     * Adds the picked place to the stored history only if no entry has the same city name, so
     * repeats are dropped and the list grows by at most one per call; SPUtils is read and written
     * on the calling thread.
     */
    private fun saveHistory(historyCity: CityModel) {
        val historyCities = SPUtils.getHistoryCity(context)
        val temp = historyCities.find { cityModel ->
            cityModel.city == historyCity.city
        }
        if (temp == null) {
            historyCities.add(historyCity)
            SPUtils.setHistoryCity(context, historyCities)
        }
    }

    /**
     * Receives picks from AreaDialog and keeps the region fields consistent: a pick at a higher
     * level clears the levels below it, and province and city picks load the next level's list
     * into the dialog.
     */
    inner class ResultClickListenerImpl : ResultClickListener {
        /**
         * provinceId
         * provinceName
         */
        override fun provinceSelectResult(id: String, province: String) {
            province_id = id
            province_name = province
            city_id = ""
            city_name = ""
            county_id = ""
            county_name = ""
            getHospiceCity(province_id)
            location_txt.text = province
        }

        /**
         * cityId
         * cityName
         */
        override fun citySelectResult(id: String, city: String) {
            city_id = id
            city_name = city
            county_id = ""
            county_name = ""
            getHospicesCounty(city_id)
            location_txt.text = city
        }

        /**
         * 热门城市ID
         * 热门城市name
         */
        override fun hotSelectResult(id: String, city: String) {
            // A hot-city pick sets the city and clears the county, but keeps the province fields
            // and loads no county list.
            city_id = id
            city_name = city
            county_id = ""
            county_name = ""
            location_txt.text = city
        }

        /**
         * 选择区
         * area_id
         * area_name
         */
        override fun areaSelectResult(id: String, area: String) {
            county_id = id
            county_name = area
            location_txt.text = area
        }

        override fun selectResult(searchData: SearchData, cityModel: CityModel) {
            // The address is joined from AreaHelper's province, city and county before the entry
            // goes into history.
            cityModel.address = AreaHelper.province + AreaHelper.city + AreaHelper.county
            saveHistory(cityModel)
            // type decides which single level the search hit fills (0 province, 1 city, 2 county)
            // and the other two levels are cleared. For example, a type 1 hit with city_id 12
            // leaves only city 12 set. Any other type keeps the earlier selection, and
            // location_txt is not changed here.
            when (cityModel.type) {
                0 -> {
                    province_id = cityModel.city_id
                    province_name = cityModel.city
                    city_id = ""
                    city_name = ""
                    county_id = ""
                    county_name = ""
                }
                1 -> {
                    province_id = ""
                    province_name = ""
                    city_id = cityModel.city_id
                    city_name = cityModel.city
                    county_id = ""
                    county_name = ""
                }
                2 -> {
                    province_id = ""
                    province_name = ""
                    city_id = ""
                    city_name = ""
                    county_id = cityModel.city_id
                    county_name = cityModel.city
                }
                else -> {

                }
            }
        }

        /**
         * Opens CityPickerActivity with request code 0; onActivityResult handles that code and
         * passes picked_city back to the dialog.
         */
        override fun getLocation(cityName: String) {
            this@OrganizationFragment.startActivityForResult(Intent(this@OrganizationFragment.context,
                    CityPickerActivity::class.java).putExtra("cityName", cityName),
                0)
        }

    }


    private lateinit var newOldPepolesVerticalListAdapter: NewOldPepolesVerticalListAdapter
    /**
     * When true, the next list response replaces the adapter data. Load-more sets it to false so
     * pages are appended, and a label click sets it back to true.
     */
    private var isRefresh: Boolean = true
    /**
     * One-based page sent with each list request; load-more increments it before requesting, and a
     * label click resets it to 1.
     */
    private var page = 1
    /**
     * Ids of the items shown in the four top tiles; list responses drop any item whose hospice_id
     * is here, so those homes are not shown twice. Ids are only ever added.
     */
    private var listId = ArrayList<String>()
    private fun initBottomRv() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        newOldPepolesVerticalListAdapter = NewOldPepolesVerticalListAdapter(
            context, ArrayList<OldHospiceItem>(), false)
        // Row spacing is the padding_14dp dimension converted to whole pixels.
        recyclerView.addItemDecoration(SpacesItemDecoration(
            resources.getDimension(R.dimen.padding_14dp).toInt()))
        recyclerView.adapter = newOldPepolesVerticalListAdapter
        // Load-more passes labelModel's items so the current label filter carries over; while
        // labelModel is still null no request is made, but page has already been incremented.
        this.newOldPepolesVerticalListAdapter.setOnLoadMoreListener({
            isRefresh = false
            page += 1
            labelModel?.apply {
                getHospiceData(data)
            }
        }, recyclerView)

        this.newOldPepolesVerticalListAdapter.onItemClickListener = object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                //机构详情
                startActivityForResult(Intent(context, OrgDetailActivity::class.java)
                    .putExtra("OldHospiceItem", (newOldPepolesVerticalListAdapter.data[position] as OldHospiceItem) as Serializable), 4)
            }
        }
    }

    private fun getAreaData() {
        // Provinces, hot cities and stored history are fetched together; zip emits only when all
        // three succeed, and any failure drops the whole result through the empty error consumer.
        val zipperData = Single.zip(this.homeService.getHospiceProvince(),
            this.homeService.getHostCityList(),
            getHistoryCity(),
            Function3<PerfctionProvinceData, HostCityData, MutableList<CityModel>,
                Triple<PerfctionProvinceData, HostCityData, MutableList<CityModel>>> { province, hostCity, historyCity ->
                Triple(province, hostCity, historyCity)
            })


        // Runs on the main thread and fills the dialog's province, hot-city and history lists in
        // that order.
        val perfctionProvinceDataObser = Consumer<Triple<PerfctionProvinceData, HostCityData, MutableList<CityModel>>> { triple ->
            initHospiceProvince(triple.first.data)
            initHostCityData(triple.second)
            initHistoryCity(triple.third)
        }

        val disposable = zipperData
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(perfctionProvinceDataObser, Consumer<Throwable> { })

        DisposableBag.instance.add(disposable, TAG)
    }

    private fun initHistoryCity(third: MutableList<CityModel>) {
        areaDialog.setHistoryCityList(third)
    }

    private fun initHostCityData(second: HostCityData) {
        areaDialog.setHostCityList(second.data)
    }

    /**
     * 初始化选择区
     */
    private val options1Items = ArrayList<PerfctionProvince>()
    /**
     * options1Items is the list handed to the dialog; clearing and refilling it replaces the
     * previous provinces.
     */
    private fun initHospiceProvince(data: List<PerfctionProvince>) {
        options1Items.clear()
        options1Items.addAll(data)
        areaDialog.setProvinceList(options1Items)
    }

    /**
     * 初始Dialog
     */
    private fun initSelectAreaPopuwindow() {
        // The room dialog returns the chosen room type as a string, which is both shown and kept
        // in room_type for the search tap.
        roomDialog = RoomDialog(context!!) {
            // 回调
            location_bottom_txt.text = it
            this.room_type = it
        }
        // AreaDialog reports picks to ResultClickListenerImpl, which writes this fragment's region
        // fields.
        areaDialog = AreaDialog(context!!, ResultClickListenerImpl())
    }

    /**获取区域数据 */
    fun getHospiceCity(provinceId: String) {
        // Loads the cities of a province into the dialog; errors are ignored and the previous list
        // stays.
        val disposable = this.homeService.getHospiceCity(provinceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<CityData> { data -> initHospiceCity(data.data) }, Consumer<Throwable> { })

        DisposableBag.instance.add(disposable, TAG)
    }

    /**获取区域数据 */
    private val cityArrayList = ArrayList<City>()
    /**
     * Replaces the city list and also empties the county list, so counties from the previously
     * chosen city are not shown under the new one.
     */
    private fun initHospiceCity(data: List<City>) {
        cityArrayList.clear()
        cityArrayList.addAll(data)
        areaDialog.setCityListAdapter(cityArrayList)
        areaArrayList.clear()
        areaDialog.setAreaListAdapter(areaArrayList)
    }

    /**获取区域数据 */
    private val areaArrayList = ArrayList<Area>()
    /**
     * Loads the counties of a city into the dialog; errors are ignored and the current county list
     * stays.
     */
    fun getHospicesCounty(cityId: String) {
        val areaDataDisposable = this.homeService.getHospicesCounty(cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<AreaData> { data -> initHospiceCounty(data.data) }, Consumer<Throwable> { })

        DisposableBag.instance.add(areaDataDisposable, TAG)
    }

    private fun initHospiceCounty(data: List<Area>) {
        areaArrayList.clear()
        areaArrayList.addAll(data)
        areaDialog.setAreaListAdapter(areaArrayList)
    }

    /**
     * Reads the stored history only when subscribed, so inside getAreaData's zip the read runs on
     * the io scheduler.
     */
    private fun getHistoryCity(): Single<MutableList<CityModel>> {
        return Single.fromCallable({
            SPUtils.getHistoryCity(context)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the city picker result (code 0) with RESULT_OK is used; results from the detail
        // screen under code 4 are not handled.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val city = data!!.getStringExtra("picked_city")
            areaDialog.setCurrentCity(city)
        }
    }


    //requestLoadListData
    private var labelModel: Label? = null

    /**
     * Index of the banner dot that is currently enabled; onPageSelected disables it and moves it
     * to the new position.
     */
    private var pointIndex: Int = 0
    /**
     * Loads the first four homes for the top tiles together with the label set. On success the
     * tiles are filled first, which fills listId before any list filtering. Then the labels are
     * built and page one of the list is requested with an empty label list, so no label filter is
     * sent.
     */
    private fun initData() {
        val map = mutableMapOf<String, String>()
        // Four items, one for each fixed tile filled by initHospiceData.
        map["page"] = "1"
        map["limit"] = "4"

        val zipperData = Single.zip(
            this.homeService.getHospiceList(map),
            this.homeService.getHospiceLabel(),
            BiFunction<OldHospice, Label, Pair<OldHospice, Label>> { hospice, label ->
                Pair(hospice, label)
            })

        val perfctionProvinceDataObser =
            Consumer<Pair<OldHospice, Label>> { pair ->
                initHospiceData(pair.first)
                this.labelModel = pair.second
                initLabel(this.labelModel!!)
                getHospiceData(emptyList())
            }

        val disposable = zipperData
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(perfctionProvinceDataObser, Consumer<Throwable> { first = true })

        DisposableBag.instance.add(disposable, TAG)
    }

    /**
     * Banner URL list reused across loads; cleared on each successful response before it is
     * refilled.
     */
    private val images: MutableList<String> = mutableListOf()

    /**
     * Each banner item's ad_img is collected in order, so images[i] matches asnnerList[i], and the
     * click handler relies on that to look up the item by position.
     */
    private fun getAd() {
        val bannerDisposable = this.homeService.getBannerImgs("13")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<BannerImgsPensionAgency> { bannerImgs ->
                asnnerList = bannerImgs.data;
                images.clear()

                //商讯banner图
                if (null != asnnerList) {
                    for ((i, item) in asnnerList.withIndex()) {
                        images.add(item.ad_img)
                    }
                }
                initBanner(images)

            }, Consumer<Throwable> {
                newOldPepolesVerticalListAdapter.loadMoreComplete()
            })

        DisposableBag.instance.add(bannerDisposable, TAG)
    }

    /**
     * Last banner items received; the click listener passes them with the clicked position to
     * banner_jump.
     */
    var asnnerList: List<IndexBannerItem> = ArrayList()

    fun initBanner(images: List<String>) {
        // With no images the banner is not set up or started, and no_banner_iv stays visible.
        if (images.isEmpty()) {
            return
        }
        no_banner_iv.visibility = View.GONE
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        //设置图片加载器
        mBanner.setImageLoader(XutilsGlideImageLoader())
        //设置图片集合
        mBanner.setImages(images)
        mBanner.isAutoPlay(true)
        mBanner.setIndicatorGravity(BannerConfig.CENTER)
        // setBannerStyle is called twice, and NOT_INDICATOR is the last value set before start();
        // the dots in points are built by hand below.
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR)

        mBanner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                NotifyStartActivitySingleton.getInstance().banner_jump(activity, asnnerList, position)

            }
        })


        points.removeAllViews()
        // Dots are added only for two or more images: one 20 by 20 pixel view each, with a 15
        // pixel left margin. All start disabled, and initAction enables the one at pointIndex.
        if (images.size > 1) {
            for (i in images.indices) {
                val imageView = View(context)
                val params = LinearLayout.LayoutParams(20, 20)
                params.setMargins(15, 0, 0, 0)//4个参数按顺序分别是左上右下
                imageView.setBackgroundResource(R.drawable.selector_bga_banner_point2)
                imageView.layoutParams = params
                imageView.isEnabled = false
                points.addView(imageView)
            }
            initAction()
        }

        mBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position1: Int) {

                if (images.isNotEmpty()) {
                    val position = position1 % images.size          //因为设置为无限轮播会出现0 1 2 3 0 1 2 3的情况，取余后都限制在size的范围里
                    // Example with three images: page 4 maps to dot 1, which is enabled; the dot
                    // at the old pointIndex is then disabled and pointIndex becomes 1. With one
                    // image no dots exist, and childCount 0 skips this block.
                    if (points != null) {
                        if (points.childCount > 0) {
                            points.getChildAt(position).isEnabled = true
                            if (points.childCount > pointIndex) {
                                points.getChildAt(pointIndex).isEnabled = false
                            }
                            pointIndex = position
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(i: Int) {

            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
        })
        //banner设置方法全部调用完毕时最后调用
        mBanner.start()
    }

    /**
     * Enables the dot at pointIndex; called right after the dots are rebuilt.
     */
    private fun initAction() {
        if (points.childCount > 0) {
            points.getChildAt(pointIndex).isEnabled = true
        }
    }
    /**
     * Index 0 is the 全部 item inserted by initLabel and is always skipped. Each other checked item
     * adds its id and a comma, so a checked label with id 7 gives "7,", and the trailing comma is
     * cut below to send label=7. An empty list, as on the first load, adds no label key.
     */
    private fun getHospiceData(labelItems: List<LabelItem>) {
        label = ""
        for (i in labelItems.indices) {
            if (i != 0 && labelItems[i].isChecked) {
                label += labelItems[i].label_id.toString() + ","
            }
        }

        val map = mutableMapOf<String, String>()
        map["page"] = page.toString()
        // Pages hold 10 items; meter is sent as 0 along with the current coordinates.
        map["limit"] = "10"
        map["meter"] = "0"
        map["latitude"] = latitude
        map["longitude"] = longitude
        if (!TextUtils.isEmpty(label)) map["label"] = label.subSequence(0, label.lastIndex)
            .toString()

        val disposable = this.homeService.getHospiceList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<OldHospice> { data ->
                this.newOldPepolesVerticalListAdapter.loadMoreComplete()
                // Featured ids are filtered out after paging, so a page of 10 can add fewer rows.
                // The end check below uses the unfiltered size: fewer than 10 server items ends
                // paging and turns load-more off, while a full page keeps it on even if every item
                // was filtered out.
                if (data != null) {
                    val hospiceItems = data.data.filter { !listId.contains(it.hospice_id) }
                    if (this.isRefresh) {
                        this.newOldPepolesVerticalListAdapter.setNewData(hospiceItems)
                    } else {
                        this.newOldPepolesVerticalListAdapter.addData(hospiceItems)
                    }
                }
                if (data == null || data.data.size < 10) {
                    this.newOldPepolesVerticalListAdapter.loadMoreEnd()
                    this.newOldPepolesVerticalListAdapter.setEnableLoadMore(false)
                }
                // The empty layout is set only when the adapter holds no rows after this response.
                if (this.newOldPepolesVerticalListAdapter.data.size == 0) {
                    this.newOldPepolesVerticalListAdapter.setEmptyView(R.layout.layout_empty_comm, recyclerView)
                }

            }, Consumer<Throwable> {
                newOldPepolesVerticalListAdapter.loadMoreComplete()
            })
        DisposableBag.instance.add(disposable, TAG)
    }

    /**
     * Inserts a checked 全部 item into label.data itself, so the stored labelModel holds the same
     * item and indices stay aligned for later load-more calls. At most six chips are shown: eight
     * server labels give nine items, and the first six (全部 plus five) are displayed.
     */
    private fun initLabel(label: Label) {
        val allServer = LabelItem()
        allServer.isChecked = true /*是否被选中*/
        allServer.label_name = "全部" /*标签名称*/
        label.data.add(0, allServer)
        val labelList: List<LabelItem> = if (label.data.size > 6) {
            label.data.subList(0, 6)
        } else {
            label.data
        }
        val labelsListAdapter = LabelsListAdapter(context, labelList)
        pop_feature_gv.adapter = labelsListAdapter
        // Grid positions match label.data indices because the shown list is a prefix of it. A
        // click unchecks every item and then flips the clicked one, so exactly one item ends up
        // checked; clicking 全部 sends no label filter. Paging restarts at page 1 and the list is
        // replaced.
        pop_feature_gv.setOnItemClickListener { _, _, position, _ ->
            page = 1
            isRefresh = true
            for (item in label.data) {
                item.isChecked = false
            }
            label.data[position].isChecked = !label.data[position].isChecked
            labelsListAdapter.notifyDataSetChanged()
            getHospiceData(label.data)
        }
    }

    /**
     * Current region selection, where an empty string means that level is not chosen;
     * ResultClickListenerImpl writes these fields and the search tap copies them into
     * NursingHomeDataHelper.
     */
    private var province_id: String = ""
    private var city_id: String = ""
    private var county_id: String = ""
    private var province_name: String = ""
    private var city_name: String = ""
    private var county_name: String = ""
    private var room_type: String = ""
    /**
     * Fills the four fixed tiles from items 0 to 3 in order; any further items are ignored, and a
     * shorter list leaves the remaining tiles as they were. hos_img can hold several
     * comma-separated URLs, and only the first one is loaded. Each shown item's id is added to
     * listId, and its tile opens the detail screen.
     */
    private fun initHospiceData(oldHospice: OldHospice) {
        for ((i, item) in oldHospice.data.withIndex()) {
            val hos_img = item.hos_img
            val url = hos_img.split(",")

            // The corner radius is 10 converted with ConvertUtils.toPx; a new transform is built
            // for each item.
            val transform = CornerTransform(context, ConvertUtils.toPx(context, 10F))
            // 设置要应用的角
            transform.setExceptCorner(false, false, true, true)
            val options: RequestOptions = RequestOptions.bitmapTransform(transform)

            if (i == 0) {
                Glide.with(context!!).load(url[0]).apply(options).into(topLeftImg)
                Log.i(TAG, "url0=" + item.hos_img)
                topLeftTxt.text = item.hos_name
                topLeftLl.setOnClickListener {
                    context!!.startActivity(Intent(context, OrgDetailActivity::class.java)
                        .putExtra("OldHospiceItem", item as Serializable))
                }
                listId.add(item.hospice_id)
                continue
            }
            if (i == 1) {
                Glide.with(context!!).load(url[0]).apply(options).into(topRightImg)
                Log.i(TAG, "url1=" + item.hos_img)
                topRightTxt.text = item.hos_name
                topRightLl.setOnClickListener {
                    context!!.startActivity(Intent(context, OrgDetailActivity::class.java)
                        .putExtra("OldHospiceItem", item as Serializable))
                }
                listId.add(item.hospice_id)
                continue
            }
            if (i == 2) {
                Glide.with(context!!).load(url[0]).apply(options).into(bottomLeftImg)
                Log.i(TAG, "url2=" + item.hos_img)
                bottomLeftTxt.text = item.hos_name
                bottomLeftLl.setOnClickListener {
                    context!!.startActivity(Intent(context, OrgDetailActivity::class.java)
                        .putExtra("OldHospiceItem", item as Serializable))
                }
                listId.add(item.hospice_id)
                continue
            }
            if (i == 3) {
                Glide.with(context!!).load(url[0]).apply(options).into(BottomRightImg)
                Log.i(TAG, "url3=" + item.hos_img)
                BottomRightTxt.text = item.hos_name
                BottomRightLl.setOnClickListener {
                    context!!.startActivity(Intent(context, OrgDetailActivity::class.java)
                        .putExtra("OldHospiceItem", item as Serializable))
                }
                listId.add(item.hospice_id)
                continue
            }
        }
    }
}

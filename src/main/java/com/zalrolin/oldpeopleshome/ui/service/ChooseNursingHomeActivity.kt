/*
 * Shows a list of service organizations near a location, lets the user filter it by label and
 * opens the chosen one. The intent's Pension_Type decides the path. In one mode the label grid
 * loads first, with paging and the address bar turned off. Either way the flow reaches
 * JudgmentAddress, which reuses the address saved under "serviceadress" and then asks for a single
 * Baidu location fix through initMap. Location fixes, area-dialog picks, label taps and
 * refresh/loadmore all write the shared latitude, longitude, city_id and page fields, then call
 * getLocation_data; Success replaces or appends the list depending on page. Callbacks that touch
 * the lateinit areaDialog rely on initDatas having assigned it.
 */
package com.zalrolin.oldpeopleshome.ui.service

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.Poi
import com.baidu.mapapi.model.inner.GeoPoint
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.PensionServiseActivity
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ServiceOrgamizationDateBean
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.ServiseDetail
import com.zalrolin.oldpeopleshome.mvp.ui.service.OrderServiceDetailActivity
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.ChooseNursingHomeAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.ChooseNursingTagAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel
import com.zalrolin.oldpeopleshome.mvvm.home.model.HostCityData
import com.zalrolin.oldpeopleshome.mvvm.home.model.PerfctionProvinceData
import com.zalrolin.oldpeopleshome.mvvm.home.model.SearchData
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.mvvm.home.view.AreaDialog
import com.zalrolin.oldpeopleshome.mvvm.home.view.ResultClickListener
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.ui.service.bean.NursingTagsBean
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceAdressBean
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceOrganizationListBean
import com.zalrolin.oldpeopleshome.utils.RefreshUtils
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ScreenUtils
import com.zalrolin.oldpeopleshome.utils.ViewUtil
import com.zaaach.citypicker.CityPickerActivity

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Callable

import kotlinx.android.synthetic.main.activity_choose_nursing_home.*

/**
 * 选择养老院
 */
class ChooseNursingHomeActivity : BaseActivity<PensionServiseContract.Presenter>()
    , PensionServiseContract.View {
    // Grouping key for DisposableBag, so onDestroy clears only the subscriptions this activity
    // added under it.
    private val TAG: String = "ChooseServiceProviderActivity"
    var choosenursinghomeadapter: ChooseNursingHomeAdapter? = null
    var choosenursingtagadapter: ChooseNursingTagAdapter? = null
    // Read from the "typeId" extra and forwarded unchanged when an organization row is tapped.
    private var severTypeId: String? = null
    // Picks the title and whether the label grid and paging are used; it defaults to the 养老院养老
    // type when the extra is absent.
    private var pension_type: Int = 0
    // Cached by showDeleteCricleDialog so a later call can show the same dialog again instead of
    // inflating a new one.
    private var dialog_deleteInfo_tip: Dialog? = null
    // Only read here, in the 8006 branch of Success, where it is passed on to
    // OrderServiceDetailActivity.
    var mServiseDetail: ServiseDetail? = null
    // Address parsed from preferences. While it is non-null, a location fix whose city differs
    // from it opens the update dialog instead of reloading the list.
    var serviceadressbeanOld: ServiceAdressBean? = null
    // Inflated against rv_mechanism's parent for layout params but not attached (attachToRoot is
    // false); the list adapter shows it when it has no rows.
    var mEmptyView: View? = null
    private var homeService: HomeService = SQApiManager.getService(HomeService::class.java)
    override fun initViews() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_FCF5F1)
            .statusBarDarkFont(true)
            .init()
        setContentView(R.layout.activity_choose_nursing_home)
        mEmptyView = layoutInflater.inflate(
            R.layout.layout_empty_data,
            rv_mechanism.getParent() as ViewGroup,
            false
        )
        // Adds a top margin equal to the status bar height to the title row, so it sits below the
        // bar styled just above.
        ViewUtil.setViewMargin(
            title_content_rl,
            false,
            0,
            0,
            ScreenUtils.getStatusHeight(),
            0
        )
        // The instance is not stored here; getLocation_data calls mPresenter, which setPresenter
        // assigns.
        PensionSercisePresenter(this)
        severTypeId = intent.getStringExtra("typeId")
        pension_type = intent.getIntExtra("Pension_Type", Pension_Type.养老院养老.getType())
        // Sent as the first argument of every ClassificationOrganization request.
        hospice_sever_id = intent.getStringExtra("hospice_sever_id")
        title_tv_new.setText(
            if (pension_type == Pension_Type.养老院养老.getType()) "选择养老院" else "选择服务机构"
        )
        // Must run before NursingHomeTags and JudgmentAddress, because getLocation_data reads
        // choosenursingtagadapter with a non-null assertion.
        init_adapter()
        // In nursing-home mode, labels load first and their callback continues with
        // JudgmentAddress. In the other mode the label list stays empty, so getLocation_data sends
        // an empty label filter.
        if (pension_type == Pension_Type.养老院养老.getType()) {
            smartrefresh.setEnableLoadmore(false)
            smartrefresh.setEnableRefresh(false)
            cl_address.setVisibility(View.GONE)
            NursingHomeTags()
        } else {
            JudgmentAddress()
        }
    }

    // Fetches the label list, appends it to nursingtagsbeans and puts a synthetic entry at the
    // front before handing the list to the grid. On error the handler does nothing, so
    // JudgmentAddress is not reached from here.
    private fun NursingHomeTags() {
        val disposable = homeService!!.institutionalLabel("1", "20")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                nursingtagsbeans.addAll(data.data)
                // The -1 id marks the "全部" entry; getLocation_data turns a selected -1 into an
                // empty label filter, so this entry means no filtering. It starts selected at
                // index 0.
                val bean = NursingTagsBean()
                bean.setLabel_id(-1)
                bean.setLabel_name("全部")
                bean.setSelected(true)
                nursingtagsbeans.add(0, bean)
                choosenursingtagadapter!!.setNewData(nursingtagsbeans)
                // Starts the address and location step only after the labels are in the grid, so
                // the first query already sees the selected label.
                JudgmentAddress()
            }, {
            })
        DisposableBag.instance.add(disposable, TAG)
    }

    // Grows with each successful NursingHomeTags call because addAll appends rather than replaces.
    var nursingtagsbeans: ArrayList<NursingTagsBean> = ArrayList()

    // If a saved address exists, it restores its coordinates, shows "province city" joined by a
    // full-width space and queries page 1 right away. initMap then runs in every case and may
    // request a fresh fix. For example, with a saved city A and a fix in city B, the listener
    // shows the update dialog instead of reloading.
    private fun JudgmentAddress() {
        if (!TextUtils.isEmpty(SPUtils.get(this, "serviceadress", "").toString())) {
            val gson = Gson()
            serviceadressbeanOld = gson.fromJson(
                SPUtils.get(
                    this,
                    "serviceadress",
                    ""
                ).toString(), ServiceAdressBean::class.java
            )
            // ServiceAdressBean keeps coordinates as strings (see the constructor call in the
            // listener); toString keeps them in the string form that the request fields use.
            latitude = serviceadressbeanOld!!.latitude.toString()
            longitude = serviceadressbeanOld!!.longitude.toString()
            tv_address.setText(serviceadressbeanOld!!.province + "　" + serviceadressbeanOld!!.city)
            page = 1
            getLocation_data()
        }
        initMap()
    }

    private fun init_adapter() {
        // The list is vertical with spacing 20 and a white divider colour, as passed to
        // RefreshUtils.
        RefreshUtils.initList(
            this,
            rv_mechanism,
            LinearLayoutManager.VERTICAL,
            20,
            R.color.white
        )
        choosenursinghomeadapter = ChooseNursingHomeAdapter()
        rv_mechanism.adapter = choosenursinghomeadapter
        choosenursinghomeadapter!!.setEmptyView(mEmptyView)
        // Opens PensionServiseActivity with the tapped ServiceOrganizationListBean under "hospice"
        // and the incoming typeId.
        choosenursinghomeadapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val bean = adapter.getItem(i) as ServiceOrganizationListBean
                startActivity(
                    Intent(
                        this@ChooseNursingHomeActivity,
                        PensionServiseActivity::class.java
                    )
                        .putExtra("typeId", severTypeId)
                        .putExtra("hospice", bean)
                )
            }
        })
        // The label grid has 4 columns with 16f spacing.
        RefreshUtils.initGridSpacing(this, rv_tag, 4, 16f)
        choosenursingtagadapter = ChooseNursingTagAdapter()
        rv_tag.adapter = choosenursingtagadapter
        // Single selection: every label is cleared and the tapped one is set before redrawing.
        // JudgmentAddress then queries page 1 again from the saved address and asks for a new fix.
        choosenursingtagadapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val bean = adapter.getItem(i) as NursingTagsBean
                for (bean1 in choosenursingtagadapter!!.getData()) {
                    bean1!!.setSelected(false)
                }
                bean.setSelected(true)
                choosenursingtagadapter!!.notifyDataSetChanged()
                JudgmentAddress()
            }
        })
    }

    // Geocodes a place name with the platform Geocoder and takes only the first match. On a hit it
    // clears city_id, stores the coordinates and reloads page 1, so the query is coordinate-based.
    // It returns null for a null name, no match or an IOException, and the lookup runs on the
    // calling thread.
    fun getGeoPointBystr(str: String?): GeoPoint? {
        var geoPoint: GeoPoint? = null
        if (str != null) {
            val geocoder =
                Geocoder(this, Locale.CHINA)
            try {
                val fromLocationName = geocoder.getFromLocationName(str, 1)
                if (!fromLocationName.isEmpty()) {
                    val address = fromLocationName[0]
                    // GeoPoint takes coordinates scaled by 1E6; a latitude of 39.9 becomes
                    // 39900000.0 and is divided back to about 39.9 below.
                    val latitude = address.latitude * 1E6
                    val longitude = address.longitude * 1E6
                    println("经度：$latitude")
                    println("纬度：$longitude")
                    geoPoint = GeoPoint(
                        latitude,
                        longitude
                    )
                    page = 1
                    this@ChooseNursingHomeActivity.latitude =
                        (geoPoint.latitudeE6 / 1E6).toString()
                    this@ChooseNursingHomeActivity.longitude =
                        (geoPoint.longitudeE6 / 1E6).toString()
                    // Cleared so the request filters by the coordinates just set and not by an
                    // earlier city id.
                    city_id = ""
                    getLocation_data()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return geoPoint
    }

    override fun initDatas() {
        super.initDatas()
        // Called before areaDialog is assigned below. Its results arrive through
        // observeOn(mainThread), which posts them after this method returns, so areaDialog exists
        // by the time they are used.
        getAreaData()
        smartrefresh.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            // Pull-to-refresh restarts at page 1, so Success replaces the rows.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                getLocation_data()
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // Loadmore advances page before the request, so Success appends the next page to
                // the rows already shown.
                page++
                getLocation_data()
            }
        })
        areaDialog = AreaDialog(this, ResultClickListenerImpl())
        // With is_refresh_data false, a fix taken while the dialog is open updates the dialog's
        // current city and the saved address, but leaves the list and the address text alone.
        cl_address.setOnClickListener {
            is_refresh_data = false;
            initMap()
            areaDialog!!.show()
        }
        back_iv.setOnClickListener { finish() }
    }

    // Receives AreaDialog's selections and loads the next level of province, city and county data
    // into the dialog.
    inner class ResultClickListenerImpl : ResultClickListener {
        /**
         * A city without an id is geocoded by name. A city with an id clears both coordinates and
         * queries by city_id from page 1. Either way the pick is added to the history.
         */
        override fun selectResult(searchData: SearchData, cityModel: CityModel) {
            tv_address.setText(cityModel.city)
            if(TextUtils.isEmpty(cityModel.city_id)){
                getGeoPointBystr(cityModel.city)
            }
            else{
                page = 1
                this@ChooseNursingHomeActivity.latitude = ""
                this@ChooseNursingHomeActivity.longitude = ""
                city_id = cityModel.city_id
                getLocation_data()
            }
            saveHistory(cityModel)
        }

        override fun hotSelectResult(id: String, city: String) {}
        /**
         * Choosing a province loads its cities; choosing a city loads its counties.
         */
        override fun provinceSelectResult(id: String, province: String) {
            getHospiceCity(id)
        }

        override fun citySelectResult(id: String, city: String) {
            getHospicesCounty(id)
        }

        override fun areaSelectResult(id: String, area: String) {}
        /**
         * Request code 0 is the one onActivityResult checks for the picked city.
         */
        override fun getLocation(cityName: String) {
            startActivityForResult(
                Intent(
                    this@ChooseNursingHomeActivity,
                    CityPickerActivity::class.java
                )
                    .putExtra("cityName", cityName),
                0
            )
        }
    }

    // Loads provinces, hot cities and history cities together. zip emits only when all three
    // succeed, so one failure leaves all three dialog lists unfilled, since the error handler is
    // empty.
    private fun getAreaData() {
        val disposable =
            Single.zip(
                homeService!!.getHospiceProvince(),
                homeService!!.getHostCityList(),
                getHistoryCity()
            ) { t1: PerfctionProvinceData,
                t2: HostCityData,
                t3: List<CityModel> -> Triple(t1, t2, t3) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initHospiceProvince(it.first.data)
                    initHostCityData(it.second)
                    initHistoryCity(it.third)
                }, {})
        DisposableBag.instance.add(disposable, TAG)
    }

    // Wraps the preferences read in a Single so it can join the zip and run on the io scheduler
    // with the two network calls.
    private fun getHistoryCity(): Single<List<CityModel>> {
        return Single.fromCallable(object : Callable<List<CityModel>> {
            override fun call(): List<CityModel> {
                return SPUtils.getHistoryCity(this@ChooseNursingHomeActivity)
            }
        })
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

    override fun setListener() {}
    override fun onClick(i: Int) {}
    private lateinit var areaDialog: AreaDialog
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches getLocation; the picked city arrives in the "picked_city" extra
        // and becomes the dialog's current city.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val city = data!!.getStringExtra("picked_city")
            areaDialog.setCurrentCity(city)
        }
    }

    // Appends the city to the stored history only if no entry has the same city name. For example,
    // with stored names [A, B], picking B changes nothing and picking C stores [A, B, C].
    private fun saveHistory(historyCity: CityModel) {
        val historyCitys = SPUtils.getHistoryCity(this)
        val isHistoryCity = historyCitys.firstOrNull(){
            it.city == historyCity.city
        }
        if (isHistoryCity == null) {
            historyCitys.add(historyCity)
            SPUtils.setHistoryCity(this, historyCitys)
        }
    }

    // Reuses the cached dialog when it exists and is not showing; otherwise it builds one from
    // dialog_delete_address_layout and caches it.
    private fun showDeleteCricleDialog() {
        if (dialog_deleteInfo_tip != null) {
            if (!dialog_deleteInfo_tip!!.isShowing()) {
                dialog_deleteInfo_tip!!.show()
                return
            }
        }
        dialog_deleteInfo_tip = Dialog(this, R.style.myDialogStyleNoAnimation)
        val view: View = getLayoutInflater().inflate(
            R.layout.dialog_delete_address_layout,
            null
        )
        val dialog_content_tv = view.findViewById<TextView>(R.id.dialog_content_tv)
        val dialog_cancle_tv = view.findViewById<TextView>(R.id.dialog_cancle_tv)
        val dialog_commit_tv = view.findViewById<TextView>(R.id.dialog_commit_tv)
        dialog_commit_tv.setTextColor(getResources().getColor(R.color.yellow))
        dialog_content_tv.setText("位置发生变化，是否更新位置信息")
        dialog_cancle_tv.setOnClickListener(View.OnClickListener {
            dialog_deleteInfo_tip?.dismiss()
        })
        // Confirming drops the saved address from memory and preferences and re-enables
        // refreshing. The next fix therefore skips the city-change check, updates the address
        // text, reloads page 1 and saves the new address.
        dialog_commit_tv.setOnClickListener(View.OnClickListener {
            dialog_deleteInfo_tip?.dismiss()
            is_refresh_data = true;
            serviceadressbeanOld = null;
            SPUtils.remove(this, "serviceadress")
            initMap()
        })
        dialog_deleteInfo_tip?.setOnDismissListener(DialogInterface.OnDismissListener {
        })
        dialog_deleteInfo_tip!!.setContentView(view)
        dialog_deleteInfo_tip!!.show()
    }

    // Degree strings sent with each request; both are empty while a query is filtered by city_id
    // instead.
    var latitude = ""
    var longitude = ""
    // One-based page index; 1 means replace the rows in Success, and higher values mean append.
    var page = 1
    // When false, a location fix does not touch the list or the address text. The address bar
    // click sets it to false, and the update dialog's confirm sets it back to true.
    var is_refresh_data = true
    private lateinit var mLocationClient: LocationClient
    private val myListener: BDLocationListener = MyLocationListener()
    // Last fixed city with "市" removed, shown as the dialog's current city through mUpdateResults.
    var city: String = ""
    // Set only by a dialog city pick that has an id. It is cleared when geocoding supplies
    // coordinates instead.
    var city_id ="";


    // Handles one fix per start. It may open the city-change dialog, update the dialog's current
    // city, reload the list and save the fix as the service address, then stops the client.
    inner class MyLocationListener : BDLocationListener {
        override fun onReceiveLocation(location: BDLocation) {
            // A failed fix (server, network or criteria error, e.g. in airplane mode) is dropped.
            if (location.locType == BDLocation.TypeServerError || location.locType == BDLocation.TypeNetWorkException
                || location.locType == BDLocation.TypeCriteriaException) return
            val sb = StringBuffer(256)
            sb.append("time : ")
            sb.append(location.getTime())
            sb.append("\nerror code : ")
            sb.append(location.getLocType())
            sb.append("\nlatitude : ")
            sb.append(location.getLatitude())
            sb.append("\nlontitude : ")
            sb.append(location.getLongitude())
            sb.append("\nradius : ")
            sb.append(location.getRadius())
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ")
                sb.append(location.getSpeed())
                sb.append("\nsatellite : ")
                sb.append(location.getSatelliteNumber())
                sb.append("\nheight : ")
                sb.append(location.getAltitude())
                sb.append("\ndirection : ")
                sb.append(location.getDirection())
                sb.append("\naddr : ")
                sb.append(location.getAddrStr())
                sb.append("\ndescribe : ")
                sb.append("gps定位成功")
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ")
                sb.append(location.getAddrStr())
                //运营商信息
                sb.append("\noperationers : ")
                sb.append(location.getOperators())
                sb.append("\ndescribe : ")
                sb.append("网络定位成功")
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ")
                sb.append("离线定位成功，离线定位结果也是有效的")
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ")
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因")
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ")
                sb.append("网络不同导致定位失败，请检查网络是否通畅")
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ")
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机")
            }
            sb.append("\nlocationdescribe : ")
            sb.append(location.getLocationDescribe())
            val poiList: List<Poi>? = location.getPoiList()
            if (poiList != null) {
                sb.append("\npoilist size = : ")
                sb.append(poiList.size)
                for (p in poiList) {
                    sb.append("\npoi= : ")
                    sb.append(p.id.toString() + " " + p.name + " " + p.rank)
                }
            }
            // A city name ending in 市 loses that character. A null city becomes empty, which
            // mUpdateResults skips.
            city = location.city?.replace("市", "") ?: "";
            // Posted through handler so setCurrentCity runs on the thread that built the activity.
            if (areaDialog.isShowing()) handler!!.post(mUpdateResults)

            // Compares the saved city with the raw fix city, with 市 still in it. On a difference
            // it stops the client and leaves the list and the saved address unchanged until the
            // user answers the dialog.
            if (serviceadressbeanOld != null&&!TextUtils.equals(serviceadressbeanOld!!.city,location.city)) {
                showDeleteCricleDialog();
                mLocationClient.stop()
                return
            }
            latitude = location.getLatitude().toString()
            longitude = location.getLongitude().toString()
            // Only when refreshing is allowed does the fix replace the shown address and reload
            // page 1.
            if (is_refresh_data) {
                tv_address.setText(location.getProvince() + "　" + location.getCity())
                page = 1
                getLocation_data()
            }
            // The fix is saved as the service address whether or not the list was refreshed, so
            // the next JudgmentAddress starts from it.
            val serviceadressbean = ServiceAdressBean(
                location.getProvince(),
                location.getCity(),
                location.getLatitude().toString(),
                location.getLongitude().toString()
            )
            val gson = Gson()
            SPUtils.put(
                this@ChooseNursingHomeActivity,
                "serviceadress",
                gson.toJson(serviceadressbean)
            )
            // Stops after the first delivered fix; with scanSpan 0 only one is requested anyway.
            mLocationClient.stop()
        }
    }

    // Uses the first selected label as the filter. The -1 entry, or no labels at all, gives an
    // empty filter. For example, with a label of id 7 selected, nursingType is "7". Each request
    // asks for pages of 10.
    private fun getLocation_data() {
        var nursingType = ""
        if (choosenursingtagadapter!!.getData().size > 0) {
            for (bean in choosenursingtagadapter!!.getData()) {
                if (bean!!.isSelected) {
                    if (bean.getLabel_id() != -1) {
                        nursingType = bean.getLabel_id().toString()
                    }
                    break
                }
            }
        }
        // The argument order is longitude before latitude.
        mPresenter!!.ClassificationOrganization(
            hospice_sever_id,
            longitude,
            latitude,
            page.toString(),
            "10",
            nursingType
        )
    }

    // Request code checked again in onRequestPermissionsResult.
    private val BAIDU_READ_PHONE_STATE = 100
    // Below Android M, permissions are granted at install, so location starts at once. Otherwise
    // the whole neededPermissions array is requested if any one of them is missing.
    private fun initMap() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initLocation()
        } else {
            val mMissPermissions: List<String> =
                findDeniedPermissions(this, neededPermissions)
            if (!mMissPermissions.isEmpty()) { //不是所有权限都已经授权
                ActivityCompat.requestPermissions(
                    this,
                    neededPermissions,
                    BAIDU_READ_PHONE_STATE
                )
            } else {
                initLocation()
            }
        }
    }

    /**
     * 所有需要动态申请的权限
     */
    protected val neededPermissions: Array<String> = arrayOf<String>(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    // Only the first result is checked; that is ACCESS_FINE_LOCATION, the first entry in
    // neededPermissions. If it is denied, page 1 is still loaded with whatever coordinates or
    // city_id are already set.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation()
            } else {
                page = 1
                getLocation_data()
            }
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private fun findDeniedPermissions(
        activity: Activity,
        permissions: Array<String>
    ): List<String> {
        // Collects only the permissions not yet granted; an empty result means nothing needs to be
        // requested.
        val needRequestPermissionList = ArrayList<String>()
        for (perm in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    perm
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needRequestPermissionList.add(perm)
            }
        }
        return needRequestPermissionList
    }

    // Builds a new LocationClient on each call and registers the same listener. It requests bd09ll
    // coordinates, one fix (scanSpan 0) and address, description and POI data.
    private fun initLocation() {
        //定位初始化
        mLocationClient = LocationClient(this)
        mLocationClient.registerLocationListener(myListener)
        //注册监听函数
        //初始化定位参数
        val option = LocationClientOption()
        // High-accuracy mode uses both GPS and network sources, and setOpenGps(true) below allows
        // the GPS part.
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        //设置定位模式：高精度
        option.setCoorType("bd09ll")
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setScanSpan(0)
        //设置发起定位请求的间隔，0代表单次定位，即仅定位一次
        option.setIsNeedAddress(true)
        option.setOpenGps(true)
        //设置使用gps
        option.setLocationNotify(true)
        option.setIsNeedLocationDescribe(true)
        //需要位置描述信息
        option.setIsNeedLocationPoiList(true)
        //需要周边POI信息
        option.setIgnoreKillProcess(false)
        option.SetIgnoreCacheException(false)
        option.setEnableSimulateGps(false)
        mLocationClient.setLocOption(option)
        //调用LocationClient的start()方法，便可发起定位请求
        mLocationClient.start()
    }

    // Loads counties for the picked city into the dialog; a failed request leaves the current
    // county list as it is.
    fun getHospicesCounty(cityId: String) {
        val disposable =
            homeService!!.getHospicesCounty(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initHospiceCounty(it.data)
                }, {

                })
        DisposableBag.instance.add(disposable, TAG)
    }

    private fun initHospiceCounty(data: List<Area>) {
        areaDialog.setAreaListAdapter(data)
    }

    // Loads cities for the picked province. On success initHospiceCity also empties the county
    // list, since those counties belong to the previously picked city.
    fun getHospiceCity(provinceId: String) {
        val disposable = homeService!!.getHospiceCity(provinceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                initHospiceCity(it.data)
            }, {

            })
        DisposableBag.instance.add(disposable, TAG)
    }

    private fun initHospiceCity(data: List<City>) {
        areaDialog.setCityListAdapter(data)
        areaDialog.setAreaListAdapter(ArrayList())
    }

    override fun setPresenter(presenter: PensionServiseContract.Presenter) {
        mPresenter = presenter
    }

    // Acts only when errcode is 200. Types 8005, 8007 and 8009 parse a ServiceOrgamizationDateBean
    // and, on page 1, replace the rows, while later pages append. Type 8006 opens
    // OrderServiceDetailActivity with mServiseDetail and closes this screen.
    override fun Success(result: String, type: Int) {

        var resultString = JSON.parseObject(result, ResultString::class.java)
        if (resultString.errcode == 200) {
            when (type) {
                8005, 8007, 8009 -> {
                    val serviceOrganizationListBeans =
                        Gson().fromJson<ServiceOrgamizationDateBean>(
                            resultString.data,
                            object : TypeToken<ServiceOrgamizationDateBean?>() {}.type
                        )
                    if (page == 1) {
                        choosenursinghomeadapter!!.setNewData(serviceOrganizationListBeans.getList())
                    } else {
                        choosenursinghomeadapter!!.addData(serviceOrganizationListBeans.getList())
                    }
                }
                8006 -> {
                    startActivity(
                        Intent(
                            this@ChooseNursingHomeActivity,
                            OrderServiceDetailActivity::class.java
                        )
                            .putExtra("ServiseDetail", mServiseDetail)
                    )
                    finish()
                }
            }
        }
    }

    override fun Faild() {}
    // Ends both the refresh and loadmore indicators, since one handler serves both directions.
    override fun finishLoad() {
        smartrefresh.finishRefresh()
        smartrefresh.finishLoadmore()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription added under TAG, including the zip and the province, city,
        // county and label requests.
        DisposableBag.instance.clear(TAG)
    }

    // Constructed with the activity, so it posts to the main thread's looper.
    var handler = Handler()
    val mUpdateResults: Runnable = object : Runnable {
        override fun run() {
            // Skips the update when the fix had no city, so the dialog keeps its previous current
            // city.
            if(!TextUtils.isEmpty(city)){
                areaDialog!!.setCurrentCity(city)
            }
        }
    }
    // Filled from the "hospice_sever_id" extra in initViews and sent with every organization
    // query.
    var hospice_sever_id: String = ""
}

/*
 * Full-width dialog anchored to the bottom for picking a location from a province list, a city
 * list, a county list, a grid of history cities, a grid of hot cities and a located current-city
 * item. Each tap flips the isChecked flags on the model objects and clears the other groups
 * through setSelect. It also writes the choice into AreaHelper and cityModel and reports it
 * through ResultClickListener. The confirm button passes cityModel and searchData to selectResult.
 * setProvinceList and setHostCityList must be called before the first show, because onCreate reads
 * them once; setCityListAdapter, setAreaListAdapter and setCurrentCity look up views, so they need
 * onCreate to have run.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area
import com.zalrolin.oldpeopleshome.mvp.model.entity.City
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.CityLabelsListAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.NewAreaListAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.NewCityListAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.NewProvinceListAdapter
import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel
import com.zalrolin.oldpeopleshome.mvvm.home.model.SearchData
import com.zalrolin.oldpeopleshome.mvvm.home.utils.AreaHelper
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.view.MyGridView

/**
 * Every callback goes through resultClickListener?., so with no listener a tap only updates the
 * checks, AreaHelper and cityModel.
 */
class AreaDialog(
    context: Context,
    var resultClickListener: ResultClickListener?
) : Dialog(context, R.style.AppThemePtDialogStyle) {

    private var provinceListAdapter:NewProvinceListAdapter? = null
    private var cityListAdapter: NewCityListAdapter? = null
    private var areaListAdapter: NewAreaListAdapter? = null
    /**
     * Read once in onCreate to fill the province adapter. It starts empty, so without an earlier
     * setProvinceList the province list shows nothing.
     */
    private var mProvinceList: List<PerfctionProvince?> = mutableListOf<PerfctionProvince?>()
    private var cityList: List<City?>? = null
    private var areaList: List<Area?>? = null
    /**
     * The hot grid is built in onCreate only when this is non-null and non-empty. The current-city
     * click and the dismiss listener dereference it with !!, so it has to be set before either
     * runs.
     */
    private var hostCityList: MutableList<CityModel>? = null
    /**
     * onCreate replaces this with SPUtils.getHistoryCity, so a value given earlier through
     * setHistoryCityList is overwritten.
     */
    private var historyCityList: List<CityModel>? = null
    private var hostCityAdapter: CityLabelsListAdapter? = null
    private var historyCityAdapter: CityLabelsListAdapter? = null

    /**
     * The pending choice sent on confirm. Its type marks the level: 0 for a province or an
     * unmatched current city, 1 for a city or hot city, 2 for a county. A history pick copies the
     * stored type.
     */
    private var cityModel: CityModel? = null
    /**
     * Only history and hot taps write this; it goes back to an empty SearchData when the tapped
     * label is toggled off.
     */
    private var  searchData = SearchData()
    /**
     * Written by the province, city and county tap handlers, but not read anywhere in this class.
     */
    var selectProvincePosition : Int = 0
    var selectCityPosition : Int = 0
    var selectAreaPosition : Int = 0


    /**
     * Keeps a single group highlighted. Type 0 (used after a history tap) clears the hot grid and
     * the three lists. Type 1 (after a hot tap) clears the history grid and the three lists. Type
     * 2 (after a list tap) clears only the two grids. Each cleared group's adapter is refreshed.
     */
    private fun setSelect(type: Int){
        when (type) {
            0 -> {
                hostCityList?.let {
                    hostCityList!!.forEach {
                        it.isChecked = false
                    }
                }
                hostCityAdapter?.notifyDataSetChanged()

                mProvinceList?.forEach {
                    it?.isChecked = false
                }
                provinceListAdapter?.notifyDataSetChanged()

                cityList?.forEach {
                    (it)?.isChecked = false
                }
                cityListAdapter?.notifyDataSetChanged()

                areaList?.forEach {
                    (it)?.isChecked = false
                }
                areaListAdapter?.notifyDataSetChanged()
            }
            1 -> {
                historyCityList?.let {
                    historyCityList!!.forEach {
                        it.isChecked = false
                    }
                }
                historyCityAdapter?.notifyDataSetChanged()

                mProvinceList?.forEach {
                    it?.isChecked = false
                }
                provinceListAdapter?.notifyDataSetChanged()

                cityList?.forEach {
                    (it)?.isChecked = false
                }
                cityListAdapter?.notifyDataSetChanged()

                areaList?.forEach {
                    (it)?.isChecked = false
                }
                areaListAdapter?.notifyDataSetChanged()
            }
            2 -> {
                hostCityList?.let {
                    hostCityList!!.forEach {
                        it.isChecked = false
                    }
                }
                hostCityAdapter?.notifyDataSetChanged()

                historyCityList?.let {
                    historyCityList!!.forEach {
                        it.isChecked = false
                    }
                }
                historyCityAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs once, on the first show, so adapters built here do not see lists passed to the setters
     * afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //支持全面屏
        fitAndroidPNotch()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_area_layout)
        // The transparent window background leaves only the layout's own drawing visible. The
        // width fills the screen and the height wraps the content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        provinceListAdapter = NewProvinceListAdapter()
        findViewById<RecyclerView>(R.id.popuwingdow_listview_lv1).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.popuwingdow_listview_lv1).adapter = provinceListAdapter
        provinceListAdapter?.setNewData(mProvinceList)

        // When the stored history is null or empty, the history title and grid keep their layout
        // visibility and no listener is attached.
        historyCityList = SPUtils.getHistoryCity(context)
        if(!historyCityList.isNullOrEmpty()) {
            findViewById<TextView>(R.id.search_history).visibility = View.VISIBLE
            findViewById<MyGridView>(R.id.gridview_search).visibility = View.VISIBLE
            historyCityAdapter = CityLabelsListAdapter(context, historyCityList)
            findViewById<MyGridView>(R.id.gridview_search).adapter = historyCityAdapter
            // Acts as a toggle within the history grid. Tapping item 2 once checks it and fires
            // hotSelectResult. Tapping it again unchecks it, resets searchData and fires nothing.
            findViewById<MyGridView>(R.id.gridview_search).setOnItemClickListener { parent, view, position, id ->
                //其它设为不选中，切换自己的选中状态
                historyCityList!!.forEachIndexed { index, cityModel ->
                    if (index != position) cityModel.isChecked = false
                }
                // A history pick also deselects the located-city item, so it no longer looks
                // chosen.
                setItemCurrentCityTvStyle(false)
                historyCityList!![position].isChecked = !historyCityList!![position].isChecked
                // After the loop above only the tapped item can be checked, so element is null
                // exactly when this tap turned it off.
                val element = historyCityList!!.firstOrNull { it.isChecked }
                if (element == null) {
                    searchData = SearchData()
                } else {
                    AreaHelper.clear()
                    AreaHelper.city = historyCityList!![position].city
                    AreaHelper.cityId = historyCityList!![position].city_id
                    val city = historyCityList!![position]
                    searchData = SearchData(city_id = city.city_id, city_name = city.city)
                    // Unlike a hot pick, this keeps the stored type and address of the history
                    // entry.
                    cityModel =
                            CityModel(city.city_id, city.city, city.type, false, city.address)
                    resultClickListener?.hotSelectResult(city.city_id, city.city)
                }
                setSelect(0)
                historyCityAdapter?.notifyDataSetChanged()
            }
        }

        hostCityList?.let { list ->
            if(list.isNotEmpty()) {
                hostCityAdapter = CityLabelsListAdapter(context, list)
                findViewById<MyGridView>(R.id.gridview_hot_city).adapter = hostCityAdapter
                // Same toggle as the history grid, but the pick becomes a type-1 CityModel without
                // an address, and setSelect(1) clears the history grid instead.
                findViewById<MyGridView>(R.id.gridview_hot_city).setOnItemClickListener { _, _, position, _ ->
                    //其它设为不选中，切换自己的选中状态
                    hostCityList!!.forEachIndexed { index, cityModel ->
                        if (index != position) cityModel.isChecked = false
                    }

                    setItemCurrentCityTvStyle(false)
                    hostCityList!![position].isChecked = !hostCityList!![position].isChecked
                    val element = hostCityList!!.firstOrNull { it.isChecked }
                    if (element == null) {
                        searchData = SearchData()
                    } else {
                        AreaHelper.clear()
                        AreaHelper.city = element.city
                        AreaHelper.cityId = element.city_id
                        searchData = SearchData(city_id = element.city_id, city_name = element.city)
                        cityModel =
                                CityModel(element.city_id, element.city, 1)
                        resultClickListener?.hotSelectResult(element.city_id, element.city)
                    }
                    setSelect(1)
                    hostCityAdapter?.notifyDataSetChanged()
                }
            }
        }


        // Tapping a province that is already checked does not uncheck it. cityModel, AreaHelper
        // and provinceSelectResult are still refreshed on every tap.
        provinceListAdapter?.setOnItemClickListener { adapter, view, position ->
            selectProvincePosition = position
            if (!mProvinceList!![position]!!.isChecked) {
                for (i in mProvinceList!!.indices) {
                    mProvinceList!![i]!!.isChecked = false
                }
                mProvinceList!![position]!!.isChecked = true
            }
            cityModel = CityModel(mProvinceList!![position]!!.province_id, mProvinceList!![position]!!.province, 0)
            AreaHelper.province = mProvinceList!![position]!!.province
            AreaHelper.provinceId = mProvinceList!![position]!!.province_id
            // Only the two grids are cleared; the city and county flags are left as they are.
            setSelect(2)
            provinceListAdapter?.notifyDataSetChanged()
            resultClickListener?.provinceSelectResult(mProvinceList!![position]!!.province_id, mProvinceList!![position]!!.province)

        }
        // cityModel is assigned in onCreate and never set back to null, so after creation every
        // confirm calls selectResult before dismissing.
        findViewById<TextView>(R.id.sure_txt).setOnClickListener {
            cityModel?.let { city ->
                resultClickListener?.selectResult(searchData, city)
            }
            dismiss()
        }
        findViewById<TextView>(R.id.current_city_txt).setOnClickListener {
            // Passes whatever text the location label currently shows, possibly the layout's
            // default.
            resultClickListener?.getLocation(findViewById<TextView>(R.id.current_city_txt).text.toString())
        }

        // Matches a history entry against the item's current text. When nothing matches, a type-0
        // model with an empty id is built from that text.
        val findCity = historyCityList?.firstOrNull { it.city == findViewById<TextView>(R.id.item_current_city_tv).text }
                ?: CityModel("",findViewById<TextView>(R.id.item_current_city_tv).text.toString(),0)
        cityModel = CityModel(findCity.city_id,findCity.city,findCity.type)
        // The located item starts selected, which makes it the default pick before any tap.
        findViewById<TextView>(R.id.item_current_city_tv).isSelected = true

        findViewById<TextView>(R.id.item_current_city_tv).setOnClickListener {

            // Deselecting only changes the colour and flag and leaves cityModel unchanged.
            // Reselecting restores findCity, clears both grids and reports the city again.
            if(findViewById<TextView>(R.id.item_current_city_tv).isSelected){
                findViewById<TextView>(R.id.item_current_city_tv).setTextColor(context.resources.getColor(R.color.color_D7AC62))
                findViewById<TextView>(R.id.item_current_city_tv).isSelected = false
            } else {
                findViewById<TextView>(R.id.item_current_city_tv).setTextColor(context.resources.getColor(R.color.white))
                findViewById<TextView>(R.id.item_current_city_tv).isSelected = true
                cityModel = CityModel(findCity.city_id,findCity.city,findCity.type)
                historyCityList!!.forEach { it.isChecked=false }
                historyCityAdapter?.notifyDataSetChanged()
                hostCityList!!.forEach { it.isChecked=false }
                hostCityAdapter?.notifyDataSetChanged()
                resultClickListener?.citySelectResult(cityModel!!.city_id,cityModel!!.city)
            }
        }
        //延时2秒回调当前选择的城市
        findViewById<TextView>(R.id.item_current_city_tv).postDelayed({
            // Reads cityModel when the two seconds are up, not when it is posted. A tap made
            // within that time is what gets reported.
            resultClickListener?.citySelectResult(cityModel!!.city_id,cityModel!!.city)
        }, 2000)


        // dialog 消失
        setOnDismissListener {
            //还原之前选择结果,将高亮的清除掉
            historyCityList!!.forEach { it.isChecked = false }
            // Only the two grids are unchecked here. The province, city and county flags,
            // cityModel and searchData keep their values for the next show.
            hostCityList!!.forEach { it.isChecked = false }
            historyCityAdapter?.notifyDataSetChanged()
            hostCityAdapter?.notifyDataSetChanged()
            AreaHelper.clear()
        }
    }

    /**
     * 设置定位的城市
     */
    fun setCurrentCity(city: String){
        // Needs onCreate to have run, since it looks up views. It replaces the click listener set
        // in onCreate, so reselecting the item now restores this city rather than the one found at
        // creation.
        setItemCurrentCityTvStyle(true)
        //判断是不是历史记录里的数据，
        val findCity = historyCityList?.firstOrNull { it.city == city } ?: CityModel("",city,0)
        cityModel = CityModel(findCity.city_id,findCity.city,findCity.type)
        findViewById<TextView>(R.id.current_city_txt).text = city //设置当前城市
        findViewById<TextView>(R.id.item_current_city_tv).isSelected = true
        findViewById<TextView>(R.id.item_current_city_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.item_current_city_tv).text = city //设置item的城市名
        findViewById<TextView>(R.id.item_current_city_tv).setOnClickListener {
            if(findViewById<TextView>(R.id.item_current_city_tv).isSelected){
                findViewById<TextView>(R.id.item_current_city_tv).setTextColor(context.resources.getColor(R.color.color_D7AC62))
                findViewById<TextView>(R.id.item_current_city_tv).isSelected = false
            } else {
                findViewById<TextView>(R.id.item_current_city_tv).setTextColor(context.resources.getColor(R.color.white))
                findViewById<TextView>(R.id.item_current_city_tv).isSelected = true
                cityModel = CityModel(findCity.city_id,findCity.city,findCity.type)
                historyCityList!!.forEach { it.isChecked=false }
                historyCityAdapter?.notifyDataSetChanged()
                hostCityList!!.forEach { it.isChecked=false }
                hostCityAdapter?.notifyDataSetChanged()
                resultClickListener?.citySelectResult(cityModel!!.city_id,cityModel!!.city)
            }
        }
        // Reports the located city immediately, in addition to the delayed report queued in
        // onCreate.
        resultClickListener?.citySelectResult(cityModel!!.city_id,cityModel!!.city)
    }

    /**
     * 设置当前定位城市的样式
     */
    fun setItemCurrentCityTvStyle(isChecked: Boolean){
        // isSelected is the flag the current-city click listeners test. White text goes with
        // selected, and the color_D7AC62 resource goes with unselected.
        if(isChecked){ //选中
            findViewById<TextView>(R.id.item_current_city_tv).setTextColor(context.resources.getColor(R.color.white))
            findViewById<TextView>(R.id.item_current_city_tv).isSelected = true
        } else {
            findViewById<TextView>(R.id.item_current_city_tv).setTextColor(context.resources.getColor(R.color.color_D7AC62))
            findViewById<TextView>(R.id.item_current_city_tv).isSelected = false
        }
    }

    /**
     * Only stores the list. onCreate hands it to the province adapter, so it must be called before
     * the first show.
     */
    fun setProvinceList(provinceList: List<PerfctionProvince?>) {
        mProvinceList = provinceList
    }

    /**
     * Only read in onCreate, where the hot grid is built.
     */
    fun setHostCityList(hostCityList: MutableList<CityModel>) {
        this.hostCityList = hostCityList
    }

    fun setHistoryCityList(historyCityList: List<CityModel>){
        this.historyCityList = historyCityList
    }

    /**
     * Builds a fresh adapter and listener on every call. It looks up the second RecyclerView, so
     * it must run after onCreate. The click handler uses the list passed to this call.
     */
    fun setCityListAdapter(cityList: List<City?>?) {
        this.cityList = cityList
        cityListAdapter = NewCityListAdapter()
        findViewById<RecyclerView>(R.id.popuwingdow_listview_lv2).layoutManager = LinearLayoutManager(this.context)
        findViewById<RecyclerView>(R.id.popuwingdow_listview_lv2).adapter = cityListAdapter
        cityListAdapter?.setNewData(cityList)
        cityListAdapter?.setOnItemClickListener { adapter, view, position ->
            selectCityPosition = position
            // Single selection: a new pick unchecks every other city, and re-tapping a checked one
            // leaves it checked.
            if (!cityList!![position]!!.isChecked) {
                cityList!!.indices.forEach { i -> cityList!![i]!!.isChecked = false }
                cityList!![position]!!.isChecked = true
            }
            AreaHelper.city = cityList!![position]!!.city
            AreaHelper.cityId = cityList!![position]!!.city_id
            // Type 1 marks a city-level pick. setSelect(2) then clears the grids but not the
            // province or county flags.
            cityModel = CityModel(cityList!![position]!!.city_id, cityList!![position]!!.city, 1)
            setSelect(2)
            cityListAdapter!!.notifyDataSetChanged()
            resultClickListener?.citySelectResult(cityList!![position]!!.city_id, cityList!![position]!!.city)
        }
    }

    /**
     * Same pattern as setCityListAdapter for the third list: a fresh adapter per call, a view
     * lookup that requires onCreate, and single selection.
     */
    fun setAreaListAdapter(areaList: List<Area?>?) {
        this.areaList = areaList
        findViewById<RecyclerView>(R.id.popuwingdow_listview_lv3).layoutManager = LinearLayoutManager(context)
        areaListAdapter = NewAreaListAdapter()
        findViewById<RecyclerView>(R.id.popuwingdow_listview_lv3).adapter = areaListAdapter
        areaListAdapter?.setNewData(areaList)
        areaListAdapter?.setOnItemClickListener { adapter, view, position ->
            selectAreaPosition = position
            if (!areaList!![position]!!.isChecked) {
                (areaList!!).indices.forEach { i -> (areaList!!)[i]!!.isChecked = false }
                areaList!![position]!!.isChecked = true
            }
            AreaHelper.county = areaList!![position]!!.county
            AreaHelper.countyId = areaList!![position]!!.county_id
            // Type 2 marks a county-level pick. The county id and name are stored in the
            // CityModel's city_id and city fields.
            cityModel = CityModel(areaList!![position]!!.county_id, areaList!![position]!!.county, 2)
            setSelect(2)
            areaListAdapter!!.notifyDataSetChanged()
            resultClickListener?.areaSelectResult(areaList!![position]!!.county_id, areaList!![position]!!.county)
        }
    }

    override fun show() {
        /**
         * 设置显示动画
         */
        val window = window
        // Gravity and animation are set before super.show(). On the first call, super.show()
        // creates the dialog and runs onCreate.
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogAnim)
        /**
         * 设置对话框可取消
         */
        setCancelable(true)
        super.show()
    }
}

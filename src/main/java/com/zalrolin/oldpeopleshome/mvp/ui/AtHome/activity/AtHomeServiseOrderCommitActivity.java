/*
 * Builds an at-home service order and hands it to payment. initViews binds the views and creates
 * the presenter, which registers itself through setPresenter. It then fills seven days and the
 * adapters, and finally either asks the presenter for hour options and addresses or builds a
 * single hour option from the extras. Presenter answers return to Success with a type code: 256
 * hours, 105 addresses, 259 free periods, 260 order created. Each of these changes the shared
 * lists times and selectTimes and the index selectDay. Choosing an hour clears every picked period
 * and reloads the day, because each period carries the price of the hour chosen at that moment.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.ServiceCommitSelectTimeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.ServiseCommitSelectDayListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.ServiseCommitSelectHourListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonItem;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.SeverHour;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.SeverHourItem;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.WeekDayitem;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.WorkTimeitem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddressManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyListView;

import org.xutils.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description: 上门服务提交订单
 * Started by SubscribeServiseActivity (caregiver, hour and address already chosen; request 4, answered with 4 once
 * the order went to payment) or by AtHomeServiseDetailActivity for the caregiver page (isServisePersonDetail; the
 * caregiver's hour options and the default address are loaded here). The user picks days of the coming week and
 * free periods of each day (checkDate, type 259); every period costs the price of the chosen hour. The order is
 * submitted (type 260) and its order_sn goes to payment (payOrderType 6).
 */
public class AtHomeServiseOrderCommitActivity extends BaseActivity<AtHomeServiseContract.Presenter>
        implements AtHomeServiseContract.View {
    TextView title_tv;
    ImageView head_img_iv;
    TextView name_tv;
    TextView servise_type_tv;
    LinearLayout hour_ll;
    TextView price_tv;
    LinearLayout add_address_ll;
    RelativeLayout update_address_rl;
    TextView address_tv;
    RecyclerView day_rv;
    RecyclerView time_rv;
    MyListView select_time_lv;
    EditText remarks_edt;
    TextView count_money_tv;

    /**
     * type_id 1, 2 or 3 picks the service label and defaults to -1. h_sever_id is only passed on
     * to submission and payment.
     */
    private int type_id, h_sever_id, hour;
    private String house_user_id, price;
    private SeverHour severHour;
    private AddressItem addressItem;
    /**
     * The local sum shown to the user. Payment uses the server's total_price instead.
     */
    private double countPrice;

    private List<WeekDayitem> days = new ArrayList<>();
    private List<Long> dayTimes = new ArrayList<>();//每天0点的毫秒数
    /**
     * Index into days and dayTimes; 0 is today.
     */
    private int selectDay;
    /**
     * Periods of the selected day as returned by the server. Only state 0 can be booked.
     */
    private List<WorkTimeitem> times = new ArrayList<>();
    /**
     * Picks across all seven days. Each pick holds its day's midnight in milliseconds and the
     * price that applied when it was picked.
     */
    private List<WorkTimeitem> selectTimes = new ArrayList<>();
    private ServiseCommitSelectDayListAdapter dayAdapter;
    private ServiseCommitSelectHourListAdapter timeAdapter;
    private ServiceCommitSelectTimeListAdapter selectAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_at_home_servise_order_commit);
        ButterKnife.inject(this);
        new AtHomeServisePresenter(this);
        title_tv.setText("提交订单");
        // A missing extra gives -1, and a value outside 1 to 3 leaves servise_type_tv with its
        // layout text, since the switch has no default.
        type_id = getIntent().getIntExtra("type_id", -1);
        h_sever_id = getIntent().getIntExtra("h_sever_id", -1);
        switch (type_id) {
            case 1:
                servise_type_tv.setText("一般家庭服务");
                break;
            case 2:
                servise_type_tv.setText("半护理服务");
                break;
            case 3:
                servise_type_tv.setText("全护理服务");
                break;
        }
        // The days must exist before initAdapters hands the list to the day adapter.
        initDays();
        // The adapters must exist before initHours, because selectHour notifies selectAdapter and
        // timeAdapter is updated by the 259 answer.
        initAdapters();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.pic_no_pictures_available_1);
        if (getIntent().getBooleanExtra("isServisePersonDetail", false)) {
            // From the caregiver page: that caregiver's hours and prices (256) and the default address (105).
            ServisePersonDetail detail = (ServisePersonDetail) getIntent().getSerializableExtra("ServisePersonDetail");
            house_user_id = detail.getHouse_user_id();
            name_tv.setText(detail.getUser_name());
            Glide.with(this).load(detail.getHead_img()).apply(options).into(head_img_iv);
            if (NetworkHelper.isNetworkConnected(this)) {
                // The city id comes from the caregiver detail. The second argument is empty, and
                // house_user_id restricts the hours to this caregiver.
                mPresenter.getSeverHour(detail.getCity_id(), "", house_user_id, type_id + "");
                mPresenter.getAddress(this, SPUtils.get(this, "access_token", "").toString(), null);
            } else {
                ToastUtil.TextToast(this, "请检查网络连接");
            }
        } else {
            // From the caregiver list: the hour was chosen there and the caregiver's price is for that hour.
            ServisePersonItem item = (ServisePersonItem) getIntent().getSerializableExtra("ServisePersonItem");
            house_user_id = item.getHouse_user_id();
            name_tv.setText(item.getUser_name());
            Glide.with(this).load(item.getHead_img()).apply(options).into(head_img_iv);
            addressItem = (AddressItem) getIntent().getSerializableExtra("AddressItem");
            // No AddressItem was passed but an area was, so an address is built from the separate
            // extras. It has no address_id, so commit sends only mobile, county and text.
            if (addressItem == null && !TextUtils.isEmpty(getIntent().getStringExtra("areaId"))) {
                addressItem = new AddressItem();
                addressItem.setMobile(getIntent().getStringExtra("phone"));
                addressItem.setProvince_id(getIntent().getStringExtra("provinceId"));
                addressItem.setCity_id(getIntent().getStringExtra("cityId"));
                addressItem.setCounty_id(getIntent().getStringExtra("areaId"));
                addressItem.setAddress_info(getIntent().getStringExtra("detailAddress"));
            }
            showAddress();
            // Wraps the caregiver's price and the hour from the extras as the only option. If the
            // hour extra is missing it is 0, and checkDate then makes no request.
            SeverHourItem hourItem = new SeverHourItem();
            hourItem.setHour(getIntent().getIntExtra("hour", 0));
            hourItem.setPrice(item.getPrice());
            severHour = new SeverHour();
            severHour.setData(new ArrayList<SeverHourItem>());
            severHour.getData().add(hourItem);
            initHours();
        }
    }

    /**
     * 未来七天，今天起
     */
    private void initDays() {
        // Sets the clock to today's midnight. Each of the seven steps adds one day, and Calendar
        // rolls over month and year ends.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 7; i++) {
            WeekDayitem day = new WeekDayitem();
            String date = sdf.format(c.getTime());
            // The first day is labelled "今天", the others get their weekday. substring(5) drops the
            // "yyyy-" prefix, leaving "MM-dd" under the label.
            day.setName((i == 0 ? "今天" : ServiceCommitSelectTimeListAdapter.getWeek(date)) + "\n" + date.substring(5));
            day.setChecked(i == 0);
            days.add(day);
            dayTimes.add(c.getTimeInMillis());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void initAdapters() {
        day_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dayAdapter = new ServiseCommitSelectDayListAdapter(this, days);
        day_rv.setAdapter(dayAdapter);
        dayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped day stays checked.
                for (int i = 0; i < days.size(); i++) {
                    days.get(i).setChecked(i == position);
                }
                selectDay = position;
                dayAdapter.notifyDataSetChanged();
                // Loads the free periods of the newly selected day; the 259 answer re-marks that
                // day's picks.
                checkDate();
            }
        });

        time_rv.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new ServiseCommitSelectHourListAdapter(this, times);
        time_rv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkTimeitem item = times.get(position);
                // A period whose state is not 0 cannot be booked and is never toggled.
                if (item.getState() != 0) {
                    ToastUtils.showMsg("该时间段不可预约");
                    return;
                }
                // Checking adds a copy tied to the current day and price. Unchecking removes the
                // pick with the same day and start time.
                item.setChecked(!item.isChecked());
                if (item.isChecked()) {
                    WorkTimeitem select = new WorkTimeitem();
                    select.setStart(item.getStart());
                    select.setEnd(item.getEnd());
                    select.setSelectData(dayTimes.get(selectDay));
                    select.setPrice(price);
                    selectTimes.add(select);
                } else if (indexOfSelect(dayTimes.get(selectDay), item) != -1) {
                    selectTimes.remove(indexOfSelect(dayTimes.get(selectDay), item));
                }
                timeAdapter.notifyDataSetChanged();
                updateCount();
            }
        });

        selectAdapter = new ServiceCommitSelectTimeListAdapter(this, selectTimes);
        selectAdapter.setmOnItemOnClick(new ServiceCommitSelectTimeListAdapter.OnItemDeleteOnClick() {
            @Override
            public void setOnItemDeleteOnClick(int position) {
                // A pick from another day only leaves the summary list. Its day is shown unchecked
                // when that day's periods are next loaded, because 259 rebuilds the flags from
                // selectTimes.
                WorkTimeitem select = selectTimes.remove(position);
                // A period of the day on show is unchecked there as well.
                if (select.getSelectData() == dayTimes.get(selectDay)) {
                    for (WorkTimeitem item : times) {
                        if (item.getStart().equals(select.getStart())) {
                            item.setChecked(false);
                        }
                    }
                    timeAdapter.notifyDataSetChanged();
                }
                updateCount();
            }
        });
        select_time_lv.setAdapter(selectAdapter);
    }

    /**
     * A pick matches by day milliseconds and start string; the end time is not compared. Returns
     * the first match, or -1.
     */
    private int indexOfSelect(long day, WorkTimeitem item) {
        for (int i = 0; i < selectTimes.size(); i++) {
            if (selectTimes.get(i).getSelectData() == day && selectTimes.get(i).getStart().equals(item.getStart())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 服务时长：每项一个可选的TextView，选中一项后换价格并清空已选时间
     */
    private void initHours() {
        // Old options are removed even when the new data is empty. In that case hour and price
        // keep their previous values.
        hour_ll.removeAllViews();
        if (severHour == null || severHour.getData() == null || severHour.getData().size() < 1) {
            ToastUtils.showMsg("暂无可预约的服务时长");
            return;
        }
        for (int i = 0; i < severHour.getData().size(); i++) {
            final SeverHourItem item = severHour.getData().get(i);
            TextView tv = new TextView(this);
            tv.setText(item.getHour() + "h");
            tv.setPadding(20, 10, 20, 10);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectHour(item);
                }
            });
            hour_ll.addView(tv);
        }
        // Preselects the first option. That also clears the picks and requests the periods of the
        // selected day.
        selectHour(severHour.getData().get(0));
    }

    private void selectHour(SeverHourItem item) {
        hour = item.getHour();
        price = item.getPrice();
        // Assumes hour_ll's children are in the same order as severHour's data, because child i is
        // colored by comparing data item i with the chosen item.
        for (int i = 0; i < hour_ll.getChildCount(); i++) {
            TextView tv = (TextView) hour_ll.getChildAt(i);
            tv.setTextColor(severHour.getData().get(i) == item ? getResources().getColor(R.color.yellow) : Color.parseColor("#333333"));
        }
        // For example, price "80" with hour 2 shows "¥80/2小时".
        price_tv.setText("¥" + price + "/" + hour + "小时");
        // Picks priced at the old hour are dropped. The checked flags in times are reset when
        // checkDate's 259 answer rebuilds them.
        selectTimes.clear();
        selectAdapter.notifyDataSetChanged();
        updateCount();
        checkDate();
    }

    private void checkDate() {
        // hour is 0 before any option is chosen, or when the hour extra was missing, so no date
        // check is sent then.
        if (hour < 1) {
            return;
        }
        if (NetworkHelper.isNetworkConnected(this)) {
            // Sends the selected day's midnight formatted as yyyy-MM-dd, together with the hour
            // length.
            mPresenter.checkDate(house_user_id, hour + "", new SimpleDateFormat("yyyy-MM-dd").format(dayTimes.get(selectDay)));
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void updateCount() {
        // Every picked price must parse as a decimal string. For example, two picks at "80" give
        // 160.
        countPrice = 0;
        for (WorkTimeitem item : selectTimes) {
            countPrice += Double.parseDouble(item.getPrice());
        }
        count_money_tv.setText("¥" + doubleToString(countPrice));
    }

    /**
     * Exactly one of the two address rows is visible: the edit row when an address exists,
     * otherwise the add row.
     */
    private void showAddress() {
        if (addressItem != null) {
            address_tv.setText(addressItem.getAddress_info());
            update_address_rl.setVisibility(View.VISIBLE);
            add_address_ll.setVisibility(View.GONE);
        } else {
            update_address_rl.setVisibility(View.GONE);
            add_address_ll.setVisibility(View.VISIBLE);
        }
    }

    private void commit() {
        // The address is checked before the times, so with both missing the user only sees the
        // address message.
        if (addressItem == null) {
            ToastUtils.showMsg("请选择服务地址");
            return;
        }
        if (selectTimes.size() < 1) {
            ToastUtils.showMsg("请选择服务时间");
            return;
        }
        // sever_time is a JSON array of objects with date (yyyy-MM-dd from the pick's midnight),
        // start and end, in the order they were picked.
        JSONArray severTime = new JSONArray();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (WorkTimeitem item : selectTimes) {
            JSONObject time = new JSONObject();
            time.put("date", sdf.format(item.getSelectData()));
            time.put("start", item.getStart());
            time.put("end", item.getEnd());
            severTime.add(time);
        }
        // The access token from SPUtils goes in a header; the order fields go in the body.
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/House/submitHouseOrder");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("house_user_id", house_user_id);
        params.addBodyParameter("h_sever_id", h_sever_id + "");
        params.addBodyParameter("house_type", type_id + "");
        params.addBodyParameter("hour", hour + "");
        params.addBodyParameter("sever_time", severTime.toJSONString());
        // address_id is sent only when the address came from the saved list; a built address has
        // none.
        if (!TextUtils.isEmpty(addressItem.getAddress_id())) {
            params.addBodyParameter("address_id", addressItem.getAddress_id());
        }
        params.addBodyParameter("mobile", addressItem.getMobile());
        params.addBodyParameter("county_id", addressItem.getCounty_id());
        // The text is read from address_tv, which showAddress set from addressItem.
        params.addBodyParameter("address_info", address_tv.getText().toString());
        params.addBodyParameter("remarks", remarks_edt.getText().toString());
        if (NetworkHelper.isNetworkConnected(this)) {
            showLoadding();
            mPresenter.submitHouseOrder(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_address_ll:
            case R.id.update_address_rl:
                // Result 5 carries the chosen AddressItem.
                startActivityForResult(new Intent(this, AddressManagerActivity.class).putExtra("isOrder", true), 5);
                break;
            case R.id.commit_tv:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests and results both use 5. Cancelling leaves the current address unchanged.
        if (requestCode == 5 && resultCode == 5 && data != null) {
            addressItem = (AddressItem) data.getSerializableExtra("AddressItem");
            showAddress();
        }
        // The order exists once payment opened, so the form closes whatever payment returned; 4 closes the
        // caregiver list behind it too.
        if (requestCode == 3) {
            setResult(4, new Intent());
            finish();
        }
    }

    @Override
    public void Success(String t, int type) {
        // Every answer is first read as the common envelope. type only decides how a successful
        // answer is used.
        ResultString result = JSON.parseObject(t, ResultString.class);
        if (result.getErrcode() == 200) {
            switch (type) {
                case 256:
                    // Hours are parsed from the whole response text, not from data, and then
                    // rebuild the options.
                    severHour = JSON.parseObject(t, SeverHour.class);
                    initHours();
                    break;
                case 105:
                    List<AddressItem> addressItems = JSON.parseArray(result.getData(), AddressItem.class);
                    // When several entries are marked default, the last one wins. When none is,
                    // addressItem keeps its current value.
                    for (AddressItem item : addressItems) {
                        if (item.isIs_default()) {
                            addressItem = item;
                        }
                    }
                    showAddress();
                    break;
                case 259:
                    // The list is replaced in place, because timeAdapter holds this same list.
                    times.clear();
                    times.addAll(JSON.parseArray(result.getData(), WorkTimeitem.class));
                    // Periods already picked for this day show as checked.
                    for (WorkTimeitem item : times) {
                        item.setChecked(indexOfSelect(dayTimes.get(selectDay), item) != -1);
                    }
                    timeAdapter.notifyDataSetChanged();
                    break;
                case 260:
                    // The server prices the order from its own rates; that total is what gets paid.
                    JSONObject order = JSON.parseObject(result.getData());
                    startActivityForResult(new Intent(this, NewPayOrderActivity.class)
                            .putExtra("payOrderType", 6)
                            .putExtra("order_sn", order.getString("order_sn"))
                            .putExtra("countPrice", order.getDoubleValue("total_price"))
                            .putExtra("h_sever_id", h_sever_id)
                            .putExtra("type_id", type_id), 3);
                    break;
            }
        } else if (result.getErrcode() == 303) {
            startActivity(new Intent(this, OtherLoginActivity.class));
            finish();
            ToastUtils.showMsg(result.getMsg());
        } else if (result.getErrcode() == 506) {
            setResult(506, new Intent());
            finish();
            ToastUtils.showMsg(result.getMsg());
        } else {
            ToastUtils.showMsg(result.getMsg());
        }
    }

    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Failures are ignored here. Each action shows its own toast only for a missing network.
     */
    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * No extra listeners are needed here; clicks arrive through onClick(View) from the view
     * injector.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }
}

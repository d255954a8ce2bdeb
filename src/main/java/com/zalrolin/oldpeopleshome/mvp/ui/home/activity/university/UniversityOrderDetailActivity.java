/*
 * Shows the details of one university order and lets the user expand the other persons on it,
 * start navigation to the school, or open customer service. initViews binds the views, reads
 * college_order_id and typess from the launching intent, sets up an empty list adapter and asks
 * the presenter for the order using the saved access token. The reply comes to Success, which
 * parses the JSON, fills the text views, and keeps the persons after the first in OldManBeans for
 * the expand toggle. The toggle and map click handlers read state that Success stores, including
 * universityOrder.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityOrderPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityOrderServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CustomerServiceCentreActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.UniversityOrder;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.PackageManagerUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 高校订单详情
 */
public class UniversityOrderDetailActivity extends BaseActivity<UniversityOrderServiseContract.Presenter> implements UniversityOrderServiseContract.View {
    /**
     * An Activity reference used for Glide and for the map-app checks.
     */
    private Activity mContent = this;
    ImageView image_iv;
    TextView school_name_tv;
    TextView price_tv;
    TextView code_tv;
    TextView start_time;
    TextView surplus_times_tv;
    TextView name_tv;
    TextView old_pepole_name_tv;
    TextView IDCard_tv;
    LinearLayout person_count_ll;
    TextView person_count_tv;
    RecyclerView mlistview;
    TextView userName;
    TextView relation_tv;
    TextView address_tv;
    TextView order_number_tv;
    TextView up_time_tv;
    TextView all_money_tv;
    TextView payment_money_tv;
    TextView payment_way_tv;
    TextView Number_tv;
    TextView title_tv;
    ImageView title_back_iv;
    TextView discount_money_tv;
    ImageView Customer_service_iv;
    /**
     * The sum of use_num over all use codes, reset to 0 and rebuilt on each successful reply.
     */
    private int useCount;
    private BaseQuickAdapter<UniversityOrder.OldUserBean, BaseViewHolder> adapter;
    private UniversityOrder universityOrder;
    private String college_order_id;
    private int typess;
    /**
     * Holds the persons after the first one on the order; the list shows them only while isOk is
     * true.
     */
    private List<UniversityOrder.OldUserBean> OldManBeans = new ArrayList<>();
    /**
     * Tracks whether the extra persons are shown. The adapter starts empty, so the first tap
     * expands the list.
     */
    private boolean isOk = false;

    @Override
    protected void initViews() {
        // The layout must be set before inject, because injection looks the views up inside it.
        setContentView(R.layout.activity_university_order);
        ButterKnife.inject(this);
        // The request at the end of this method reads mPresenter, and setPresenter is the method
        // in this class that assigns it.
        new UniversityOrderPresenter(this);
        title_tv.setText("订单详情");
        college_order_id = getIntent().getStringExtra("college_order_id");
        // typess falls back to 0 when the intent has no such extra. Both values go unchanged to
        // the presenter.
        typess = getIntent().getIntExtra("typess", 0);
        LinearLayoutManager strManager = new LinearLayoutManager(this);
        strManager.setOrientation(LinearLayoutManager.VERTICAL);
        mlistview.setLayoutManager(strManager);
        // Starts with an empty list; rows are supplied only by the person toggle in onClick.
        adapter = new BaseQuickAdapter<UniversityOrder.OldUserBean, BaseViewHolder>(R.layout.item_university_order, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, UniversityOrder.OldUserBean item) {
                // These ids reuse the header's names, but they are looked up inside each row of
                // item_university_order.
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.old_pepole_name_tv, "NO." + item.getId());
                helper.setText(R.id.IDCard_tv, "身份证：" + item.getId_number() + "  年龄：" + item.getAge());
            }
        };
        mlistview.setAdapter(adapter);
        // The order arrives later through Success; nothing on screen is filled until then.
        mPresenter.getMyUniversityInfo(college_order_id, typess, SPUtils.get(UniversityOrderDetailActivity.this, "access_token","").toString());
    }

    @Override
    protected void setListener() {
        // All four listeners point at this activity, and onClick below switches on their ids.
        title_back_iv.setOnClickListener(this);
        person_count_tv.setOnClickListener(this);
        address_tv.setOnClickListener(this);
        Customer_service_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.person_count_tv:
                // Switches the adapter between an empty list and OldManBeans. setNewData replaces
                // the adapter's data each time, so collapsing leaves OldManBeans itself untouched.
                if (isOk) {
                    adapter.setNewData(new ArrayList<UniversityOrder.OldUserBean>());
                    adapter.notifyDataSetChanged();
                    isOk = false;
                } else {
                    adapter.setNewData(OldManBeans);
                    adapter.notifyDataSetChanged();
                    isOk = true;
                }
                break;
            case R.id.address_tv:
                // Prefers the Gaode map app, then Baidu Map, and otherwise opens the Gaode web
                // page in a browser. Each path reads coordinates and the address from
                // universityOrder, which Success sets.
                if (PackageManagerUtil.haveGaodeMap(mContent)) {
                    openGaodeMapToGuide();
                } else if (PackageManagerUtil.haveBaiduMap(mContent)) {
                    openBaiduMapToGuide();
                } else {
                    openBrowserToGuide();
                }
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(this, CustomerServiceCentreActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(UniversityOrderServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // errcode 200 means success. Any other code shows the server message, and 303 also sends
        // the user to the login screen.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            Gson gson = new Gson();
            // The data field is itself a JSON string, so Gson parses it a second time into
            // UniversityOrder, through the tracing wrapper.
            universityOrder = (UniversityOrder) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), new TypeToken<UniversityOrder>() {
            }.getType());
            RequestOptions options = new RequestOptions();
            // The placeholder drawable shows until Glide has loaded the school image.
            options.placeholder(R.drawable.load_error);
            Glide.with(mContent).load(universityOrder.getCollege_img()).apply(options).into(image_iv);
            school_name_tv.setText(universityOrder.getCollege_type_name());
            price_tv.setText("¥" + universityOrder.getCollege_money() + "/年");
            code_tv.setText(universityOrder.getCode());
            // The first person fills the fixed header rows; the others go to the expandable list.
            name_tv.setText(universityOrder.getOld_user().get(0).getName());
            old_pepole_name_tv.setText("NO." + universityOrder.getOld_user().get(0).getId());
            IDCard_tv.setText("身份证：" + universityOrder.getOld_user().get(0).getId_number() +
                    "   年龄：" + universityOrder.getOld_user().get(0).getAge());
            if (universityOrder.getOld_user().size() > 1) {
                person_count_ll.setVisibility(View.VISIBLE);
            } else {
                person_count_ll.setVisibility(View.GONE);
            }
            // Example: with 3 persons the text reports 3 selected and 2 more to expand.
            person_count_tv.setText("已选择【" + universityOrder.getOld_user().size() + "】人，展开剩余" + (universityOrder.getOld_user().size() - 1) + "人信息");
            userName.setText(universityOrder.getReserve_user());
            relation_tv.setText("电话：" + universityOrder.getReserve_mobile() + "   " + universityOrder.getReserve_ralation());
            address_tv.setText(universityOrder.getCollege_type_address());
            order_number_tv.setText(universityOrder.getOrder_number());
            // created_time is in seconds, so multiplying by 1000L gives the milliseconds the
            // formatter expects; for example, 1000 seconds becomes 1000000 ms. The formatter uses
            // the device's default time zone.
            up_time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(universityOrder.getCreated_time() * 1000L));
            all_money_tv.setText("¥" + universityOrder.getOrder_money());
            payment_money_tv.setText("¥" + universityOrder.getActual_money());
            // The discount is order money minus actual money, both parsed from strings. Example:
            // "100.00" and "80.50" give 19.5, which is passed to Utils.round with 2 places and
            // shown after "-¥".
            discount_money_tv.setText("-¥" + Utils.round((Double.parseDouble(universityOrder.getOrder_money()) - Double.parseDouble(universityOrder.getActual_money())), 2));
            // Only pay types 1 to 5 set a label; any other value leaves the text as the layout had
            // it.
            switch (universityOrder.getPay_type()) {
                case 1:
                    payment_way_tv.setText("一卡通");
                    break;
                case 2:
                    payment_way_tv.setText("支付宝");
                    break;
                case 3:
                    payment_way_tv.setText("微信");
                    break;
                case 4:
                    payment_way_tv.setText("积分");
                    break;
                case 5:
                    payment_way_tv.setText("银联");
                    break;
            }
            Number_tv.setText("x" + universityOrder.getOld_user().size());
            List<UniversityOrder.OldUserBean> list = new ArrayList<>();
            list.addAll(universityOrder.getOld_user());
            // With one person, the copy keeps that entry, but the person-count row is hidden
            // above. With more than one, the first is dropped because the header already shows it.
            if (list.size() > 1) {
                list.remove(0);
            }
            OldManBeans.addAll(list);
            useCount = 0;
            // Example: num 10 with use codes of 3 and 2 gives useCount 5, and the badge shows 5
            // remaining. Once uses reach or pass num, the badge switches background and shows the
            // finished text.
            if (universityOrder.getUse_code().size() > 0) {
                for (int i = 0; i < universityOrder.getUse_code().size(); i++) {
                    useCount = useCount + universityOrder.getUse_code().get(i).getUse_num();
                }
                start_time.setVisibility(View.VISIBLE);
                if ((universityOrder.getNum() - useCount) > 0) {
                    surplus_times_tv.setText("剩余" + (universityOrder.getNum() - useCount) + "次");
                } else {
                    surplus_times_tv.setBackgroundResource(R.drawable.item_home_search_shadow_left_yellow_bg);
                    surplus_times_tv.setText("已完成");
                }
                // The verification time is taken from the last use code in the list.
                start_time.setText("验证时间：" + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(universityOrder.getUse_code().get(universityOrder.getUse_code().size() - 1).getCreated_time() * 1000L)));
            } else {
                // With no use codes yet, the verification time is hidden and the badge shows the
                // not-started state on the grey background.
                start_time.setVisibility(View.GONE);
                surplus_times_tv.setBackgroundResource(R.drawable.item_login_shadow_grey_left_bg);
                surplus_times_tv.setText("未开始");
            }
        } else {
            // A 303 opens the login screen and closes this one; the toast below still shows the
            // message.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(UniversityOrderDetailActivity.this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // The Baidu URI puts latitude before longitude, while the browser URI below puts longitude
        // first.
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + universityOrder.getCollege_address()
                + "|latlng:" + universityOrder.getLatitude() + "," + universityOrder.getLongitude() +
                "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri
                .parse("androidamap://navi?sourceApplication=amap&lat=" + universityOrder.getLatitude() + "&lon="
                        + universityOrder.getLongitude() + "&dname="
                        + universityOrder.getCollege_address() + "&dev=0&style=2"));
        startActivity(intent);
    }

    private void openBrowserToGuide() {
        // Longitude comes before latitude here, and coordinate=gaode marks the coordinates as
        // Gaode's.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + universityOrder.getLongitude() + "," + universityOrder.getLatitude() + "," + universityOrder.getCollege_address() + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        startActivity(intent);
    }


    public NBSTraceUnit _nbs_trace;

    /**
     * Tracing starts before the superclass's onCreate, so the measured span includes it, and it
     * ends afterwards.
     */
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press, then leaves handling to the superclass and returns its result.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reports the stop before the superclass runs; unlike the other lifecycle hooks, no end call
     * follows.
     */
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

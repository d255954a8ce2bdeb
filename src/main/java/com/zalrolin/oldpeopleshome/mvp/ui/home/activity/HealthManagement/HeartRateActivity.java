/*
 * Shows one day of heart-rate readings for the device passed in the "imei" extra. initViews builds
 * the list, sets the date to now and calls initData, which posts imei, type, method and a seconds
 * timestamp through mPresenter.healthData. The previous-day and next-day buttons move currentDate
 * by one calendar day, update the date label and datetime, and request again. Success parses the
 * reply when errcode is 200 and the callback type is 321. It then refills the shared list behind
 * the adapter and slides the heart_tv marker along a scale of three screen-width thirds.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Context;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.HeartRateListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.HeartRateItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

/**
 * 心率
 */
public class HeartRateActivity extends BaseActivity<HealthManagerContract.Presenter> implements HealthManagerContract.View {
    /**
     * Field read by the NBS tracing hooks; nothing in this class assigns it.
     */
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView before_day_tv;
    TextView after_day_tv;
    TextView time_tv;
    TextView heart_tv;
    LinearLayout heart_ll;
    RecyclerView mRecyclerView;

    /**
     * Adapter built over the same list instance that Success clears and refills, so
     * notifyDataSetChanged is enough to redraw.
     */
    HeartRateListAdapter adapter;

    List<HeartRateItem> list = new ArrayList<>();
    /**
     * currentTime is milliseconds, while datetime holds the same moment in whole seconds as a
     * string. For example, 90500 ms becomes "90" because integer division truncates.
     */
    private long currentTime;
    private String datetime;
    private String imei;
    private Date currentDate;
    /**
     * Sent as the "type" request parameter; it is separate from the type argument of Success,
     * which shadows this field there.
     */
    private int type = 1;
    private DisplayMetrics dm;
    /**
     * One third of the screen width in pixels, the length of each band of the marker scale.
     */
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_heart_rate);
        ButterKnife.inject(this);
        // The presenter is created here; setPresenter stores what is passed to it into mPresenter,
        // which initData uses.
        new HealthManagerPresenter(this);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // For example, on a 1080 px wide screen width is 360, so the bands span 0–360, 360–720 and
        // 720–1080.
        width = dm.widthPixels / 3;
        title_tv.setText("心率");

        adapter = new HeartRateListAdapter(this,list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        Calendar c = Calendar.getInstance();
        currentTime = c.getTime().getTime();
        currentDate = c.getTime();
        time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
        datetime = (currentTime / 1000) + "";
        // May be null if the caller put no "imei" extra; it is sent to the request as is.
        imei = getIntent().getStringExtra("imei");


        initData();
    }

    /**
     * Without a connection only a toast is shown; the date label has already changed, but the list
     * keeps the previous day's rows.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams params = new RequestParams("https://api.example/public/index.php/api/Watchphone/healthData");
            params.addBodyParameter("imei", imei);
            params.addBodyParameter("type", type+"");
            params.addBodyParameter("method", "2");
            params.addBodyParameter("datetime", datetime);
            // The reply arrives later through Success or Faild, not here.
            mPresenter.healthData(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // back_iv is the id handled for finishing; the injector routes title_back_iv clicks here
        // as well.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.before_day_tv:
                Calendar c = Calendar.getInstance();
                // Starting from currentDate rather than now keeps repeated taps cumulative, one
                // day per tap.
                c.setTime(currentDate);
                c.add(Calendar.DAY_OF_MONTH, -1);
                currentTime = c.getTime().getTime();
                currentDate = c.getTime();
                time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
                // datetime must be refreshed before initData, which reads it for the request.
                datetime = (currentTime / 1000) + "";
                initData();
                break;
            case R.id.after_day_tv:
                Calendar c1 = Calendar.getInstance();
                c1.setTime(currentDate);
                c1.add(Calendar.DAY_OF_MONTH, 1);
                currentDate = c1.getTime();
                currentTime = c1.getTime().getTime();
                time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
                datetime = (currentTime / 1000) + "";
                initData();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {
    }

    @Override
    public void Success(String data, int type) {
        ResultString msg = JSON.parseObject(data, ResultString.class);
        // Replies with another errcode or type leave the list, marker and label unchanged.
        if (msg.getErrcode()==200&&type==321){
            heart_tv.setVisibility(View.GONE);
            try {
                // If data is not a JSON array, the exception is thrown before list.clear, so the
                // old rows stay while heart_tv remains hidden.
                JSONArray array = new JSONArray(msg.getData());
                list.clear();
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is re-serialised to a string and mapped onto
                    // HeartRateItem by fastjson.
                    HeartRateItem item = JSON.parseObject(array.getString(i), HeartRateItem.class);
                    list.add(item);
                }
                adapter.notifyDataSetChanged();
                if (list.size()>0){
                    int px = 0;
                    // Only the first item's rate positions the marker.
                    int heartrate = list.get(0).getHeartrate();
                    // Worked examples with width 360: a rate of 40 gives 360*40/60 = 240; 80 gives
                    // 360+360*20/40 = 540.
                    if (heartrate<=60){
                         px = width * heartrate /60;
                    }else if(heartrate>60&&heartrate<=100){
                         px = width +  width*(heartrate-60)/40;
                    }else{
                        // A rate of 130 gives 720+360*30/60 = 900. A rate of 220 would give 1440,
                        // which is clamped to the screen width of 1080.
                        px = Math.min(dm.widthPixels , width*2+ width*(heartrate-100)/60);
                    }
                    heart_tv.setText(list.get(0).getHeartrate()+"次/分");
                    // Subtracting half the label width centres heart_tv over px rather than
                    // starting it there.
                    heart_ll.setPadding(px-heart_tv.getWidth()/2, 0, 0, 0);

                    heart_tv.setVisibility(View.VISIBLE);
                }else{
                    // With no items, the rate is taken as 0, the label reads 0 次/分, and the marker
                    // stays hidden.
                    int px = 0;
                    int heartrate = 0;
                    if (heartrate<=60){
                        px = width * heartrate /60;
                    }else if(heartrate>60&&heartrate<=100){
                        px = width +  width*(heartrate-60)/40;
                    }else{
                        px = Math.min(dm.widthPixels , width*2+ width*(heartrate-100)/60);
                    }
                    heart_tv.setText(0+"次/分");
                    heart_ll.setPadding(heart_tv.getWidth() , 0, 0, 0);

                    heart_tv.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void Faild() {

    }


    @Override
    protected void onClick(int resId) {

    }

    /**
     * This and the lifecycle overrides below only wrap the super call with NBS hooks and keep the
     * platform behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

/*
 * Lists the user's saved cities in a vertical RecyclerView, loaded from shared preferences as a
 * JSON array stored under the user id plus "add_city_json_data". Entries missing a province or
 * city are dropped, then a placeholder entry with id "-1" is appended before the list goes to
 * AddCityWeatherAdapter. The on-screen back button returns result code 2 to the caller; the
 * remaining lifecycle overrides only forward to tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherProCityAddressEntity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherAddCityActivity extends AppCompatActivity implements View.OnClickListener{

    public NBSTraceUnit _nbs_trace;
    RecyclerView mRecycler;
    List<WeatherProCityAddressEntity> list;
    AddCityWeatherAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weather_add_city);
        initView();
        initOnclick();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        mRecycler = (RecyclerView) findViewById(R.id.mRecycler);
        LinearLayoutManager mManager = new LinearLayoutManager(getApplicationContext());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mManager);
        list = new ArrayList<>();
        String user_id = SPUtils.get(getApplicationContext(), "user_id", "").toString();
        // The key is prefixed with the user id, so each user keeps a separate list; user "42"
        // reads "42add_city_json_data".
        String cityData = SPUtils.get(getApplicationContext(), user_id+"add_city_json_data", "").toString();
        // An empty string means nothing is saved, leaving list as the empty ArrayList created
        // above.
        if(cityData!=null && !cityData.equals("")){
            list = JSON.parseArray(cityData, WeatherProCityAddressEntity.class);
            // drop saved entries without a usable province or city
            for (int i=list.size()-1;i>=0;i--){
                // The loop runs from the end so remove(i) never shifts an entry not yet checked;
                // with 3 entries, removing index 2 leaves 0 and 1 in place. The literal string
                // "null" counts as missing, like null or "".
                if(list.get(i).getProvince()==null||list.get(i).getProvince().equals("")||list.get(i).getProvince().equals("null")){
                    list.remove(i);
                }else {
                    if(list.get(i).getCity()==null||list.get(i).getCity().equals("")||list.get(i).getCity().equals("null")){
                        list.remove(i);
                    }
                }
            }
        }
        // Appended after filtering so it is always last and the adapter always gets at least one
        // item, even when nothing is saved.
        WeatherProCityAddressEntity weatherProCityAddressEntity=new WeatherProCityAddressEntity();
        weatherProCityAddressEntity.setId("-1");
        list.add(weatherProCityAddressEntity);
        mAdapter = new AddCityWeatherAdapter(this, list);
        mRecycler.setAdapter(mAdapter);
    }

    private void initOnclick() {
        findViewById(R.id.return_rea).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.return_rea:
                // Only this button sets result code 2; the system back key goes through onKeyDown
                // to default handling, which does not set it.
                setResult(2,new Intent(this, WeatherHomeActivity.class));
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key for tracing, then defers to the default handling.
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
        // Only tracing hooks wrap super.onResume; the city list is read once in onCreate, not
        // refreshed on resume.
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

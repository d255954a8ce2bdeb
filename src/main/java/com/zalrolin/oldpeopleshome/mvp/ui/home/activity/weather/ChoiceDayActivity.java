/*
 * Shows categories of labels as list rows, each row holding a grid of label buttons, under two
 * tabs (yirea and jirea) that set typeInt to 1 or 2. typeInt picks whether the yi or ji list feeds
 * the outer adapter and which sub-list of each category fills its grid. Every onResume posts to a
 * remote endpoint, parses the JSON reply with fastjson, and on errcode "200" replaces yi and ji
 * and reloads the list. Tapping a label flips its choice flag, redraws that grid and opens
 * ChoiceDataDetailActivity with the label id and typeInt. typeInt is shared state read at render
 * time by the tabs, the network callback and both adapters.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherChoiceDateOneEntity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherChoiceDateTwoEntity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherChoiceJiDateEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ChoiceDayActivity extends AppCompatActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private ImageView yipic;
    private TextView yitxt;
    private ImageView yibottom;
    private ImageView jipic;
    private TextView jitxt;
    private ImageView jibottom;
    /**
     * Starts empty and is replaced wholesale by each successful response, so choice flags set on
     * the old entries are lost after a reload.
     */
    private ArrayList<WeatherChoiceDateOneEntity> yi=new ArrayList<>();
    private ArrayList<WeatherChoiceDateOneEntity> ji=new ArrayList<>();
    /**
     * 1 selects the yi lists and any other value selects ji; adapters read it when they bind, not
     * when they are created.
     */
    private int typeInt=1;
    private ListView listview_item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole create step is timed;
        // activityCreateEndIns at the end closes that span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choice_day);
        initView();
        initOnclick();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        yipic = (ImageView) findViewById(R.id.yipic);
        yitxt = (TextView) findViewById(R.id.yitxt);
        yibottom = (ImageView) findViewById(R.id.yibottom);
        jipic = (ImageView) findViewById(R.id.jipic);
        jitxt = (TextView) findViewById(R.id.jitxt);
        jibottom = (ImageView) findViewById(R.id.jibottom);
        listview_item = (ListView) findViewById(R.id.listview_item);
        // adapter is a field initialiser, so it already exists when initView runs even though it
        // is declared further down.
        listview_item.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Fetching here rather than in onCreate refreshes the labels each time the screen returns,
        // for example after the detail screen closes.
        choiceData();
        // Paired with onPageEnd in onPause so analytics records time spent on this page.
        MobclickAgent.onPageStart("ChoiceDayActivity");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initOnclick() {
        findViewById(R.id.return_rea).setOnClickListener(this);
        findViewById(R.id.yirea).setOnClickListener(this);
        findViewById(R.id.jirea).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.return_rea:
                finish();
                break;
            case R.id.yirea:
                typeInt=1;
                yitxt.setTextColor(getResources().getColor(R.color.white));
                jitxt.setTextColor(getResources().getColor(R.color.bbbbb));

                yipic.setImageResource(R.mipmap.ic_bag_yi);
                jipic.setImageResource(R.mipmap.ic_ji);

                yibottom.setImageResource(R.mipmap.ic_underline);
                // Resource id 0 clears the image, removing the underline from the unselected tab.
                jibottom.setImageResource(0);
                if(typeInt==1){
                    // Resetting the list makes getView rebuild every row's grid from the sub-list
                    // that matches the new typeInt.
                    adapter.setList(yi);

                }else {
                    adapter.setList(ji);

                }
                break;
            case R.id.jirea:
                typeInt=2;
                yitxt.setTextColor(getResources().getColor(R.color.bbbbb));
                jitxt.setTextColor(getResources().getColor(R.color.white));

                yipic.setImageResource(R.mipmap.ic_circle3);
                jipic.setImageResource(R.mipmap.ic_bag_ji);

                yibottom.setImageResource(0);
                // Mirrors the yirea case with the highlight, icons and underline swapped to the ji
                // tab.
                jibottom.setImageResource(R.mipmap.ic_underline);
                if(typeInt==1){
                    adapter.setList(yi);

                }else {
                    adapter.setList(ji);

                }
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void choiceData() {
        RequestParams params = new RequestParams("https://admin.calendar-service.example/public/index.php/api/Calendar/getLabel");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WeatherChoiceJiDateEntity choiceJiDateEntity = JSON.parseObject(result, WeatherChoiceJiDateEntity.class);
                // Comparing from the literal side keeps a null errcode from throwing; only the
                // string "200" counts as success.
                if (choiceJiDateEntity != null && "200".equals(choiceJiDateEntity.getErrcode())) {
                    yi=choiceJiDateEntity.getData().getYi();
                    ji=choiceJiDateEntity.getData().getJi();
                    // Checks typeInt at reply time because the user may switch tabs while the
                    // request is in flight.
                    if(typeInt==1){
                        adapter.setList(yi);

                    }else {
                        adapter.setList(ji);

                    }
                }
            }

            // Failures and cancellation leave the list showing whatever yi or ji was last set.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Outer adapter with one row per category; each bind creates a fresh grid adapter for that
     * row.
     */
    private BaseListAdapter<WeatherChoiceDateOneEntity> adapter=new BaseListAdapter<WeatherChoiceDateOneEntity>(null) {
        @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView==null){
                convertView = getLayoutInflater().inflate(R.layout.zhejiri_itme_layout,null);
            }
            final TextView titlename = ViewHolder.get(convertView,R.id.titlename);
            final GridView gridView = ViewHolder.get(convertView,R.id.gridview_remen);
            View bottom_line = ViewHolder.get(convertView,R.id.bottom_line);
            final WeatherChoiceDateOneEntity dateOneEntity = mAdapterDatas.get(position);
            // Concatenating with "" turns a null category into the text "null" rather than
            // throwing.
            titlename.setText(dateOneEntity.getCategory()+"");
            // Hides the divider under the last row only; with 3 categories, position 2 hides it.
            // The else branch is needed because recycled rows may arrive with it hidden.
            if(position==mAdapterDatas.size()-1){
               bottom_line.setVisibility(View.GONE);
            }else {
                bottom_line.setVisibility(View.VISIBLE);
            }
            ArrayList<WeatherChoiceDateTwoEntity> list_gridview=new ArrayList<WeatherChoiceDateTwoEntity>();
            // The same category entry carries both sub-lists, so the grid content follows typeInt,
            // not which outer list is bound.
            if(typeInt==1){
                list_gridview=dateOneEntity.getYi();
            }else {
                list_gridview=dateOneEntity.getJi();
            }
            List<String> data_item=new ArrayList<String>();
            for(int i=0;i<list_gridview.size();i++){
                data_item.add(list_gridview.get(i).getLabel_name());
            }
            // Inner adapter with one button per label; it captures the outer position so its click
            // handler can find the category in yi or ji.
            BaseListAdapter<WeatherChoiceDateTwoEntity> arrayAdapter_gridview_item= new BaseListAdapter<WeatherChoiceDateTwoEntity>(list_gridview) {
				@Override
				public View getView(final int position_type, View convertView, ViewGroup parent) {
                                    if (convertView==null){
                                        convertView = getLayoutInflater().inflate(R.layout.choicejiri_gridview_item, null);
                                    }
                                    TextView btn = ViewHolder.get(convertView, R.id.btn);
                                    final WeatherChoiceDateTwoEntity weatherChoiceDateTwoEntity = mAdapterDatas.get(position_type);
                                    btn.setText(weatherChoiceDateTwoEntity.getLabel_name());
                                    if(weatherChoiceDateTwoEntity.isChoice()){
                                        btn.setBackgroundResource(R.drawable.lable_yellow_bg4);
                                    }else {
                                        btn.setBackgroundResource(R.drawable.lable_yellow_bg4);
                                    }
                                    
                                    btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Locates the label by outer row position and button index in the list for
						// the current tab, flips its choice flag, redraws this grid, then opens
						// the detail screen.
						NBSActionInstrumentation.onClickEventEnter(v, this);
						if(typeInt==1){
							mAdapterDatas.get(position_type).setChoice(!yi.get(position).getYi().get(position_type).isChoice());
                                                        yi.get(position).getYi().get(position_type).setChoice(!yi.get(position).getYi().get(position_type).isChoice());
						}else {
							mAdapterDatas.get(position_type).setChoice(!ji.get(position).getJi().get(position_type).isChoice());
                                                        ji.get(position).getJi().get(position_type).setChoice(!ji.get(position).getJi().get(position_type).isChoice());
                                                    }
                                                notifyDataSetChanged();
                                                // Passes the label id and the active tab so the
                                                // detail screen knows which kind of label was
                                                // picked.
                                                startActivity(new Intent(getApplicationContext(), ChoiceDataDetailActivity.class)
                                                    .putExtra("label_id",weatherChoiceDateTwoEntity.getLabel_id())
                                                    .putExtra("typeInt",typeInt)
                                            );
						NBSActionInstrumentation.onClickEventExit();
					}
                                        });
                                    return convertView;
				}
			};
            // A new grid adapter is set on every bind, so recycled rows never keep labels from
            // another category.
            gridView.setAdapter(arrayAdapter_gridview_item);
            return convertView;
        }
    };
    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page span opened in onResume.
        MobclickAgent.onPageEnd("ChoiceDayActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key press for tracing; handling is left to the default behaviour.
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
    public void onStart() {
        // Reports the start and stop to the state monitor before the super calls, keeping the
        // tracing's view of foreground activities current.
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

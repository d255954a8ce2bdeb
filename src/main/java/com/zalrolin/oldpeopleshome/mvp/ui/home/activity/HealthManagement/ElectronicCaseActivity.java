/*
 * Shows the user's electronic medical records as a paged, searchable list in which rows can be
 * checked, and hands the checked ones back to the caller. initViews builds the list and asks the
 * presenter for page 1. Pull-to-refresh, load-more, the keyboard search action and a return from
 * UpCaseActivity with result 4 all send the same request, using the shared page and search fields.
 * Success merges each reply into mList and re-checks the ids the caller passed in. The confirm
 * view packs the checked ids into the result and closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ElectronicCaseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ElectronicCasePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.UpCaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.ElectronicCaseBean;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe：电子病历选择
 */

public class ElectronicCaseActivity extends BaseActivity<ElectronicCaseContract.Presenter> implements ElectronicCaseContract.View {

    public NBSTraceUnit _nbs_trace;
   private Activity mContent=this;
    RecyclerView recyclerView;
    ImageView  finish_img;
    TextView up_date_tv,ok_tv;
    EditText Search_edt;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Backs the adapter directly: Success clears and fills this same list and then notifies the
     * adapter, and onClick reads the check flags from it.
     */
    private List<ElectronicCaseBean.ListBean> mList=new ArrayList<>();
    private BaseQuickAdapter<ElectronicCaseBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * Page number sent with every request of 20 rows. The value 1 means a fresh list, which
     * Success clears before adding.
     */
    private int page=1;
    /**
     * Set when a load-more request starts, and cleared when a reply with flag 1038 or a failure
     * arrives. Faild uses it to step page back only after a failed load-more.
     */
    private boolean loadingMore;
    /**
     * Search text sent with every request. It is null until the first search action, and is then
     * kept for later refreshes and load-mores.
     */
    private String search;
    private String medical_record;
    /**
     * Ids from the medical_record extra that should appear checked. Null when that extra is absent
     * or empty.
     */
    String[] medicalRecordIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_electronic_case);
        // Views must be injected before anything below touches recyclerView or the other view
        // fields.
        ButterKnife.inject(this);
        //初始化 presenter
        new ElectronicCasePresenter(this);


        medical_record = getIntent().getStringExtra("medical_record");

        if (!TextUtils.isEmpty(medical_record)){
            // A value such as "12,15" becomes {"12","15"}, and a single id becomes a one-element
            // array.
            if (medical_record.indexOf(",")!=-1){
                medicalRecordIds = medical_record.split(",");
            }else {
                medicalRecordIds = new String[]{medical_record};
            }

        }
        LinearLayoutManager gridLayoutManager=new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        //适配器
        mAdapter = new BaseQuickAdapter<ElectronicCaseBean.ListBean, BaseViewHolder>(R.layout.item_electronic_case, mList) {
            // Runs for each row as it is bound. The title is prefixed with the creation date:
            // created_time is in seconds and is multiplied by 1000 before TimeUtil formats it. The
            // check icon follows the item's chick flag.
            @Override
            protected void convert(BaseViewHolder helper, final ElectronicCaseBean.ListBean item) {
                helper.setText(R.id.name_tv,"【"+ TimeUtil.getDateTime(item.getCreated_time()*1000L, "yyyy-MM-dd")+"】"+item.getTitle());
                ImageView imageView=(ImageView) helper.getView(R.id.chick_img);
                if(item.isChick()){
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_choose_case_pressed));
                }else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_choose_case));
                }
                // The listener is set again on every bind so that it holds the item now shown in
                // this row. Toggling flips chick and redraws all rows so the icon updates.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        item.setChick(!item.isChick());
                        mAdapter.notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Deleting only sends the request with this item's id and shows loading; mList
                // itself is not changed here.
                helper.getView(R.id.delete_rel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        showLoadding();
                        mPresenter.del_medical_record(item.getMedical_record_id(),SPUtils.get(mContent,"access_token","").toString());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        showLoadding();
        // First load asks for page 1 of 20 rows with search still null. The access token and user
        // id come from SPUtils, with "" passed as the default for each.
        mPresenter.get_medical_record(search,SPUtils.get(mContent,"access_token","").toString(),page+"","20",SPUtils.get(mContent,"user_id","").toString());
    }

    @Override
    protected void setListener() {
        finish_img.setOnClickListener(this);
        up_date_tv.setOnClickListener(this);
        ok_tv.setOnClickListener(this);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before asking, so a failed reply has to lower it again. Success
                // and Faild both do that, keeping page on the last page actually shown.
                page++;
                loadingMore=true;
                mPresenter.get_medical_record(search,SPUtils.get(mContent,"access_token","").toString(),page+"","20",SPUtils.get(mContent,"user_id","").toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 but keeps the current search. The list is only cleared
                // once the reply succeeds.
                page=1;
                mPresenter.get_medical_record(search,SPUtils.get(mContent,"access_token","").toString(),page+"","20",SPUtils.get(mContent,"user_id","").toString());
            }
        });
        Search_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search=Search_edt.getText().toString();
                    closeKeyWord();
                    // A new search restarts at page 1, so Success replaces the list instead of
                    // appending to it.
                    page=1;
                    showLoadding();
                    mPresenter.get_medical_record(search,SPUtils.get(mContent,"access_token","").toString(),page+"","20",SPUtils.get(mContent,"user_id","").toString());
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onClick(int view) {
        switch (view){
            case R.id.finish_img:
                finish();
                break;
            case R.id.up_date_tv:
                startActivityForResult(new Intent(mContent, UpCaseActivity.class),3);
                break;
            case R.id.ok_tv:
                StringBuffer stringBuffer=new StringBuffer();
                String name="";
                // Collects every checked record id, each followed by a comma, so checking ids 5
                // and 9 gives "5,9,".
                for (int i=0;i<mList.size();i++){
                    if(mList.get(i).isChick()){
                        if (i==0){
                            name=mList.get(i).getTitle();
                        }
                        stringBuffer.append(mList.get(i).getMedical_record_id()+",");
                    }
                }
                // Sets name to the title of the first checked row, overriding whatever the loop
                // above set.
                for (int i=0;i<mList.size();i++){
                    if(mList.get(i).isChick()){
                        name=mList.get(i).getTitle();
                        break;
                    }
                }

                // An empty buffer means nothing was checked, so the screen stays open and shows a
                // prompt.
                if (TextUtils.isEmpty(stringBuffer.toString())){
                    ToastUtils.showMsg("请选择病历");
                    return;
                }

                Intent intent=new Intent();
                intent.putExtra("texte_name",name);
                intent.putExtra("texte_img",stringBuffer.toString());
                // Result code 2 carries the first checked title in texte_name and the id string in
                // texte_img.
                setResult(2,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 4 from the request started with code 3 reloads the list; any other return
        // leaves it as it is.
        if (requestCode == 3 && resultCode == 4) {
            showLoadding();
            page=1;
            mPresenter.get_medical_record(search,SPUtils.get(mContent,"access_token","").toString(),page+"","20",SPUtils.get(mContent,"user_id","").toString());
        }

    }

    @Override
    public void setPresenter(ElectronicCaseContract.Presenter presenter) {
           mPresenter=presenter;
    }

    @Override
    public void Success(String json, int RquestFlag) {
        // Clearing loadingMore before the errcode check means a later Faild call will not lower
        // page again for a load-more that already got a reply.
        if (RquestFlag==1038){
            loadingMore=false;
        }
        ResultString resultString= JSON.parseObject(json, ResultString.class);
        // Any errcode other than 200 only shows the server message. The list is left unchanged,
        // and a page raised by load-more is stepped back so the next load-more asks for it again.
        if (resultString.getErrcode()==200){
            switch (RquestFlag){
                case 1038:
                    // Page 1 replaces the list; later pages append to it.
                    if(page==1){
                        mList.clear();
                    }
                    Gson gson=new Gson();
                    Type type = new TypeToken<ElectronicCaseBean>() {}.getType();
                    ElectronicCaseBean mlistCaseBean= (ElectronicCaseBean) NBSGsonInstrumentation.fromJson(gson,resultString.getData(),type);
                    mList.addAll(mlistCaseBean.getList());
                    // Runs over the whole list, not only the new page. So after each page arrives,
                    // any row whose id is in medicalRecordIds is checked again, even if the user
                    // had unchecked it.
                    if (medicalRecordIds!=null){
                        for (int i=0;i<medicalRecordIds.length;i++){
                            for (int j=0;j<mList.size();j++){
                                if (medicalRecordIds[i].equals(mList.get(j).getMedical_record_id())){
                                    mList.get(j).setChick(true);
                                }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1040:
                    ToastUtils.showMsg(resultString.getMsg());
                    // Flag 1040 shows the server message, then reloads from page 1 with the
                    // current search.
                    page=1;
                    showLoadding();
                    mPresenter.get_medical_record(search,SPUtils.get(mContent,"access_token","").toString(),page+"","20",SPUtils.get(mContent,"user_id","").toString());
                    break;

            }
        }else {
            if (RquestFlag==1038&&page>1){
                page--;
            }
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    @Override
    public void Faild() {
        // Only a failed load-more lowers page; a failed refresh or search leaves page at 1.
        if (loadingMore&&page>1){
            page--;
        }
        loadingMore=false;
    }

    @Override
    public void finishLoad() {
        // Both indicators are stopped whichever request ended, because one listener drives both
        // refresh and load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * These lifecycle overrides only wrap the super calls with the monitoring agent's calls; all
     * other behaviour comes from BaseActivity.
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

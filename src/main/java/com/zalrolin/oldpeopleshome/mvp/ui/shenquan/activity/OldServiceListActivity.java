/*
 * Shows a paged, filterable list of services for one home and lets the user set how many times
 * each is chosen, then hands the selection back when back is pressed. initViews reads the home,
 * the earlier selection and the starting type from the intent, and asks the presenter for service
 * types and the first page. Replies arrive in Success keyed by tag, and finishLoad stops the
 * refresh spinner. Two drop-down checkboxes filter by care level and by service type, and each
 * filter change reloads from page 1. The count dialog edits an item's selectTimes and rebuilds
 * mSelectServiseList on commit.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionSercisePresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.SeverType;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopuwindowListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.ServiceListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CompositeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity;
import com.zalrolin.oldpeopleshome.utils.TeamPopuwindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OldServiceListActivity extends BaseActivity<PensionServiseContract.Presenter>implements PensionServiseContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    MyListView mlistview;
    SwipyRefreshLayout swipe_container;
    CheckBox CheckBox1;
    CheckBox CheckBox2;
    TextView select_times_tv;
    /**
     * Items of every page loaded so far, backing the adapter. Page 1 replaces the contents and
     * later pages append to it.
     */
    List<ServiseItem> serviseItems=new ArrayList<>();
    /**
     * The four fixed care-level entries. The index of the chosen entry becomes compositeType.
     */
    private List<CompositeItem> list=new ArrayList<>();
    /**
     * A "全部" entry at index 0, followed by the types from the server. It is filled in Success
     * under tag 215.
     */
    private List<SeverType> severTypes=new ArrayList<>();
    ServiceListAdapter adapter;
    private TeamPopuwindow compositeTeamPopuwindow,lifeTeamPopuwindow;
    /**
     * Index of the chosen care-level entry as a string, so "0" is the "全部" entry. It is sent as
     * the first argument of getHospiceSever.
     */
    private String compositeType="0";
    /**
     * 1-based page number. Pages are requested 10 items at a time.
     */
    private int pageIndex=1;
    /**
     * Type-id filter. It starts as the intent's typeId and is empty when "全部" is chosen.
     */
    private String lifeTeamType="";
    private boolean isfirst=true;
    OldHomeRoomDetail oldHomeRoomDetail;
    /**
     * Set when the last page held fewer than 10 items. It stops further pull-up loading.
     */
    private boolean isEnd;
    SelectServiseList mSelectServiseList;
    /**
     * Sum of selectTimes over the selection, shown as "N项". It starts from the intent extra, which
     * defaults to -1.
     */
    int countServise;
    private Dialog selectServiseDialog;
    /**
     * Working count while the dialog is open. It is written to the item only on commit.
     */
    private int ItemServiseTimes;
    private TextView dialog_servise_money_tv,dialog_times_tv,dialog_servise_unit_tv;
    private double count_select_servise_money;
    private ImageView dialog_img_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_old_service_list);
        ButterKnife.inject(this);
        // initData below calls mPresenter, so the presenter must be in place by then.
        new PensionSercisePresenter(this);
        title_tv.setText("养老服务");
        CheckBox2.setText(getIntent().getStringExtra("typeName"));
        lifeTeamType = getIntent().getStringExtra("typeId");
        // Both extras are used without null checks, by getServiseList and by the dialog commit, so
        // callers must pass them.
        oldHomeRoomDetail= (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
        mSelectServiseList= (SelectServiseList) getIntent().getSerializableExtra("SelectServiseList");
        countServise=getIntent().getIntExtra("countServise",-1);
        // Without a countServise extra this shows "-1项" until the first commit recomputes the
        // total.
        select_times_tv.setText(countServise+"项");
        initData();
        adapter=new ServiceListAdapter(this,serviseItems);
        mlistview.setAdapter(adapter);
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                Intent intent=new Intent(OldServiceListActivity.this, PensionServiseDetailNewActivity.class);
                // position indexes serviseItems directly because the adapter was built on that
                // same list.
                intent.putExtra("ServiseItem",serviseItems.get(position));
                    startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        // A top pull reloads page 1. A bottom pull loads the next page unless isEnd is set; then
        // no request is made, so the spinner is stopped here.
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction== SwipyRefreshLayoutDirection.TOP){
                    pageIndex=1;
                    getServiseList();
                }else{
                    if (!isEnd){
                        pageIndex++;
                        getServiseList();
                    }else {
                        ToastUtils.showMsg("没有更多数据");
                        swipe_container.setRefreshing(false);
                    }
                }
            }
        });
        // The type popup is built here while severTypes is still empty. Success under tag 215
        // builds it again once the types arrive.
        initCompositeTeamPopuwindow();
        initLifeTeamPopuwindow();
        // Both adapter callbacks open the count dialog for the item at pos, passing 0 for add and
        // 1 for update.
        adapter.setAddSelectClickListener(new ServiceListAdapter.AddSelectClickListener() {
            @Override
            public void addClick(int pos) {

                showSelectServise(0,pos);
            }
        });
        adapter.setUpdateClickListener(new ServiceListAdapter.UpdateClickListener() {
            @Override
            public void updateClick(int pos) {
                showSelectServise(1,pos);
            }
        });
    }

    private void initData() {
        // Without a connection neither the types nor the first page is requested, so the list
        // stays empty until a pull.
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.severType();
            getServiseList();

        } else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }
    private void getServiseList() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The page size of 10 matches the isEnd test in Success.
            mPresenter.getHospiceSever(""+compositeType,lifeTeamType,oldHomeRoomDetail.getHospice_id(),""+pageIndex,"10");

        } else {
            ToastUtil.TextToast(this,"请检查网络连接");
            // Undoes the increment from a bottom pull, so the next pull asks for the same page.
            // For example, pageIndex 3 goes back to 2.
            if (pageIndex>1){
                pageIndex--;
            }
            // No request was sent, so the spinner must be stopped here.
            swipe_container.setRefreshing(false);
        }
    }
    private void initCompositeTeamPopuwindow(){
        compositeTeamPopuwindow=new TeamPopuwindow(this);
                list.add(new CompositeItem(true,"全部"));
                list.add(new CompositeItem(false,"全护理"));
                list.add(new CompositeItem(false,"半护理"));
                list.add(new CompositeItem(false,"可自理"));
        compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(OldServiceListActivity.this,list,0));
        compositeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only the clicked entry is left checked.
                for (int i = 0; i < list.size(); i++) {
                    if (i==pos){
                        list.get(i).setCheckd(true);
                    }else{
                        list.get(i).setCheckd(false);
                    }
                }
                // For example, picking "半护理" at index 2 sends compositeType "2" and reloads page
                // 1.
                compositeType=""+pos;
                pageIndex=1;
                getServiseList();
                        // A new adapter is set so the popup shows the new checked flags.
                        compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(OldServiceListActivity.this,list,0));
                // Choosing "全部" puts back the default label "服务对象".
                if (list.get(pos).getName().equals("全部")) {
                    CheckBox1.setText("服务对象");
                } else {
                    CheckBox1.setText(list.get(pos).getName() );
                }
                compositeTeamPopuwindow.dismiss();
            }
        });
        // However the popup closes, CheckBox1 is unchecked and its text color is reset.
        compositeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                CheckBox1.setChecked(false);
                CheckBox1.setTextColor(getResources().getColor(R.color.content_text));
            }
        });

        // Checking the box opens its popup and closes the other filter. If the box is unchecked
        // while the popup still shows, it is re-checked, so it clears only through the dismiss
        // listener after the popup has closed.
        CheckBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    compositeTeamPopuwindow.showAsDropDown(CheckBox1);
                    CheckBox1.setTextColor(getResources().getColor(R.color.yellow));
                    CheckBox2.setChecked(false);
                    CheckBox2.setTextColor(getResources().getColor(R.color.content_text));
                    lifeTeamPopuwindow.dismiss();
                }else{
                    if (compositeTeamPopuwindow.isShowing()){
                        CheckBox1.setChecked(true);
                    }
                }

            }
        });
    }
    private void initLifeTeamPopuwindow(){
        lifeTeamPopuwindow=new TeamPopuwindow(this);
        setLifeTeamAdapter();

        lifeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Index 0 is the "全部" entry, which has no type id, so pos 0 clears the filter
                // instead of reading getType_id.
                for (int i = 0; i < severTypes.size(); i++) {
                    if (i==pos){
                        severTypes.get(i).setChecked(true);
                    }else{
                        severTypes.get(i).setChecked(false);
                    }
                }
                if (pos==0){
                    lifeTeamType="";
                }else{
                    lifeTeamType=""+severTypes.get(pos).getType_id();
                }
                pageIndex=1;
                getServiseList();
                CheckBox2.setText( severTypes.get(pos).getType_name());
                if (severTypes.get(pos).getType_name().equals("全部")) {
                    CheckBox2.setText("生活照料");
                } else {
                    CheckBox2.setText( severTypes.get(pos).getType_name());
                }
                // The adapter is rebuilt from severTypes so the new checked flags show.
                setLifeTeamAdapter();
                lifeTeamPopuwindow.dismiss();
            }
        });
        lifeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                CheckBox2.setChecked(false);
                CheckBox2.setTextColor(getResources().getColor(R.color.content_text));
            }
        });

        // This mirrors CheckBox1's handler: opening this popup closes the care-level popup and
        // unchecks that box.
        CheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    lifeTeamPopuwindow.showAsDropDown(CheckBox2);
                    CheckBox2.setTextColor(getResources().getColor(R.color.yellow));
                    compositeTeamPopuwindow.dismiss();
                    CheckBox1.setChecked(false);
                    CheckBox1.setTextColor(getResources().getColor(R.color.content_text));
                }else{
                    if (lifeTeamPopuwindow.isShowing()){
                        CheckBox2.setChecked(true);
                    }
                }

            }
        });
    }

    /**
     * Lists the loaded service types, "全部" first, with the chosen one checked.
     */
    private void setLifeTeamAdapter(){
        List<CompositeItem> typeItems=new ArrayList<>();
        for (SeverType severType : severTypes) {
            typeItems.add(new CompositeItem(severType.isChecked(),severType.getType_name()));
        }
        lifeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(OldServiceListActivity.this,typeItems,0));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Returns the selection, with every committed dialog change, under "SelectServiseList"
        // with result code 3.
        if (v.getId() == R.id.back_iv) {
            Intent intent=new Intent();
            intent.putExtra("SelectServiseList",mSelectServiseList);
            setResult(3,intent);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Opens a full-width dialog to set how many times the item at pos is chosen. pos indexes
     * serviseItems.
     */
    private void showSelectServise(int type, final int pos) {
        // The dialog starts from the item's stored count. Cancel drops any edits because only
        // commit writes the count back.
        ItemServiseTimes=serviseItems.get(pos).getSelectTimes();
        selectServiseDialog = new AlertDialog.Builder(OldServiceListActivity.this).create();

        selectServiseDialog.show();
        Window window = selectServiseDialog.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(OldServiceListActivity.this, R.layout.dialog_select_servise_layout, null);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog_servise_money_tv = (TextView) view.findViewById(R.id.dialog_servise_money_tv);
        dialog_servise_money_tv.setText(serviseItems.get(pos).getSever_money());
        dialog_servise_unit_tv = (TextView) view.findViewById(R.id.dialog_servise_unit_tv);
        dialog_servise_unit_tv.setText("/"+serviseItems.get(pos).getUnit());
        dialog_img_iv = (ImageView) view.findViewById(R.id.dialog_img_iv);
        if (!TextUtils.isEmpty(serviseItems.get(pos).getSever_img())) {
            // sever_img may hold several comma-separated URLs. Only the first is loaded, with
            // load_error as the placeholder.
            String[] sever_img = serviseItems.get(pos).getSever_img().split(",");
            RequestOptions options = new RequestOptions();
            options.placeholder( R.drawable.load_error);
            Glide.with(this).load(sever_img[0]).apply(options).into(dialog_img_iv);

        }
        dialog_times_tv = (TextView) view.findViewById(R.id.dialog_times_tv);
        dialog_times_tv.setText(ItemServiseTimes+"");
        selectServiseDialog.setCanceledOnTouchOutside(false);
        // dialog spans the full screen width
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 1.00);
        window.setAttributes(lp);
        window.setContentView(view);
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selectServiseDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.dialog_subtract_times_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The count never goes below 0. The add button has no upper bound.
                if (ItemServiseTimes>0){
                    ItemServiseTimes--;
                    dialog_times_tv.setText(ItemServiseTimes+"");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.dialog_add_times_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ItemServiseTimes++;
                dialog_times_tv.setText(ItemServiseTimes+"");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The count is written into the loaded item first, so the second loop below picks
                // it up.
                serviseItems.get(pos).setSelectTimes(ItemServiseTimes);
                adapter.notifyDataSetChanged();
                selectServiseDialog.dismiss();
                // Totals are rebuilt from scratch over all loaded items and earlier selected items
                // not loaded now. countServise sums the counts, so 2 of one service plus 1 of
                // another shows "3项".
                countServise=0;
                count_select_servise_money=0.0;
                List<ServiseItem> listServise=new ArrayList<>();
                // An item chosen earlier but not on a loaded page still counts. If its sever_id
                // matches a loaded item it is skipped here, because the loaded copy holds the
                // current count.
                for (ServiseItem selected : mSelectServiseList.getServiseItemList()) {
                    boolean loaded=false;
                    for (int j = 0; j < serviseItems.size(); j++) {
                        if (selected.getSever_id().equals(serviseItems.get(j).getSever_id())){
                            loaded=true;
                        }
                    }
                    if (!loaded && selected.getSelectTimes()>0){
                        countServise+=selected.getSelectTimes();
                        // sever_money is a string parsed by Double.valueOf. For example, 2 times
                        // at "30" adds 60.0.
                        count_select_servise_money+=selected.getSelectTimes()*Double.valueOf(selected.getSever_money());
                        listServise.add(selected);
                    }
                }
                for (int i = 0; i < serviseItems.size(); i++) {
                    if (serviseItems.get(i).getSelectTimes()>0){
                        countServise+=serviseItems.get(i).getSelectTimes( );
                        count_select_servise_money+=serviseItems.get(i).getSelectTimes()*Double.valueOf(serviseItems.get(i).getSever_money());
                        listServise.add(serviseItems.get(i));
                    }
                }
                select_times_tv.setText(countServise+"项");
                // Replaces the whole selection with the items whose count is above zero.
                mSelectServiseList.setServiseItemList(listServise);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void setPresenter(PensionServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }
    @Override
    public void Success(String str,int tag) {
        // Only errcode 200 reaches the tag branches. Any other code shows the server message, and
        // for tag 220 it also empties the list when page 1 was asked for.
        ResultString resultString= JSON.parseObject(str,ResultString.class);
        if (resultString.getErrcode()==200){
            switch (tag){
                case 215:
                    try {
                        // The "全部" entry has no type id and starts checked. The type popup's item
                        // handler relies on it sitting at index 0.
                        SeverType severTypeAll=new SeverType();
                        severTypeAll.setType_name("全部");
                            severTypeAll.setChecked(true);
                        severTypes.add(severTypeAll);
                        JSONArray jsonArray=new JSONArray(resultString.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SeverType severType=   JSON.parseObject(jsonArray.getString(i),SeverType.class);
                            severTypes.add(severType);

                        }
                        // Rebuilds the type popup and its listeners now that severTypes holds the
                        // types.
                        initLifeTeamPopuwindow();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 220:
                    if (pageIndex==1){
                        serviseItems.clear();
                    }
                    try {
                        JSONArray jsonArray=new JSONArray(resultString.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ServiseItem serviseItem=    JSON.parseObject(jsonArray.getString(i),ServiseItem.class);
                            serviseItems.add(serviseItem);
                        }
                        // A full page means more may follow. For example, 10 items keeps isEnd
                        // false and 7 items set it true.
                        if (jsonArray.length()>=10){
                            isEnd=false;
                        }else{
                            isEnd=true;
                        }

                        // Copies counts from the carried selection onto loaded items with the same
                        // sever_id. Chosen items then show their count on every page and after a
                        // reload.
                        for (int i = 0; i < mSelectServiseList.getServiseItemList().size(); i++) {
                            if (mSelectServiseList.getServiseItemList().get(i).getSelectTimes()>0){
                                for (int j = 0; j < serviseItems.size(); j++) {
                                    if (mSelectServiseList.getServiseItemList().get(i).getSever_id().equals(serviseItems.get(j).getSever_id())){
                                        serviseItems.get(j).setSelectTimes(mSelectServiseList.getServiseItemList().get(i).getSelectTimes());
                                    }
                                }

                            }
                        }


                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }else{
            if (tag==220){

                // A failed first page clears the old items. A failed later page keeps what is
                // shown.
                if (pageIndex==1){
                    serviseItems.clear();
                }
                adapter.notifyDataSetChanged();
            }
            ToastUtils.showMsg(resultString.getMsg());

        }
    }
    @Override
    public void finishLoad() {
        // Stops the spinner for top and bottom pulls alike.
        swipe_container.setRefreshing(false);
    }
    @Override
    public void Faild() {

    }

    /**
     * These lifecycle overrides only wrap the base call in the tracing begin and end hooks.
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

/*
 * Lists the user's membership cards for an order and lets them pick at most one. initViews reads
 * the intent to choose between the nursing-home list and the home-service list and asks the
 * presenter for that list. The presenter answers through Success with request code 291 or 292,
 * which fills the matching list and pre-checks the card already chosen. Taps toggle a single
 * selection. The back image returns the selection with result code 4, first showing a warning
 * dialog when a card is chosen. The lifecycle overrides wrap each super call in tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.MyVIPCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldHomeCarListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.ServiceCarListAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**选择会员卡 页面**/
public class PIABJKActivity extends BaseActivity<VIPCarManagerContract.Presenter> implements VIPCarManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    /**
     * Set from the "oldHome_order" extra, which defaults to false. True picks the nursing-home
     * list and request; false picks the home-service ones.
     */
    boolean is_oldHome_order;
    private String hospice_id; //服务站ID
    private String room_type_id; //房间类型id

    LinearLayout is_oldHome_order_ll;
    LinearLayout is_AtHome_order_ll;
    MyListView oldhome_car_listview;
    MyListView service_car_listview;

    /**
     * Backing lists shared with the adapters. Success appends to them and the click handlers flip
     * their checked flags, and each change is followed by notifyDataSetChanged.
     */
    List<MyVIPCarItem> oldHomeCarItems = new ArrayList<>();
    List<MyVIPCarItem> serviceCarItems = new ArrayList<>();

    OldHomeCarListAdapter oldHomeCarListAdapter; //养老院下单 会员卡列表适配器
    ServiceCarListAdapter serviceCarListAdapter; //上门服务下单 会员卡列表适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the super call falls inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_piabjk);
        // Must run after setContentView so the injected lookups find this layout's views.
        ButterKnife.inject(this);
        title_tv.setText("选择会员卡");

        // The requests below go through mPresenter, and setPresenter is the only place this class
        // assigns it. So it must have been called by the time those requests run.
        new VIPCarPresenter(this);

        /**获取传递进来的参数*/
        is_oldHome_order = getIntent().getBooleanExtra("oldHome_order", false);
        // Read in both branches but only passed on in the nursing-home request.
        room_type_id = getIntent().getStringExtra("room_type_id");
        if (is_oldHome_order) {
            is_oldHome_order_ll.setVisibility(View.VISIBLE);
            is_AtHome_order_ll.setVisibility(View.GONE);
            hospice_id = getIntent().getStringExtra("hospice_id");
            Card_order_id = getIntent().getStringExtra("Card_order_id");
            // The token comes from shared preferences, with "" as the default. The answer arrives
            // in Success under request code 291, which fills oldHomeCarItems.
            mPresenter.myCardList(SPUtils.get(PIABJKActivity.this, "access_token", "").toString(), hospice_id, room_type_id);

            oldHomeCarListAdapter = new OldHomeCarListAdapter(this, oldHomeCarItems);
            oldhome_car_listview.setAdapter(oldHomeCarListAdapter);
        } else {
            // String concatenation turns the int extra into text, so a missing extra yields "-1"
            // and 12 yields "12". The answer comes back in Success under code 292.
            h_sever_id = "" + getIntent().getIntExtra("h_sever_id", -1);
            Card_order_id = getIntent().getStringExtra("Card_order_id");
            mPresenter.atHomeMyCardList(SPUtils.get(PIABJKActivity.this, "access_token", "").toString(), h_sever_id);

            is_oldHome_order_ll.setVisibility(View.GONE);
            is_AtHome_order_ll.setVisibility(View.VISIBLE);

            serviceCarListAdapter = new ServiceCarListAdapter(this, serviceCarItems);
            service_car_listview.setAdapter(serviceCarListAdapter);
        }

        //点击选中或者取消某个养老院会员卡
        oldhome_car_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Tapping the checked card unchecks it and leaves nothing selected.
                if (oldHomeCarItems.get(position).isChecked()) {
                    oldHomeCarItems.get(position).setChecked(false);
                    selectOldHomeCar = null; //没有选中任何卡
                } else {
                    // Clearing every flag first keeps at most one card checked. With A checked,
                    // tapping B unchecks A, checks B and makes B the selection.
                    for (int i = 0; i < oldHomeCarItems.size(); i++) {
                        oldHomeCarItems.get(i).setChecked(false);
                    }
                    oldHomeCarItems.get(position).setChecked(true);
                    selectOldHomeCar = oldHomeCarItems.get(position);
                }
                oldHomeCarListAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        //点击选中或者取消某个上门服务会员卡
        service_car_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Same single-choice toggle as the nursing-home list, applied to the service cards
                // and selectServiceCar.
                if (serviceCarItems.get(position).isChecked()) {
                    serviceCarItems.get(position).setChecked(false);
                    selectServiceCar = null; //没有选中任何卡
                } else {
                    for (int i = 0; i < serviceCarItems.size(); i++) {
                        serviceCarItems.get(i).setChecked(false);
                    }
                    serviceCarItems.get(position).setChecked(true);
                    selectServiceCar = serviceCarItems.get(position);
                }
                serviceCarListAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Left empty. Clicks arrive through onClick(View), which the view injector wires to the back
     * image.
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back_imag: //返回
                // With no card chosen, the screen returns at once with both extras null. Otherwise
                // the user must confirm the no-refund warning first.
                if (selectOldHomeCar == null && selectServiceCar == null) {
                    Intent intent = new Intent();
                    intent.putExtra("OldHomeCarItem", selectOldHomeCar);
                    intent.putExtra("selectServiceCar", selectServiceCar);
                    // The caller reads result code 4 and the extras "OldHomeCarItem" and
                    // "selectServiceCar". The dialog's confirm button sends the same result.
                    setResult(4, intent);
                    PIABJKActivity.this.finish();
                } else {
                    openNoticeDialog();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private Dialog dialog_notice;
    /**
     * 提示使用会员卡支付后订单不能退订的Dialog
     **/
    private void openNoticeDialog() {
        // A dialog built earlier and currently hidden is shown again instead of being inflated
        // anew.
        if (dialog_notice != null && !dialog_notice.isShowing()) {
            dialog_notice.show();
            return;
        }
        dialog_notice = new Dialog(PIABJKActivity.this, R.style.myDialogStyleNoAnimation);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);

        TextView dialog_content_tv = contentView.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("注意:使用会员卡支付,订单将不能退订");

        TextView dialog_cancle_tv = contentView.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = contentView.findViewById(R.id.dialog_commit_tv);
        // Confirm dismisses the dialog before finishing and returns the same result as the direct
        // back path.
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_notice.dismiss();
                Intent intent = new Intent();
                intent.putExtra("OldHomeCarItem", selectOldHomeCar);
                intent.putExtra("selectServiceCar", selectServiceCar);
                setResult(4, intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Cancel only closes the dialog, so the screen stays open and the selection is unchanged.
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_notice.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_notice.setContentView(contentView);
        dialog_notice.show();
    }

    @Override
    public void setPresenter(VIPCarManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    /**
     * Replaced in initViews by the intent's "Card_order_id". Success compares each incoming card
     * to it to pre-check the one already used.
     */
    String Card_order_id = "";
    String h_sever_id = "";
    /**
     * The current choice for each list, where null means no card is chosen. Both are handed back
     * to the caller as result extras.
     */
    private MyVIPCarItem selectOldHomeCar, selectServiceCar;

    @Override
    public void Success(String resultData, int requestCode) {
        // Every answer is parsed into the common envelope, and only errcode 200 leads to the list
        // handling.
        ResultString model = JSON.parseObject(resultData, ResultString.class);
        if (model.getErrcode() == 200) {
            switch (requestCode) {
                // Each array element becomes a card. A card whose Card_order_id matches the stored
                // id is checked and made the selection, so reopening the screen shows the earlier
                // choice.
                case 291: //获取养老院会员卡列表
                    try {
                        JSONArray jsonArray = new JSONArray(model.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MyVIPCarItem carCouponItem = JSON.parseObject(jsonArray.getString(i), MyVIPCarItem.class);
                            if (carCouponItem.getCard_order_id().equals(Card_order_id)) { //之前已经选择要使用的会员卡
                                carCouponItem.setChecked(true);
                                selectOldHomeCar = carCouponItem;
                            }
                            oldHomeCarItems.add(carCouponItem);
                        }
                        // Notified once after all cards are added, not once per card.
                        oldHomeCarListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 292:  //获取上门服务会员卡列表

                    try {
                        JSONArray jsonArray = new JSONArray(model.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MyVIPCarItem carCouponItem = JSON.parseObject(jsonArray.getString(i),
                                    MyVIPCarItem.class);
                            // Same pre-check as the nursing-home case, but it sets
                            // selectServiceCar.
                            if (carCouponItem.getCard_order_id().equals(Card_order_id)) { //之前已经选择要使用的会员卡
                                carCouponItem.setChecked(true);
                                selectServiceCar = carCouponItem;
                            }
                            serviceCarItems.add(carCouponItem);
                        }
                        serviceCarListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        } else {
            // Errcode 303 opens the login screen and closes this one. The toast below still shows.
            if (model.getErrcode() == 303) { //登录失效
                startActivity(new Intent(PIABJKActivity.this, OtherLoginActivity.class));
                PIABJKActivity.this.finish();
            } else if (requestCode == 290) {
                oldHomeCarItems.clear();
                oldHomeCarListAdapter.notifyDataSetChanged();
            }

            // Every non-200 answer ends with the server's message shown as a toast.
            ToastUtils.showMsg(model.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like onResume, onStart and onStop, this brackets its super call with tracing hooks and
     * otherwise keeps the default behaviour.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void setListener() {

    }
}

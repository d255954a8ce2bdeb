/*
 * Confirms exchanging one goods item for its ginkgo (银杏叶) price and submits the purchase.
 * initViews requests the user's addresses and fills the goods summary from the GoodListItem extra.
 * The address rows open AddressManagerActivity to pick an address, and commit sends the goods, the
 * address and the price with the access token. Success handles both the address list and the
 * purchase reply, and always ends by redrawing the address area from defaultAddress.
 * defaultAddress is the shared state: it is set by the list reply or by onActivityResult, and it
 * is required before commit.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddressManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.GoodListItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class CommitExchangeGoodsActivity extends BaseActivity<SignInContract.Presenter> implements SignInContract.View {
    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    LinearLayout is_have_defult_address_ll;//地址显示
    LinearLayout add_address_ll;//增加地址

    TextView name_tv;
    TextView goods_name_tv;//商品名称
    TextView headview_name_tv;//收货人姓名
    TextView phone_tv;
    TextView address_tv;
    ImageView image_iv;
    TextView ginkgo_tv;
    TextView num_tv;
    TextView count_money_tv;


    /**
     * Every address parsed from a list reply is appended here.
     */
    private List<AddressItem> list = new ArrayList<>();//申请地址列表
    /**
     * The address the order ships to. Null means none is chosen, which blocks commit and shows the
     * add-address row.
     */
    private AddressItem defaultAddress;
    /**
     * The goods being exchanged, read from the launching intent in initViews.
     */
    GoodListItem mGoodListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View view) {
        // Every return path must call onClickEventExit to pair with this enter hook, as the
        // missing-address branch does.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Intent intent;
        switch (view.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.is_have_defult_address_ll:
            case R.id.add_address_ll:
                intent = new Intent(this,AddressManagerActivity.class);
                intent.putExtra("isOrder",true);
                // Request code 5 marks this pick; onActivityResult accepts only request 5 with
                // result 5. isOrder is passed as true to the address screen.
                startActivityForResult(intent,5);
                break;
            case R.id.commit_tv:
                if (defaultAddress == null){
                    ToastUtils.showMsg("请选择收货地址");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The loading indicator is hidden in finishLoad, not in this method.
                showLoadding();
                RequestParams params = new RequestParams("https://api.example/public/index.php/api/sign/buy_goods");
                // goods_id and ginkgo are sent as strings. The access token defaults to an empty
                // string when none has been saved.
                params.addBodyParameter("goods_id",mGoodListItem.getGoods_id()+"");
                params.addBodyParameter("address_id",defaultAddress.getAddress_id());
                params.addBodyParameter("ginkgo",mGoodListItem.getGinkgo()+"");
                params.addHeader("access-token", SPUtils.get(this, "access_token","").toString());
                mPresenter.buy_goods(params);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves defaultAddress and the views unchanged. With result 5, data must
        // be non-null, and its AddressItem extra decides what the address area shows.
        if (requestCode == 5 && resultCode == 5){
            defaultAddress = (AddressItem) data.getSerializableExtra("AddressItem");
            if (defaultAddress != null){
                is_have_defult_address_ll.setVisibility(View.VISIBLE);
                add_address_ll.setVisibility(View.GONE);
                headview_name_tv.setText(defaultAddress.getUser_name());
                phone_tv.setText(defaultAddress.getMobile());
                address_tv.setText("收货地址:"+defaultAddress.getAddress_info());
            }else{
                is_have_defult_address_ll.setVisibility(View.GONE);
                add_address_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_commit_exchange_goods);
        ButterKnife.inject(this);
        // The presenter is not kept here. mPresenter comes from setPresenter, which must have run
        // before the request below.
        new SignInPresenter(this);
        //请求地址列表
        showLoadding();
        // Asks for the address list, sending the token both as a header and as a body field.
        // Success treats a tag-100 reply as this list and picks the default address from it.
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/User/getAddress");
        params.addHeader("access-token", SPUtils.get(this, "access_token","").toString());
        params.addBodyParameter("access_token", SPUtils.get(this, "access_token","").toString());
        mPresenter.getUserInfo(params);
        // The launching intent must carry a GoodListItem extra; without one, the calls below throw
        // on null.
        mGoodListItem = (GoodListItem) getIntent().getSerializableExtra("GoodListItem");
        RequestOptions options = new RequestOptions();
        // Glide shows load_error while the goods image is loading.
        options.placeholder(R.drawable.load_error);
        Glide.with(this).load(mGoodListItem.getImg()).apply(options).into(image_iv);
        goods_name_tv.setText(mGoodListItem.getName());
        ginkgo_tv.setText(mGoodListItem.getGinkgo()+"银杏叶");
        // The total shown is the single item's ginkgo price, the same amount commit sends.
        count_money_tv.setText(""+mGoodListItem.getGinkgo());
        num_tv.setText("剩余数量："+mGoodListItem.getNum()+"个");
        title_tv.setText("确认兑换");
    }


    //************** 网络请求 *****************
    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int requestTag) {
        // The reply is parsed into ResultString first. errcode 200 dispatches on requestTag. Any
        // other code shows msg, and code 303 also sends the user to OtherLoginActivity.
        ResultString mResultString = JSON.parseObject(result,ResultString.class);
        if (((ResultString) mResultString).getErrcode() == 200){
            switch (requestTag){
                case 4002:
                    ToastUtils.showMsg("购买成功");
                    // Result code 400 tells the launching screen that the purchase went through.
                    setResult(400);
                    finish();
                    break;
                case 100://地址列表
                    try {
                        // getData holds the address array as a JSON string. A JSONException is
                        // only logged, and the address area is still redrawn below from whatever
                        // defaultAddress then holds.
                        JSONArray dataArray = new JSONArray(mResultString.getData());
                        // defaultAddress is cleared first, so if no item is flagged as default the
                        // choice ends up empty. If several are flagged, the last one wins: flags
                        // false, true, true pick the third item.
                        defaultAddress = null;
                        for (int i=0;i<dataArray.length();i++){
                            AddressItem mAddressItem = JSON.parseObject(dataArray.getString(i),AddressItem.class);
                            list.add(mAddressItem);
                            if (mAddressItem.isIs_default()){
                                defaultAddress = mAddressItem;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }else{
            ToastUtils.showMsg(mResultString.getMsg());
            if (mResultString.getErrcode() == 303){
                Intent mIntent = new Intent(CommitExchangeGoodsActivity.this,OtherLoginActivity.class);
                startActivity(mIntent);
                finish();
            }
        }
        // Runs after every reply, including errors and the purchase reply, so the address area
        // always matches defaultAddress.
        if (defaultAddress != null){
            is_have_defult_address_ll.setVisibility(View.VISIBLE);
            add_address_ll.setVisibility(View.GONE);
            headview_name_tv.setText(defaultAddress.getUser_name());
            phone_tv.setText(defaultAddress.getMobile());
            address_tv.setText("收货地址:"+defaultAddress.getAddress_info());
        }else{
            is_have_defult_address_ll.setVisibility(View.GONE);
            add_address_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Hides the indicator that was shown before each request in initViews and commit.
        hiddenLoadding();
    }

    @Override
    public void movable_switch_Success(String result) {

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // This key-down hook and the lifecycle overrides below call super unchanged and only
        // report the event to the tracing agent.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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

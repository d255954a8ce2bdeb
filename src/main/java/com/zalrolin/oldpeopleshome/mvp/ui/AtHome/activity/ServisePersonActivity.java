/*
 * Shows one home-service worker's profile and lets the user open that worker's reviews or one of
 * three service types. initViews binds the views, creates the presenter, reads house_user_id from
 * the launching Intent and requests the detail, and onResume requests it again. Success parses the
 * JSON reply into servisePersonDetail and fills the header, masked ID number, star rating, review
 * list and service icons. The click handlers read servisePersonDetail, so they do nothing until a
 * reply has arrived. A result code of 506, whether from the server or from a screen started here,
 * is passed back with setResult and closes this screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.ServicePersonCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServiseCommentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonDetail;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.zalrolin.oldpeopleshome.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class ServisePersonActivity extends BaseActivity<AtHomeServiseContract.Presenter> implements AtHomeServiseContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * Backing data for the review list. The same instance is handed to the adapter in initViews
     * and is cleared and refilled in place in Success rather than reassigned.
     */
    List<ServiseCommentItem> list = new ArrayList<>();


    TextView title_tv;

    CircleImageView headImg_civ;

    TextView name_tv;


    TextView service_countTimes_tv;

    TextView age_tv;

    TextView sex_tv;

    TextView IDCard_tv;

    StarBar mStarBar;

    TextView count_comment_tv;

    MyListView mlistview;

    ServicePersonCommentListAdapter adapter;

    TextView user_introduce_max3line_tv;

    TextView user_introduce_tv;

    CheckBox open_checked;

    LinearLayout is_show_ck;

    TextView serviseType1_iv;

    TextView serviseType2_iv;

    TextView serviseType3_iv;


    /**
     * Worker id taken from the "house_user_id" Intent extra and sent with every detail request.
     */
    private String house_user_id;


    /**
     * Last detail parsed from the server. It is null until the first successful type-255 reply,
     * and every click case that needs data checks it first.
     */
    private ServisePersonDetail servisePersonDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This and the other lifecycle overrides only wrap the super calls in begin and end
        // instrumentation calls and add no behavior of their own.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because inject looks up the bound
        // views in the content view.
        setContentView(R.layout.activity_servise_person);
        ButterKnife.inject(this);
        // The new presenter is not stored here. mPresenter is only assigned in setPresenter, which
        // has to have run before initData calls mPresenter.houseUserInfo.
        new AtHomeServisePresenter(this);
        title_tv.setText("服务人员详情");
        house_user_id = getIntent().getStringExtra("house_user_id");

        initData();

        adapter = new ServicePersonCommentListAdapter(this, list);
        mlistview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The detail is requested again on every resume, so coming back from a screen started here
        // reloads the profile and the reviews.
        initData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 刷新页面
     */
    private void initData(){
        // When offline nothing is requested, and the screen keeps whatever it showed before.
        if (NetworkHelper.isNetworkConnected(this)) {
            // Concatenating with an empty string turns a missing extra into the text "null"
            // instead of passing a null reference.
            mPresenter.houseUserInfo(house_user_id + "");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {
        // Both introduction views hold the same text from Success. Checked shows the full
        // user_introduce_tv and relabels the box, while unchecked shows user_introduce_max3line_tv
        // again.
        open_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    open_checked.setText("收起");
                    user_introduce_max3line_tv.setVisibility(View.GONE);
                    user_introduce_tv.setVisibility(View.VISIBLE);
                } else {
                    open_checked.setText("展开");
                    user_introduce_max3line_tv.setVisibility(View.VISIBLE);
                    user_introduce_tv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.return_img_back:
                finish();
                break;
            case R.id.count_comment_tv:
                // Each case that needs data breaks out while no detail has loaded, so taps before
                // the first reply are ignored.
                if (servisePersonDetail == null) break;
                //点击查看所有评论
                startActivity(new Intent(this, ServisePersonCommentListActivity.class)
                        .putExtra("ServisePersonDetail", servisePersonDetail));
                break;
            case R.id.serviseType1_iv:
                if (servisePersonDetail == null) break;
                // Only the exact string "0.00" marks the service as not offered and shows a toast.
                // Any other string, such as "0" or "0.0", opens the detail screen.
                if(servisePersonDetail.getYi_price().equals("0.00")){
                    ToastUtils.showMsg("该服务暂未开通");
                }else {
                    // Opens the detail screen with request code 506 and type_id 1, passing along
                    // the whole detail object and an "isOk" value of "0". onActivityResult looks
                    // only at the result code, not at this request code.
                    startActivityForResult(new Intent(this, AtHomeServiseDetailActivity.class)
                            .putExtra("type_id", 1).putExtra("isServisePersonDetail", true)
                            .putExtra("ServisePersonDetail", servisePersonDetail).putExtra("isOk","0"),506);
                }

                break;
            // Types 2 and 3 follow the same pattern, using type_id 2 and 3 and checking the ban
            // and all price fields.
            case R.id.serviseType2_iv:
                if (servisePersonDetail == null) break;
                if(servisePersonDetail.getBan_price().equals("0.00")){
                    ToastUtils.showMsg("该服务暂未开通");
                }else {
                    startActivityForResult(new Intent(this, AtHomeServiseDetailActivity.class)
                            .putExtra("type_id", 2).putExtra("isServisePersonDetail", true)
                            .putExtra("ServisePersonDetail", servisePersonDetail).putExtra("isOk","0"),506);
                    Log.e("id",servisePersonDetail.getCity_id()+" : "+servisePersonDetail.getCounty_id());
                }

                break;
            case R.id.serviseType3_iv:
                if (servisePersonDetail == null) break;
                if(servisePersonDetail.getAll_price().equals("0.00")){
                    ToastUtils.showMsg("该服务暂未开通");
                }else {
                    startActivityForResult(new Intent(this, AtHomeServiseDetailActivity.class)
                            .putExtra("type_id", 3).putExtra("isServisePersonDetail", true)
                            .putExtra("ServisePersonDetail", servisePersonDetail).putExtra("isOk","0"),506);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Success(String result, int type) {
        // The reply is first read as a ResultString envelope. An errcode of 200 means success, and
        // the payload in getData is then parsed again according to type.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type){
                // Only type 255 is handled; any other type with errcode 200 is ignored.
                case 255:
                    servisePersonDetail = JSON.parseObject(resultString.getData(),ServisePersonDetail.class);
                    if(servisePersonDetail != null){
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.pic_no_pictures_available_1);
                        user_introduce_max3line_tv.setText(servisePersonDetail.getUser_introduce());
                        user_introduce_tv.setText(servisePersonDetail.getUser_introduce());
                        // The line count is known only after layout, so it is read in a one-shot
                        // global layout listener that removes itself after the first callback.
                        // With 3 or more lines the expand control is shown, and with 1 or 2 it is
                        // hidden.
                        user_introduce_max3line_tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 当布局的状态或者控件的可见性发生改变回调的接口
                                // 判断TextView是否显示不全
                                if (user_introduce_max3line_tv.getLineCount() > 2) {
                                    // 代表文本显示不全
                                    is_show_ck.setVisibility(View.VISIBLE);
                                } else {
                                    is_show_ck.setVisibility(View.GONE);
                                }
                                // 移除当前的监听器
                                user_introduce_max3line_tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                        // Glide shows the placeholder drawable while the head image loads, and the
                        // request is tied to this activity.
                        Glide.with(this).load(servisePersonDetail.getHead_img()).apply(options).into(headImg_civ);
                        name_tv.setText(servisePersonDetail.getUser_name());
                        service_countTimes_tv.setText(servisePersonDetail.getSever_amount()+"次");
                        age_tv.setText(servisePersonDetail.getAge() + "岁");
                        // Any sex value other than 1, including 0 or an unexpected code, is
                        // displayed as 女.
                        if(servisePersonDetail.getSex() == 1){
                            sex_tv.setText("男");
                        }else {
                            sex_tv.setText("女");
                        }
                        list.clear();
                        // The score string is halved for the star bar; for example, "9.0" gives
                        // 4.5.
                        mStarBar.setStarMark(Float.parseFloat(servisePersonDetail.getScore())/2);
                        mStarBar.setSelect(false);
                        // Keeps only the first four and last four characters of the ID number,
                        // with ten asterisks between them; for example, ABCD5678901234WXYZ becomes
                        // ABCD**********WXYZ.
                        IDCard_tv.setText(servisePersonDetail.getId_card().substring(0,4)
                                + "**********" +
                                servisePersonDetail.getId_card().substring(servisePersonDetail.getId_card().length()-4,
                                        servisePersonDetail.getId_card().length()));
                        // The new reviews replace the old ones in the shared list, and
                        // notifyDataSetChanged redraws it. The total in count_comment_tv comes
                        // from getCount, not from the list size.
                        list.addAll(servisePersonDetail.getEvaluate());
                        adapter.notifyDataSetChanged();
                        count_comment_tv.setText("全部评价("+servisePersonDetail.getCount()+")");
                    }
                    if (servisePersonDetail != null) {
                        // For each service priced "0.00", the button's top icon is replaced.
                        // setBounds with the drawable's minimum size is needed because
                        // setCompoundDrawables draws only drawables that already have bounds.
                        if(servisePersonDetail.getYi_price().equals("0.00")){
                            Drawable topDrawable = getResources().getDrawable(R.drawable.ic_general_service);
                            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
                                    topDrawable.getMinimumHeight());
                            serviseType1_iv.setCompoundDrawables(null, topDrawable, null, null);
                        }
                        if(servisePersonDetail.getBan_price().equals("0.00")){
                            Drawable topDrawable = getResources().getDrawable(R.drawable.ic_half_the_nursing);
                            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
                                    topDrawable.getMinimumHeight());
                            serviseType2_iv.setCompoundDrawables(null, topDrawable, null, null);
                        }
                        if(servisePersonDetail.getAll_price().equals("0.00")){
                            Drawable topDrawable = getResources().getDrawable(R.drawable.ic_all_the_nursing);
                            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
                                    topDrawable.getMinimumHeight());
                            serviseType3_iv.setCompoundDrawables(null, topDrawable, null, null);
                        }
                    }
                    break;
            }
        } else {
            // On any code other than 200 the server message is shown. A 506 also returns result
            // 506 and closes the screen, and isfirst limits that to once even though onResume can
            // trigger further replies.
            ToastUtils.showMsg(resultString.getMsg());
            if(resultString.getErrcode() == 506 && isfirst){
                isfirst = false;
                this.setResult(506, new Intent());
                finish();
            }
        }
    }

    /**
     * Becomes false after the first 506 is handled, so any later 506 reply only shows the toast.
     */
    private boolean isfirst = true;


    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A 506 result from a screen started here is passed on to this screen's caller with the
        // same code, and this screen closes too.
        if(resultCode == 506){
            this.setResult(506, new Intent());
            finish();
        }
    }

    @Override
    public void Faild() {

    }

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

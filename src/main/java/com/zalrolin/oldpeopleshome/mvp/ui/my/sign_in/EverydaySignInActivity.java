/*
 * Runs a weekly sign-in screen: it shows seven day tiles with their rewards, a leaf balance, the
 * exchange period and an exchange button whose enabled state comes from the server. initViews
 * inflates and binds the views, creates the presenter, sizes the day images and calls getData,
 * which sends four requests through mPresenter. Replies come back asynchronously through Success,
 * which picks a branch by requestCode, and through movable_switch_Success, while finishLoad hides
 * the loading indicator. Returning from the exchange screen with request code 400 runs getData
 * again, and the lifecycle overrides wrap the framework calls with instrumentation.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.ruffian.library.widget.RTextView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.WeekSign;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class EverydaySignInActivity extends BaseActivity<SignInContract.Presenter> implements SignInContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * The view fields are filled by the generated injector during initViews and cleared by its
     * reset method; they are null until ButterKnife.inject has run.
     */
    TextView title_tv;
    TextView right_tv;
    TextView ginkgo_count_tv;
    ImageView img_title;
    ImageView civ_1;
    TextView add_num_1;
    ImageView civ_2;
    TextView add_num_2;
    ImageView civ_3;
    TextView add_num_3;
    ImageView civ_4;
    TextView add_num_4;
    ImageView civ_5;
    TextView add_num_5;
    ImageView civ_6;
    TextView add_num_6;
    ImageView civ_7;
    TextView add_num_7;
    TextView week1;
    TextView week2;
    TextView week3;
    TextView week4;
    TextView week5;
    TextView week6;
    TextView week7;

    ImageView gou_1;
    ImageView gou_2;
    ImageView gou_3;
    ImageView gou_4;
    ImageView gou_5;
    ImageView gou_6;
    ImageView gou_7;
    RTextView exchange_tv;
    TextView time_tv;



    /**
     * Replaced by every weekly-record reply that reaches Success. getdefultWeekImg reads it, so it
     * must be set before that method is called.
     */
    private WeekSign mWeekSign;
    /**
     * Holds the last parsed config reply; its value is itself a JSON string that is parsed again
     * for the exchange period.
     */
    private SignConfig signConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the trace covers the base class's creation
        // work; the matching end call comes after the status bar setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because every required lookup searches
        // this content view.
        setContentView(R.layout.activity_everyday_sign_in);
        ButterKnife.inject(this);
        // The presenter is created but not kept here. getData dereferences mPresenter soon after,
        // and in this class only setPresenter assigns that field.
        new SignInPresenter(this);
        title_tv.setText("每日签到");
        right_tv.setText("我的兑换");


        // All seven day images get the same computed size before any data arrives, so the row
        // keeps its layout even if the weekly reply fails.
        set_img_size(civ_1);
        set_img_size(civ_2);
        set_img_size(civ_3);
        set_img_size(civ_4);
        set_img_size(civ_5);
        set_img_size(civ_6);
        set_img_size(civ_7);


        // The indicator shown here is hidden only in finishLoad.
        showLoadding();
        getData();
    }

    private void set_img_size(ImageView img) {
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Five tiles share the screen width minus 110dp, in integer pixels. For example, 1080px
        // wide at density 3 gives (1080-330)/5 = 150.
        layoutParams.width=(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(110))/5;
        // The height keeps a 40:53 ratio. The division by 5 runs first, then the multiply, then
        // the integer division by 53: with the example above, 150*40/53 = 6000/53 = 113.
        layoutParams.height=(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(110))/5*40/53;

        img.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Sends four independent requests with no ordering between their replies. Three carry the
     * stored access token, which defaults to an empty string when none is saved. The config
     * request carries no token and asks for the ginkgo_time entry through a body parameter.
     */
    private void getData() {

        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/sign/get_sign_week");
        params.addHeader("access-token", SPUtils.get(this,"access_token","").toString());
        mPresenter.get_sign_week(params);

        RequestParams params1=new RequestParams("https://admin.example/public/index.php/api/common/get_config");
        params1.addBodyParameter("name","ginkgo_time");
        mPresenter.get_config(params1);

        RequestParams params2=new RequestParams("https://admin.example/public/index.php/api/sign/get_goods");
        params2.addHeader("access-token", SPUtils.get(this,"access_token","").toString());
        mPresenter.get_goods(params2);

        //兑换banner开关及图片
        RequestParams params3=new RequestParams("https://admin.example/public/index.php/api/common/movable_switch");
        params3.addHeader("access-token", SPUtils.get(this,"access_token","").toString());
        mPresenter.movable_switch(params3);
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Only the four ids bound by the injector reach this method; any other id falls through the
     * switch and does nothing apart from the instrumentation calls.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.right_tv:
                startActivity(new Intent(this,MyExchangeActivity.class));
                break;

            case R.id.left_one_ll:
                finish();
                break;

            case R.id.GinkgoLeaf_ll:
                startActivity(new Intent(this,GinkgoLeafActivity.class));
                break;

            case R.id.exchange_tv:
                // The request code 400 is the one onActivityResult checks, so returning from the
                // exchange screen reloads the data.
                startActivityForResult(new Intent(this,GoodsExchangeActivity.class),400);
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String response, int requestCode) {
        ResultString rs= JSON.parseObject(response,ResultString.class);
        if (rs.getErrcode()==200){
            switch (requestCode){
                // weekly sign-in record
                case 4000:
                    mWeekSign=JSON.parseObject(rs.getData(),WeekSign.class);

                    // A null payload returns early, leaving the tiles and the balance from any
                    // earlier reply unchanged.
                    if (mWeekSign==null){
                        return;
                    }
                    ginkgo_count_tv.setText(" "+mWeekSign.getGinkgo());

                    // Every tile is reset before the list is applied, so only days in the current
                    // list appear as signed. For example, a list holding days 1 and 3 marks tiles
                    // 1 and 3 and leaves 2 and 4 to 7 in the default state. Day values outside 1
                    // to 7 match no case and are skipped.
                    getdefultWeekImg();

                    for (int i = 0; i <mWeekSign.getList().size() ; i++) {
                       switch (mWeekSign.getList().get(i).getDay()){
                           case 1:
                               civ_1.setImageResource(R.mipmap.qiandao_yes);
                               gou_1.setVisibility(View.VISIBLE);
                               // For a signed day, the default reward from ginkgo_num is replaced
                               // with the ginkgo value recorded in that list entry.
                               add_num_1.setText(""+mWeekSign.getList().get(i).getGinkgo());
                               add_num_1.setTextColor(getResources().getColor(R.color.white));
                               week1.setTextColor(getResources().getColor(R.color.color_d75e02));
                               break;

                           case 2:
                               civ_2.setImageResource(R.mipmap.qiandao_yes);
                               gou_2.setVisibility(View.VISIBLE);
                               add_num_2.setText(""+mWeekSign.getList().get(i).getGinkgo());
                               add_num_2.setTextColor(getResources().getColor(R.color.white));
                               week2.setTextColor(getResources().getColor(R.color.color_d75e02));
                               break;

                           case 3:
                               civ_3.setImageResource(R.mipmap.qiandao_yes);
                               gou_3.setVisibility(View.VISIBLE);
                               add_num_3.setText(""+mWeekSign.getList().get(i).getGinkgo());
                               add_num_3.setTextColor(getResources().getColor(R.color.white));
                               week3.setTextColor(getResources().getColor(R.color.color_d75e02));
                               break;

                           case 4:
                               civ_4.setImageResource(R.mipmap.qiandao_yes);
                               gou_4.setVisibility(View.VISIBLE);
                               add_num_4.setText(""+mWeekSign.getList().get(i).getGinkgo());
                               add_num_4.setTextColor(getResources().getColor(R.color.white));
                               week4.setTextColor(getResources().getColor(R.color.color_d75e02));
                               break;

                           case 5:
                               civ_5.setImageResource(R.mipmap.qiandao_yes);
                               gou_5.setVisibility(View.VISIBLE);
                               add_num_5.setText(""+mWeekSign.getList().get(i).getGinkgo());
                               add_num_5.setTextColor(getResources().getColor(R.color.white));
                               week5.setTextColor(getResources().getColor(R.color.color_d75e02));
                               break;

                           case 6:
                               civ_6.setImageResource(R.mipmap.qiandao_yes);
                               gou_6.setVisibility(View.VISIBLE);
                               add_num_6.setText(""+mWeekSign.getList().get(i).getGinkgo());
                               add_num_6.setTextColor(getResources().getColor(R.color.white));
                               week6.setTextColor(getResources().getColor(R.color.color_d75e02));
                               break;

                           case 7:
                               civ_7.setImageResource(R.mipmap.qiandao_yes);
                               gou_7.setVisibility(View.VISIBLE);
                               add_num_7.setText(""+mWeekSign.getList().get(i).getGinkgo());
                               add_num_7.setTextColor(getResources().getColor(R.color.white));
                               week7.setTextColor(getResources().getColor(R.color.color_d75e02));
                               break;

                       }
                    }


                    break;

                // exchange time config
                case 295:
                    signConfig=JSON.parseObject(rs.getData(),SignConfig.class);
                    try {
                        // A missing start_time or end_time key, or malformed value text, throws
                        // JSONException. It is caught and printed, and time_tv keeps its previous
                        // text.
                        JSONObject jsonObject=new JSONObject(signConfig.getValue());
                        String start_time=  jsonObject.getString("start_time");
                        String end_time=jsonObject.getString("end_time");
                        time_tv.setText("本期奖励开放兑换时间："+start_time+"~"+end_time);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // goods available: enable the exchange button
                case 4001:
                    // A code-200 reply to request 4001 turns the button on, with the active
                    // background and text colours.
                    exchange_tv.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_fec53f));
                    exchange_tv.setTextColor(getResources().getColor(R.color.color_d31112));
                    exchange_tv.setEnabled(true);
                    break;
            }

        }else if (rs.getErrcode()==300&&requestCode==4001){
            // Code 300 for request 4001 puts the button in its disabled style and blocks clicks. A
            // 300 for any other request falls through with no effect.
            exchange_tv.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_e0e0e0));
            exchange_tv.setTextColor(getResources().getColor(R.color.white));
            exchange_tv.setEnabled(false);
        }


    }




    @Override
    public void Faild() {

    }

    /**
     * Puts all seven tiles back in the unsigned style and shows each day's default reward.
     * ginkgo_num must hold at least seven entries, since index 0 feeds day 1 and index 6 feeds day
     * 7; a shorter list makes get throw IndexOutOfBoundsException.
     */
    private void getdefultWeekImg() {
        civ_1.setImageResource(R.mipmap.qiandao_no);
        civ_2.setImageResource(R.mipmap.qiandao_no);
        civ_3.setImageResource(R.mipmap.qiandao_no);
        civ_4.setImageResource(R.mipmap.qiandao_no);
        civ_5.setImageResource(R.mipmap.qiandao_no);
        civ_6.setImageResource(R.mipmap.qiandao_no);
        civ_7.setImageResource(R.mipmap.qiandao_no);

        gou_1.setVisibility(View.GONE);
        gou_2.setVisibility(View.GONE);
        gou_3.setVisibility(View.GONE);
        gou_4.setVisibility(View.GONE);
        gou_5.setVisibility(View.GONE);
        gou_6.setVisibility(View.GONE);
        gou_7.setVisibility(View.GONE);


        add_num_1.setText(""+mWeekSign.getGinkgo_num().get(0).getNum());
        add_num_2.setText(""+mWeekSign.getGinkgo_num().get(1).getNum());
        add_num_3.setText(""+mWeekSign.getGinkgo_num().get(2).getNum());
        add_num_4.setText(""+mWeekSign.getGinkgo_num().get(3).getNum());
        add_num_5.setText(""+mWeekSign.getGinkgo_num().get(4).getNum());
        add_num_6.setText(""+mWeekSign.getGinkgo_num().get(5).getNum());
        add_num_7.setText(""+mWeekSign.getGinkgo_num().get(6).getNum());


        add_num_1.setTextColor(getResources().getColor(R.color.white));
        add_num_2.setTextColor(getResources().getColor(R.color.white));
        add_num_3.setTextColor(getResources().getColor(R.color.white));
        add_num_4.setTextColor(getResources().getColor(R.color.white));
        add_num_5.setTextColor(getResources().getColor(R.color.white));
        add_num_6.setTextColor(getResources().getColor(R.color.white));
        add_num_7.setTextColor(getResources().getColor(R.color.white));

        week1.setTextColor(getResources().getColor(R.color.color_bebebe));
        week2.setTextColor(getResources().getColor(R.color.color_bebebe));
        week3.setTextColor(getResources().getColor(R.color.color_bebebe));
        week4.setTextColor(getResources().getColor(R.color.color_bebebe));
        week5.setTextColor(getResources().getColor(R.color.color_bebebe));
        week6.setTextColor(getResources().getColor(R.color.color_bebebe));
        week7.setTextColor(getResources().getColor(R.color.color_bebebe));

    }




    @Override
    public void movable_switch_Success(String response) {
        // TextUtils.equals accepts null, so a data value of "0" loads img_banner and anything
        // else, null included, loads img_banner_no.
        if (TextUtils.equals("0",JSON.parseObject(response,ResultString.class).getData())){
            Glide.with(EverydaySignInActivity.this).load(R.drawable.img_banner).into(img_title);
        }else {
            Glide.with(EverydaySignInActivity.this).load(R.mipmap.img_banner_no).into(img_title);
        }
    }



    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any resultCode, including a cancelled return. It does not call
        // showLoadding.
        if (requestCode==400){
            getData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The instrumentation records the key press before the base class handles it, and the base
        // class result is returned unchanged.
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
        // The state monitor records the start before super.onStart, and the end marker comes after
        // it, so the pair brackets the framework call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is recorded before the framework call, and no end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

/*
 * Shows the week's sign-in result for three seconds and then closes itself. initViews inflates and
 * binds the layout, sizes the seven day icons, and reads a WeekSign and a SignConfig from the
 * launching Intent. It fills in defaults for every day, marks the signed days, and shows the
 * exchange period parsed from the config's JSON. It also asks the presenter for goods, sending the
 * stored access token; the reply comes back through Success, which enables or disables the
 * exchange button. A Handler message posted at the end of initViews finishes the activity after
 * 3000 ms, and the exchange button opens GoodsExchangeActivity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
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

/**
 * As the contract's View, the activity receives presenter results through Success, Faild and
 * movable_switch_Success.
 */
public class SignInSuccessActivity extends BaseActivity<SignInContract.Presenter> implements SignInContract.View {
    /**
     * These fields are package-private because SignInSuccessActivity$$ViewInjector in the same
     * package assigns them directly. They are null before inject runs and after reset.
     */
    TextView ginkgo_count_tv;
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
    TextView time_tv;
    TextView exchange_tv;
    LinearLayout ll_root;
    /**
     * Both values come from the launching Intent's extras, under the keys "WeekSign" and
     * "SignConfig".
     */
    WeekSign mWeekSign;
    private SignConfig  signConfig;
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_sign_in_success);
        // This call must follow setContentView, since the injector looks up views in the inflated
        // layout.
        ButterKnife.inject(this);
        // The new presenter is not stored here. mPresenter, which get_goods below relies on, is
        // assigned in setPresenter.
        new SignInPresenter(this);
        set_img_size(civ_1);
        set_img_size(civ_2);
        set_img_size(civ_3);
        set_img_size(civ_4);
        set_img_size(civ_5);
        set_img_size(civ_6);
        set_img_size(civ_7);

        mWeekSign= (WeekSign) getIntent().getSerializableExtra("WeekSign");
        signConfig= (SignConfig) getIntent().getSerializableExtra("SignConfig");
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/sign/get_goods");
        // The token is read from shared preferences under "access_token". When no token is stored,
        // the header falls back to the default passed here.
        params.addHeader("access-token",SPUtils.get(SignInSuccessActivity.this, "access_token", "").toString());
        // The reply is handled in Success, which sets the exchange button's state.
        mPresenter.get_goods(params);

        // Without a WeekSign, the day row keeps what the layout declares and the ginkgo count is
        // left unset.
        if(mWeekSign!=null){
            ginkgo_count_tv.setText(" "+mWeekSign.getGinkgo());
            // Defaults are applied first, so days missing from the signed list show the unsigned
            // icon and their base reward. The loop then overrides only the signed days.
            getdefultWeekImg();
            // Each entry carries a day and the ginkgo earned. A day outside 1 to 7 matches no case
            // and is ignored, and if a day repeats, the later entry's amount is shown. For
            // example, entries for days 1 and 3 switch civ_1 and civ_3 to qiandao_yes, make gou_1
            // and gou_3 visible and recolor week1 and week3, leaving the other five days at their
            // defaults.
            for (int i = 0; i <mWeekSign.getList().size() ; i++) {
                switch (mWeekSign.getList().get(i).getDay()){
                    case 1:
                        civ_1.setImageResource(R.mipmap.qiandao_yes);
                        gou_1.setVisibility(View.VISIBLE);
                        // Concatenating with "" turns the number into text. An int passed straight
                        // to setText would be taken as a string resource id.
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
        }
        // The config value is parsed as a JSON object, and its start_time and end_time form the
        // period shown. A malformed string or a missing key throws JSONException, which is caught,
        // so time_tv keeps its layout text.
        try {
            JSONObject jsonObject=new JSONObject(signConfig.getValue());
            String start_time=jsonObject.getString("start_time");
            String end_time=jsonObject.getString("end_time");
            time_tv.setText("本期奖励开放兑换时间："+start_time+"~"+end_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Message 1 is the only message handleMessage acts on. It closes the screen 3000 ms after
        // setup, whether or not the user has tapped anything.
        handler.sendEmptyMessageDelayed(1,3000);
    }
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage and finish run on that thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
               finish();
            }
        }
    };
    /**
     * The width is a quarter of what remains after taking 180 dp off the screen width, and the
     * height is that width scaled by 40/53, all in whole pixels. For example, on a 1080 px screen
     * where 180 dp is 540 px, the width is (1080 − 540) / 4 = 135 and the height is 135 × 40 / 53
     * = 101. Each division truncates as it is evaluated left to right.
     */
    private void set_img_size(ImageView img){
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width=(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(180))/4;
        layoutParams.height=(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(180))/4*40/53;
        img.setLayoutParams(layoutParams);
    }
    /**
     * Puts all seven days in the unsigned state and shows each day's base reward from
     * getGinkgo_num, with index 0 for day 1 through index 6 for day 7. That list must hold at
     * least seven entries, or get throws IndexOutOfBoundsException.
     */
    private void getdefultWeekImg(){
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

        // Unsigned day labels get color_bebebe. initViews recolors the signed ones to
        // color_d75e02.
        week1.setTextColor(getResources().getColor(R.color.color_bebebe));
        week2.setTextColor(getResources().getColor(R.color.color_bebebe));
        week3.setTextColor(getResources().getColor(R.color.color_bebebe));
        week4.setTextColor(getResources().getColor(R.color.color_bebebe));
        week5.setTextColor(getResources().getColor(R.color.color_bebebe));
        week6.setTextColor(getResources().getColor(R.color.color_bebebe));
        week7.setTextColor(getResources().getColor(R.color.color_bebebe));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int v) {

    }
    /**
     * The injector wires this View overload to the exchange button. The int overload above is
     * empty.
     */
    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(v.getId()==R.id.exchange_tv){
             startActivity(new Intent(SignInSuccessActivity.this,GoodsExchangeActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
         // Stores the presenter that initViews uses for get_goods.
         this.mPresenter=presenter;
    }


    /**
     * Parses the reply into ResultString and changes the exchange button only for flag 4001.
     * Errcode 200 sets the red background and enables the button, and errcode 300 sets the other
     * background and disables it. Any other errcode or flag leaves the button as it was.
     */
    @Override
    public void Success(String bankList,int flag) {
        ResultString mResultBankList= JSON.parseObject(bankList,ResultString.class);
        if(mResultBankList.getErrcode()==200){
            switch (flag){
                case 4001:
                    exchange_tv.setBackgroundResource(R.drawable.dialog_shadow_red_20_bg);
                    exchange_tv.setEnabled(true);
                    break;
            }
        }else if(mResultBankList.getErrcode()==300){
            switch (flag) {
                case 4001:
                    exchange_tv.setBackgroundResource(R.drawable.item_home_shopping_search_shadow_grey_2bg);
                    exchange_tv.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void movable_switch_Success(String mResultString) {

    }
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the measured
        // span covers the superclass's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // As in the other lifecycle overrides here, the begin call comes before the superclass
        // call and the end call after it, so the recorded span covers the super call.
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
        // The stop is reported before the superclass call, and no end mark follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}

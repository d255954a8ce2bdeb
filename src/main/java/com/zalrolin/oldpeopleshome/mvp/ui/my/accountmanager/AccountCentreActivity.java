/*
 * Shows the signed-in user's card balance, score and card state together with a list of their
 * family circles, and opens related screens. initViews inflates and binds the layout, builds the
 * presenter and starts the circle request. onResume, when an access token is stored, sends the
 * card request and the circle request again. The presenter answers through Success with a JSON
 * string and a request code: 278 carries card data into mBalance and the card views, and 1041
 * refills healthFileBeans, which the list adapter shares. onClick and the popup start child
 * screens, and onActivityResult reloads card data when a child returns result code 400 or 200.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.HealthFileBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.CreatNewFamilyCircleActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.JoinNewFamilyActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter.FamilyCircleListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.CustomPopuWindow;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountCentreActivity extends BaseActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * The view fields are package-private because the injector in the same package assigns them,
     * so renaming or hiding one means changing the injector as well.
     */
    ImageView noHave_holding_card_iv;
    RelativeLayout have_holding_card_rl;
    TextView Balance_tv;
    TextView score_tv;
    TextView is_lost_tv;
    RelativeLayout no_seachData_ll;
    ListView mlistview;
    LinearLayout content_ll2;
    RelativeLayout content_rl;
    RelativeLayout add_family_rl;
    /**
     * Built once on first use and reused on later taps, and view holds its inflated content.
     */
    private CustomPopuWindow popupWindow;
    private View view;
    /**
     * False until the first onResume that finds a token has run. initData sends its negation, so
     * only the first card request passes true.
     */
    boolean isFirst = false;
    private boolean isNoCar;
    /**
     * Null until a successful code-278 response. The card click does nothing while it is null, and
     * MyIntegrationActivity may receive it as null.
     */
    private Balance mBalance;


    /**
     * The adapter reads this same list instance and the item click indexes it, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<HealthFileBean> healthFileBeans = new ArrayList<>();
    FamilyCircleListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        // Content must be set before inject, which looks up every bound id in it.
        setContentView(R.layout.activity_account_centre);
        ButterKnife.inject(this);
        // No reference is kept here. mPresenter is assigned through setPresenter, and myCircle
        // below dereferences it.
        new AccountManagerPresenter(this);
        content_ll2.setBackgroundColor(getResources().getColor(R.color.background));
        content_rl.setBackgroundColor(getResources().getColor(R.color.background));
        // The extra defaults to false, so without it the add-card icon starts hidden until a card
        // response says otherwise.
        isNoCar = getIntent().getBooleanExtra("isNoCar", false);
        if (isNoCar) {
            noHave_holding_card_iv.setVisibility(View.VISIBLE);
        } else {
            noHave_holding_card_iv.setVisibility(View.GONE);
        }
        adapter = new FamilyCircleListAdapter(this, healthFileBeans);
        mlistview.setAdapter(adapter);
        myCircle();
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                Intent intent = new Intent(AccountCentreActivity.this, FamilyDetailActivity.class);
                // position indexes healthFileBeans directly, which holds because the adapter was
                // given this same list.
                intent.putExtra("circle_id", healthFileBeans.get(position).getCircle_id());
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Without a stored access token nothing is requested and isFirst stays false.
        if ( ! TextUtils.isEmpty(SPUtils.get(this, "access_token", "").toString())) {
            content_ll2.setBackgroundColor(getResources().getColor(R.color.background));
            content_rl.setBackgroundColor(getResources().getColor(R.color.background));
            // initData runs before isFirst is set, so on the first resume it still sees false.
            initData();
            myCircle();
            isFirst = true;

        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Sends the token as stored, possibly empty. When offline, only the toast is shown and the
     * list keeps its previous contents.
     */
    public void myCircle() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.myCircle(SPUtils.get(this, "access_token", "").toString());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The empty third argument and the negated isFirst are passed unchanged. For example,
            // the first resume sends true and every later one sends false.
            mPresenter.get_my_card(this, SPUtils.get(this, "access_token", "").toString(), "", ! isFirst);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }

    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv://消费记录
                startActivity(new Intent(this, BillListActivity.class));
                break;
            case R.id.my_integration_rl://我的积分
                startActivity(new Intent(this, MyIntegrationActivity.class).putExtra("Balance", mBalance));
                break;
            case R.id.have_holding_card_rl://消费记录
                // Nested ifs mean a null mBalance skips both branches. Status 2 shows the
                // lost-card toast instead of opening the record screen.
                if (mBalance != null) if (mBalance.getCardStatus() == 2) {
                    ToastUtils.showMsg("该一卡通已挂失");
                } else {
                    // Request code 400 is only sent. onActivityResult checks result codes, not
                    // this request code.
                    startActivityForResult(new Intent(this, ConsumptionRecordActivity.class).putExtra("Balance", mBalance), 400);
                }
                break;
            case R.id.noHave_holding_card_iv:
                startActivity(new Intent(this, EntityCardActivity.class));
                break;
            case R.id.add_family_iv:
                showPopupWindow(add_family_rl);
                break;

            case R.id.add_circle_tv:
                // Same screen and request code as the popup's create entry.
                startActivityForResult(new Intent(this, CreatNewFamilyCircleActivity.class), 4);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showPopupWindow(View v) {
        // Inflated and wired only on the first call. The listeners reach popupWindow through the
        // field, which is set before any tap can happen.
        if (popupWindow == null) {
            LayoutInflater inflaterDl = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = inflaterDl.inflate(R.layout.pop_healthmanagerfimily_add, null);
            // mutate gives this view its own drawable state, so the alpha of 100 out of 255 does
            // not change other users of the same drawable.
            view.findViewById(R.id.content_rl).getBackground().mutate().setAlpha(100);
            view.findViewById(R.id.content_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            view.findViewById(R.id.creat_familycircle_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    startActivityForResult(new Intent(AccountCentreActivity.this, CreatNewFamilyCircleActivity.class), 4);
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            view.findViewById(R.id.join_familycircle_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    startActivityForResult(new Intent(AccountCentreActivity.this, JoinNewFamilyActivity.class), 4);
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            popupWindow = new CustomPopuWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // These settings are reapplied on every show. With focus, outside touch and a background,
        // a tap outside the popup dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//设置点击空白消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored under add_family_rl with no offset, while the popup itself is sized to match
        // the parent.
        popupWindow.showAsDropDown(v, 0, 0);
    }

    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int code) {

        // Every response is parsed as ResultString first. errcode 200 is the only success path,
        // and code selects how data is read.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (code) {
                // card info
                case 278: {
                    // data is itself a JSON string, parsed a second time into Balance.
                    mBalance = JSON.parseObject(resultString.getData(), Balance.class);
                    Balance_tv.setText(mBalance.getBalance());
                    score_tv.setText(mBalance.getScore());
                    // Status 2 shows the lost label and lost-card background, and 1 shows the
                    // normal card. 0 only reveals the add-card icon, and other values leave the
                    // views as they were.
                    if (mBalance.getCardStatus() == 2) {
                        have_holding_card_rl.setBackgroundResource(R.drawable.bg_resport_card);
                        is_lost_tv.setVisibility(View.VISIBLE);
                        noHave_holding_card_iv.setVisibility(View.GONE);
                    } else if (mBalance.getCardStatus() == 1) {
                        have_holding_card_rl.setBackgroundResource(R.drawable.bg_zalrolin_card);
                        is_lost_tv.setVisibility(View.GONE);
                        noHave_holding_card_iv.setVisibility(View.GONE);
                    } else if (mBalance.getCardStatus() == 0) {
                        noHave_holding_card_iv.setVisibility(View.VISIBLE);
                    }
                }
                break;
                // family circle list
                case 1041: {
                    // Cleared before parsing so the list shows only this response. An empty array
                    // leaves it empty and shows the no-data view.
                    healthFileBeans.clear();
                    Gson gson = new Gson();
                    // The TypeToken keeps the element type so Gson builds HealthFileBean objects
                    // rather than generic maps.
                    List<HealthFileBean> list = (List<HealthFileBean>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), new TypeToken<List<HealthFileBean>>() {
                    }.getType());
                    healthFileBeans.addAll(list);
                    if (healthFileBeans.size() < 1) {
                        no_seachData_ll.setVisibility(View.VISIBLE);
                    } else {
                        no_seachData_ll.setVisibility(View.GONE);
                    }
                    // The adapter shares this list, so notifying it is all that is needed to
                    // redraw.
                    adapter.notifyDataSetChanged();

                }
                break;
            }

        } else {
            // The login screen is started and this one finished, but the code below still runs, so
            // the message is toasted too.
            if (resultString.getErrcode() == 303) {//未登录
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            // A failed card request shows the add-card icon.
            if (code == 278) {
                noHave_holding_card_iv.setVisibility(View.VISIBLE);
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode, not requestCode, so any child screen finishing with 400 or 200
        // triggers a card reload.
        if (resultCode == 400) {
            initData();

        }
        if (resultCode == 200) {
            initData();
            // is_bind is read as a string. Only the exact value "0" shows the add-card icon, and
            // any other or missing value hides it.
            if (SPUtils.get(this, "is_bind", "").toString().equals("0")) {
                noHave_holding_card_iv.setVisibility(View.VISIBLE);
            } else {
                noHave_holding_card_iv.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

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

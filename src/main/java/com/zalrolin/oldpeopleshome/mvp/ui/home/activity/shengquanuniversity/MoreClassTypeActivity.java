/*
 * Shows a four-column grid of course categories loaded from the server, and lets the user narrow
 * it with a popup that holds a keyword box and four labels. initViews builds the grid and adapter,
 * then calls getClassType, which turns the current search and type fields into a request for
 * mPresenter. Success parses the JSON reply, refills typeList and toggles between the grid and the
 * empty-result layout. The popup edits type, mPosition and search, and only its commit button
 * sends a new request. Tapping a category opens ClassListActivity with that category's id and
 * name.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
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
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.UniversityClassTypeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.ClassTypeItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MoreClassTypeActivity extends BaseActivity <ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * These five views are assigned by MoreClassTypeActivity$$ViewInjector during
     * ButterKnife.inject, so they are null before initViews runs.
     */
    TextView title_tv;

    TextView right_tv;

    RelativeLayout title_ll;

    RecyclerView mRecyclerView;

    LinearLayout no_seachData_ll;

    UniversityClassTypeListAdapter typeListAdapter;
    /**
     * This list object is shared with typeListAdapter. Success refills it in place instead of
     * replacing it, and onItemClick reads it by the adapter position.
     */
    List<ClassTypeItem> typeList = new ArrayList<>();

    /**
     * The popup is created on the first filter tap and reused afterwards. The five child-view
     * fields below are filled from its content by initMorePopView.
     */
    private PopupWindow morePopupWindow;
    private EditText search_content_edt;
    private TextView pop_reset_tv;
    private TextView pop_commit_tv;
    private ImageView delete_iv;

    private LabelsView search_labels;
    /**
     * The label order is significant because onLabelClick maps positions to type codes.
     */
    ArrayList<String> selectList = new ArrayList<>();
    /**
     * mPosition is the selected label index, re-applied each time the popup is shown.
     */
    private int mPosition = 0;
    /**
     * type is sent as the "type" body parameter. It starts at 1, the code for label 0, and reset
     * also returns it to 1.
     */
    private int type = 1;
    /**
     * search stays null until the first commit, and getClassType leaves the parameter out while it
     * is null or empty.
     */
    private String search;

    @Override
    protected void initViews() {
        // The layout must be set before inject, because the injector finds views by ID in it.
        setContentView(R.layout.activity_more_class_type);
        ButterKnife.inject(this);
        // The instance is not stored. mPresenter is assigned only in setPresenter, and
        // getClassType needs it to be set.
        new ZalroLinUniversityPresenter(this);
        title_tv.setText("更多");
        right_tv.setText("筛选");
        right_tv.setVisibility(View.VISIBLE);

        // Position to type mapping used by onLabelClick: 0 gives 1, 1 gives 3, 2 gives 4, 3 gives
        // 2.
        selectList.add("全部分类");
        selectList.add("免费");
        selectList.add("收费");
        selectList.add("购买次数最多");

        typeListAdapter = new UniversityClassTypeListAdapter(this, typeList, true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(typeListAdapter);
        typeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // course_type_id is concatenated with "" so it travels as a String extra.
                startActivity(new Intent(MoreClassTypeActivity.this, ClassListActivity.class)
                        .putExtra("course_type_id", typeList.get(position).getCourse_type_id() + "")
                        .putExtra("name", typeList.get(position).getType_name()));
            }
        });

        // The loading indicator shown here is hidden when finishLoad is called.
        showLoadding();
        getClassType();
    }

    /**
     * Sends type_cate "1", search when it is non-empty, type, and an access-token header. For
     * example, after committing "abc" with the third label, the body holds type_cate=1,
     * search=abc, type=4.
     */
    private void getClassType() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/university_v2/get_course_type");
        params.addBodyParameter("type_cate", "1");
        if (!TextUtils.isEmpty(search)) {
            params.addBodyParameter("search", search);
        }
        params.addBodyParameter("type", type + "");
        // If no token is stored, SPUtils.get returns the default "", and that empty value is sent
        // as the header.
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_course_type(params);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
    }

    /**
     * Receives clicks from the injector's listeners and picks the action by view ID; any other ID
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(MoreClassTypeActivity.this, CustomerServiceCentreActivity.class));
                break;
            case R.id.right_tv:
                initMorePopupWindow();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    protected void initMorePopupWindow() {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.pop_calss_type_moreselect_layout, null);
        // The fourth constructor argument makes the popup focusable so its EditText can take
        // keyboard input.
        if (morePopupWindow == null) {
            morePopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            initMorePopView(popupWindowView);
        }

        // Labels and selection are re-applied on every show. A dismissed popup therefore reopens
        // on the last tapped label.
        search_labels.setLabels(selectList);
        search_labels.setSelects(mPosition);
        // A label tap changes only mPosition and type and sends nothing. For example, tapping
        // position 1 sets type to 3, and the list changes only after commit.
        search_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                mPosition = position;
                search_labels.setSelects(mPosition);
                switch (position) {
                    case 3:
                        type = 2;
                        break;
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 3;
                        break;
                    case 2:
                        type = 4;
                        break;
                }
            }
        });

        // Commit is the only path in the popup that reloads. It reads the keyword, shows loading,
        // requests with the current type and then closes.
        pop_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                search = search_content_edt.getText().toString();
                showLoadding();
                getClassType();
                morePopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Reset restores type 1, label 0 and an empty keyword, but sends no request, so the list
        // keeps its old contents until commit.
        pop_reset_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                type = 1;
                search_labels.setSelects(0);
                mPosition = 0;
                search_content_edt.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Closing this way does not undo label taps. The type and mPosition chosen before closing
        // stay in effect and are used at the next commit.
        delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                morePopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        morePopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(-0x00000001);
        morePopupWindow.setBackgroundDrawable(dw);
        // The height is changed after construction so the panel spans the window's full height at
        // the right edge.
        morePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        morePopupWindow.showAtLocation(title_ll, Gravity.RIGHT, 0, 0);
        // The activity window is dimmed to half alpha while the popup is open, and onDismiss
        // restores 1f.
        backgroundAlpha(0.5f);
        morePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // Returning false leaves every touch to the view's normal handling.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void initMorePopView(View popupWindowView) {
        delete_iv = popupWindowView.findViewById(R.id.delete_iv);
        pop_reset_tv = popupWindowView.findViewById(R.id.pop_reset_tv);
        pop_commit_tv = popupWindowView.findViewById(R.id.pop_commit_tv);
        search_content_edt = popupWindowView.findViewById(R.id.search_content_edt);
        search_labels = popupWindowView.findViewById(R.id.search_labels);
    }

    /**
     * Sets the alpha of the whole activity window. FLAG_DIM_BEHIND is added on every call and is
     * never cleared here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The reply is parsed with fastjson into ResultString. An errcode other than 200 only shows
     * its msg as a toast. Only replies tagged 5001 update the list; their data is parsed with Gson
     * into ClassTypeItem entries. When there are zero items, the grid is hidden and
     * no_seachData_ll is shown.
     */
    @Override
    public void Success(String json, int type) {
        ResultString result = JSON.parseObject(json, ResultString.class);
        if (result.getErrcode() == 200) {
            if (type == 5001) {
                Gson gson = new Gson();
                List<ClassTypeItem> datalist = (List<ClassTypeItem>) NBSGsonInstrumentation.fromJson(gson, result.getData(), new TypeToken<List<ClassTypeItem>>() {
                }.getType());
                // Clearing and copying keeps the adapter bound to the same list, so
                // notifyDataSetChanged redraws the new items.
                typeList.clear();
                for (int i = 0; i < datalist.size(); i++) {
                    typeList.add(datalist.get(i));
                }
                typeListAdapter.notifyDataSetChanged();
                if (typeList.size() > 0){
                    mRecyclerView.setVisibility(View.VISIBLE);
                    no_seachData_ll.setVisibility(View.GONE);
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                    no_seachData_ll.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtils.showMsg(result.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The page name matches the one passed to onPageEnd in onPause, so the two calls form a
        // pair.
        MobclickAgent.onPageStart("MoreClassTypeActivity");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MoreClassTypeActivity");
        MobclickAgent.onPause(this);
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

/*
 * Shows the details of one question: initViews inflates the layout, injects the views, creates the
 * presenter, sets up a three-column image grid and asks the presenter for the question whose id
 * came in the intent. The presenter answers through Success, which reads the response envelope
 * and, for request id 1040 with errcode 200, fills in the avatar, sex icon, name, time,
 * description and image grid. Other errcodes show the server message as a toast. imgList is shared
 * by Success, which refills it, and the grid adapter, which reads it. The lifecycle overrides wrap
 * the base calls with tracing begin and end hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ProblemParticularsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ProblemParticularsPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.ProblemParticularsBean;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProblemParticularsTwoActivity extends BaseActivity<ProblemParticularsContract.Presenter>
        implements ProblemParticularsContract.View {
    public NBSTraceUnit _nbs_trace;
    private Activity mContent = this;
    CircleImageView head_img;
    ImageView title_back_iv;
    TextView name_tv;
    TextView time_tv;
    TextView context_tv;
    TextView img_number_tv;
    TextView one_tv;
    TextView two_tv;
    TextView three_tv;
    TextView title_tv;
    /**
     * Read from the "Question_id" intent extra; it is null when the extra is missing and is passed
     * on unchecked.
     */
    private String Question_id;
    RelativeLayout rl_bg;
    RecyclerView img_recyclerView;
    private ProblemParticularsBean problemParticularsBean;
    private BaseQuickAdapter<String, BaseViewHolder> imgadapter;
    /**
     * Shared by the avatar load and every grid cell, so the placeholder set in initViews applies
     * to all image loads.
     */
    RequestOptions options = new RequestOptions();
    private List<String> imgList = new ArrayList<>();
    ImageView sex_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the traced span
        // covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_problem_particulars_two);
        // Must follow setContentView, because the injector finds views by id in the inflated
        // layout; until then title_tv and the other view fields are null.
        ButterKnife.inject(this);
        title_tv.setText("问题详情");
        // the presenter registers itself through setPresenter
        new ProblemParticularsPresenter(this);

        options.placeholder(R.drawable.load_error);
        Question_id = getIntent().getStringExtra("Question_id");

        // Three columns, so for example five images fill two rows, three and then two.
        GridLayoutManager manager = new GridLayoutManager(mContent, 3);
        img_recyclerView.setLayoutManager(manager);
        // The adapter keeps a reference to imgList, so the list is refilled in place and then
        // notified rather than replaced.
        imgadapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_layout_shape, imgList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView item_img_mliv = helper.getView(R.id.item_img_mliv);
                Glide.with(mContent).load(item).apply(options).into(item_img_mliv);

            }
        };

        img_recyclerView.setAdapter(imgadapter);
        // mPresenter is only set once the presenter constructor above has called setPresenter, so
        // this request must come after it. When no token is stored, SPUtils falls back to "" and
        // an empty token is sent. "1" and "20" are fixed strings.
        mPresenter.info(Question_id, "1", "20", SPUtils.get(mContent, "access_token", "").toString());

    }

    @Override
    public void Faild() {

    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, and the base class hands the clicked view's id to
        // onClick(int).
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        // Only the back icon is handled; any other id does nothing.
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void Success(String result, int id) {
        // The raw response is read as a ResultString envelope first; its data field carries the
        // bean's JSON as a string.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // A 200 response with any other request id is ignored.
            if (id == 1040) {
                Gson gson = new Gson();
                Type type = new TypeToken<ProblemParticularsBean>() {
                }.getType();
                // The data string is parsed into ProblemParticularsBean using the type token
                // above.
                problemParticularsBean = (ProblemParticularsBean) (!(gson instanceof Gson)
                        ? gson.fromJson(resultString.getData(), type)
                        : NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type));
                Glide.with(mContent).load(problemParticularsBean.getQuestion().getAvatar()).apply(options).into(head_img);

                // Any sex value other than 1 or 2 leaves sex_img showing whatever drawable it
                // already had.
                switch (problemParticularsBean.getQuestion().getSex()) {
                    case 1:
                        sex_img.setImageDrawable(ContextCompat.getDrawable(mContent,R.drawable.icon_male));
                        break;
                    case 2:
                        sex_img.setImageDrawable(ContextCompat.getDrawable(mContent,R.drawable.icon_female_sex));
                        break;
                }

                name_tv.setText(problemParticularsBean.getQuestion().getUsername());

                time_tv.setText(problemParticularsBean.getQuestion().getCreated_time());

                context_tv.setText(problemParticularsBean.getQuestion().getQuestion_desc());
                // Clearing before refilling keeps a repeated response from appending duplicate
                // images.
                imgList.clear();
                // question_img holds one URL or several separated by commas
                if (!TextUtils.isEmpty(problemParticularsBean.getQuestion().getQuestion_img())) {
                    rl_bg.setVisibility(View.VISIBLE);
                    if (problemParticularsBean.getQuestion().getQuestion_img().indexOf(",") != -1) {
                        // String.split drops trailing empty pieces, so "a.jpg," yields one entry,
                        // but "a.jpg,,b.jpg" adds an empty string between the two URLs.
                        String[] split = problemParticularsBean.getQuestion().getQuestion_img().split(",");
                        for (int i = 0; i < split.length; i++) {
                            imgList.add(split[i]);
                        }
                    } else {
                        imgList.add(problemParticularsBean.getQuestion().getQuestion_img());
                    }
                } else {
                    // With no images the block is hidden, imgList stays empty and the counter
                    // reads 共0张.
                    rl_bg.setVisibility(View.GONE);

                }
                imgadapter.notifyDataSetChanged();
                // The count is imgList.size(), so "a.jpg,b.jpg" shows "共2张".
                img_number_tv.setText("共" + imgList.size() + "张");
                imgadapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 errcode shows the server message whatever the request id.
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void setPresenter(ProblemParticularsContract.Presenter presenter) {
        // Called from the ProblemParticularsPresenter constructor in initViews.
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded first, and super's result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the super call with tracing begin and end hooks named
        // after this class.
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
        // Stopping is reported before super.onStop, with no end marker afterwards.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

/*
 * Shows the signed-in user's avatar and name, read from SPUtils, above a list of the user's family
 * circles fetched through the presenter. initView binds the views with ButterKnife, creates the
 * presenter, registers with EventBus and then loads the list. Success refills the shared
 * healthFileBeans list that the adapter displays, and an empty result shows the null_ll layout. A
 * posted event with the family-file refresh tag reloads the list, and buttons plus a lazily built
 * popup menu open the invite, create-family, case record, custom test and report screens.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.HealthFileContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.HealthFilePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.HealthFileBean;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.CustomPopuWindow;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HealthFileFragment extends BaseFragment<HealthFileContract.Presenter> implements View.OnClickListener, HealthFileContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    TextView back_home_tv; //返回首页

    View line_v;

    RecyclerView recyclerView;//家庭列表

    ImageView add_img;//添加家庭成员

    TextView case_history_tv;//诊疗记录

    TextView physical_tv;//私人定制检测

    TextView report_tv;//检查报告

    CircleImageView head_img;

    TextView name_tv;//用户昵称


    private String mParam1;
    private String mParam2;
    /**
     * Shared with mAdapter: Success clears and refills this same instance, so the adapter only
     * needs notifyDataSetChanged.
     */
    private List<HealthFileBean> healthFileBeans = new ArrayList<>();
    /**
     * Built on the first showPopupWindow call and reused after that.
     */
    private CustomPopuWindow popupWindow;
    private BaseQuickAdapter<HealthFileBean, BaseViewHolder> mAdapter;


    /**
     * Holds the inflated fragment root from initView; showPopupWindow reassigns it to the popup
     * layout when the popup is first built.
     */
    private View view;

    TextView establish_tv;
    TextView add_tv;
    LinearLayout null_ll;

    /**
     * Glide options for the avatar; initView sets load_error as the placeholder shown until the
     * image loads.
     */
    RequestOptions options = new RequestOptions();


    public static HealthFileFragment newInstance(String param1, String param2) {
        HealthFileFragment fragment = new HealthFileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView, so the event bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);

    }

    //家庭档案刷新
    @Subscriber(tag = "JIA_TING_DANG_AN_SHUA_XIN")
    public void sub(String ss) {

        // Any String posted with this tag re-requests the family list; the string's value is
        // ignored.
        initData();

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {

        view = inflater.inflate(R.layout.fragment_health_file, container, false);
        // Must run before any bound field is used below, since it fills back_home_tv,
        // recyclerView, head_img and the other view fields.
        ButterKnife.inject(this, view);

        new HealthFilePresenter(this);
        // Registering here lets sub receive refresh events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        options.placeholder(R.drawable.load_error);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Glide.with(getActivity()).load(SPUtils.get(getActivity(), "avatar", "").toString()).apply(options).into(head_img);
        name_tv.setText(SPUtils.get(getActivity(), "username", "").toString());
        // Each row shows only the circle name, and the adapter reads straight from
        // healthFileBeans.
        mAdapter = new BaseQuickAdapter<HealthFileBean, BaseViewHolder>(R.layout.item_health_file, healthFileBeans) {
            @Override
            protected void convert(BaseViewHolder helper, HealthFileBean item) {
                helper.setText(R.id.name_tv, item.getCircle_name());
            }
        };

        recyclerView.setAdapter(mAdapter);

        initListener();

        initData();


        return view;
    }

    //家庭列表数据
    public void initData() {
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            // No page parameter is sent, and Success replaces the whole list with the response.
            // When offline, only a toast is shown.
            mPresenter.myCircle(SPUtils.get(getActivity(), "access_token", "").toString());
        } else {
            //网络未连接
            ToastUtil.TextToast(getActivity(), "请检查网络连接");
        }
    }


    private void initListener() {
        add_img.setOnClickListener(this);
        case_history_tv.setOnClickListener(this);
        physical_tv.setOnClickListener(this);
        report_tv.setOnClickListener(this);
        back_home_tv.setOnClickListener(this);
        establish_tv.setOnClickListener(this);
        add_tv.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FamilyParticularsActivity.class);
                // Opens the family details screen for the tapped circle and passes its circle_id.
                intent.putExtra("circle_id", healthFileBeans.get(position).getCircle_id());
                startActivity(intent);
            }
        });
    }

    //添加家庭成员，创建家庭
    private void showPopupWindow() {
        // The popup and its click handlers are built once; later calls only re-apply the window
        // settings and show it again.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.pop_health_file_add, null);
            // Dims the full-screen backdrop. Tapping the backdrop closes the popup, while the two
            // options start the invite or create-family screen before closing it.
            view.findViewById(R.id.content_rl).getBackground().mutate().setAlpha(100);
            view.findViewById(R.id.content_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.add_equipment_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), InviteActivity.class));
                    popupWindow.dismiss();

                }
            });

            view.findViewById(R.id.add_home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), FoundActivity.class));
                    popupWindow.dismiss();
                }
            });


            popupWindow = new CustomPopuWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The full-size window drops down from line_v with no offset.
        popupWindow.showAsDropDown(line_v, 0, 0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_home_tv:

                getActivity().finish();

                break;

            case R.id.add_img:
                showPopupWindow();
                break;

            case R.id.add_tv:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.case_history_tv:
                // Case records are opened for the signed-in user's own id, read from SPUtils.
                startActivity(new Intent(getContext(), ElectronicCaseTwoActivity.class).putExtra("user_id", SPUtils.get(getActivity(), "user_id", "").toString()));
                break;
            case R.id.physical_tv:
                startActivity(new Intent(getContext(), DNAPhysicalRecordActivity.class));
                break;

            case R.id.report_tv:
                startActivity(new Intent(getContext(), DNAPhysicalReportActivity.class));
                break;

            case R.id.establish_tv:
                startActivity(new Intent(getActivity(), FoundActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(HealthFileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    //获取健康档案列表数据
    @Override
    public void Success(String result, int type) {

        ResultString user = JSON.parseObject(result, ResultString.class);
        if (user.getErrcode() == 200) {


            if (type == 1041) {
                // The list is cleared before adding, so each response replaces it rather than
                // extending it. The data string is parsed with Gson into a List<HealthFileBean>
                // through a TypeToken.
                healthFileBeans.clear();
                Gson gson = new Gson();
                Type listType = new TypeToken<List<HealthFileBean>>() {
                }.getType();//创建一个类型
                List<HealthFileBean> shopListModuleList = gson.fromJson(user.getData(), listType);
                healthFileBeans.addAll(shopListModuleList);
                // An empty list shows the null_ll layout, and a non-empty one hides it.
                if (healthFileBeans.size() < 1) {
                    null_ll.setVisibility(View.VISIBLE);
                } else {
                    null_ll.setVisibility(View.GONE);
                }

                mAdapter.notifyDataSetChanged();
            }


        } else {
            // Any errcode other than 200 only shows the server message, and the list keeps its old
            // contents.
            ToastUtils.showMsg(user.getMsg());

        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }
}

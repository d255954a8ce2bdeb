/*
 * Customer-service screen with a horizontal strip of online-service categories, tabs of question
 * types, a paged list of common questions, a dial button and an online-customer button. Presenter
 * requests (custom, question_type, get_mobile, get_question) come back as JSON strings in Success
 * with a type code: 1044 fills the categories, 1045 rebuilds the tabs, 1046 pages in questions and
 * 1047 stores the default contact and phone. The fields page and question_id are shared by the tab
 * listener, the load-more listener and the 1046 branch, and page advances only when a page
 * arrives. Registering on EventBus in initViews and unregistering in onDestroy lets a post tagged
 * "MyServiceActivity" reload every section through sub.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityServiceBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.model.entity.ProblemBean;
import com.zalrolin.oldpeopleshome.mvp.model.entity.QuestionTypeBean;
import com.zalrolin.oldpeopleshome.mvp.presen.ServiceContract;
import com.zalrolin.oldpeopleshome.mvp.presen.ServicePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ServiceActivity extends BaseActivity<ServiceContract.Presenter> implements ServiceContract.View {

    /**
     * The activity itself, used as the Context for presenter calls, intents and toasts.
     */
    private Activity mContent = this;
    private ActivityServiceBinding binding;

    /**
     * Backs mCategoryAdapter directly, so a row tapped in the strip resolves by position in this
     * list; the fixed-view cases in onClick read indexes 0 to 4.
     */
    private List<CustomBean> customBeanList = new ArrayList<>();//在线客服列表
    private BaseQuickAdapter<CustomBean, BaseViewHolder> mCategoryAdapter;
    private BaseQuickAdapter<ProblemBean.ListBean, BaseViewHolder> mAdapter;

    private List<QuestionTypeBean> questionTypeBeans = new ArrayList<>();//问题类型
    private ArrayList<String> mList = new ArrayList<>();

    /**
     * Backs mAdapter and is also read by position in the item click handler, so it must stay the
     * same list the adapter shows.
     */
    private List<ProblemBean.ListBean> ProblemBeans = new ArrayList<>();//常见问题

    /**
     * Next page number to request. It starts at 1, is reset to 1 on tab selection and refresh, and
     * is advanced in the 1046 branch. For example, the first response clears the list and sets it
     * to 2, so the next load-more asks for "2".
     */
    private int page = 1;

    /**
     * Question type whose questions are paged; replaced by the first type in the 1045 branch and
     * by every tab selection.
     */
    private String question_id = "1";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refresh posted under the tag "MyServiceActivity". The page is reset to 1 so the question
     * result replaces the list instead of appending to it. The questions are requested when the
     * rebuilt tabs select the first type.
     */
    @Subscriber(tag = "MyServiceActivity")
    public void sub(String s) {
        page = 1;
        mPresenter.custom();
        mPresenter.question_type();
        mPresenter.get_mobile();
    }

    @Override
    protected void initViews() {
        // Registered before the first requests go out, so a refresh posted during loading still
        // reaches sub.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service);
        binding.titleTv.setText("客服中心");
        // mPresenter is used a few lines below, so it must be non-null by then; setPresenter is
        // the only place in this class that assigns it.
        new ServicePresenter(this);
        ImmersionBar.with(this).statusBarColor(R.color.theme_color).statusBarDarkFont(true).fitsSystemWindows(true).init();

        // The category strip scrolls horizontally and the question list vertically.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvService.setLayoutManager(manager1);

        //常见问题
        mAdapter = new BaseQuickAdapter<ProblemBean.ListBean, BaseViewHolder>(R.layout.item_service, ProblemBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ProblemBean.ListBean item) {
                helper.setText(R.id.content_tv, item.getTitle());
            }
        };

        //在线客服
        mCategoryAdapter = new BaseQuickAdapter<CustomBean, BaseViewHolder>(R.layout.item_service_category, customBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, CustomBean item) {
                helper.setText(R.id.tv_service, item.getCustom_cate_name());
                // load_error serves as the placeholder while the category icon loads.
                ImageLoaderUtils.displayPlaceholdImage(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_service), R.drawable.load_error);
            }
        };

        binding.rvService.setAdapter(mAdapter);
        binding.recyclerView.setAdapter(mCategoryAdapter);
        // The indicator stays up until finishLoad hides it.
        showLoadding();

        // Results arrive in Success as 1044, 1047 and 1045, in whatever order they return. The
        // question list is not requested here but follows from the tab selection.
        mPresenter.custom();
        mPresenter.get_mobile();
        mPresenter.question_type();
    }

    @Override
    protected void setListener() {
        binding.titleBackIv.setOnClickListener(this);
        binding.callPhone.setOnClickListener(this);
        binding.onlineCustomer.setOnClickListener(this);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match questionTypeBeans indexes because the 1045 branch adds the
                // tabs in list order.
                question_id = questionTypeBeans.get(tab.getPosition()).getQuestion_type_id();
                // Resetting to 1 makes the 1046 branch clear the previous type's rows instead of
                // appending to them.
                page = 1;
                mPresenter.get_question(mContent, question_id, page + "", "10");
                // Load-more is turned back on because loadMoreEnd may have stopped it for the
                // previous type.
                mAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //常见问题详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, QuestionDetailsActivity.class);
                // Passes the tapped question's content and title straight to the detail screen.
                intent.putExtra("content", ProblemBeans.get(position).getContent());
                intent.putExtra("title", ProblemBeans.get(position).getTitle());
                startActivity(intent);
            }
        });

        //分类进入
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the chat screen for the tapped category with its id, name, category id and
                // mobile.
                startActivity(new Intent(ServiceActivity.this, MyServiceActivity.class)
                        .putExtra("custom_id", customBeanList.get(position).getCustom_id())
                        .putExtra("title", customBeanList.get(position).getCustom_name())
                        .putExtra("custom_cate_id", customBeanList.get(position).getCustom_cate_id())
                        .putExtra("phone", customBeanList.get(position).getCustom_mobile()));
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current value of page, which the last 1046 response already
                // advanced. If a request yields no 1046 result, page is unchanged and the same
                // page is asked for again.
                mPresenter.get_question(mContent, question_id, page + "", "10");
            }
        }, binding.rvService);
    }

    /**
     * Message from the last 1044 response, shown when a fixed category entry is missing or has no
     * custom_id.
     */
    private String customMsg;

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            //客服电话
            case R.id.call_phone:
                // ACTION_DIAL only opens the dialer with the number filled in. phone is set only
                // by the 1047 response.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.online_customer:
                // customBean stays null until a 1047 response arrives; the else branch asks for it
                // again so a later tap can open the chat.
                if (customBean != null) {
                    startActivity(new Intent(ServiceActivity.this, MyServiceActivity.class)
                            .putExtra("custom_id", customBean.getCustom_id())
                            .putExtra("title", customBean.getCustom_name())
                            .putExtra("custom_cate_id", customBean.getCustom_cate_id())
                            .putExtra("phone", customBean.getCustom_mobile()));
                } else {
                    mPresenter.get_mobile();
                }
                break;
            //机构
            case R.id.organization_tv:
                // Each fixed view pairs a list index with a category id one higher. Here index 0
                // maps to "1"; the cases below map 1 to 4 onto "2" to "5".
                if (customBeanList.size() > 0) {
                    if (customBeanList.get(0) != null) {
                        if (!TextUtils.isEmpty(customBeanList.get(0).getCustom_id())) {
                            startActivity(new Intent(ServiceActivity.this, MyServiceActivity.class)
                                    .putExtra("custom_id", customBeanList.get(0).getCustom_id())
                                    .putExtra("title", customBeanList.get(0).getCustom_name())
                                    .putExtra("custom_cate_id", "1")
                                    .putExtra("phone", customBeanList.get(0).getCustom_mobile()));
                        } else {
                            ToastUtil.TextToast(mContent, customMsg);
                        }
                    } else {
                        ToastUtil.TextToast(mContent, customMsg);
                    }
                }
                break;
            //老年人服务
            case R.id.serve_tv:
                // Index 1 goes with category id "2". An entry with an empty custom_id shows
                // customMsg instead of opening the chat.
                if (customBeanList.get(1) != null) {
                    if (!TextUtils.isEmpty(customBeanList.get(1).getCustom_id())) {
                        startActivity(new Intent(ServiceActivity.this, MyServiceActivity.class)
                                .putExtra("custom_id", customBeanList.get(1).getCustom_id())
                                .putExtra("title", customBeanList.get(1).getCustom_name())
                                .putExtra("custom_cate_id", "2")
                                .putExtra("phone", customBeanList.get(1).getCustom_mobile()));
                    } else {
                        ToastUtil.TextToast(mContent, customMsg);
                    }
                } else {
                    ToastUtil.TextToast(mContent, customMsg);
                }
                break;
            //供应商
            case R.id.provide_tv:
                // Index 2 goes with category id "3", and the same empty-id toast applies.
                if (customBeanList.get(2) != null) {
                    if (!TextUtils.isEmpty(customBeanList.get(2).getCustom_id())) {
                        startActivity(new Intent(ServiceActivity.this, MyServiceActivity.class)
                                .putExtra("custom_id", customBeanList.get(2).getCustom_id())
                                .putExtra("title", customBeanList.get(2).getCustom_name())
                                .putExtra("custom_cate_id", "3")
                                .putExtra("phone", customBeanList.get(2).getCustom_mobile()));
                    } else {
                        ToastUtil.TextToast(mContent, customMsg);
                    }
                } else {
                    ToastUtil.TextToast(mContent, customMsg);
                }
                break;
            //门店
            case R.id.store_tv:
                // Index 3 goes with category id "4".
                if (customBeanList.get(3) != null) {
                    if (!TextUtils.isEmpty(customBeanList.get(3).getCustom_id())) {
                        startActivity(new Intent(ServiceActivity.this, MyServiceActivity.class)
                                .putExtra("custom_id", customBeanList.get(3).getCustom_id())
                                .putExtra("title", customBeanList.get(3).getCustom_name())
                                .putExtra("custom_cate_id", "4")
                                .putExtra("phone", customBeanList.get(3).getCustom_mobile()));
                    } else {
                        ToastUtil.TextToast(mContent, customMsg);
                    }
                } else {
                    ToastUtil.TextToast(mContent, customMsg);
                }
                break;
            //其他
            case R.id.other_tv:
                // Index 4 goes with category id "5".
                if (customBeanList.get(4) != null) {
                    if (!TextUtils.isEmpty(customBeanList.get(4).getCustom_id())) {
                        startActivity(new Intent(ServiceActivity.this, MyServiceActivity.class)
                                .putExtra("custom_id", customBeanList.get(4).getCustom_id())
                                .putExtra("title", customBeanList.get(4).getCustom_name())
                                .putExtra("custom_cate_id", "5")
                                .putExtra("phone", customBeanList.get(4).getCustom_mobile()));
                    } else {
                        ToastUtil.TextToast(mContent, customMsg);
                    }
                } else {
                    ToastUtil.TextToast(mContent, customMsg);
                }
                break;
        }
    }

    @Override
    public void setPresenter(ServiceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Both come from the 1047 response and are read by the dial and online-customer buttons.
     */
    private String phone;
    private CustomBean customBean;

    @Override
    public void Success(String user, int type) {
        // fastjson parses only the envelope; its data field is then parsed again with Gson into
        // the type that matches the code. errcode 200 means success.
        ResultString resultString = JSON.parseObject(user, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 1044: {
                    // The category list is replaced as a whole, so repeated refreshes do not
                    // duplicate entries.
                    customBeanList.clear();
                    Type listType = new TypeToken<List<CustomBean>>() {}.getType();
                    List<CustomBean> customList = new Gson().fromJson(resultString.getData(), listType);
                    customBeanList.addAll(customList);
                    customMsg = resultString.getMsg();
                    mCategoryAdapter.notifyDataSetChanged();
                    break;
                }
                case 1045: {
                    questionTypeBeans.clear();
                    mList.clear();
                    Type listType = new TypeToken<List<QuestionTypeBean>>() {}.getType();
                    List<QuestionTypeBean> QuestionTypeList = new Gson().fromJson(resultString.getData(), listType);
                    questionTypeBeans.addAll(QuestionTypeList);
                    // Old tabs are removed before new ones are added, so a refresh does not stack
                    // duplicate tabs; mList keeps the tab names in the same order.
                    binding.tabLayout.removeAllTabs();
                    for (int i = 0; i < questionTypeBeans.size(); i++) {
                        mList.add(questionTypeBeans.get(i).getType_name());
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(questionTypeBeans.get(i).getType_name()));
                    }
                    if (!questionTypeBeans.isEmpty()) {
                        // Presets the paging type to the first tab, so load-more has a valid id
                        // even before any selection callback.
                        question_id = questionTypeBeans.get(0).getQuestion_type_id();
                    }
                    break;
                }
                case 1046: {
                    // Only a page-1 response clears the rows; later pages append. For example,
                    // page 1 with 10 rows gives a list of 10 and sets page to 2, and a page-2
                    // response with 4 rows makes 14.
                    if (page == 1) {
                        ProblemBeans.clear();
                    }
                    page++;
                    ProblemBean problemBean = new Gson().fromJson(resultString.getData(), ProblemBean.class);
                    ProblemBeans.addAll(problemBean.getList());
                    // Hands the adapter the same list instance it already wraps, so the item click
                    // handler and the adapter keep reading one list.
                    mAdapter.setNewData(ProblemBeans);

                    // Shows the empty-state view only when no question is loaded for the current
                    // type.
                    if (ProblemBeans.size() > 0) {
                        binding.noSeachDataLl.setVisibility(View.GONE);
                    } else {
                        binding.noSeachDataLl.setVisibility(View.VISIBLE);
                    }

                    // The page size requested is "10", so fewer rows marks the last page. 7 rows
                    // calls loadMoreEnd(true) and stops load-more; exactly 10 allows another
                    // request, which may return 0 rows and then end.
                    if (problemBean.getList().size() < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    break;
                }
                case 1047:
                    // Stores the default contact used by the online-customer button and its mobile
                    // for the dial button.
                    customBean = new Gson().fromJson(resultString.getData(), CustomBean.class);
                    phone = customBean.getCustom_mobile();
                    break;
            }
        } else {
            // errcode 303 opens the other-login screen and closes this one. The message toast
            // below is shown for every non-200 code, 303 included.
            if (resultString.getErrcode() == 303) {
                Intent intent1 = new Intent(this, OtherLoginActivity.class);
                startActivity(intent1);
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Hides the indicator shown in initViews and releases the list's load-more loading state.
        hiddenLoadding();
        mAdapter.loadMoreComplete();
    }

}

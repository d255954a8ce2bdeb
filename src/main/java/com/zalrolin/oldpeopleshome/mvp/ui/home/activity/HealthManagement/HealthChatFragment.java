/*
 * Shows a health consultation screen with a sticky header of shortcuts, a two-page pager of
 * recommended pediatric and geriatric experts, and a paged, filterable list of doctors below them.
 * initView builds the adapters and sends five presenter requests. Each reply comes back through
 * Success with a type code, which decides which list is refilled and which view is redrawn. The
 * doctor list, the department popup and the sort popup share the filter fields key_word,
 * department_id, parent_id and title_id, and load-more advances page while every other list
 * request resets it to 1. The two expert replies are counted in loadedCount and passed to a
 * Handler, which rebuilds both pager pages once both replies have arrived.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.HealthChatContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.HealthChatPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.DepartmentBean;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.HealthChat;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.DministrativeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopuwindowListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CompositeItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SelectaDministrativeOfficePopuwindow;
import com.zalrolin.oldpeopleshome.utils.TeamPopuwindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the click listener for the header shortcuts and the close button, as the view the
 * presenter reports to, and as the delegate of the pull-to-refresh layout.
 */
public class HealthChatFragment extends BaseFragment<HealthChatContract.Presenter> implements View.OnClickListener, HealthChatContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Root view inflated in initView. ButterKnife.inject fills the view fields below from it.
     */
    private View mmView;
    /**
     * Package-visible, not private, so the injector class in this package can assign it. The same
     * holds for the other view fields declared without a modifier below.
     */
    RecyclerView recyclerView;

    BGAStickyNavLayout bgastick;
    RelativeLayout getDoctor_rl;
    RelativeLayout inquiry_rl;
    RelativeLayout problem_rl;
    ViewPager shop_vp;
    private PagerAdapter pagerAdapter;

    TextView finish_tv;
    CheckBox select_Area_ck;
    CheckBox select_rank_ck;
    private TeamPopuwindow compositeTeamPopuwindow;

    private SelectaDministrativeOfficePopuwindow selectaDministrativeOfficePopuwindow;
    BGARefreshLayout rl_modulename_refresh;//大父类布局
    EditText serach_content_tv;//搜索内容
    LinearLayout head_ll;

    private String key_word;//搜索的关键字
    private String department_id;//科室分类ID
    /**
     * Parent id of the department chosen in the first column of the department popup. It is sent
     * to allDoctor together with department_id.
     */
    private String parent_id;
    private String title_id;//排序ID
    /**
     * One-based page of the doctor list last requested. A reply while this is 1 replaces mList,
     * and a reply at any higher value appends to it.
     */
    private int page = 1;
    private BaseQuickAdapter<HealthChat.ListBean, BaseViewHolder> mAdapter;
    /**
     * Pager pages held as plain views, not as fragments. The handler fills it with two views, and
     * pagerAdapter reads its size and items directly.
     */
    private List<View> fragments = new ArrayList<>();

    /**
     * Backing list of mAdapter. Success changes this same instance and then notifies the adapter,
     * so it must never be replaced by a new list.
     */
    private List<HealthChat.ListBean> mList = new ArrayList<>();//问诊医生
    private List<HealthChat.ListBean> pediatricList = new ArrayList<>();//儿科专家推荐
    private List<HealthChat.ListBean> geriatricList = new ArrayList<>();//老年科专家推荐
    private List<DepartmentBean> departmentBeanList = new ArrayList<>();//科级分类数据
    DministrativeListAdapter departmentPopListAdapter;
    /**
     * Sub-departments of the department selected in the popup's first column. A position picked in
     * the second column indexes this list.
     */
    private List<DepartmentBean.SonBean> sonDepartmentList = new ArrayList<>();//科目数据
    /**
     * Sort entries from the doctorTitle reply, with a local "全部" entry placed at index 0 that
     * starts checked.
     */
    private List<DepartmentBean> doctorTitleList = new ArrayList<>();//排序


    /**
     * Glide options shared by every avatar load. initView adds the placeholder image to them.
     */
    RequestOptions options = new RequestOptions();

    /**
     * Display rows for the sort popup, one per doctorTitleList entry, each holding a checked flag
     * and a name.
     */
    private List<CompositeItem> listTwo = new ArrayList<>();
    private BaseQuickAdapter<DepartmentBean, BaseViewHolder> departmentAdapter;


    //已返回的推荐专家请求数，每次发出两个请求时清零，两个都返回后重建推荐页
    private int loadedCount = 0;
    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment. The page rebuild therefore runs after Success has returned, not
     * inside it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Code 1 is the only message code used here. Success sends it once after each expert
            // reply.
            if (msg.what == 1) {
                if (loadedCount == 2) {
                    // Emptying the list and notifying first makes the pager drop its current
                    // pages, because getItemPosition always answers POSITION_NONE. The new views
                    // are then added to an empty pager.
                    fragments.clear();
                    pagerAdapter.notifyDataSetChanged();
                    // Page 0 is the pediatric recommendation built from pediatricList. Page 1 is the
                    // geriatric one built from geriatricList.
                    for (int i = 0; i < 2; i++) {
                        // Each page inflates its own copy of the two-doctor layout. With a null
                        // parent the view stays detached until instantiateItem adds it to the
                        // pager.
                        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_doctor, null);
                        List<String> dotList = new ArrayList<>();
                        CircleImageView headImg1 = (CircleImageView) view.findViewById(R.id.head_img1);//左侧头像
                        TextView nameTv1 = (TextView) view.findViewById(R.id.name_tv1);//左侧名字
                        TextView contextTv = (TextView) view.findViewById(R.id.context_tv);//左侧内容
                        CircleImageView headImg2 = (CircleImageView) view.findViewById(R.id.head_img2);//右侧头像
                        TextView nameTv2 = (TextView) view.findViewById(R.id.name_tv2);//右侧名字
                        TextView contextTv2 = (TextView) view.findViewById(R.id.context_tv2);//右侧内容
                        RelativeLayout oneRl = (RelativeLayout) view.findViewById(R.id.one_rl);//左侧
                        RelativeLayout twoRl = (RelativeLayout) view.findViewById(R.id.two_rl);//右侧
                        TextView tuijianTv = view.findViewById(R.id.tuijain_tv);
                        if (i == 0) {
                            // The dot strip has one entry per page, and "1" marks the current
                            // page: page 0 gets "1","0", so its first dot shows icon_banner2 and
                            // its second shows icon_banner1.
                            dotList.add("1");
                            dotList.add("0");
                            tuijianTv.setText("儿科专家推荐");
                            // pediatricList holds at most two doctors because Success trims the reply.
                            // Only sizes 0, 1 and 2 reach this switch.
                            switch (pediatricList.size()) {
                                // With one doctor only the left card is filled and clickable. The
                                // right card is set INVISIBLE, so it keeps its space in the layout
                                // but shows nothing.
                                case 1://1个人
                                    nameTv1.setText(pediatricList.get(0).getDoctor_name());
                                    contextTv.setText(pediatricList.get(0).getDoctor_introduce());
                                    Glide.with(getActivity()).load(pediatricList.get(0).getHead_img()).apply(options).into(headImg1);
                                    twoRl.setVisibility(View.INVISIBLE);
                                    oneRl.setVisibility(View.VISIBLE);
                                    oneRl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The doctor id is read from pediatricList at the
                                            // moment of the tap, so it reflects what the list
                                            // holds then, not what it held when the page was
                                            // built.
                                            Intent intent = new Intent(getActivity(), DoctorDetailsActivity.class);
                                            intent.putExtra("doctor_id", pediatricList.get(0).getDoctor_id());
                                            startActivity(intent);
                                        }
                                    });
                                    break;
                                // Two doctors fill both cards, index 0 on the left and index 1 on
                                // the right, and each card opens its own detail screen.
                                case 2:
                                    nameTv1.setText(pediatricList.get(0).getDoctor_name());
                                    contextTv.setText(pediatricList.get(0).getDoctor_introduce());
                                    Glide.with(getActivity()).load(pediatricList.get(0).getHead_img()).apply(options).into(headImg1);

                                    nameTv2.setText(pediatricList.get(1).getDoctor_name());
                                    contextTv2.setText(pediatricList.get(1).getDoctor_introduce());
                                    Glide.with(getActivity()).load(pediatricList.get(1).getHead_img()).apply(options).into(headImg2);

                                    twoRl.setVisibility(View.VISIBLE);
                                    oneRl.setVisibility(View.VISIBLE);

                                    oneRl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getActivity(), DoctorDetailsActivity.class);
                                            intent.putExtra("doctor_id", pediatricList.get(0).getDoctor_id());
                                            startActivity(intent);
                                        }
                                    });
                                    twoRl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getActivity(), DoctorDetailsActivity.class);
                                            intent.putExtra("doctor_id", pediatricList.get(1).getDoctor_id());
                                            startActivity(intent);
                                        }
                                    });
                                    break;
                                // Reached for an empty list, which happens when the reply had no
                                // payload or no doctors. Both cards are hidden, but the title, the
                                // dots and the more link still show.
                                default:
                                    twoRl.setVisibility(View.INVISIBLE);
                                    oneRl.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            // The dot strip is a horizontal list with its own small adapter over
                            // this page's dotList.
                            RecyclerView dot_recyclerView = (RecyclerView) view.findViewById(R.id.dot_recyclerView);
                            TextView more_tv = (TextView) view.findViewById(R.id.more_tv);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            dot_recyclerView.setLayoutManager(manager);
                            dot_recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.dot_img_item, dotList) {
                                @Override
                                protected void convert(BaseViewHolder helper, String item) {
                                    ImageView dot_img = (ImageView) helper.getView(R.id.dot_img);
                                    if (item.equals("1")) {
                                        dot_img.setImageResource(R.drawable.icon_banner2);
                                    } else {
                                        dot_img.setImageResource(R.mipmap.icon_banner1);
                                    }
                                }
                            });

                            more_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The "ids" extra tells the two pages apart: the pediatric
                                    // page sends "1" and the geriatric page sends "2".
                                    Intent intent = new Intent(getActivity(), ExpertsRecommendActivity.class);
                                    intent.putExtra("ids", "1");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // Mirror of page 0: "0","1" highlights the second dot.
                            dotList.add("0");
                            dotList.add("1");
                            tuijianTv.setText("老年科专家推荐");
                            // Same layout rules as page 0, applied to geriatricList.
                            switch (geriatricList.size()) {
                                case 1://1个人
                                    nameTv1.setText(geriatricList.get(0).getDoctor_name());
                                    contextTv.setText(geriatricList.get(0).getDoctor_introduce());
                                    Glide.with(getActivity()).load(geriatricList.get(0).getHead_img()).apply(options).into(headImg1);
                                    twoRl.setVisibility(View.INVISIBLE);
                                    oneRl.setVisibility(View.VISIBLE);
                                    oneRl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getActivity(), DoctorDetailsActivity.class);
                                            intent.putExtra("doctor_id", geriatricList.get(0).getDoctor_id());
                                            startActivity(intent);
                                        }
                                    });
                                    break;
                                case 2:
                                    nameTv1.setText(geriatricList.get(0).getDoctor_name());
                                    contextTv.setText(geriatricList.get(0).getDoctor_introduce());
                                    Glide.with(getActivity()).load(geriatricList.get(0).getHead_img()).apply(options).into(headImg1);

                                    nameTv2.setText(geriatricList.get(1).getDoctor_name());
                                    contextTv2.setText(geriatricList.get(1).getDoctor_introduce());
                                    Glide.with(getActivity()).load(geriatricList.get(1).getHead_img()).apply(options).into(headImg2);

                                    twoRl.setVisibility(View.VISIBLE);
                                    oneRl.setVisibility(View.VISIBLE);

                                    oneRl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getActivity(), DoctorDetailsActivity.class);
                                            intent.putExtra("doctor_id", geriatricList.get(0).getDoctor_id());
                                            startActivity(intent);
                                        }
                                    });
                                    twoRl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getActivity(), DoctorDetailsActivity.class);
                                            intent.putExtra("doctor_id", geriatricList.get(1).getDoctor_id());
                                            startActivity(intent);
                                        }
                                    });
                                    break;
                                default:
                                    twoRl.setVisibility(View.INVISIBLE);
                                    oneRl.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            RecyclerView dot_recyclerView = (RecyclerView) view.findViewById(R.id.dot_recyclerView);
                            TextView more_tv = (TextView) view.findViewById(R.id.more_tv);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            dot_recyclerView.setLayoutManager(manager);
                            dot_recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.dot_img_item, dotList) {
                                @Override
                                protected void convert(BaseViewHolder helper, String item) {
                                    ImageView dot_img = (ImageView) helper.getView(R.id.dot_img);
                                    if (item.equals("1")) {
                                        dot_img.setImageResource(R.drawable.icon_banner2);
                                    } else {
                                        dot_img.setImageResource(R.mipmap.icon_banner1);
                                    }
                                }
                            });

                            more_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), ExpertsRecommendActivity.class);
                                    intent.putExtra("ids", "2");
                                    startActivity(intent);
                                }
                            });
                        }
                        fragments.add(view);
                    }
                    // Reset so that the pair's other message does not rebuild the pages again; each
                    // new pair, from a refresh or an event, is also counted from zero where it is sent.
                    loadedCount = 0;
                }
                // Runs after every message, including the first of a pair when no rebuild takes
                // place. This keeps the pager's count in step with fragments.
                pagerAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Receives event-bus posts tagged "DoctorDetailsActivity" once onCreate has registered this
     * fragment. It rebuilds the department popup and repeats all five startup requests. The main
     * list reloads from page 1 with the stored keyword but with null department, parent and sort
     * arguments, and the stored filter fields and checkbox labels keep their old values.
     */
    @Subscriber(tag = "DoctorDetailsActivity")
    public void sub(String s) {
        // A new popup is created here, so getDepartment is requested again below; its reply in
        // Success gives the new popup its department lists.
        initSelectAreaPopuwindow();
        page = 1;
        mPresenter.allDoctor(key_word, page + "", "20", null, null, null, "0");
        loadedCount = 0;
        mPresenter.allDoctor2(key_word, "1", "20", null, "1", null, "1");
        mPresenter.allDoctor3(key_word, "1", "20", null, "2", null, "1");
        mPresenter.getDepartment();
        mPresenter.doctorTitle();

    }

    /**
     * An empty public constructor lets the framework recreate the fragment. Arguments are passed
     * through newInstance instead.
     */
    public HealthChatFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HealthChatFragment.
     */
    public static HealthChatFragment newInstance(String param1, String param2) {
        HealthChatFragment fragment = new HealthChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment with the event bus so that sub can receive tagged posts.
        EventBus.getDefault().register(this);
        // mParam1 and mParam2 are filled only when the fragment was created through newInstance.
        // Otherwise they stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates the layout, binds the views, builds both adapters, sets up refresh and the
     * listeners, and then sends the five startup requests. The order matters: views must be
     * injected before any adapter or listener is attached, and mAdapter must exist before
     * initListener registers its item click.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mmView = inflater.inflate(R.layout.fragment_health_chat, container, false);
        // Must run before any view field is used, because every view field is null until this
        // call.
        ButterKnife.inject(this, mmView);
        // The new instance is not kept here. In this class mPresenter is set only in setPresenter,
        // and the requests at the end of this method depend on it being set by then.
        new HealthChatPresenter(this);
        options.placeholder(R.drawable.load_error);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // mList is passed by reference, so Success updates the rows by changing this same list and
        // then calling notifyDataSetChanged.
        mAdapter = new BaseQuickAdapter<HealthChat.ListBean, BaseViewHolder>(R.layout.item_brand_detail, mList) {
            @Override
            protected void convert(BaseViewHolder helper, HealthChat.ListBean item) {
                ImageView head_img = (ImageView) helper.getView(R.id.head_img);
                helper.setText(R.id.status_tv, item.getTitle_name());
                helper.setText(R.id.name_tv, item.getDoctor_name());
                helper.setText(R.id.duty_tv, item.getDepartment_name());
                helper.setText(R.id.describe_tv, item.getDoctor_introduce());
                // The price arrives as text and is shown with two decimals. For example, "12.5"
                // becomes "¥12.50".
                helper.setText(R.id.price_tv, "¥" + String.format("%.2f", Double.valueOf(item.getPrice())));
                TextView one_tv = (TextView) helper.getView(R.id.one_tv);
                TextView two_tv = (TextView) helper.getView(R.id.two_tv);
                TextView three_tv = (TextView) helper.getView(R.id.three_tv);
                // Shows up to three label chips. One, two or three labels show that many chips,
                // four or more show only the first three, and a null or empty label list hides all
                // three.
                if (item.getLabel() != null && item.getLabel().size() >= 1) {
                    switch (item.getLabel().size()) {
                        case 1:
                            one_tv.setVisibility(View.VISIBLE);
                            two_tv.setVisibility(View.GONE);
                            three_tv.setVisibility(View.GONE);
                            one_tv.setText(item.getLabel().get(0).getLabel_name());
                            break;
                        case 2:
                            one_tv.setVisibility(View.VISIBLE);
                            two_tv.setVisibility(View.VISIBLE);
                            three_tv.setVisibility(View.GONE);
                            one_tv.setText(item.getLabel().get(0).getLabel_name());
                            two_tv.setText(item.getLabel().get(1).getLabel_name());
                            break;
                        case 3:
                            one_tv.setVisibility(View.VISIBLE);
                            two_tv.setVisibility(View.VISIBLE);
                            three_tv.setVisibility(View.VISIBLE);
                            one_tv.setText(item.getLabel().get(0).getLabel_name());
                            two_tv.setText(item.getLabel().get(1).getLabel_name());
                            three_tv.setText(item.getLabel().get(2).getLabel_name());
                            break;
                        default:
                            one_tv.setVisibility(View.VISIBLE);
                            two_tv.setVisibility(View.VISIBLE);
                            three_tv.setVisibility(View.VISIBLE);
                            one_tv.setText(item.getLabel().get(0).getLabel_name());
                            two_tv.setText(item.getLabel().get(1).getLabel_name());
                            three_tv.setText(item.getLabel().get(2).getLabel_name());
                            break;
                    }
                } else {
                    one_tv.setVisibility(View.GONE);
                    two_tv.setVisibility(View.GONE);
                    three_tv.setVisibility(View.GONE);
                }
                Glide.with(getActivity()).load(item.getHead_img()).apply(options).into(head_img);
            }
        };
        //viewpager适配器
        pagerAdapter = new PagerAdapter() {
            // Serves the views in fragments directly. instantiateItem attaches a view and returns
            // it as the page key, isViewFromObject matches a view to its key by identity, and
            // destroyItem detaches it.
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(fragments.get(position));
                return fragments.get(position);//这里注意！！！要使用instantiateItem的返回值而不是向super一样进行顶层返回
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            /*
             * 总是返回POSITION_NONE，notifyDataSetChanged后所有页面都会重建
             * */
            @Override
            public int getItemPosition(Object object) {
                if (fragments != null && fragments.size() < 1) {
                }
                return PagerAdapter.POSITION_NONE;
            }

            //是否由数据对象生成界面
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };

        // The pager has only two pages, so a limit of 3 keeps both attached once they have been
        // created.
        shop_vp.setOffscreenPageLimit(3);
        shop_vp.setAdapter(pagerAdapter);


        recyclerView.setAdapter(mAdapter);
        initRefreshLayout();
        initListener();
        initSelectAreaPopuwindow();
        // Startup load of page 1. The keyword is still null at this point, and the filter
        // arguments are passed as null.
        mPresenter.allDoctor(key_word, page + "", "20", null, null, null, "0");
        loadedCount = 0;
        // The expert requests pass "1" or "2" in the position where allDoctor takes parent_id.
        // They ask for page 1 of 20 and end with "1" where the main list uses "0".
        mPresenter.allDoctor2(key_word, "1", "20", null, "1", null, "1");
        mPresenter.allDoctor3(key_word, "1", "20", null, "2", null, "1");
        mPresenter.getDepartment();
        mPresenter.doctorTitle();
        return mmView;
    }


    private void initListener() {
        // All four views send their clicks to onClick below, which chooses what to do by view id.
        getDoctor_rl.setOnClickListener(this);
        inquiry_rl.setOnClickListener(this);
        problem_rl.setOnClickListener(this);
        finish_tv.setOnClickListener(this);
        // position indexes mList because the adapter was built on that list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DoctorDetailsActivity.class);
                intent.putExtra("doctor_id", mList.get(position).getDoctor_id());
                startActivity(intent);
            }
        });

        serach_content_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query, and returning true consumes
                // it. Any other action returns false, so the default handling applies.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the stored keyword, which later load-more, refresh
                    // and filter requests reuse. An empty box gives an empty keyword.
                    key_word = serach_content_tv.getText().toString().trim();
                    View localView = getActivity().getWindow().peekDecorView();
                    if (null != localView) {
                        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                    }
                    page = 1;
                    showLoadding();
                    // Search keeps the current department, parent and sort filters and starts
                    // again from page 1.
                    mPresenter.allDoctor(key_word, page + "", "20", department_id, parent_id, title_id, "0");
                    return true;
                }
                return false;
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getDoctor_rl:
                // Scrolls the sticky layout to an offset equal to the header's height, the point
                // at which the header has scrolled fully out of view.
                bgastick.scrollTo(0, head_ll.getHeight());
                break;
            case R.id.inquiry_rl:
                startActivity(new Intent(getActivity(), InquiryActivity.class));
                break;
            case R.id.problem_rl:
                startActivity(new Intent(getActivity(), ProblemActivity.class));
                break;
            case R.id.finish_tv:
                if (null != getActivity().getWindow().peekDecorView()) {
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void setPresenter(HealthChatContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String s, int type) {
        ResultString resultString = JSON.parseObject(s, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                //问诊医生
                case 1035:
                    // Page 1 replaces the list, for example after a search or a filter change.
                    // Later pages from load-more are appended to it.
                    if (page == 1) {
                        mList.clear();
                    }
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<HealthChat>() {
                    }.getType();
                    // The data payload is parsed with Gson into a HealthChat whose list holds the
                    // doctors for this page.
                    HealthChat healthChat = gson.fromJson(resultString.getData(), type1);
                    mList.addAll(healthChat.getList());
                    mAdapter.notifyDataSetChanged();
                    break;
                //科目分类
                case 1036:
                    // Rebuilds the department popup. The first department is marked checked and
                    // its sub-departments fill the second column, so the popup opens with that
                    // department selected.
                    departmentBeanList.clear();
                    Gson gson1 = new Gson();
                    Type type2 = new TypeToken<List<DepartmentBean>>() {
                    }.getType();
                    List<DepartmentBean> departments = gson1.fromJson(resultString.getData(), type2);
                    departments.get(0).setChecked(true);
                    departmentBeanList.addAll(departments);
                    selectaDministrativeOfficePopuwindow.setAdapter(departmentBeanList);
                    departmentPopListAdapter = new DministrativeListAdapter(getActivity(), departmentBeanList);
                    sonDepartmentList.clear();
                    sonDepartmentList.addAll(departmentBeanList.get(0).getSon());
                    selectaDministrativeOfficePopuwindow.setCityListAdapter(sonDepartmentList);
                    break;
                //排序分类
                case 1039:
                    doctorTitleList.clear();
                    listTwo.clear();
                    Gson gson2 = new Gson();
                    Type type3 = new TypeToken<List<DepartmentBean>>() {
                    }.getType();
                    List<DepartmentBean> doctorTitles = gson2.fromJson(resultString.getData(), type3);
                    // The local "全部" entry goes first and starts checked, so the sort popup opens
                    // with its first row selected.
                    DepartmentBean bean = new DepartmentBean();
                    bean.setChecked(true);
                    bean.setTitle_name("全部");
                    bean.setDepartment_id("");
                    doctorTitleList.add(bean);
                    doctorTitleList.addAll(doctorTitles);
                    // listTwo is built in the same order as doctorTitleList, so a popup
                    // position maps to the same index in both lists.
                    for (int i = 0; i < doctorTitleList.size(); i++) {
                        if (i == 0) {
                            listTwo.add(new CompositeItem(true, doctorTitleList.get(i).getTitle_name()));
                        } else {
                            listTwo.add(new CompositeItem(false, doctorTitleList.get(i).getTitle_name()));
                        }
                    }
                    // A new sort popup is built on every sort reply, and it replaces the earlier
                    // popup and re-registers the sort checkbox listener.
                    initCompositeTeamPopuwindow();
                    break;
                //儿科推荐专家
                case 1041:
                    pediatricList.clear();
                    Gson gson3 = new Gson();
                    Type type4 = new TypeToken<HealthChat>() {
                    }.getType();
                    HealthChat healthChat2 = gson3.fromJson(resultString.getData(), type4);
                    if (healthChat2 != null) {
                        // Keeps at most two doctors. A reply with fewer than three is taken whole;
                        // otherwise only indices 0 and 1 are kept. For example, a reply of five
                        // doctors leaves the first two.
                        if (healthChat2.getList().size() < 3) {
                            pediatricList.addAll(healthChat2.getList());
                        } else {
                            for (int j = 0; j < 2; j++) {
                                pediatricList.add(healthChat2.getList().get(j));
                            }
                        }
                    }
                    // Counted even when the payload was null, so the pair still completes and the
                    // handler then finds this list empty.
                    loadedCount++;
                    // Sent rather than handled here, so the pages are rebuilt by the handler,
                    // which checks whether the other expert reply has arrived too.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    break;
                //老年科推荐专家
                case 1042:
                    // Same steps as the pediatric case, applied to geriatricList.
                    geriatricList.clear();
                    Gson gson4 = new Gson();
                    Type type5 = new TypeToken<HealthChat>() {
                    }.getType();
                    HealthChat healthChat3 = gson4.fromJson(resultString.getData(), type5);
                    if (healthChat3 != null) {
                        if (healthChat3.getList().size() < 3) {
                            geriatricList.addAll(healthChat3.getList());
                        } else {
                            for (int m = 0; m < 2; m++) {
                                geriatricList.add(healthChat3.getList().get(m));
                            }
                        }
                    }
                    loadedCount++;
                    Message message1 = new Message();
                    message1.what = 1;
                    handler.sendMessage(message1);
                    break;
            }
        } else {
            // Any other errcode shows the server's message and changes no list and no counter.
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        rl_modulename_refresh.endLoadingMore();
        rl_modulename_refresh.endRefreshing();
    }

    /**
     * Creates a new department popup and wires it to select_Area_ck. Checking the box opens the
     * popup and closes the sort popup, choosing a department in the first column only swaps the
     * second column, and choosing a sub-department reloads the list and closes the popup. Called
     * from initView and again from sub, each time replacing the popup and its listeners.
     */
    private void initSelectAreaPopuwindow() {
        selectaDministrativeOfficePopuwindow = new SelectaDministrativeOfficePopuwindow(getActivity());
        select_Area_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every change, checked or unchecked, first scrolls the sticky layout to an offset
                // equal to its own height.
                bgastick.computeScroll();
                bgastick.scrollTo(0, bgastick.getHeight());
                if (b) {
                    selectaDministrativeOfficePopuwindow.showAsDropDown(select_Area_ck);
                    select_Area_ck.setTextColor(getResources().getColor(R.color.lable4));
                    // Opening one filter unchecks the other, so only one filter popup is open at a
                    // time.
                    select_rank_ck.setChecked(false);
                    select_rank_ck.setTextColor(getResources().getColor(R.color.content_text));
                    compositeTeamPopuwindow.dismiss();
                } else {
                    // An uncheck while the popup is still showing is reversed. The box stays
                    // checked until one of the popup's result callbacks unchecks it after the
                    // popup has closed.
                    if (selectaDministrativeOfficePopuwindow.isShowing()) {
                        select_Area_ck.setChecked(true);
                    }
                }
            }
        });
        selectaDministrativeOfficePopuwindow.setSelectProvinceResultClickListener(new SelectaDministrativeOfficePopuwindow.SelectProvinceResultClickListener() {
            @Override
            public void selectResult(int selectProvincePosition) {
                // Choosing a department clears department_id and takes that department's
                // parent_id. No request is sent until a sub-department is picked.
                department_id = "";
                parent_id=departmentBeanList.get(selectProvincePosition).getParent_id();
                sonDepartmentList.clear();
                sonDepartmentList.addAll(departmentBeanList.get(selectProvincePosition).getSon());
                selectaDministrativeOfficePopuwindow.setCityListAdapter(sonDepartmentList);
            }
        });
        selectaDministrativeOfficePopuwindow.setSelectCityResultClickListener(new SelectaDministrativeOfficePopuwindow.SelectCityResultClickListener() {
            @Override
            public void selectResult(int selectCityPosition) {
                showLoadding();
                page = 1;
                // The position indexes sonDepartmentList, which holds the sub-departments of the
                // department last chosen in the first column, or of the first department after a
                // department reply.
                department_id = sonDepartmentList.get(selectCityPosition).getDepartment_id();
                select_Area_ck.setTextColor(getResources().getColor(R.color.content_text));
                select_Area_ck.setText(sonDepartmentList.get(selectCityPosition).getDepartment_name());
                // Reloads the list from page 1 with the new department and keeps the keyword and
                // the sort filter.
                mPresenter.allDoctor(key_word, page + "", "20", department_id, parent_id, title_id, "0");
                selectaDministrativeOfficePopuwindow.dismiss();
                select_Area_ck.setChecked(false);
            }
        });
        selectaDministrativeOfficePopuwindow.setSelectResultClickListener(new SelectaDministrativeOfficePopuwindow.selectResultClickListener() {
            @Override
            public void selectResult(int selectProvinvePosition, int selectCityPosition, int selectAreaPosition, boolean is_Load) {
                // This third callback only resets the checkbox. It changes no filter and sends no
                // request.
                select_Area_ck.setChecked(false);
                select_Area_ck.setTextColor(getResources().getColor(R.color.content_text));
            }
        });
    }


    //组合筛选
    private void initCompositeTeamPopuwindow() {
        // Builds the sort popup from listTwo. Picking a row checks only that row, stores its
        // title_id, renames select_rank_ck and reloads the list from page 1 with the other filters
        // kept.
        compositeTeamPopuwindow = new TeamPopuwindow(getActivity());
        PopuwindowListAdapter adapter = new PopuwindowListAdapter(getContext(), listTwo, 0);
        compositeTeamPopuwindow.setAdapter(adapter);
        compositeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Exactly one row stays checked. For example, picking position 2 sets row 2 to
                // true and every other row to false.
                for (int i = 0; i < listTwo.size(); i++) {
                    if (i == position) {
                        listTwo.get(i).setCheckd(true);
                    } else {
                        listTwo.get(i).setCheckd(false);
                    }
                }
                // Valid only because listTwo and doctorTitleList share indices, including the
                // prepended "全部" entry.
                title_id = doctorTitleList.get(position).getTitle_id();
                page = 1;
                // A fresh adapter is set so the popup shows the new checked states.
                compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(getContext(), listTwo, 0));
                select_rank_ck.setText(listTwo.get(position).getName());
                compositeTeamPopuwindow.dismiss();
                mPresenter.allDoctor(key_word, page + "", "20", department_id, parent_id, title_id, "0");
            }
        });
        // Any dismissal, by a selection or otherwise, unchecks and recolors the sort box. This is
        // what ends the re-check done in the checkbox listener below.
        compositeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select_rank_ck.setChecked(false);
                select_rank_ck.setTextColor(getResources().getColor(R.color.content_text));
            }
        });
        select_rank_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bgastick.scrollTo(0, bgastick.getHeight());
                bgastick.computeScroll();
                if (b) {
                    compositeTeamPopuwindow.showAsDropDown(select_rank_ck);
                    select_rank_ck.setTextColor(getResources().getColor(R.color.lable4));
                    select_Area_ck.setTextColor(getResources().getColor(R.color.content_text));
                    selectaDministrativeOfficePopuwindow.dismiss();
                    select_Area_ck.setChecked(false);
                } else {
                    // As with the department box, the box cannot be unchecked while its popup is
                    // showing. Only the dismiss listener above clears it.
                    if (compositeTeamPopuwindow.isShowing()) {
                        select_rank_ck.setChecked(true);
                    }
                }
            }
        });
    }


    /**
     * Makes this fragment the delegate for refresh and load-more, sets the indicator texts and
     * links the layout to the sticky layout. The true argument to the view holder enables
     * load-more.
     */
    private void initRefreshLayout() {
        rl_modulename_refresh.setDelegate(this);
        // 为BGARefreshLayout 设置自定义的下拉刷新和上拉加载更多的样式
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        //设置刷新控件背景色
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.white);
        refreshViewHolder.setPullDownRefreshText("加载中...");
        //刷新
        refreshViewHolder.setReleaseRefreshText("释放加载数据");
        //刷新中的text
        refreshViewHolder.setRefreshingText("加载中...");
        //加载更多
        refreshViewHolder.setLoadingMoreText("加载更多");
        rl_modulename_refresh.setIsShowLoadingMoreView(true);
        //为BGARefreshLayout 设置自定义的下拉刷新和上拉加载更多的样式
        rl_modulename_refresh.setRefreshViewHolder(refreshViewHolder);
        //设置是否启用下拉刷新功能
        rl_modulename_refresh.setPullDownRefreshEnable(true);
        bgastick.setRefreshLayout(rl_modulename_refresh);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads the main list with the current filters and both recommendation lists
        // without a keyword. Department and sort data are not requested again.
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            page = 1;
            mPresenter.allDoctor(key_word, page + "", "20", department_id, parent_id, title_id, "0");
            loadedCount = 0;
            mPresenter.allDoctor2("", "1", "20", null, "1", null, "1");
            mPresenter.allDoctor3("", "1", "20", null, "2", null, "1");
        } else {
            ToastUtils.showMsg("网络不可用");
            // Without a network no request is sent, so the indicator is stopped here directly.
            rl_modulename_refresh.endRefreshing();
        }
    }

    /**
     * Returning true tells the refresh layout that a load-more has started, and finishLoad ends
     * it. When there is no network the indicator is stopped first and false is returned, meaning
     * nothing was started.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            // The page moves on only when a request is actually sent. These pages are requested
            // with the current department and sort filters.
            page++;
            mPresenter.allDoctor(key_word, page + "", "20", department_id, parent_id, title_id, "0");
            return true;
        } else {
            ToastUtils.showMsg("网络不可用");
            rl_modulename_refresh.endLoadingMore();
        }
        return false;
    }
}

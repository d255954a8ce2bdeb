/*
 * Shows the user's shop orders as a paged list, one row per order, each with a nested list of its
 * goods, and filters them by status through a row of radio tabs. Every fetch goes through the
 * presenter's getUserGoodsOrder with the stored access token, the current statusType, the current
 * page and a page size of 20. The results come back through Success, which replaces the list for
 * page 1 and appends for later pages. Faild rolls the page counter back after a failed load-more.
 * statusType, page and mList are shared by the tab listener, the refresh listener, the event
 * subscriber and the adapters. Views must be injected and the adapter built before initListener or
 * any fetch runs.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.order.shop_order.ShoppingOrderContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.order.shop_order.ShoppingOrderPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.ShoppingOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.ShoppingOrderitem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的商城订单界面
 */
public class ShoppingOrderFragment extends BaseFragment<ShoppingOrderContract.Presenter> implements ShoppingOrderContract.View {


    @InjectView(R.id.store_order_tab_layout)
    RadioGroup store_order_tab_layout;
    @InjectView(R.id.all_order_radBtn)
    RadioButton all_order_radBtn;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The outer adapter is built over the same mList instance. Clearing or adding to mList and
     * then calling notifyDataSetChanged is how the screen updates.
     */
    private BaseQuickAdapter<ShoppingOrderitem, BaseViewHolder> adapter;
    /**
     * These six underline views sit one under each tab. The selected tab's underline is painted
     * yellow and the rest white.
     */
    @InjectView(R.id.all_view)
    View all_view;
    @InjectView(R.id.payment_view)
    View payment_view;
    @InjectView(R.id.depart_view)
    View depart_view;
    @InjectView(R.id.evaluate_view)
    View evaluate_view;
    @InjectView(R.id.complete_view)
    View complete_view;
    @InjectView(R.id.after_sale_view)
    View after_sale_view;
    @InjectView(R.id.no_seachData_ll)
    LinearLayout no_seachData_ll;

    private View view;
    /**
     * Holds the status filter sent to the server as a string. -1 means all orders, and the tabs
     * set -1, 0, 2, 3, 4 or 7. It also chooses how each goods row's status label is drawn.
     */
    private int statusType = -1;
    /**
     * A 1-based page number. It resets to 1 on a tab change, a pull-to-refresh or an ORDER_REFRESH
     * event, and goes up by one on each load-more.
     */
    private int page = 1;
    /**
     * Backs the outer adapter. Success fills it, tab changes clear it, and click handlers index
     * into it by adapter position.
     */
    private List<ShoppingOrderitem> mList = new ArrayList<>();

    /**
     * Reloads the first page for the current tab when an event tagged ORDER_REFRESH is posted,
     * ignoring the content string. Setting page to 1 makes Success replace the list rather than
     * append to it. It only receives events while the fragment is registered, from onCreate to
     * onDestroy.
     */
    @Subscriber(tag = "ORDER_REFRESH")
    public void Subscriber(String content) {
        page = 1;
        mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
    }


    /**
     * These are the keys under which newInstance stores its two strings in the argument Bundle,
     * and under which onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShoppingOrderFragment.
     */
    public static ShoppingOrderFragment newInstance(String param1, String param2) {
        // Places both parameters in an arguments Bundle instead of constructor fields, so they are
        // read back in onCreate through getArguments.
        ShoppingOrderFragment fragment = new ShoppingOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ShoppingOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the ORDER_REFRESH subscriber receive events. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so that no events reach the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_shopping_order, container, false);
        // Must come before any use of the injected fields below, or they would still be null.
        ButterKnife.inject(this, view);
        // Creating the presenter must precede the first getUserGoodsOrder call at the end of this
        // method, which goes through mPresenter.
        new ShoppingOrderPresenter(this);
        // Checking the "all" tab here does not trigger a fetch, because the tab listener is
        // attached only later in initListener. The first fetch is issued explicitly below.
        all_order_radBtn.setChecked(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // Binds one order row: it shows the merchant name and gives the row's inner RecyclerView
        // its own vertical layout manager and goods adapter. A new adapter is built every time the
        // row is bound.
        adapter = new BaseQuickAdapter<ShoppingOrderitem, BaseViewHolder>(R.layout.item_shopping_order1, mList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ShoppingOrderitem items) {
                helper.setText(R.id.title_tv, items.getMerchant_name());
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // The inner adapter lists the order's goods_details. Its status label depends on
                // both the outer statusType and the enclosing order's status.
                BaseQuickAdapter<ShoppingOrderitem.GoodsDetailsBean, BaseViewHolder> adapter1 = new BaseQuickAdapter<ShoppingOrderitem.GoodsDetailsBean, BaseViewHolder>(R.layout.item_shopping_order, items.getGoods_details()) {
                    @Override
                    protected void convert(BaseViewHolder helper1, ShoppingOrderitem.GoodsDetailsBean item) {
                        ImageView image_iv = (ImageView) helper1.getView(R.id.image_iv);
                        helper1.setText(R.id.title_tv2, item.getGoods_name());
                        // Joins the attribute names with ";" and leaves no trailing separator. For
                        // example, [{"attribute_name":"Red"},{"attribute_name":"XL"}] becomes
                        // "Red;XL". If the JSON fails to parse, the stack trace is printed and
                        // whatever text was built so far is shown.
                        StringBuffer describe = new StringBuffer();
                        try {
                            // The attribute_name field of a goods item holds a JSON array in
                            // string form. Each element is turned back into a string and parsed
                            // again as an object.
                            JSONArray array = new JSONArray(item.getAttribute_name());
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = new JSONObject(array.get(i).toString());
                                if (i == array.length() - 1) {
                                    describe.append(object.get("attribute_name"));
                                } else {
                                    describe.append(object.get("attribute_name") + ";");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        helper1.setText(R.id.describe_tv, describe.toString());
                        // Parses the price string as a double and formats it with two decimals in
                        // the default locale. For example, "12.5" becomes "¥12.50".
                        helper1.setText(R.id.price_tv, "¥" + String.format("%.2f", Double.valueOf(item.getGoods_price())));
                        // Shows the quantity with an "x" prefix, so 3 becomes "x3".
                        helper1.setText(R.id.goods_number_tv, "x" + item.getGoods_num());
                        RequestOptions requestOptions = new RequestOptions();
                        // load_error is shown as the placeholder while Glide loads the image.
                        requestOptions.placeholder(R.drawable.load_error);
                        // Only the first of several comma-separated images is shown
                        if (item.getGoods_image().indexOf(",") != -1) {
                            // For "a.jpg,b.jpg" the cut is made at index 5, giving "a.jpg".
                            int positon = item.getGoods_image().indexOf(",");
                            String imageUrl = item.getGoods_image().substring(0, positon);
                            Glide.with(getActivity()).load(imageUrl).apply(requestOptions).into(image_iv);
                        } else {
                            Glide.with(getActivity()).load(item.getGoods_image()).apply(requestOptions).into(image_iv);
                        }
                        // On the "all" tab (-1), the label follows the enclosing order's own
                        // status. On a filtered tab, every goods row gets the label for
                        // statusType. Statuses 1, 2 and 7 share one label text. Statuses 4, 5 and
                        // 6 get the gray background and the others get yellow. A status outside 0
                        // to 7 sets no label, so a recycled row keeps the text it had before.
                        switch (statusType) {
                            case -1:
                                switch (items.getStatus()) {
                                    case 0:
                                        helper1.setText(R.id.status_tv, "待支付");
                                        helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_yellow);
                                        break;
                                    case 1:
                                    case 2:
                                        helper1.setText(R.id.status_tv, "待收货");
                                        helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_yellow);
                                        break;
                                    case 3:
                                        helper1.setText(R.id.status_tv, "待评价");
                                        helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_yellow);
                                        break;
                                    case 4:
                                    case 5:
                                        helper1.setText(R.id.status_tv, "已完成");
                                        helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_gray);
                                        break;
                                    case 6:
                                        helper1.setText(R.id.status_tv, "已取消");
                                        helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_gray);
                                        break;
                                    case 7:
                                        helper1.setText(R.id.status_tv, "待收货");
                                        helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_yellow);
                                        break;

                                }
                                break;
                            // These cases mirror the per-order mapping above, keyed by the tab's
                            // status instead.
                            case 0:
                                helper1.setText(R.id.status_tv, "待支付");
                                helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_yellow);
                                break;
                            case 1:
                            case 2:
                                helper1.setText(R.id.status_tv, "待收货");
                                helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_yellow);
                                break;
                            case 3:
                                helper1.setText(R.id.status_tv, "待评价");
                                helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_yellow);
                                break;
                            case 4:
                            case 5:
                                helper1.setText(R.id.status_tv, "已完成");
                                helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_gray);
                                break;
                            case 6:
                                helper1.setText(R.id.status_tv, "已取消");
                                helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_gray);
                                break;
                            case 7:
                                helper1.setText(R.id.status_tv, "待收货");
                                helper1.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_yellow);
                                break;
                        }
                    }
                };
                recyclerView.setAdapter(adapter1);
                // Tapping any goods row opens the order detail screen for the enclosing order. It
                // passes the order_sn of the order captured in items, not anything about the
                // tapped goods item.
                adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), ShoppingOrderActivity.class);
                        intent.putExtra("order_sn", items.getOrder_sn());
                        startActivity(intent);
                    }
                });
            }
        };
        // The adapter must be set before initListener runs, because initListener registers a click
        // listener on it.
        recyclerView.setAdapter(adapter);
        initListener();
        // The first load asks for all statuses (-1), page 1, 20 per page.
        mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
        return view;
    }

    /**
     * Attaches three handlers: tab changes refetch with a new filter, pull gestures refresh or
     * load more, and tapping an order row opens its details.
     */
    private void initListener() {
        store_order_tab_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every tab case follows the same order of steps. It shows the loading indicator,
                // then empties mList and notifies the adapter so the previous tab's orders vanish
                // at once. Next it sets statusType and resets page to 1, paints only the chosen
                // tab's underline yellow, and finally fetches. The ids map to statuses as follows:
                // all to -1, payment to 0, depart to 2, evaluate to 3, complete to 4 and
                // after_sale to 7.
                switch (checkedId) {
                    case R.id.all_order_radBtn:
                        showLoadding();
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        statusType = -1;
                        page = 1;
                        all_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
                        payment_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        depart_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        complete_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        after_sale_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
                        break;
                    case R.id.payment_radBtn:
                        showLoadding();
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        statusType = 0;
                        page = 1;
                        all_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        payment_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
                        depart_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        complete_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        after_sale_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
                        break;
                    case R.id.depart_radBtn:
                        showLoadding();
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        // This tab requests status 2 only, although the label mapping treats 1 and
                        // 2 alike.
                        statusType = 2;
                        page = 1;
                        all_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        payment_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        depart_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        complete_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        after_sale_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
                        break;
                    case R.id.evaluate_radBtn:
                        showLoadding();
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        statusType = 3;
                        page = 1;
                        all_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        payment_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        depart_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
                        complete_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        after_sale_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
                        break;

                    case R.id.complete_radBtn:
                        showLoadding();
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        statusType = 4;
                        page = 1;
                        all_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        payment_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        depart_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        complete_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
                        after_sale_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
                        break;
                    case R.id.after_sale_radBtn:
                        showLoadding();
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        // The after-sale tab requests status 7.
                        statusType = 7;
                        page = 1;
                        all_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        payment_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        depart_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        complete_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        after_sale_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
                        mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
                        break;
                }
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request. If the request fails, Faild lowers it
                // again. For example, a failed request for page 3 leaves page at 2, so the next
                // load-more asks for page 3 again.
                page++;
                mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The current list stays on screen until Success sees page 1 and replaces it.
                page = 1;
                mPresenter.getUserGoodsOrder(SPUtils.get(getActivity(), "access_token", "").toString(), "" + statusType, "" + page, "20");
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShoppingOrderActivity.class);
                // The position indexes mList directly because the adapter is built over that same
                // list.
                intent.putExtra("order_sn", mList.get(position).getOrder_sn());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setPresenter(ShoppingOrderContract.Presenter presenter) {
        // Stores the presenter that every fetch in this fragment calls through.
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String bean) {
        // The response envelope is parsed with fastjson, while its data string is parsed
        // separately with Gson into a list of orders.
        ResultString resultString = JSON.parseObject(bean, ResultString.class);
        // Code 200 means the data holds orders. Page 1 replaces mList and later pages append to
        // it. For example, a second page of 20 after a first of 20 leaves 40 items. The "no data"
        // layout then shows only if the list is empty.
        if (resultString.getErrcode() == 200) {
            if (page == 1) {
                mList.clear();
            }
            Gson gson = new Gson();
            List<ShoppingOrderitem> shoppingOrderitemList = gson.fromJson(resultString.getData(), new TypeToken<List<ShoppingOrderitem>>() {
            }.getType());
            mList.addAll(shoppingOrderitemList);
            adapter.notifyDataSetChanged();
            if (mList.size() < 1) {
                no_seachData_ll.setVisibility(View.VISIBLE);
            } else {
                no_seachData_ll.setVisibility(View.GONE);
            }
        } else if (resultString.getErrcode() == 303) {
            // Token no longer valid: log in again
            ToastUtils.showMsg(resultString.getMsg());
            startActivity(new Intent(getContext(), PhoneLoginActivity.class));
            getActivity().finish();
        } else if (resultString.getErrcode() == 504) {
            if (page == 1) {
                mList.clear();
                adapter.notifyDataSetChanged();
            }
            if (mList.size() < 1) {
                no_seachData_ll.setVisibility(View.VISIBLE);
            } else {
                no_seachData_ll.setVisibility(View.GONE);
            }

        }
    }

    /**
     * A failed first-page request leaves page at 1, so the next refresh asks for page 1 again.
     */
    @Override
    public void Faild() {
        // A failed load-more leaves the counter on the page that was never received.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Stops both the load-more and the refresh animation, whichever one is running, so one call
     * serves either gesture.
     */
    @Override
    public void finishLoad() {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }
}

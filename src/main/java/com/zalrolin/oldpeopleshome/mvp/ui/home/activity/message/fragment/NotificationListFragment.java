/*
 * Shows a paged list of notification messages in a pull-to-refresh RecyclerView. Users can delete
 * a message after confirming in a dialog, and tapping a message opens a screen chosen by its type.
 * List, delete and detail requests go through the MessageContract presenter, and each response
 * comes back to Success tagged with its request type; Success parses the JSON and updates
 * itemList. The page counter, the isEnd flag and itemList are shared by the refresh listener, the
 * reload triggers (resume, event bus, delete) and Success. mId holds the message last tapped, and
 * both delete and detail requests send it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.UniversityOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.ShoppingOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.message.NotificationListLeftDeleteAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.OrderMessageItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.MyExchangeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeOrderDetialActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NotificationListFragment extends BaseFragment<MessageContract.Presenter> implements MessageContract.View{

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built over itemList. Success edits that list in place and then notifies this adapter, so the
     * shown rows follow the list.
     */
    NotificationListLeftDeleteAdapter adapter;
    /**
     * Set by each list response. It is true when the response held fewer than 10 items, and then
     * pull-up stops with a toast instead of sending a request.
     */
    private boolean isEnd;
    /**
     * One-based page number sent to newsList. While it is 1, the next list response replaces
     * itemList instead of appending to it.
     */
    private int page = 1;
    List<NotifiMessageItem> itemList = new ArrayList<>();

    private String mParam1;
    private String mParam2;

    private Dialog dialog_deleteInfo_tip;
    /**
     * Id of the message whose row child was last clicked. The delete dialog and messageDetail both
     * send this value.
     */
    private String mId;
    private int mposition;

    public NotificationListFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments bundle, which Android keeps across fragment re-creation,
     * so onCreate can read them back.
     */
    public static NotificationListFragment newInstance(String param1, String param2) {
        NotificationListFragment fragment = new NotificationListFragment();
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
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, starting again from page 1.
        page = 1;
        initData();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        ButterKnife.inject(this, view);
        // The created presenter is not kept here; mPresenter is assigned through setPresenter.
        new MessagePresenter(NotificationListFragment.this);
        // Subscribes this fragment to the tagged event handled by sub2.
        EventBus.getDefault().register(this);
        adapter = new NotificationListLeftDeleteAdapter(getContext(), itemList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // Pull-down restarts at page 1. Pull-up moves to the next page unless the last response
        // marked the end.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A short last page means nothing further to load, so the spinner is stopped
                // without a request.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // The page is advanced before the request, so the response is appended, not used
                // to replace the list. Offline no request is sent, so the page stays.
                if (NetworkHelper.isNetworkConnected(getContext())) {
                    page++;
                }
                initData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                showLoadding();
                initData();
            }
        });
        // First list request, sent as soon as the views and listener are in place.
        initData();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click first records the row and its message id, so the delete dialog
                // and messageDetail act on this row.
                mposition = position;
                mId = itemList.get(position).getId();
                switch (view.getId()) {
                    case R.id.btnDelete:
                        showDeleteCricleDialog();
                        break;
                    case R.id.content_rl:
                        // Branches on message type: 1 opens MyServiceActivity with the custom
                        // fields, 2 and 3 pass the whole item to a banner screen, and 4 opens an
                        // order screen. Other types do nothing.
                        switch (itemList.get(position).getType()) {
                            case 1:
                                startActivityForResult(new Intent(getContext(), MyServiceActivity.class)
                                        .putExtra("custom_id", itemList.get(position).getCustom_id())
                                        .putExtra("title", itemList.get(position).getCustom_name())
                                        .putExtra("custom_cate_id",itemList.get(position).getCustom_cate_id())
                                        .putExtra("phone",itemList.get(position).getCustom_mobile()),1);
                                break;
                            case 2:
                                startActivityForResult(new Intent(getContext(), BannerMoreGoodsActivity.class).putExtra("NotifiMessageItem", itemList.get(position)).putExtra("isNotifiMessageItem", true), 1);
                                // Unlike type 3, type 2 also sends messageDetail for the tapped
                                // id.
                                messageDetail();
                                break;
                            case 3:

                                startActivityForResult(new Intent(getContext(), BannerHtmlCodeActivity.class).putExtra("isNotifiMessageItem", true).putExtra("NotifiMessageItem", itemList.get(position)), 1);
                                break;
                            case 4:
                                // For type 4 the ext string is parsed as an OrderMessageItem. Its
                                // order type picks the screen, and its order_id is passed as
                                // order_sn.
                                OrderMessageItem item = JSON.parseObject(itemList.get(position).getExt(), OrderMessageItem.class);
                                // Order types 2 and 6 share ShoppingOrderActivity. Types 7, 8 and
                                // 9 use startActivity, so no result comes back for them. Unknown
                                // order types fall back to the banner HTML screen with the whole
                                // item.
                                switch (item.getOrder_type()) {
                                    case 1:
                                        Intent intent = new Intent(getContext(), ServiseOrderDetailActivity.class);
                                        intent.putExtra("order_sn", item.getOrder_id());
                                        startActivityForResult(intent, 1);
                                        break;
                                    case 2:
                                        Intent intent2 = new Intent(getContext(), ShoppingOrderActivity.class);
                                        intent2.putExtra("order_sn", item.getOrder_id());
                                        startActivityForResult(intent2, 1);
                                        break;
                                    case 3:
                                        startActivityForResult(new Intent(getContext(), AtHomeServiseOrderDetailActivity.class).putExtra("order_sn", item.getOrder_id()), 1);
                                        break;
                                    case 4:
                                        Intent intent4 = new Intent(getContext(), OldHomeOrderDetialActivity.class);
                                        intent4.putExtra("order_sn", item.getOrder_id());
                                        startActivityForResult(intent4, 1);
                                        break;
                                    case 6:
                                        Intent intent6 = new Intent(getContext(), ShoppingOrderActivity.class);
                                        intent6.putExtra("order_sn", item.getOrder_id());
                                        startActivityForResult(intent6, 1);
                                        break;
                                    case 9:
                                        startActivity(new Intent(getContext(), UniversityOrderActivity.class));
                                        break;
                                    case 8:
                                        startActivity(new Intent(getContext(), MyExchangeActivity.class));
                                        break;
                                    case 7:
                                        startActivity(new Intent(getActivity(), CourseDetailActivity.class)
                                                .putExtra("course_id", item.getCourse_id())
                                                .putExtra("name", item.getCourse_name()));

                                        break;
                                    default:
                                        startActivityForResult(new Intent(getContext(), BannerHtmlCodeActivity.class).putExtra("isNotifiMessageItem", true).putExtra("NotifiMessageItem", itemList.get(position)), 1);
                                        break;
                                }
                                // Every type 4 tap, whatever its order type, sends messageDetail
                                // after the screen is started.
                                messageDetail();
                                break;
                        }
                        break;
                }

            }
        });
        return view;
    }


    /**
     * Sends a detail request for mId when online; offline it only shows a toast.
     */
    private void messageDetail() {
        if (NetworkHelper.isNetworkConnected(getContext())) {
            mPresenter.messageDetail(mId);
        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
        }
    }

    /**
     * Runs for each event posted with this tag. The payload is ignored, and the list is reloaded
     * at the current page.
     */
    @Subscriber(tag = "update_chitchatActivity")
    public void sub2(ChatListBean item) {
        initData();
    }

    private void showDeleteCricleDialog() {
        // The dialog is built once and reused: a hidden existing dialog is simply shown again.
        // Because the confirm button reads mId when clicked, it deletes whichever row was tapped
        // last.
        if (dialog_deleteInfo_tip != null && !dialog_deleteInfo_tip.isShowing()) {

            dialog_deleteInfo_tip.show();
            return;

        }

        dialog_deleteInfo_tip = new Dialog(getContext(), R.style.myDialogStyleNoAnimation);

        View notice_view = getActivity().getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView dialog_content = notice_view.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancle = notice_view.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit = notice_view.findViewById(R.id.dialog_commit_tv);
        dialog_commit.setTextColor(getResources().getColor(R.color.yellow));
        dialog_content.setText("是否确认删除该消息？");
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_deleteInfo_tip.dismiss();
            }
        });
        // Confirm closes the dialog before deleting. The delete response arrives in Success as
        // type 2008.
        dialog_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_deleteInfo_tip.dismiss();
                delMessage();
            }
        });

        dialog_deleteInfo_tip.setContentView(notice_view);
        dialog_deleteInfo_tip.show();


    }

    /**
     * Requests one page of messages with the saved access token, or an empty string if none is
     * stored. Offline it ends any refresh or load-more spinner so the layout does not stay busy.
     */
    private void initData() {

        if (NetworkHelper.isNetworkConnected(getContext())) {

            // With page 3 the arguments are the token, "1", "3" and "10". The "10" page size
            // matches the 10-item end check in Success.
            mPresenter.newsList(SPUtils.get(getContext(), "access_token", "").toString(), "1", page + "", "10");

        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
            finishLoad();
        }

    }

    /**
     * Sends a delete request for mId when online. Offline the dialog has already closed and the
     * list is unchanged.
     */
    private void delMessage() {

        if (NetworkHelper.isNetworkConnected(getContext())) {

            mPresenter.delMessage(mId);

        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
        }

    }


    /**
     * Stores the presenter that initData, delMessage and messageDetail call.
     */
    @Override
    public void setPresenter(MessageContract.Presenter presenter) {

        this.mPresenter = presenter;
    }

    /**
     * Handles every presenter response. The body is parsed into ResultString; errcode 200 selects
     * work by type (2008 delete, 2007 list page), and any other code shows the server message.
     */
    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {

            switch (type) {
                case 2008:
                    ToastUtils.showMsg("删除成功");
                    // Reloads from page 1, so Success clears the list before filling it.
                    page = 1;
                    initData();
                    break;
                case 2007:
                    // A first page replaces the list and later pages append. A pull-down refresh
                    // therefore clears the old rows only when its response arrives.
                    if (page == 1) {
                        itemList.clear();
                    }
                    try {
                        JSONArray array = new JSONArray(resultString.getData());
                        // Example: a page of 7 items sets isEnd, so the next pull-up shows the
                        // no-more toast. A full page of 10 keeps paging, and if nothing remains,
                        // the following empty page sets isEnd.
                        if (array.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        for (int i = 0; i < array.length(); i++) {
                            NotifiMessageItem item = JSON.parseObject(array.getString(i), NotifiMessageItem.class);
                            itemList.add(item);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty list hides the RecyclerView and disables pull-up. Pull-down
                        // stays available to reload.
                        if (itemList.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
            // Errcode 303 opens OtherLoginActivity and finishes the host activity, after the
            // message toast.
            if(resultString.getErrcode()==303){
                startActivity(new Intent(getContext(),OtherLoginActivity.class));
                getActivity().finish();
            }
            switch (type) {

                // A failed delete still reloads the list, at the current page.
                case 2008:
                    initData();
                    break;
            }
        }
    }

    @Override
    public void Faild() {

    }

    /**
     * Hides the loading view and stops both the refresh and load-more indicators, whichever one
     * was running.
     */
    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}

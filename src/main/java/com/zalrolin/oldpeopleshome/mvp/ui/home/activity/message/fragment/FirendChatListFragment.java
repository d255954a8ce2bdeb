/*
 * Shows a paged list of friend chat windows that the user can refresh, extend page by page, open
 * into a chat or delete after confirming. initView wires the pull listener, the adapter and the
 * row clicks, then loads page 1. initData posts page, limit and the stored token through
 * mPresenter, and Success handles the responses by type code. The page field, the isEnd flag and
 * the shared list tie loading and merging together: page 1 replaces the rows and later pages
 * append to them. The tapped chat_win_id is kept between the click and the confirmed delete, and
 * both a successful delete and a return from a chat reload page 1.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.message.FriendChatListLeftDeleteAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.FriendChatItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.ChatWithFriendActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

//好友聊天列表
public class FirendChatListFragment extends BaseFragment<MessageContract.Presenter> implements MessageContract.View {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * page is the 1-based page sent with each request and limit is the page size. Load-more raises
     * page, while refresh, delete and a return from a chat reset it to 1.
     */
    private int page =1,limit= 10;

    FriendChatListLeftDeleteAdapter adapter;
    /**
     * This list is handed to the adapter in initView. Success changes it in place and then
     * notifies the adapter.
     */
    List<FriendChatItem> list = new ArrayList<>();
    /**
     * Success sets this from the size of the last page. While it is true, load-more only shows a
     * toast and closes its indicator.
     */
    private boolean isEnd;
    /**
     * Built on the first delete request and reused while it is not showing.
     */
    private Dialog dialog_deleteInfo_tip;

    /**
     * Id of the last tapped row. It is set on any child click and sent by delMessage once the user
     * confirms.
     */
    private String chat_win_id;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FirendChatListFragment.
     */
    public static FirendChatListFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they survive fragment re-creation, and onCreate reads them
        // back.
        FirendChatListFragment fragment = new FirendChatListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FirendChatListFragment() {
        // Required empty public constructor
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {

        View view =  inflater.inflate(R.layout.fragment_firend_chat_list, container, false);
        // Views must be injected before the listener and adapter below touch smartRefreshLayout
        // and mRecyclerView.
        ButterKnife.inject(this,view);
        // The new instance is not kept here. mPresenter is assigned only through setPresenter, and
        // initData at the end of this method calls it.
        new MessagePresenter(this);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多数据
                if(isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    // The indicator is closed here because no request is sent on this path.
                    smartRefreshLayout.finishLoadmore();
                }else{
                    // page is bumped before initData because initData reads the field when it
                    // builds the request; offline no request is sent, so the page stays.
                    if(NetworkHelper.isNetworkConnected(getContext())){
                        page++;
                    }
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull to refresh always restarts from the first page. Success then clears the
                // old rows.
                page=1;
                initData();
            }
        });

        adapter = new FriendChatListLeftDeleteAdapter(getContext(),list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the switch so both branches use the same row. For a delete, the id
                // stays in the field until the dialog is confirmed.
                chat_win_id = ""+list.get(position).getChat_win_id();
                switch (view.getId()){
                    case R.id.btnDelete://删除
                        showDeleteCricleDialog();
                        break;
                    case R.id.content_rl:
                        //对方的id，和对方的名字
                        startActivityForResult(new Intent(getContext(), ChatWithFriendActivity.class)
                                .putExtra("user_id",""+list.get(position).getUser_id())
                                .putExtra("username",list.get(position).getUsername())
                                ,400);
                        break;
                }
            }
        });

        // The loading view is shown only for the first load. initData hides it again when offline.
        showLoadding();
        initData();
        return  view;
    }

    private void initData() {
        // When offline, a toast is shown, no request is made and the indicators and loading view close.
        if(NetworkHelper.isNetworkConnected(getContext())){
            RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user_v2/get_chat_win");
            params.addBodyParameter("page",page+"");
            params.addBodyParameter("limit",limit+"");
            // The token is sent both as a body parameter and as a header. SPUtils falls back to an
            // empty string when none is stored.
            params.addBodyParameter("access-token",SPUtils.get(getContext(),"access_token","").toString());
            params.addHeader("access-token",SPUtils.get(getContext(),"access_token","").toString());
            mPresenter.get_chat_win(params);
        }else{
            ToastUtil.TextToast(getContext(), "请检查网络连接");
            finishLoad();
            hiddenLoadding();
        }
    }

    /**
     * 显示删除消息dialog
     */
    private void showDeleteCricleDialog() {
        // The existing dialog is reused only when it is not already showing. Otherwise a new one
        // is inflated and shown.
        if(dialog_deleteInfo_tip!=null && !dialog_deleteInfo_tip.isShowing())
        {
            dialog_deleteInfo_tip.show();
        }
        else{
            dialog_deleteInfo_tip = new Dialog(getContext(), R.style.myDialogStyleNoAnimation);
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_delete_address_layout,null);
            TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content_tv);
            TextView dialog_cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
            dialog_commit_tv.setTextColor(getResources().getColor(R.color.yellow));
            dialog_content.setText("是否确认删除该消息？");
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_deleteInfo_tip.dismiss();
                }
            });

            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the loading view appears. delMessage sends whatever
                    // chat_win_id holds at confirm time.
                    dialog_deleteInfo_tip.dismiss();
                    showLoadding();
                    delMessage();
                }
            });
            dialog_deleteInfo_tip.setContentView(view);
            dialog_deleteInfo_tip.show();
        }
    }

    private void delMessage() {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user_v2/del_chat_win");
        params.addHeader("access-token",SPUtils.get(getContext(),"access_token","").toString());
        params.addBodyParameter("access-token",SPUtils.get(getContext(),"access_token","").toString());
        params.addBodyParameter("chat_win_id",chat_win_id);
        mPresenter.del_chat_win(params);
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Every response is parsed into ResultString first, and only errcode 200 reaches the type
        // branches.
        ResultString resultString = JSON.parseObject(result,ResultString.class);
        if(resultString.getErrcode() == 200){
            switch (type){
                case 3011:
                    Gson gson = new Gson();
                    // Parses data as a JSON array of FriendChatItem. This local list shadows the
                    // field, so this.list below is the adapter's list.
                    List list = gson.fromJson(resultString.getData(), new TypeToken<List<FriendChatItem>>(){}.getType());
                    // On page 1 the earlier rows are dropped, so a refresh or reload does not
                    // append duplicates.
                    if(page == 1){
                        this.list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // For example, a page of 10 rows leaves isEnd false, so load-more asks for
                    // page+1. A page of 7 rows sets isEnd, so the next load-more only shows a
                    // toast. The threshold is the literal 10, not the limit field.
                    if(list.size() >= 10){
                        isEnd = false;
                    }else {
                        isEnd = true;
                    }
                    this.list.addAll(list);
                    adapter.notifyDataSetChanged();
                    // An empty list hides the list view and disables load-more. Any rows show the
                    // list view and enable load-more.
                    if(this.list.size()>0){
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    }else {
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
                case 3012:
                    ToastUtils.showMsg("删除成功");
                    // After a delete, page 1 is fetched again so the list is rebuilt from the
                    // server's response.
                    page =1;
                    initData();
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
            // After the message toast, errcode 303 opens OtherLoginActivity and finishes the host
            // activity.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(getContext(), OtherLoginActivity.class));
                getActivity().finish();
            }
            return;
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Both indicators are closed because nothing says which one was active.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads from page 1 on return from a chat, whatever resultCode is.
        if(requestCode == 400){
            page = 1;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page start here pairs with the page end in onPause, under the same name.
        MobclickAgent.onPageStart("FirendChatListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FirendChatListFragment");
    }
}

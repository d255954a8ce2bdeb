/*
 * Shows one footprint category as a list and fetches it when data loading starts. The category
 * number comes from the fragment arguments and is sent as fType with the stored access token.
 * Replies arrive in Success, where code 1201 adds parsed entries to datas and code 1203 empties
 * it. Every outcome, failures included, ends by showing the list only when datas holds items. The
 * hosting activity calls deleteHistory to clear this category.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.adapter.FootprintDateAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.bean.FootprintResponse;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FootprintListFragment extends BaseFragment<FootprintContract.Presenter> implements FootprintContract.View {

    private RecyclerView mRecyclerView;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list for the adapter; each fetch appends to it, and the same list is handed to
     * setNewData again afterwards.
     */
    private ArrayList<FootprintResponse> datas = new ArrayList<>();
    private FootprintDateAdapter adapter;


    //类型，1文章页，2商品页，3服务页，4机构页
    private int type ;


    /**
     * Stores the type in the arguments bundle so it survives recreation and is read back in
     * onCreate; for example, newInstance(4) later sends fType "4".
     */
    public static FootprintListFragment newInstance(int type){
        FootprintListFragment articleFragment = new FootprintListFragment();
        Bundle bundle = new Bundle ();
        bundle.putInt("type",type);
        articleFragment.setArguments(bundle);
        return  articleFragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, type stays 0.
            type = getArguments().getInt("type");
        }
        // The presenter constructor calls setPresenter on this fragment, which fills mPresenter
        // before initDatas uses it.
        new FootprintPresenter(this);

    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_footprint_list, container, false);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
        smartRefreshLayout = (SmartRefreshLayout)rootView.findViewById(R.id.smartRefreshLayout);


        // Refresh and load-more start disabled; load-more is switched on only once the list has
        // entries.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(false);

        // The adapter takes type at creation, so onCreate must have read the arguments first.
        adapter = new FootprintDateAdapter(datas,type);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    protected void initDatas() {
        // The token is read from shared preferences with an empty-string default, so a missing
        // token is still sent as "".
        mPresenter.getFootPrint(SPUtils.get(getContext(),"access_token","").toString(), type+"");
    }

    @Override
    public void Success(String result, int codes) {
        // The envelope is parsed first: errcode 200 means success, and for a fetch, data holds a
        // JSON array string.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
             if (codes == 1201) {
                 //获取足迹
                 try {
                     // Each element is taken back out as a string by optString and mapped with
                     // Gson; if the array does not parse, the exception is only printed and the
                     // list stays as it was.
                     JSONArray jsonArray = new JSONArray(resultString.getData());
                     for (int i = 0 ; i < jsonArray.length() ; i ++) {
                         FootprintResponse data = new Gson().fromJson(jsonArray.optString(i), FootprintResponse.class);
                         datas.add(data);
                     }
                     adapter.setNewData(datas);

                     if(datas.size() > 0){
                         mRecyclerView.setVisibility(View.VISIBLE);
                         smartRefreshLayout.setEnableLoadmore(true);
                     }else{
                         mRecyclerView.setVisibility(View.GONE);
                         smartRefreshLayout.setEnableLoadmore(false);
                     }
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
             } else if (codes == 1203) {
                 //清除足迹
                 datas.clear();
                 // Any other code, such as 1202 from saving, falls through both branches and
                 // changes nothing.
                 adapter.setNewData(datas);

                 if(datas.size() > 0){
                     mRecyclerView.setVisibility(View.VISIBLE);
                     smartRefreshLayout.setEnableLoadmore(true);
                 }else{
                     mRecyclerView.setVisibility(View.GONE);
                     smartRefreshLayout.setEnableLoadmore(false);
                 }
             }


        } else {

            // On a server-side error, the current list is kept and only its visibility is
            // refreshed before the message is shown.
            if(datas.size() > 0){
                mRecyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            }else{
                mRecyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
            ToastUtils.showMsg(resultString.getMsg());
            // Errcode 303 marks an expired login: the login screen is opened and the hosting
            // activity is closed.
            if(resultString.getErrcode()==303){//登录状态过期
                startActivity(new Intent(getContext(), OtherLoginActivity.class));
                getActivity().finish();
            }

        }

    }

    @Override
    public void Faild() {

        // A request failure leaves the data untouched; the list stays visible only if earlier
        // results exist.
        if(datas.size() > 0){
            mRecyclerView.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(true);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(false);
        }

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(FootprintContract.Presenter presenter) {
        this.mPresenter = presenter;

    }


    /**
     * Asks the server to clear this category; the list empties only when the reply comes back with
     * code 1203 and errcode 200.
     */
    public void deleteHistory(){
        mPresenter.delFootPrint(SPUtils.get(getContext(),"access_token","").toString(), type+"");
    }
}

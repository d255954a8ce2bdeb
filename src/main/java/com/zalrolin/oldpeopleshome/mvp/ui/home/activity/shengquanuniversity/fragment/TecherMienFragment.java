/*
 * Fragment that shows a paged list of teachers and opens a detail screen when a row is tapped.
 * initView wires the refresh layout, the adapter and the presenter, then loads page 1;
 * pull-to-refresh resets to page 1 and load-more advances the page. Each request is sent through
 * the presenter, and the answer comes back through Success, Faild and finishLoad. Success fills
 * the shared list and decides whether more pages exist, and Faild steps the page back so a retry
 * asks for the same page.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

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
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.TeacherMienListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.TeacherDemeanourActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.fragment.CouseDetaiIntroductionFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.universityTeacher;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Use the {@link TecherMienFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class TecherMienFragment extends BaseFragment<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private CouseDetaiIntroductionFragment.OnFragmentInteractionListener mListener;

    public TecherMienFragment() {
        // Required empty public constructor
    }

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Set in Success when a page returns fewer rows than limit; while true, load-more sends no
     * request.
     */
    private boolean isEnd;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TecherMienFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static TecherMienFragment newInstance(String param1, String param2) {
        TecherMienFragment fragment = new TecherMienFragment();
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

    TeacherMienListAdapter adapter;
    /**
     * Page numbers start at 1; limit is both the requested page size and the threshold for
     * detecting the last page.
     */
    private int page=1;
    private int limit=10;
    /**
     * The adapter is built on this same list instance, so clearing or appending here plus
     * notifyDataSetChanged updates the screen.
     */
    List<universityTeacher>list=new ArrayList<>();
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_techer_mien, container, false);
        ButterKnife.inject(this,view);
       // Must run before the first getData call, which calls get_teacher on mPresenter.
       new ZalroLinUniversityPresenter(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once the end is reached, load-more only shows a message and closes its spinner,
                // leaving page unchanged.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // The page is advanced before the request; Faild undoes this if the request fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes Success clear the list before adding the fresh rows.
                page=1;
               getData();
            }
        });
        adapter =new TeacherMienListAdapter(getContext(),list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the fragment's list, which is the adapter's data, so the extras
                // come from the tapped teacher.
                Intent it= new Intent(getContext(), TeacherDemeanourActivity.class);
                it.putExtra("headImg",list.get(position).getLecturer_img());
                it.putExtra("duty",list.get(position).getLecturer_label());
                it.putExtra("name",list.get(position).getLecturer_name());
                it.putExtra("content",list.get(position).getLecturer_introduce());
                startActivity(it);
            }
        });
        // Initial load of page 1, with the loading indicator hidden again in finishLoad.
        showLoadding();
        getData();
        return view;
    }

   /**
    * Sends page, type 1 and limit as body parameters plus the stored access token as a header,
    * falling back to an empty string if none is saved.
    */
   private void getData(){
       RequestParams params=new RequestParams("https://admin.example/public/index.php/api/university_v2/get_teacher");
       params.addBodyParameter("page",""+page);
       params.addBodyParameter("type","1");
       params.addBodyParameter("limit",""+limit);
       params.addHeader("access-token", SPUtils.get(getContext(),"access_token","").toString());
       mPresenter.get_teacher(params);
   }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString= JSON.parseObject(result,ResultString.class);
        // Only errcode 200 is handled as data; any other code just shows the server's message.
        if (resultString.getErrcode()==200){
            // 5003: response of the teacher list request
            if (type==5003){
                if (page==1){
                    list.clear();
                }
                Gson gson=new Gson();
               // The data field holds a JSON array of teachers, parsed with Gson into a typed
               // list.
               List<universityTeacher> list1= gson.fromJson(resultString.getData(), new TypeToken<List<universityTeacher>>() {
                }.getType());
                list.addAll(list1);
                adapter.notifyDataSetChanged();
                // With limit 10, a page of 10 rows keeps load-more enabled, while a page of 7 rows
                // marks the end.
                if (list1.size()>=limit){
                    isEnd=false;
                }else {
                    isEnd=true;
                }
            }
        }else{
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
        // Rolls back the increment from onLoadmore so the next load-more retries the failed page;
        // page 1 is never decremented.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Called after either kind of request, so it closes both the refresh and load-more
        // indicators, whichever was active.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

}

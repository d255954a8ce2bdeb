/*
 * Shows four order lists as swipeable tabs: organization bookings, OldServiseFragment,
 * AtHomeServiseFragment and DNAExaminationFragment. `initView` fills `mTitle` and `mFragment` in
 * matching order and gives both to `MyAdapter` on the child fragment manager. `onActivityCreated`
 * then selects the starting tab. One factory stores the two string parameters, and the other
 * stores the starting tab index.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubscribeOrderFragment extends BaseFragment {


    private static final String ARG_PARAM1 = "param1";   // TODO: Rename parameter arguments, choose names that match
    private static final String ARG_PARAM2 = "param2"; // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    /**
     * Argument key for the index of the tab selected first.
     */
    private static final String SUBSCRIBE_ORDER_POSITION = "subscribe_order_position";

    TabLayout tabs;
    ViewPager viewPager;
    private View view;
    private String mParam1;
    private String mParam2;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private MyAdapter adapter;

    //预定机构fragment
    private OldOrganizationFragment oldOrganizationFragment;
    //预定居家养老服务fragment
    private OldServiseFragment oldServiseFragment;
    //预定到家居家养老服务fragment
    private AtHomeServiseFragment atHomeServiseFragment;
    //DNA基因检查fragment
    private DNAExaminationFragment dnaExaminationFragment;

    /**
     * Index into `mFragment` of the tab shown first. It is 0 when the argument is absent.
     */
    private int subscribeOrderPosition;


    public SubscribeOrderFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SubscribeOrderFragment.
     */
    public static SubscribeOrderFragment newInstance(String param1, String param2) {
        SubscribeOrderFragment fragment = new SubscribeOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param subscribeOrderPosition
     * @return A new instance of fragment SubscribeOrderFragment.
     */
    public static SubscribeOrderFragment newInstance(int subscribeOrderPosition) {
        // For example, `newInstance(1)` opens the tab holding OldServiseFragment, since that is
        // the second entry added to `mFragment`.
        SubscribeOrderFragment fragment = new SubscribeOrderFragment();
        Bundle args = new Bundle();
        args.putInt(SUBSCRIBE_ORDER_POSITION, subscribeOrderPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // The string factory never puts this key, so instances built through it start on the
            // first tab.
            subscribeOrderPosition = getArguments().getInt(SUBSCRIBE_ORDER_POSITION, 0);
        }

    }

    /**
     * Left empty because this fragment uses no presenter.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_subscribe_order, container, false);
        ButterKnife.inject(this, view);
        // Both lists are cleared before filling, so building the view again does not add duplicate
        // tabs. Title i labels fragment i.
        mTitle.clear();
        mFragment.clear();
        mTitle.add("机构预订");
        mTitle.add("养老服务");
        mTitle.add("居家养老");
        mTitle.add("基因体检");
        oldOrganizationFragment = new OldOrganizationFragment();
        oldServiseFragment = new OldServiseFragment();
        atHomeServiseFragment = new AtHomeServiseFragment();
        dnaExaminationFragment = new DNAExaminationFragment();
        mFragment.add(oldOrganizationFragment);
        mFragment.add(oldServiseFragment);
        mFragment.add(atHomeServiseFragment);
        mFragment.add(dnaExaminationFragment);
        // The child fragment manager makes the four pages belong to this fragment rather than to
        // the activity.
        adapter = new MyAdapter(getChildFragmentManager(), mTitle, mFragment);
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        tabs.setTabsFromPagerAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after `initView` has set the pager adapter, so the pages exist when the starting
        // tab is selected.
        viewPager.setCurrentItem(subscribeOrderPosition);
    }
}

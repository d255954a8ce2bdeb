/*
 * Hosts four footprint list fragments in a ViewPager with matching tabs and offers one delete
 * action for whichever page is visible. Each fragment is created with its own type number, but the
 * pager order differs from that numbering. The delete dialog therefore maps the current page index
 * back to the right fragment field. The activity also registers itself as a footprint view through
 * its own presenter, while loading and clearing happen inside each fragment.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityMyFootprintBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹
 */
public class MyFootprintActivity extends BaseActivity<FootprintContract.Presenter> implements FootprintContract.View {

    private ActivityMyFootprintBinding mBinding;
    private Dialog dialog_delete_history;

    /**
     * These fields are kept so the delete dialog can reach each fragment directly.
     */
    private FootprintListFragment articleFragment;
    private FootprintListFragment goodsFragment;
    private FootprintListFragment serviceFragment;
    private FootprintListFragment orgFragment;

    private List<Fragment> mFragment = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    @Override
    protected void initViews() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_footprint);
        new FootprintPresenter(this);
        ImmersionBar.with(this).statusBarColor(R.color.color_f4faff).statusBarDarkFont(true).fitsSystemWindows(true).init();

        // Type numbers follow the fragment's scheme: 1 article, 2 goods, 3 service, 4 institution.
        articleFragment = FootprintListFragment.newInstance(1);

        orgFragment = FootprintListFragment.newInstance(4);

        serviceFragment = FootprintListFragment.newInstance(3);

        goodsFragment = FootprintListFragment.newInstance(2);

        mBinding.tabLayout.addTab("文章");
        mBinding.tabLayout.addTab("养老机构");
        mBinding.tabLayout.addTab("养老服务");
        mBinding.tabLayout.addTab("商品");
        //添加页面
        mFragment.add(articleFragment);

        // Page order is article, institution, service, goods, so page 1 holds type 4 and page 3
        // holds type 2.
        mFragment.add(orgFragment);
        mFragment.add(serviceFragment);
        mFragment.add(goodsFragment);
        //添加
        mTitle.add("文章");

        // Titles must stay in the same order as mFragment, since MyAdapter receives both lists
        // side by side.
        mTitle.add("养老机构");
        mTitle.add("养老服务");
        mTitle.add("商品");
        mBinding.viewpager.setAdapter(new MyAdapter(getSupportFragmentManager(), mTitle, mFragment));
        // The limit equals the page count, 4, so all four pages stay loaded while the user swipes
        // between them.
        mBinding.viewpager.setOffscreenPageLimit(mTitle.size());
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeleteDialog();
            }
        });

    }


    @Override
    public void setPresenter(FootprintContract.Presenter presenter) {
        this.mPresenter = presenter;

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }


    @Override
    public void Success(String result, int codes) {

    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }


    /**
     * A new dialog is built on first use, and again whenever the stored one is still showing;
     * otherwise the existing dialog, with its handlers, is shown again.
     */
    private void openDeleteDialog() {
        if (dialog_delete_history == null || dialog_delete_history.isShowing()) {
            dialog_delete_history = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
            TextView dialog_content_tv = (TextView) inflate.findViewById(R.id.dialog_content_tv);
            TextView dialog_cancle_tv = (TextView) inflate.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) inflate.findViewById(R.id.dialog_commit_tv);

            dialog_content_tv.setText("是否清除全部历史记录?");

            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_delete_history.dismiss();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the visible page to its fragment; for example, page 1 is orgFragment,
                    // which sends fType "4", so only that category is cleared.
                    switch (mBinding.viewpager.getCurrentItem()){

                        // 1文章页，2商品页，3服务页，4机构页
                        case 0:
                            articleFragment.deleteHistory();
                            break;
                        case 1:
                            orgFragment.deleteHistory();
                            break;
                        case 2:
                            serviceFragment.deleteHistory();
                            break;
                        case 3:
                            goodsFragment.deleteHistory();
                            break;
                    }

                    // The dialog closes as soon as the request is sent; the reply is handled by
                    // the fragment, not here.
                    dialog_delete_history.dismiss();
                }
            });

            dialog_delete_history.setContentView(inflate);
            dialog_delete_history.show();
        } else {
            dialog_delete_history.show();
        }
    }
}

package com.zalrolin.oldpeopleshome.mvp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the MVP fragments. onCreateView returns the view built by initView and then runs
 * initDatas. lzyLoadData runs once, the first time the fragment is both created and visible to
 * the user (pager pages report that through setUserVisibleHint). T is the Contract.Presenter,
 * stored in mPresenter by setPresenter.
 */
public abstract class BaseFragment<T> extends Fragment implements BaseView<T> {

    protected T mPresenter;

    // The activity this fragment is attached to, set in onAttach.
    protected Activity mActivity;

    // true once initView has built the view (and until it is destroyed).
    protected boolean isViewInitiated = false;

    private ProgressDialog mLoaddingDialog;
    private boolean isDataInitiated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container);
        isViewInitiated = true;
        initDatas();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewInitiated && getUserVisibleHint() && !isDataInitiated) {
            isDataInitiated = true;
            lzyLoadData();
        }
    }

    /**
     * 初始化布局: inflate the layout (attachToRoot false) and bind its views.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化数据: runs right after initView.
     */
    protected void initDatas() {

    }

    /**
     * 懒加载: the first time this fragment is shown to the user.
     */
    protected void lzyLoadData() {

    }

    @Override
    public void showLoadding() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoaddingDialog == null) {
            mLoaddingDialog = new ProgressDialog(getActivity());
            mLoaddingDialog.setMessage("加载中...");
            mLoaddingDialog.setIndeterminate(true);
            mLoaddingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoaddingDialog.isShowing()) {
            mLoaddingDialog.show();
        }
    }

    @Override
    public void hiddenLoadding() {
        if (mLoaddingDialog != null && mLoaddingDialog.isShowing()) {
            mLoaddingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hiddenLoadding();
        // The dialog belongs to the old view's window; a new one is made for the next view.
        mLoaddingDialog = null;
        isViewInitiated = false;
        isDataInitiated = false;
        super.onDestroyView();
    }
}

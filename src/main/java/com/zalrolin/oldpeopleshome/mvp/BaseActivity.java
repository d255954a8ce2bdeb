package com.zalrolin.oldpeopleshome.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.utils.CloseActivityClass;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Base of the MVP screens. onCreate runs initViews (layout, ButterKnife.inject, presenter),
 * initDatas (first requests) and setListener, in that order. T is the screen's
 * Contract.Presenter; the presenter's constructor calls setPresenter, which stores it in
 * mPresenter. Clicks on views that have this activity as listener arrive at onClick(View), which
 * passes the view id to onClick(int) unless the screen overrides it.
 */
public abstract class BaseActivity<T> extends AppCompatActivity implements BaseView<T>, View.OnClickListener {

    protected T mPresenter;

    private ProgressDialog mLoaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that logging out can close every open screen.
        CloseActivityClass.addActivity(this);
        initViews();
        initDatas();
        setListener();
    }

    /**
     * 初始化控件: set the layout, inject the views and create the presenter.
     */
    protected abstract void initViews();

    /**
     * 初始化数据: runs after initViews, so the presenter and the views exist.
     */
    protected void initDatas() {

    }

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 点击事件, by view id.
     */
    protected abstract void onClick(@IdRes int id);

    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }

    /**
     * 显示加载中. Shows one dialog at a time; a second call while it shows does nothing.
     */
    @Override
    public void showLoadding() {
        if (isFinishing()) {
            return;
        }
        if (mLoaddingDialog == null) {
            mLoaddingDialog = new ProgressDialog(this);
            mLoaddingDialog.setMessage("加载中...");
            mLoaddingDialog.setIndeterminate(true);
            mLoaddingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoaddingDialog.isShowing()) {
            mLoaddingDialog.show();
        }
    }

    /**
     * 隐藏加载中
     */
    @Override
    public void hiddenLoadding() {
        if (mLoaddingDialog != null && mLoaddingDialog.isShowing()) {
            mLoaddingDialog.dismiss();
        }
    }

    /**
     * 关闭软键盘
     */
    protected void closeKeyWord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 弹出软键盘 for the view that has the focus (the window's content when none has).
     */
    protected void showKeyWord() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (imm != null) {
            imm.showSoftInput(view != null ? view : getWindow().getDecorView(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 结束刷新和加载更多 after an answer, whichever of the two was running.
     */
    protected void close_SmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 金额保留两位小数, rounded half up: 12.5 gives "12.50", 0.125 gives "0.13".
     */
    public static String doubleToString(double num) {
        return new DecimalFormat("0.00").format(new BigDecimal(String.valueOf(num)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    @Override
    protected void onDestroy() {
        // A dialog left showing would leak this activity's window.
        hiddenLoadding();
        CloseActivityClass.removeActivity(this);
        super.onDestroy();
    }
}

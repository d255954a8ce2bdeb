/*
 * Shows one family member's account: the name and avatar from the "MemberBean" extra, the balance
 * and score totals, and a paged list that switches between balance consumption records and score
 * records. initViews builds both adapters, requests the totals, and requests page 1 of balance
 * records. The presenter answers through Success with a type code, which picks how the JSON data
 * is parsed and which adapter the RecyclerView shows. Tab clicks, pull-to-refresh, load-more and
 * the recharge result all share page, loadType and isEnd, so each request targets the current tab
 * and page.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.FamilyParticularsBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter.AccountManagerAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter.ConsumptionRecordListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.ConsumeRecord;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.ConsumptionRecordItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.IntegrationListItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 家庭账户信息
 */
public class FamilyAccountManagerActivity extends BaseActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {

	public NBSTraceUnit _nbs_trace;

	RelativeLayout title_rl;
	CircleImageView headImg_civ;
	TextView name_tv;
	View Balance_view;
	View score_view;
	TextView Balance_title_tv;
	TextView score_title_tv;
	TextView Balance_tv;
	TextView score_tv;
	SmartRefreshLayout smartRefreshLayout;
	RecyclerView mRecyclerView;
	ImageView back_iv;
	TextView Pay_tv;

	/**
	 * Rows behind consumptionRecordListAdapter; case 6003 appends to it, and page 1 clears it
	 * first.
	 */
	List<ConsumeRecord> list = new ArrayList<>();
	/**
	 * Set after each page arrives: true when fewer than 10 rows came back. onLoadmore reads it for
	 * whichever tab is current.
	 */
	private boolean isEnd;
	private boolean isFirst;
	/**
	 * 1-based page number, sent as a string; reset to 1 on tab switch, refresh and return from
	 * recharge.
	 */
	private int page = 1;
	/**
	 * Filled by case 278 and passed to the recharge screen; null until that response arrives.
	 */
	private Balance mBalance;
	/**
	 * Rows behind accountManagerAdapter, filled by case 277.
	 */
	List<IntegrationListItem> integrationListItems = new ArrayList<>();

	//消费记录适配器
	ConsumptionRecordListAdapter consumptionRecordListAdapter;
	//积分Adapter
	AccountManagerAdapter accountManagerAdapter;
	/**
	 * 成员信息
	 */
	FamilyParticularsBean.MemberBean memberBean;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_account_manager);
		// Must follow setContentView, because the view lookups need the inflated layout.
		ButterKnife.inject(this);
		// The presenter is not stored here; mPresenter is only assigned in setPresenter, and every
		// request below goes through it.
		new AccountManagerPresenter(this);
		// Required: the name, avatar and every request's user id read it without a null check.
		memberBean = (FamilyParticularsBean.MemberBean) getIntent().getSerializableExtra("MemberBean");
		name_tv.setText(memberBean.getUsername());
		RequestOptions options = new RequestOptions();
		options.placeholder(R.drawable.load_error);
		Glide.with(this).load(memberBean.getAvatar()).apply(options).into(headImg_civ);
		initData();
		// The adapter wraps the list itself, so later edits to list show after
		// notifyDataSetChanged.
		consumptionRecordListAdapter = new ConsumptionRecordListAdapter(list);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(consumptionRecordListAdapter);
		consumptionRecordListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// transaction_time is in seconds and is multiplied by 1000L to get milliseconds
				// for the formatter, e.g. 60 becomes 60000. The type 1 extra marks a balance
				// record.
				startActivity(new Intent(FamilyAccountManagerActivity.this, BillDetailActivity.class)
						.putExtra("type", 1)
						.putExtra("money", list.get(position).getActual_amount())
						.putExtra("status", list.get(position).getIncrease())
						.putExtra("pay_type", list.get(position).getPay_type())
						.putExtra("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(list.get(position).getTransaction_time() * 1000L))
						.putExtra("name",list.get(position).getPayment_type_name()));
			}
		});
		// Not attached to the RecyclerView here; case 277 in Success attaches it when score
		// records arrive.
		accountManagerAdapter = new AccountManagerAdapter(integrationListItems, 2);
		LinearLayoutManager manager1 = new LinearLayoutManager(this);
		manager1.setOrientation(OrientationHelper.VERTICAL);
		// The RecyclerView keeps this second vertical manager in place of the one set above.
		mRecyclerView.setLayoutManager(manager1);
		accountManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// type 2 marks a score record; created_time is passed through without
				// reformatting.
				startActivity(new Intent(FamilyAccountManagerActivity.this, BillDetailActivity.class)
						.putExtra("type", 2)
						.putExtra("money", integrationListItems.get(position).getScore())
						.putExtra("status", integrationListItems.get(position).getStatus())
						.putExtra("pay_type", integrationListItems.get(position).getPay_type())
						.putExtra("time", integrationListItems.get(position).getCreated_time())
						.putExtra("name", integrationListItems.get(position).getType_intro())
				);
			}
		});
		smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// When the last page was short, no request is sent, so finishLoadmore must stop
				// the spinner here.
				if (isEnd) {
					smartRefreshLayout.finishLoadmore();
					ToastUtils.showMsg("没有更多数据");
				} else {
					switch (loadType) {
						case 1:
							// page is raised before the request, e.g. 1 becomes 2, so the response
							// appends instead of clearing.
							page++;
							card_list();
							break;
						case 2:
							page++;
							core_list();
							break;
					}
				}
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Resetting to 1 makes Success clear the current tab's list before filling it.
				page = 1;
				switch (loadType) {
					case 1:
						card_list();
						break;
					case 2:
						core_list();
						break;
				}
			}
		});
		// First load matches the default loadType of 1, the balance tab.
		card_list();
	}

	/**
	 * 加载方式 1.余额，2.积分
	 */
	int loadType = 1;// 默认加载余额

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
			case R.id.Balance_rl:
				//余额界面
				Balance_title_tv.setTextColor(getResources().getColor(R.color.titleFont));
				Balance_tv.setTextColor(getResources().getColor(R.color.titleFont));
				score_title_tv.setTextColor(getResources().getColor(R.color.time));
				score_tv.setTextColor(getResources().getColor(R.color.time));
				Balance_view.setVisibility(View.VISIBLE);
				score_view.setVisibility(View.GONE);
				page = 1;
				loadType = 1;
				card_list();
				// The recharge button is hidden on the balance tab and shown on the score tab.
				Pay_tv.setVisibility(View.GONE);
				break;
			case R.id.score_rl:
				//积分界面
				Balance_title_tv.setTextColor(getResources().getColor(R.color.time));
				Balance_tv.setTextColor(getResources().getColor(R.color.time));
				score_title_tv.setTextColor(getResources().getColor(R.color.titleFont));
				score_tv.setTextColor(getResources().getColor(R.color.titleFont));
				Balance_view.setVisibility(View.GONE);
				score_view.setVisibility(View.VISIBLE);
				page = 1;
				loadType = 2;
				core_list();
				Pay_tv.setVisibility(View.VISIBLE);
				break;
			case R.id.back_iv:
				finish();
				break;
			case R.id.Pay_tv:
				//充值余额
				startActivityForResult(new Intent(this, PayAccountManagerActivity.class).putExtra("FamilyAccount", true)
						.putExtra("Balance", mBalance).putExtra("user_id",memberBean.getUser_id()), 4);
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void initData() {
		// Case 278 in Success handles the response, filling balance and score.
		if (NetworkHelper.isNetworkConnected(this))
			mPresenter.get_my_card(this,"", memberBean.getUser_id(), false);
		else ToastUtil.TextToast(this, "请检查网络连接");
	}

	/**
	 * 余额消费记录
	 */
	private void card_list() {
		if (NetworkHelper.isNetworkConnected(this))
			mPresenter.consumeRecord(this, "", SPUtils.get(this, "access_token", "").toString(), memberBean.getUser_id(), page + "", "10");
		else ToastUtil.TextToast(this, "请检查网络连接");
	}

	/**
	 * 积分记录
	 */
	private void core_list() {
		if (NetworkHelper.isNetworkConnected(this))
			mPresenter.core_list(this, "", "", memberBean.getUser_id(), page + "", "10");
		else ToastUtil.TextToast(this, "请检查网络连接");
	}

	@Override
	public void setPresenter(AccountManagerContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void Success(String result, int type) {
		// Errcode 200 is success. Errcode 303 opens login and closes this screen. Any other code,
		// 303 included, shows the server message.
		ResultString resultString = JSON.parseObject(result, ResultString.class);
		if (resultString.getErrcode() == 200) {
			try {
				switch (type) {
					case 278:
						// 账户余额与积分
						mBalance = JSON.parseObject(resultString.getData(), Balance.class);
						Balance_tv.setText(mBalance.getBalance());
						score_tv.setText(mBalance.getScore());
						break;
					case 280:
						JSONArray get_wallet_list = new JSONArray(resultString.getData());
						if (page == 1)
							list.clear();
						for (int i = 0; i < get_wallet_list.length(); i++) {
							ConsumptionRecordItem recordItem = JSON.parseObject(get_wallet_list.getString(i), ConsumptionRecordItem.class);
						}
						// Fewer than 10 rows ends paging, e.g. 7 rows sets isEnd true.
						if (get_wallet_list.length() >= 10)
							isEnd = false;
						else isEnd = true;
						// Re-attaching this adapter makes the list show balance data even if the
						// score adapter was showing.
						mRecyclerView.setAdapter(consumptionRecordListAdapter);
						consumptionRecordListAdapter.notifyDataSetChanged();
						break;
					case 277:
						// 积分记录
						JSONArray core_list = new JSONArray(resultString.getData());
						if (page == 1) {
							integrationListItems.clear();
						}
						for (int i = 0; i < core_list.length(); i++) {
							IntegrationListItem integrationListItem = JSON.parseObject(core_list.getString(i), IntegrationListItem.class);
							integrationListItems.add(integrationListItem);
						}
						if (core_list.length() >= 10)
							isEnd = false;
						else isEnd = true;
						// Swaps the RecyclerView to the score adapter, since both tabs share one
						// view.
						mRecyclerView.setAdapter(accountManagerAdapter);
						accountManagerAdapter.notifyDataSetChanged();
						break;
					case 6003:
						// 余额消费记录
						JSONArray consumeRecord = new JSONArray(resultString.getData());
						if (page == 1)
							list.clear();
						for (int i = 0; i < consumeRecord.length(); i++) {
							ConsumeRecord recordItem = JSON.parseObject(consumeRecord.getString(i), ConsumeRecord.class);
							list.add(recordItem);
						}
						mRecyclerView.setAdapter(consumptionRecordListAdapter);
						consumptionRecordListAdapter.notifyDataSetChanged();
						// 10 rows leaves more pages to load; 3 rows ends paging.
						if (consumeRecord.length() >= 10)
							isEnd = false;
						else isEnd = true;
						break;
				}
			} catch (JSONException e) {
				// On bad JSON the lists keep whatever was added before the error.
				e.printStackTrace();
			}
		} else {
			if (resultString.getErrcode() == 303) {
				startActivity(new Intent(this, OtherLoginActivity.class));
				finish();
			}
			ToastUtils.showMsg(resultString.getMsg());
		}
	}

	@Override
	public void finishLoad() {
		// Stops both spinners, whichever one started the request.
		smartRefreshLayout.finishLoadmore();
		smartRefreshLayout.finishRefresh();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 充值完成返回
		if (requestCode == 4 && resultCode == 4) {
			initData();
			page = 1;
			switch (loadType) {
				case 1:
					card_list();
					break;
				case 2:
					core_list();
					break;
			}
		}
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onClick(int id) {

	}

	@Override
	public void Faild() {

	}

	@Override
	public void onCreate(Bundle bundle) {
		// Tracing starts before super.onCreate and the end hook runs after it, so the span covers
		// the base class's creation work.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(bundle);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is recorded before default handling, and the result is returned unchanged.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		// The begin and end hooks bracket super.onRestart, the same way onResume is bracketed
		// below.
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStart() {
		// The start is reported before super.onStart, and the stop before super.onStop.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}

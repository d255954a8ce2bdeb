/*
 * Shows the HTML body of one banner or news item in a WebView and lets the user share a link to
 * it. initViews reads an IndexBannerItem and two boolean flags from the starting intent, fills the
 * header and loads the description. The share icon first requests storage permission, then opens a
 * dialog whose buttons call shareUrl with a platform. indexBannerItem and the messaging API
 * handle, both set in initViews, are read later by shareUrl and the install check. Success can
 * replace the shown content with a notification message delivered through the presenter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.List;

public class HomeBannerHtmlCodeActivity extends BaseActivity<MessageContract.Presenter> implements MessageContract.View {

	@InjectView(R.id.title_tv)
	TextView title_tv;
	@InjectView(R.id.right_iv)
	ImageView right_iv;
	@InjectView(R.id.to_list_tv)
	TextView to_list_tv;

	@InjectView(R.id.title_content_rl)
	RelativeLayout title_content_rl;
	@InjectView(R.id.title_back_iv)
	ImageView title_back_iv;

	@InjectView(R.id.title_name_tv)
	TextView title_name_tv;
	@InjectView(R.id.time_tv)
	TextView time_tv;

	@InjectView(R.id.webView)
	WebView webView;
	/**
	 * Set once in initViews from the intent extra. shareUrl reads its id and title, so it must be
	 * present before any share.
	 */
	IndexBannerItem indexBannerItem;
	private IWXAPI api;
	/**
	 * Recreated on every showSheareDialog call. The dialog's button listeners dismiss whichever
	 * instance is current.
	 */
	private AlertDialog sheareDialog;
	NotifiMessageItem notifiMessageItem;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_banner_html_code);
		// Must follow setContentView, because the injector looks views up in the layout just set
		// and throws on any missing required id.
		ButterKnife.inject(this);
		new MessagePresenter(this);
		right_iv.setVisibility(View.VISIBLE);
		right_iv.setImageResource(R.drawable.ic_share1);
		// This handle is used only by isWXAppInstalledAndSupported.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);  //支持js
		webSettings.setAllowFileAccess(true);
		webSettings.setPluginState(WebSettings.PluginState.ON); //支持插件
		webSettings.setBuiltInZoomControls(false);    //不显示缩放按钮
		webSettings.setPluginState(WebSettings.PluginState.ON);//支持插件
		webView.setWebChromeClient(new WebChromeClient());
		// The starting intent must carry this extra, since getTitle on the next line throws if it
		// is missing.
		indexBannerItem= (IndexBannerItem) getIntent().getSerializableExtra("IndexBannerItem");
		title_name_tv.setText(indexBannerItem.getTitle());
		// With isImportNews the header gets a fixed caption and the item title and time are
		// hidden. Otherwise the time is created_time seconds times 1000, for example 60 becomes
		// 60000 ms, formatted down to the second.
		if(getIntent().getBooleanExtra("isImportNews",false)){
			title_tv.setText("养老要闻");
			title_name_tv.setVisibility(View.GONE);
			time_tv.setVisibility(View.GONE);
		}else{
			title_tv.setText(indexBannerItem.getTitle());
			time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(indexBannerItem.getCreated_time()*1000L));
		}
		// The description is HTML text, not a URL, so it is loaded as data with no base URL after
		// passing through SystemManager.getHtmlData.
		String data= SystemManager.getHtmlData(indexBannerItem.getDescription());
		webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
		// The link to the news list is shown only when the isHomeBanner flag is set; by default it
		// stays as laid out.
		if(getIntent().getBooleanExtra("isHomeBanner",false)){
			to_list_tv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onClick(int id) {

	}


	@Override
	protected void setListener() {

	}
	/**
	 * Bound by the injector for all three ids. The permission result arrives asynchronously, so
	 * the dialog opens only after the user grants it, and a denial only shows a toast.
	 */
	@OnClick({R.id.right_iv,R.id.title_back_iv,R.id.to_list_tv

	})
	public void onClick(View mView) {
		NBSActionInstrumentation.onClickEventEnter(mView, this);
		switch (mView.getId()) {
			case R.id.right_iv:
				//检查SD Card权限
				RxPermissions permissions = new RxPermissions(this);
				permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Exception {
						if(aBoolean.booleanValue()){
							showSheareDialog();
						}else{
							ToastUtils.showMsg("未开启权限");
						}
					}
				});

				break;
			case R.id.to_list_tv:
					startActivity(new Intent(HomeBannerHtmlCodeActivity.this,MoreImportantNewsActivity.class));
				break;
			case R.id.title_back_iv:
				finish();
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}
	private void showSheareDialog() {
		// The dialog is shown before its window is changed. The content view is then set on the
		// window, replacing the default body. The width is the full display width (factor 1.0).
		sheareDialog=new AlertDialog.Builder(this).create();
		sheareDialog.show();
		Window window = sheareDialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		View view = View.inflate(this, R.layout.dialog_share, null);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		sheareDialog.setCanceledOnTouchOutside(true);
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
		params.width = (int) (d.getWidth() * 1.0);
		window.setAttributes(params);
		window.setContentView(view);
		 view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 NBSActionInstrumentation.onClickEventEnter(v, this);
				 // Each platform button checks its client, then either shares or toasts, and
				 // dismisses the dialog in both cases.
				 if(isWXAppInstalledAndSupported()){
					 shareUrl(SHARE_MEDIA.WEIXIN);
				 }else{
					 Toast.makeText(HomeBannerHtmlCodeActivity.this,"未安装微信客户端",Toast.LENGTH_SHORT).show();
				 }
				 sheareDialog.dismiss();
				 NBSActionInstrumentation.onClickEventExit();
			 }
		 });
		 view.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 NBSActionInstrumentation.onClickEventEnter(v, this);
				 if(isWXAppInstalledAndSupported()){
					 shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
				 }else{
					 Toast.makeText(HomeBannerHtmlCodeActivity.this,"未安装微信客户端",Toast.LENGTH_SHORT).show();
				 }
				 sheareDialog.dismiss();
				 NBSActionInstrumentation.onClickEventExit();
			 }
		 });
		 view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 NBSActionInstrumentation.onClickEventEnter(v, this);
				 if(UMShareAPI.get(HomeBannerHtmlCodeActivity.this).isInstall(HomeBannerHtmlCodeActivity.this, SHARE_MEDIA.QQ)){
					 shareUrl(SHARE_MEDIA.QQ);
				 }else{
					 Toast.makeText(HomeBannerHtmlCodeActivity.this,"未安装QQ客户端",Toast.LENGTH_SHORT).show();
				 }
				 sheareDialog.dismiss();
				 NBSActionInstrumentation.onClickEventExit();
			 }
		 });
			// This option is hidden and gets no listener.
			view.findViewById(R.id.qqZone_tv).setVisibility(View.GONE);
		 view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 NBSActionInstrumentation.onClickEventEnter(v, this);
				 sheareDialog.dismiss();
				 NBSActionInstrumentation.onClickEventExit();
			 }
		 });

	}
	/**
	 * Builds the share link from the banner id. An intent extra type of 2 switches from the query
	 * form to a path form ending in /type/2, while any other value or a missing extra (-1) keeps
	 * the query form. Link, item title, bundled logo and a fixed description go to the share SDK,
	 * which reports the outcome to shareListener.
	 */
	public void shareUrl(SHARE_MEDIA share){

		//实例化一个网页对象，用来封装链接、标题、缩略图、描述信息
		String web="https://admin.example/public/index.php/api//share/bannerInfo?banner_id="+indexBannerItem.getBanner_id();
		if(getIntent().getIntExtra("type",-1)==2){
			web="https://admin.example/public/index.php/api//share/bannerInfo/banner_id/"+indexBannerItem.getBanner_id()+"/type/"+2;
		}
		UMWeb umWeb = new UMWeb(web);

		umWeb.setTitle(indexBannerItem.getTitle());//标题
		umWeb.setThumb(new UMImage(this, R.drawable.shengquanlogo));  //缩略图
		umWeb.setDescription("我发现了一篇不错的文章，快来看看吧");//描述
		new ShareAction(HomeBannerHtmlCodeActivity.this)
				.withMedia(umWeb)
				.setPlatform(share)
				.setCallback(shareListener).share();
	}




	/**
	 * ------------------------------------------------------------------
	 * 友盟分享回调
	 * ------------------------------------------------------------------
	 */

	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(HomeBannerHtmlCodeActivity.this, "分享成功", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(HomeBannerHtmlCodeActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(HomeBannerHtmlCodeActivity.this, "取消分享", Toast.LENGTH_LONG).show();
		}
	};
	@Override
	public void setPresenter(MessageContract.Presenter presenter) {
		// mPresenter is the base class field. Whatever presenter is passed in here replaces it.
		mPresenter=presenter;
	}

	@Override
	public void Success(String info, int jiekou) {
		// Parses the response envelope. Errcode 200 is success, and only request code 2009 is
		// handled: it reloads the title, time and WebView from a notification message instead of
		// the banner. Any other errcode shows its message, and 303 also opens the login screen and
		// closes this one.
		ResultString entity= JSON.parseObject(info,ResultString.class);
		if(entity.getErrcode()==200) {
			switch (jiekou){
				case 2009:
					notifiMessageItem=JSON.parseObject(entity.getData(),NotifiMessageItem.class);
					title_tv.setText(notifiMessageItem.getMsg_title());
					title_name_tv.setText(notifiMessageItem.getMsg_title());
					time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(notifiMessageItem.getCreated_time()*1000L));
					String data= SystemManager.getHtmlData(notifiMessageItem.getMsg_content());
					webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
					break;
			}
		}else{
			ToastUtils.showMsg(entity.getMsg());
			if(entity.getErrcode()==303){
				//重新登录
				startActivity(new Intent(this,OtherLoginActivity.class));
				finish();
			}
		}
	}

	@Override
	public void Faild() {

	}

	@Override
	public void finishLoad() {
		// Called when a request ends; it only hides the loading indicator.
		hiddenLoadding();
	}
	/**
	 * 判断微信客户端是否存在
	 */
	private boolean isWXAppInstalledAndSupported() {
		// First asks the SDK whether the client is installed with an API level at or above a fixed
		// threshold. If not, it scans installed packages for the client's package name, so an
		// installed client with an older API level still yields true.
		boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
				&& api.getWXAppSupportAPI() >= 570425345;
		if(sIsWXAppInstalledAndSupported){
			return sIsWXAppInstalledAndSupported;
		}
		List<PackageInfo> pinfo = this.getPackageManager().getInstalledPackages(0);
		if(pinfo != null){
			for(int i = 0; i < pinfo.size(); i++){
				String pn = pinfo.get(i).packageName;
				if(pn.equalsIgnoreCase("com.tencent.mm")){
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		try {
			// WebView.onResume is called through reflection. A failed lookup or invocation is only
			// printed, so resuming the activity never fails on it.
			Method onResume = webView.getClass().getMethod("onResume");
			onResume.invoke(webView, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		MobclickAgent.onPageStart("HomeBannerHtmlCodeActivity"); //统计页面
		MobclickAgent.onResume(HomeBannerHtmlCodeActivity.this);          //统计时长
		NBSAppInstrumentation.activityResumeEndIns();
	}
	@Override
	public void onPause() {
		super.onPause();
		try {
			// Mirrors onResume: the WebView is paused reflectively and failures are only printed
			// before the analytics page is closed.
			Method onPause = webView.getClass().getMethod("onPause");
			onPause.invoke(webView, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		MobclickAgent.onPageEnd("HomeBannerHtmlCodeActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded so the share SDK can handle screens it launched during a share.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	public NBSTraceUnit _nbs_trace;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}

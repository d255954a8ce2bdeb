/*
 * Shows one course: a video player for its lessons, three tabs for the paged lesson list, the HTML
 * introduction with lecturer details, and paged comments, plus buy, VIP, collect, share and
 * download actions. initViews reads the course id and resume data from the Intent, builds both
 * lists and sends the course-info, lesson-page, course_num_add and VIP-price requests through the
 * presenter. Replies come back to Success, which parses them by type code and updates the views.
 * classHead, filled by the course-info reply, is the shared state that decides whether playback
 * and downloads are allowed (zero price, VIP or bought) and whether buy overlays show. The
 * lesson-list state (list, page, videoPosition, course_hour_id, pay_ph) feeds the player, the
 * watch-time reports and the downloads.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.CourseCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.CourseDirectoryListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseDirectoryItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.ClassHead;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.NurseCourseDetails;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig;
import com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.zalrolin.oldpeopleshome.view.LogDownloadListener;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * mPresenter comes from BaseActivity and is assigned only in setPresenter here, so the requests
 * issued later in initViews depend on setPresenter having been called by then.
 */
public class CourseDetailActivity
		extends BaseActivity<ZalroLinUniversityContract.Presenter>
		implements ZalroLinUniversityContract.View
{
	public NBSTraceUnit _nbs_trace;

	TextView title_tv;
	LinearLayout buy_ll;
	CourseJZVideoPlayerStandard videoplayer;
	/**
	 * Cover laid over the player while the course is locked; tapping it only shows a message, and
	 * the same zero-price, VIP or bought checks that allow playback hide it.
	 */
	View is_not_paly_vedio_view;
	//购买
	TextView buy_course_tv;
	TextView buy_VIP_tv;
	//选择t条目
	TextView directory_tv;
	TextView introduction_tv;
	TextView comment_tv;
	/**
	 * Underlines for the three tabs; setDefultText hides all of them and each tab case in onClick
	 * shows its own.
	 */
	View view_1;
	View view_2;
	View view_3;
	//简介
	LinearLayout introduction_ll;
	//录播
	SmartRefreshLayout smartRefreshLayout;
	RecyclerView course_Directory_RecyclerView;

	//课程详情
	//报班费
	TextView price_tv;
	//共几课时
	TextView course_count_tv;
	//课程名
	TextView course_name_tv2;
	WebView content_web;
	//学习人数
	TextView look_number_tv;
	TextView read_number_tv;
	//课程价格
	TextView course_price_tv;
	//讲师信息
	CircleImageView lecturer_img;
	TextView lecturer_img_name_tv;
	TextView class_number_tv;
	TextView lecturer_play_tv;
	WebView lecturer_introduce_web;
	//评论
	LinearLayout comment_ll;
	TextView look_count_number_tv;
	RecyclerView comment_RecyclerView;

	ImageView collect_iv;
	TextView collect_tv;
	//VIP现价
	TextView vip_price_tv;
	//结束购买
	RelativeLayout play_finish_buy_rl;
	LinearLayout buy_course_ll;

	/**
	 * Request code passed to requestPermissions in checkSDCardPermission and matched in
	 * onRequestPermissionsResult.
	 */
	private static final int REQUEST_PERMISSION_STORAGE = 1;

	/**
	 * Lessons loaded so far, backing the directory adapter: page 1 replaces the contents, later
	 * pages append, and videoPosition, downloads and the access checks all index into it.
	 */
	List<CourseDirectoryItem> list = new ArrayList<>();
	CourseDirectoryListAdapter courseDirectoryListAdapter;
	private View headView;
	private View head_comment_View;

	CourseCommentListAdapter courseCommentListAdapter;
	List<NurseCourseDetails> commentList = new ArrayList<>();

	/**
	 * Starts as the Intent's course_id and is overwritten with the first lesson's course id
	 * whenever a non-empty first page arrives.
	 */
	String course_id;
	/**
	 * Kept as a string: the id of the lesson last loaded into the player, sent with each watch
	 * report and posted on exit.
	 */
	private String course_hour_id;
	private int page = 1;
	private int commentPage = 1;
	/**
	 * Collect state captured when the collect button is pressed, so the reply's toast can say
	 * whether the course was collected or uncollected.
	 */
	private boolean is_collect;
	/**
	 * Video address of the lesson in the player; it keys the resume progress saved through JZUtils
	 * and is quoted in the SMS share text.
	 */
	private String pay_ph;
	private long currentTime;
	/**
	 * When true, the next course-info reply reloads lesson page 1 and clears the flag;
	 * onActivityResult sets it again after the buy and comment screens so the lesson list
	 * re-checks access with the new purchase state.
	 */
	private boolean isFirst = true;
	private AlertDialog sheareDialog;
	private IWXAPI api;
	private ClassHead classHead;
	private TextView course_name_tv;
	private TextView comment_course_tv;
	/**
	 * Index into list of the lesson now in the player; onAutoCompletion reads that lesson's time
	 * from it.
	 */
	private int videoPosition;
	/**
	 * times and watchCourse_hour_id come from the Intent and default to 0; when a loaded lesson's
	 * course_hour_id equals watchCourse_hour_id, times is saved as that video's progress so
	 * playback resumes there.
	 */
	private long times;
	private int watchCourse_hour_id;
	private SignConfig signConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initViews()
	{
		setContentView(R.layout.activity_course_detail);
		// Injection must follow setContentView, because the injector looks up every bound id in
		// the layout just set.
		ButterKnife.inject(this);
		new ZalroLinUniversityPresenter(this);
		ImmersionBar.with(this)
				.statusBarColor(R.color
						.color_FCF5F1)
				.statusBarDarkFont(true)
				.fitsSystemWindows(true)
				.init();
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		course_id = getIntent().getStringExtra("course_id");
		times = getIntent().getLongExtra("times", 0);
		watchCourse_hour_id = getIntent().getIntExtra("course_hour_id", 0);
		title_tv.setText("课程详情");
		// Downloads go to "ZalroLinDownload/" under external storage, which needs the storage
		// permission requested just below.
		OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath()
				+"/ZalroLinDownload/");

		OkDownload.getInstance().getThreadPool().setCorePoolSize(1);
		checkSDCardPermission();
		// Drawable alpha runs from 0 to 255, so 50 leaves the buy bar about 20% opaque and 80
		// leaves the end-of-video prompt about 31% opaque.
		buy_ll.getBackground().setAlpha(50);
		play_finish_buy_rl.getBackground().setAlpha(80);
		// Paint.setFlags replaces all paint flags, so these two links end up with only the
		// underline flag set.
		buy_course_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		buy_VIP_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		videoplayer.setOnClickState(new CourseJZVideoPlayerStandard.OnClickState()
		{
			@Override
			public void startVideo()
			{

			}

			@Override
			public void onAutoCompletion()
			{
				// When a lesson ends, access is checked again: a price string that parses to 0
				// (e.g. "0.00"), VIP or a bought course hides the prompt and the cover; otherwise,
				// e.g. "29.9" with neither, both show.
				if (Double.parseDouble(classHead.getPrice())==0)
				{
					play_finish_buy_rl.setVisibility(View.GONE);
					is_not_paly_vedio_view.setVisibility(View.GONE);
				}
				else if (classHead.getVip()>0)
				{
					play_finish_buy_rl.setVisibility(View.GONE);
					is_not_paly_vedio_view.setVisibility(View.GONE);
				}
				else if (classHead.getIs_buy()>0)
				{
					play_finish_buy_rl.setVisibility(View.GONE);
					is_not_paly_vedio_view.setVisibility(View.GONE);
				}
				else
				{
					play_finish_buy_rl.setVisibility(View.VISIBLE);
					is_not_paly_vedio_view.setVisibility(View.VISIBLE);
				}

				// The lesson's full time is reported after multiplying by 1000, so a time of 300
				// goes out as watch_time 300000; a time of 0 sends nothing.
				if (list.get(videoPosition).getTime()>0)
				{
					currentTime=list.get(videoPosition).getTime()*1000;
					add_course_watch();
				}

			}

			@Override
			public void onCompletion()
			{
			}

			@Override
			public void onStatePause()
			{
				// A pause reports how far playback got, using the player's current position as
				// watch_time.
				currentTime = videoplayer.getCurrentPositionWhenPlaying();
				add_course_watch();
			}
		});
		// Both adapters are built before any request goes out, because Success writes into them;
		// course info and lesson page 1 are requested independently and may arrive in either
		// order.
		initCourseDirectoryRecyclerView();
		initCommentRecyclerView();
		showLoadding();
		get_course_info();
		initData();
		course_num_add();
		getVip();

		// Tapping the cover only explains why the video cannot play; the access checks elsewhere
		// decide whether the cover is visible at all.
		is_not_paly_vedio_view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NBSActionInstrumentation.onClickEventEnter(v, this);
				ToastUtils.showMsg("您还没购买此视频或者成为Vip,不能观看视频");
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	private void getVip()
	{
		// Asks for the config entry named vip; Success's case 295 reads a SignConfig from the
		// reply data and shows its value as the VIP price.
		String url = "https://admin.example/public/index.php/api/common/get_config";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("name", "vip");
		mPresenter.get_config(params);
	}

	private void add_course_watch()
	{
		// Sends the current lesson id, and currentTime as watch_time, with the saved access token,
		// which falls back to an empty string when none is stored.
		String url = "https://admin.example/public/index.php/api/university_v2/add_course_watch";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("course_hour_id",course_hour_id);
		params.addBodyParameter("watch_time",currentTime+"");
		params.addHeader("access-token",SPUtils.get(this,"access_token","").toString());
		mPresenter.add_course_watch(params);
	}

	private void initCommentRecyclerView()
	{
		// The header's comment button opens CommentCourseActivity with request code 400;
		// onActivityResult reloads the comments and course info when that screen returns result
		// code 400.
		courseCommentListAdapter = new CourseCommentListAdapter(this, commentList);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		head_comment_View = LayoutInflater.from(this).inflate(R.layout.head_comment_layout, null);
		comment_course_tv = head_comment_View.findViewById(R.id.comment_course_tv);
		comment_course_tv.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NBSActionInstrumentation.onClickEventEnter(v, this);
				startActivityForResult(new Intent(CourseDetailActivity.this,CommentCourseActivity.class)
						.putExtra("course_id",course_id),400);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		courseCommentListAdapter.addHeaderView(head_comment_View);
		comment_RecyclerView.setLayoutManager(manager);
		comment_RecyclerView.setAdapter(courseCommentListAdapter);

	}

	private void initCourseDirectoryRecyclerView()
	{
		// The header title is the Intent's name plus a fixed suffix; a missing name is
		// concatenated as the text null.
		headView = LayoutInflater.from(this).inflate(R.layout.head_course_layout, null);

		courseDirectoryListAdapter = new CourseDirectoryListAdapter(this, list);

		course_name_tv = headView.findViewById(R.id.course_name_tv);
		course_name_tv.setText(getIntent().getStringExtra("name") + "介绍");
		courseDirectoryListAdapter.addHeaderView(headView);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		course_Directory_RecyclerView.setLayoutManager(manager);
		course_Directory_RecyclerView.setAdapter(courseDirectoryListAdapter);
		// Load-more raises page before requesting, e.g. from 1 to 2, and the reply is appended;
		// refresh resets page to 1 so the reply clears list first.
		smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener()
		{
			@Override
			public void onLoadmore(RefreshLayout refreshlayout)
			{
				page++;
				initData();
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout)
			{
				page = 1;
				initData();
			}
		});
		courseDirectoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position)
			{
				// A lesson with free == 1 always plays. Any other lesson plays only with VIP or a
				// bought course; otherwise the buy bar appears, the current video pauses and a
				// message is shown. classHead must already hold course info here.
				if (list.get(position).getFree() ==1)
				{
					is_not_paly_vedio_view.setVisibility(View.GONE);
					videoPosition=position;
					startViedio(position);
				}
				else
				{
					if (classHead.getVip()>0)
					{
						videoPosition=position;
						buy_ll.setVisibility(View.GONE);
						is_not_paly_vedio_view.setVisibility(View.GONE);
						startViedio(position);
					}
					else if (classHead.getIs_buy()>0)
					{
						buy_ll.setVisibility(View.GONE);
						is_not_paly_vedio_view.setVisibility(View.GONE);
						videoPosition=position;
						startViedio(position);

					}
					else
					{
						buy_ll.setVisibility(View.VISIBLE);
						//暂停视频
						JZVideoPlayer.goOnPlayOnPause();
						ToastUtils.showMsg("您还没购买此视频或者成为Vip,不能观看视频");
					}
				}
			}
		});
		courseDirectoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
		{
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
			{
				// download_iv needs classHead.getDownload() == 1 and then a free lesson, VIP or a
				// bought course; is_download_tv opens the download list with request code 600,
				// whose return refreshes the directory.
				switch (view.getId())
				{
					case R.id.download_iv:
						if (classHead.getDownload()==1)
						{
							if (list.get(position).getFree()==1)
							{
								downloadOne(position);
							}
							else
							{
								if (classHead.getVip()>0)
								{
									downloadOne(position);
								}
								else if (classHead.getIs_buy()>0)
								{
									downloadOne(position);
								}
								else
								{
									ToastUtils.showMsg("您还没购买此课程或者成为Vip,不能下载视频");
								}
							}
						}
						else
						{
							ToastUtils.showMsg("该视频没有提供下载");
						}

						break;
					case R.id.is_download_tv:
						Intent intent=new Intent(CourseDetailActivity.this, MyDownloadActivity.class);
						startActivityForResult(intent,600);
						break;
				}
			}
		});
	}

	private void downloadOne(int position)
	{
		// Tasks are keyed by video address, so a lesson that already has a task is skipped with no
		// message. The file is named title plus description plus .mp4, and the lesson, the course
		// and the tag video are stored with the task; save() records it before start().
		if (OkDownload.getInstance().getTask(list.get(position).getVideo_path())==null)
		{
			GetRequest request = OkGo.get(list.get(position).getVideo_path())
					.headers("aaa", "111")
					.params("bbb", "222");
			OkDownload.request(list.get(position).getVideo_path(), request)
					.fileName(list.get(position).getHour_title()+list.get(position).getHour_description()+".mp4")
					.extra1(list.get(position))
					.extra2(classHead)
					.extra3("video")
					.save()
					.register(new LogDownloadListener())
					.start();
			courseDirectoryListAdapter.notifyDataSetChanged();
		}
	}

	private void startViedio(int position)
	{
		// Only one row stays checked: every row is cleared, then the chosen one is marked, and the
		// adapter refresh below shows the change.
		for (int i = 0; i < list.size(); i++)
		{
			list.get(i).setChecked(false);
		}
		list.get(position).setChecked(true);
		// Any playing video is paused before the player is set up for the new lesson.
		JZVideoPlayer.goOnPlayOnPause();
		pay_ph = list.get(position).getVideo_path();
		course_hour_id = list.get(position).getCourse_hour_id()+"";
		videoplayer.backButton.setVisibility(View.GONE);
		videoplayer.titleTextView.setVisibility(View.GONE);
		// Seeds the resume position only for the lesson this screen was opened for.
		if (watchCourse_hour_id ==list.get(position).getCourse_hour_id())
		{
			JZUtils.saveProgress(this,pay_ph,times);
		}
		RequestOptions options = new RequestOptions();
		options.placeholder(R.drawable.load_error);
		Glide.with(this).load(list.get(position).getImg_path()).apply(options).into(videoplayer.thumbImageView);
		courseDirectoryListAdapter.notifyDataSetChanged();
		play_finish_buy_rl.setVisibility(View.GONE);
		// setUp loads the lesson address and title into the normal-size player, and startVideo
		// begins playback at once, unlike the first-page load in Success, which only sets the
		// player up.
		videoplayer.setUp(list.get(position).getVideo_path(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, list.get(position).getHour_description());
		videoplayer.startVideo();
	}

	private void course_num_add()
	{
		String url = "https://admin.example/public/index.php/api/university_v2/course_num_add";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("course_id", course_id);
		params.addHeader("access-token",SPUtils.get(this,"access_token","").toString());
		mPresenter.get_course_list(params);
	}

	private void get_course_comment()
	{
		String url = "https://admin.example/public/index.php/api/university_v2/get_course_comment";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("course_id", course_id);
		// Comments are requested ten at a time for commentPage; every caller shown resets
		// commentPage to 1 first.
		params.addBodyParameter("page", commentPage+"");
		params.addBodyParameter("limit", "10");
		params.addHeader("access-token",SPUtils.get(this,"access_token","").toString());
		mPresenter.getBanner(params);
	}

	private void get_course_info()
	{
		String url = "https://admin.example/public/index.php/api/university_v2/get_course_info";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("course_id", course_id);
		params.addHeader("access-token",SPUtils.get(this,"access_token","").toString());
		mPresenter.get_course_info(params);
	}


	/**
	 * 录播
	 */
	private void initData()
	{
		// Lessons come ten per page; Success clears list only when page is 1, so callers set page
		// before calling.
		String url = "https://admin.example/public/index.php/api/university_v2/get_course_hour";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("course_id", course_id);
		params.addBodyParameter("page", page+"");
		params.addBodyParameter("limit", "10");
		params.addHeader("access-token",SPUtils.get(this,"access_token","").toString());
		mPresenter.get_course_hour(params);
	}


	//动态权限申请
	protected void checkSDCardPermission()
	{
		// Asks only while write access is not granted; the answer arrives in
		// onRequestPermissionsResult.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					REQUEST_PERMISSION_STORAGE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_PERMISSION_STORAGE)
		{
			// An empty result array, as when the request is interrupted, counts as denied.
			if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
			{
				ToastUtils.showMsg("权限被禁止，无法下载文件！");
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Every id wired in the injector lands in this switch, with the enter and exit calls
		// around all of it.
		switch (v.getId())
		{
			// Each tab first greys all tabs, then highlights itself and shows only its own panel;
			// the directory tab also reloads lesson page 1, the introduction tab fetches course
			// info again and the comment tab reloads comment page 1.
			case R.id.directory_tv://目录
				setDefultText();
				directory_tv.setTextColor(getResources().getColor(R.color.blue_text));
				view_1.setVisibility(View.VISIBLE);
				course_Directory_RecyclerView.setVisibility(View.VISIBLE);
				smartRefreshLayout.setVisibility(View.VISIBLE);
				introduction_ll.setVisibility(View.GONE);
				comment_ll.setVisibility(View.GONE);
				page = 1;
				initData();
				break;
			case R.id.introduction_tv:
				setDefultText();
				introduction_tv.setTextColor(getResources().getColor(R.color.blue_text));
				view_2.setVisibility(View.VISIBLE);
				course_Directory_RecyclerView.setVisibility(View.GONE);
				smartRefreshLayout.setVisibility(View.GONE);
				introduction_ll.setVisibility(View.VISIBLE);
				comment_ll.setVisibility(View.GONE);
				get_course_info();
				break;
			case R.id.comment_tv:
				setDefultText();
				comment_tv.setTextColor(getResources().getColor(R.color.blue_text));
				view_3.setVisibility(View.VISIBLE);
				course_Directory_RecyclerView.setVisibility(View.GONE);
				smartRefreshLayout.setVisibility(View.GONE);
				introduction_ll.setVisibility(View.GONE);
				comment_ll.setVisibility(View.VISIBLE);
				commentPage = 1;
				get_course_comment();
				break;


			// Buying needs course info, so while classHead is null the tap does nothing; request
			// code 500 makes onActivityResult fetch course info and the lessons again on return.
			case R.id.buy_course_tv:
				if (classHead!=null)
				{
					startActivityForResult(
							new Intent(this, BuyCourseActivity.class)
									.putExtra("ClassHead", classHead),500);
				}
				break;
			case R.id.buy_course_ll:
			case R.id.buy_course_ll2:
				if (classHead!=null)
				{
					startActivityForResult(
							new Intent(this, BuyCourseActivity.class)
							.putExtra("ClassHead", classHead),500);
				}
				break;
			case R.id.buy_vip_ll:
			case R.id.buy_VIP_tv:
				// VIP purchase does not need classHead and uses the same request code 500, so
				// course info and lessons are reloaded on return too.
				startActivityForResult(new Intent(this, BuyVIPActivity.class),500);
				break;
			case R.id.collect_ll:
				if (classHead!=null)
				{
					showLoadding();
					String url = "https://admin.example/public/index.php/api/university_v2/course_collect";
					RequestParams params = new RequestParams(url);
					params.addBodyParameter("course_id", course_id);
					// A course already collected (getIs_collect() > 0) is sent type 2 to
					// uncollect, otherwise type 1 to collect; the reply's toast and a fresh
					// course-info request then update the button.
					if (classHead.getIs_collect()>0)
					{
						is_collect=true;
						params.addBodyParameter("type", "2");
					}
					else
					{
						is_collect=false;
						params.addBodyParameter("type", "1");
					}
					params.addHeader("access-token",SPUtils.get(this,"access_token","").toString());
					mPresenter.courseCollect(params);
				}

				break;
			case R.id.Customer_service_iv:
				startActivity(new Intent(this, CustomerServiceCentreActivity.class));
				break;
			case R.id.all_download_iv:
				if (classHead==null)
				{
					break;
				}
				// Downloading everything needs download == 1 and then a zero price, VIP or a
				// bought course; a null classHead ends the case before any of these checks.
				if (classHead.getDownload()==1)
				{
					if (Double.parseDouble(classHead.getPrice())==0)
					{
						download();
					}
					else
					{
						if (classHead.getVip()>0)
						{
							download();
						}
						else if (classHead.getIs_buy()>0)
						{
							download();
						}
						else
						{
							ToastUtils.showMsg("您还没购买此视频或者成为Vip,不能下载视频");
						}
					}
				}
				else
				{
					ToastUtils.showMsg("该视频没有提供下载");
				}
				break;

			case R.id.left_iv:
				// 第一步 判断视频有没有在当播放页面播放
				currentTime = videoplayer.getCurrentPositionWhenPlaying();
				// 第二步 如果正在播放
				if (currentTime>0)
				{
					//使用EventBus 发送播放时长和 course_hour_id
					Bundle bundle=new Bundle();
					// Position and lesson id go out as strings on the EventBus tag
					// add_course_watch instead of through add_course_watch(); a position of 0,
					// e.g. before playback starts, posts nothing.
					bundle.putString("currentTime",currentTime+"");
					bundle.putString("course_hour_id",course_hour_id);
					EventBus.getDefault().post(bundle,"add_course_watch");
				}
				finish();
				break;
			case R.id.share_course_ll:
				// Sharing first asks for storage write access, and only a grant opens the share
				// dialog.
				new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.subscribe(new Consumer<Boolean>()
						{
							@Override
							public void accept(Boolean aBoolean) throws Exception
							{
								if (aBoolean)
								{
									showSheareDialog();
								}
								else
								{
									ToastUtils.showMsg("未开启权限");
								}
							}
						});
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void download()
	{
		// Covers only the lessons loaded so far, not the whole course; each lesson that already
		// has a task shows its own message, so three such lessons give three toasts. The download
		// list opens afterwards in every case.
		for (int i=0;i<list.size();i++)
		{
			if (OkDownload.getInstance().getTask(list.get(i).getVideo_path())==null)
			{
				GetRequest request = OkGo.get(list.get(i).getVideo_path())
						.headers("aaa", "111")
						.params("bbb", "222");
				OkDownload.request(list.get(i).getVideo_path(), request)
						.fileName(list.get(i).getHour_title()+list.get(i).getHour_description()+".mp4")
						.extra1(list.get(i))
						.extra2(classHead)
						.extra3("video")
						.save()
						.register(new LogDownloadListener())
						.start();
			}
			else
			{
				ToastUtils.showMsg("该课程已下载....");
			}

		}
		Intent intent=new Intent(this, MyDownloadActivity.class);
		startActivityForResult(intent,600);
		courseDirectoryListAdapter.notifyDataSetChanged();
	}

	private void showSheareDialog()
	{
		// The window is adjusted only after show(), and its content is then replaced by the share
		// layout.
		sheareDialog = new AlertDialog.Builder(this).create();
		sheareDialog.show();
		Window window = sheareDialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		View view = View.inflate(this, R.layout.dialog_share, null);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		sheareDialog.setCanceledOnTouchOutside(true);
		Display d = this.getWindowManager().getDefaultDisplay();
		// 为获取屏幕宽、高
		WindowManager.LayoutParams p = window.getAttributes();
		// Width is the screen width times 1.0, e.g. 1080 px stays 1080, so with zero padding and a
		// transparent background the sheet spans the full screen width.
		p.width = (int) (d.getWidth() * 1.0);
		window.setAttributes(p);
		window.setContentView(view);

		view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// The dialog closes whether or not sharing could start.
				if (isWXAppInstalledAndSupported())
				{
					shareUrl(SHARE_MEDIA.WEIXIN);
				}
				else
				{
					Toast.makeText(CourseDetailActivity.this,
							"未安装微信客户端", Toast.LENGTH_SHORT).show();
				}
				sheareDialog.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		view.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (isWXAppInstalledAndSupported())
				{
					shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
				}
				else
				{
					Toast.makeText(CourseDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
				}
				sheareDialog.dismiss();
				NBSActionInstrumentation.onClickEventExit();

			}
		});

		view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// QQ is detected through the share SDK's install check rather than the WeChat API.
				if (UMShareAPI.get(CourseDetailActivity.this)
						.isInstall(CourseDetailActivity.this, SHARE_MEDIA.QQ))
				{
					shareUrl(SHARE_MEDIA.QQ);
				}
				else
				{
					Toast.makeText(CourseDetailActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();

				}
				sheareDialog.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		view.findViewById(R.id.qqZone_tv).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// This button sends no platform share: it builds a text with the course name, the
				// current video address and the app download page, then opens the SMS composer;
				// before any lesson loads, pay_ph is null and appears as null in the text.
				String mess = "课程名称:"+classHead.getCourse_name()+"，课程视频地址:"+
						pay_ph+"，下载地址:"+"http://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome";
				sendSMS(mess);
				sheareDialog.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NBSActionInstrumentation.onClickEventEnter(v, this);
				sheareDialog.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	private boolean isWXAppInstalledAndSupported()
	{
		// True when the WeChat API reports the app installed at or above the required support
		// level; otherwise the installed packages are scanned, and a package named like WeChat's,
		// ignoring case, also yields true.
		boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
				&& api.getWXAppSupportAPI() >= 570425345;
		if (!sIsWXAppInstalledAndSupported)
		{
			List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
			if (packageInfos != null)
			{
				for (int i = 0; i < packageInfos.size(); i++)
				{
					if (packageInfos.get(i).packageName.equalsIgnoreCase("com.tencent.mm"))
					{
						return true;
					}
				}
			}

		}
		return sIsWXAppInstalledAndSupported;
	}

	private void sendSMS(String smsBody)
	{       //内置信息发送地址
		// smsto: with no number lets the user pick the recipient, and sms_body fills in the
		// message text.
		Uri smsToUri = Uri.parse("smsto:");
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		sendIntent.putExtra("sms_body", smsBody);
		startActivity(sendIntent);
	}

	//分享回调
	private UMShareListener shareListener = new UMShareListener()
	{
		/**
		 * @descrption 分享开始的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onStart(SHARE_MEDIA platform)
		{

		}

		/**
		 * @descrption 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform)
		{
			// The platform argument is not used; each share outcome only shows a toast.
			Toast.makeText(CourseDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
		}

		/**
		 * @descrption 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t)
		{
			Toast.makeText(CourseDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
		}

		/**
		 * @descrption 分享取消的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform)
		{
			Toast.makeText(CourseDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
		}
	};

	public void shareUrl(SHARE_MEDIA shareMedia)
	{
		// The shared page is built from classHead's course id, with the course name as title, the
		// app logo as thumbnail and a fixed description, so classHead must already be loaded.
		String url = "https://admin.example/public/index.php/api/share/course?course_id="+classHead.getCourse_id();
		UMWeb web = new UMWeb(url);
		web.setTitle(classHead.getCourse_name());//标题
		web.setThumb(new UMImage(this, R.drawable.shengquanlogo));  //缩略图
		web.setDescription("我发现了一个不错的课程,来看看吧");//描述
		new ShareAction(this)
				.withMedia(web)
				.setPlatform(shareMedia)
				.setCallback(shareListener)
				.share();
	}

	private void setDefultText()
	{
		// Resets all three tabs to the grey colour and hides all underlines; callers then
		// highlight one tab.
		directory_tv.setTextColor(getResources().getColor(R.color.time));
		introduction_tv.setTextColor(getResources().getColor(R.color.time));
		comment_tv.setTextColor(getResources().getColor(R.color.time));
		view_1.setVisibility(View.GONE);
		view_2.setVisibility(View.GONE);
		view_3.setVisibility(View.GONE);
	}

	@Override
	public void setPresenter(ZalroLinUniversityContract.Presenter presenter)
	{
		mPresenter = presenter;
	}

	@Override
	public void Success(String result, int type)
	{
		// Every reply shares one wrapper: errcode 200 means success and type picks how data is
		// parsed; any other errcode only shows the server's msg.
		ResultString resultString = JSON.parseObject(result, ResultString.class);
		if (resultString.getErrcode() == 200)
		{
			switch (type)
			{
				case 5004://课时列表
					// Page 1 replaces the list: it is cleared before parsing, so a parse failure
					// leaves it empty.
					if (page == 1)
						list.clear();
					try
					{
						// Lesson data is an object whose list field holds the lesson array.
						JSONObject jsonObject = new JSONObject(resultString.getData());
						Gson gson = new Gson();
						List<CourseDirectoryItem> itemList = (List<CourseDirectoryItem>) NBSGsonInstrumentation.fromJson(gson, jsonObject.getString("list"), new TypeToken<List<CourseDirectoryItem>>()
						{
						}.getType());
						// An empty page leaves list, the player and the overlays unchanged.
						// Later pages only extend the list; the player keeps its lesson.
						if (page > 1)
						{
							list.addAll(itemList);
							courseDirectoryListAdapter.notifyDataSetChanged();
						}
						else if (itemList.size()>0)
						{
							// A non-empty first page selects its first lesson: that lesson's
							// course id replaces course_id, and the lesson is set up in the player
							// without starting, so the user presses play.
							videoPosition=0;
							course_id =itemList.get(0).getCourse_id()+"";
							pay_ph=itemList.get(0).getVideo_path();
							course_hour_id=itemList.get(0).getCourse_hour_id()+"";
							videoplayer.setUp(pay_ph, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, itemList.get(0).getHour_description());
							// Fullscreen is fixed to landscape while this screen shows lessons;
							// onPause switches it back to sensor.
							JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
							JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
							videoplayer.backButton.setVisibility(View.GONE);
							videoplayer.titleTextView.setVisibility(View.GONE);
							videoplayer.batteryLevel.setVisibility(View.GONE);
							RequestOptions options = new RequestOptions();
							options.placeholder(R.drawable.load_error);
							Glide.with(this).load(itemList.get(0).getImg_path()).apply(options).into(videoplayer.thumbImageView);
							if (watchCourse_hour_id ==itemList.get(0).getCourse_hour_id())
							{
								JZUtils.saveProgress(this,pay_ph,times);
							}
							list.addAll(itemList);
							list.get(0).setChecked(true);
							courseDirectoryListAdapter.notifyDataSetChanged();
							// Access for the first lesson: a zero price or a free first lesson
							// hides only the cover, VIP or a bought course also hides the buy bar,
							// and otherwise both show.
							if (classHead == null)
							{
								// Course info has not arrived yet; its reply reloads page 1.
							}
							else if (Double.parseDouble(classHead.getPrice())==0)
							{
								is_not_paly_vedio_view.setVisibility(View.GONE);
							}
							else if (itemList.get(0).getFree() ==1)
							{
								is_not_paly_vedio_view.setVisibility(View.GONE);
							}
							else if (classHead.getVip()>0)
							{
								buy_ll.setVisibility(View.GONE);
								is_not_paly_vedio_view.setVisibility(View.GONE);
							}
							else if (classHead.getIs_buy()>0)
							{
								buy_ll.setVisibility(View.GONE);
								is_not_paly_vedio_view.setVisibility(View.GONE);
							}
							else
							{
								buy_ll.setVisibility(View.VISIBLE);
								is_not_paly_vedio_view.setVisibility(View.VISIBLE);
							}
						}

					} catch (JSONException e)
					{
						e.printStackTrace();
					}
					break;
				case 1006://评论列表
					if (commentPage == 1)
						commentList.clear();
					Gson gson = new Gson();
					// Comment data is the array itself, unlike the lesson reply, and page 1 clears
					// earlier comments.
					List<NurseCourseDetails> nurseCourseDetailsList = (List<NurseCourseDetails>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), new TypeToken<List<NurseCourseDetails>>()
					{
					}.getType());
					commentList.addAll(nurseCourseDetailsList);
					courseCommentListAdapter.notifyDataSetChanged();
					break;
				case 5005://课程详情
					gson = new Gson();
					// Course info fills the shared classHead that every access check reads.
					classHead = (ClassHead) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), new TypeToken<ClassHead>()
					{
					}.getType());

					course_name_tv2.setText(classHead.getCourse_name() + "：");
					course_count_tv.setText("共" + classHead.getCourse_hour() + "课时");
					// A price string that parses to 0 reads as free and hides buy_course_ll;
					// otherwise both price views show ¥ before the raw string, e.g. 39.9 becomes
					// ¥39.9.
					if (Double.parseDouble(classHead.getPrice()) == 0)
					{
						price_tv.setText("免费学习");
						buy_course_ll.setVisibility(View.GONE);
					}
					else
					{
						price_tv.setText("¥" + classHead.getPrice());
						course_price_tv.setText("¥" + classHead.getPrice());
					}
					// Both HTML bodies pass through Utils.getNewContent and load with no base URL.
					content_web.loadDataWithBaseURL(null, Utils.getNewContent(classHead.getCourse_introduce()), "text/html", "UTF-8", null);
					look_number_tv.setText(classHead.getWatch_number());
					look_count_number_tv.setText(classHead.getWatch_number() + "人");
					read_number_tv.setText(classHead.getCourse_comment_num());

					lecturer_img_name_tv.setText(classHead.getLecturer_name());
					class_number_tv.setText(classHead.getLecturer_course_num());
					lecturer_play_tv.setText(classHead.getLecturer_watch_number());
					lecturer_introduce_web.loadDataWithBaseURL(null, Utils.getNewContent(classHead.getLecturer_introduce()), "text/html", "UTF-8", null);
					RequestOptions options = new RequestOptions();
					options.placeholder(R.drawable.load_error);
					Glide.with(this).load(classHead.getLecturer_img()).apply(options).into(lecturer_img);
					//判断是否购买


					if (Double.parseDouble(classHead.getPrice())==0)
					{
						// Zero price, VIP and a bought course all unlock the same way, hiding the
						// buy bar, the cover and buy_course_ll; otherwise all three show.
						buy_ll.setVisibility(View.GONE);
						is_not_paly_vedio_view.setVisibility(View.GONE);
						buy_course_ll.setVisibility(View.GONE);
					}
					else if (classHead.getVip()>0)
					{
						buy_ll.setVisibility(View.GONE);
						is_not_paly_vedio_view.setVisibility(View.GONE);
						buy_course_ll.setVisibility(View.GONE);
					}
					else if (classHead.getIs_buy()>0)
					{
						buy_ll.setVisibility(View.GONE);
						is_not_paly_vedio_view.setVisibility(View.GONE);
						buy_course_ll.setVisibility(View.GONE);
					}
					else
					{
						buy_ll.setVisibility(View.VISIBLE);
						is_not_paly_vedio_view.setVisibility(View.VISIBLE);
						buy_course_ll.setVisibility(View.VISIBLE);
					}

					//收藏
					if (classHead.getIs_collect() == 0)
					{
						// Only 0 means not collected; any other value shows the uncollect label
						// and the filled icon.
						collect_tv.setText("收藏");
						collect_iv.setImageResource(R.drawable.ic_collect1);
					}
					else
					{
						collect_tv.setText("取消收藏");
						collect_iv.setImageResource(R.drawable.ic_collect_y);
					}

					// Lessons reload once per isFirst, so the course-info request that follows a
					// collect reply updates the header without resetting the lesson list.
					if (isFirst)
					{
						page = 1;
						initData();
						isFirst=false;
					}
					break;
				case 5008://收藏/取消收藏
					// Uses the is_collect captured at click time, then requests course info again
					// so the icon matches the server.
					if (is_collect)
					{
						ToastUtils.showMsg("取消收藏成功");
					}
					else
					{
						ToastUtils.showMsg("收藏成功");
					}
					get_course_info();
					break;
				case 295://VIP配置
					signConfig = JSON.parseObject(resultString.getData(), SignConfig.class);
					// A null config leaves the VIP price text as it was.
					if (signConfig!=null)
					{
						vip_price_tv.setText("¥"+signConfig.getValue());
					}
			}

		}
		else
		{
			ToastUtils.showMsg(resultString.getMsg());
		}
	}

	@Override
	public void Faild()
	{

	}

	@Override
	public void finishLoad()
	{
		// Stops both the refresh and load-more animations and hides the loading view, whichever
		// request finished.
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadmore();
		hiddenLoadding();
	}

	@Override
	public void onBackPressed()
	{
		// When the player takes the back press, e.g. to leave fullscreen, the screen stays open.
		if (JZVideoPlayer.backPress())
		{
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Leaving the screen releases every player and restores the orientation defaults, so other
		// screens do not keep the landscape setting made in Success.
		JZVideoPlayer.releaseAllVideos();
		JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
		JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		MobclickAgent.onPageEnd( "CourseDetailActivity" );
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRestart()
	{
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onStart()
	{
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();

	}

	@Override
	protected void onStop()
	{
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so the share SDK can deliver results from its own screens.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		// Result code 400 reloads comment page 1 and course info with isFirst set, so lessons
		// reload too; request code 500 (course or VIP purchase) reloads course info and lessons;
		// request code 600 refreshes the directory so download state changes show.
		if (resultCode==400) {
			commentPage=1;
			get_course_comment();
			isFirst=true;
			get_course_info();
		}
		if (requestCode==500)
		{
			isFirst=true;
			get_course_info();
		}
		if (requestCode==600)
		{
			courseDirectoryListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Left empty; clicks arrive through onClick(View) instead.
	 */
	@Override
	protected void onClick(int id)
	{

	}

	/**
	 * Left empty; listeners are attached by the injector and in initViews.
	 */
	@Override
	protected void setListener()
	{

	}

	/**
	 * 监听手机上的返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
		// Unless the player uses it to leave fullscreen, the back key reports the playing position
		// like the title-bar back button, then finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (JZVideoPlayer.backPress())
			{
				return true;
			}
			// 第一步 判断视频有没有在当播放页面播放
			currentTime = videoplayer.getCurrentPositionWhenPlaying();
			// 第二步 如果正在播放
			if (currentTime>0)
			{
				//使用EventBus 发送播放时长和 course_hour_id
				Bundle bundle=new Bundle();
				bundle.putString("currentTime",currentTime+"");
				bundle.putString("course_hour_id",course_hour_id);
				EventBus.getDefault().post(bundle,"add_course_watch");
			}
			finish();
		}
		// Other keys, and the back key after finish(), go on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume()
	{
		// The page-start and resume analytics calls pair with the page-end and pause calls in
		// onPause.
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		MobclickAgent.onPageStart("CourseDetailActivity");
		MobclickAgent.onResume(this);
		NBSAppInstrumentation.activityResumeEndIns();
	}
}

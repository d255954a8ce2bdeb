/*
 * Lets the user pick a room at a care home for a check-in/check-out date range and then move on to
 * ordering, calling, booking a visit or contacting customer service. initViews reads the home,
 * service and customer-service data from the launching intent, defaults the range to today through
 * tomorrow and asks the presenter for rooms with chooseRoom. Success either fills the room list
 * and, only on the first response, the card marquee, or shows the visit-reservation dialog.
 * onActivityResult takes a new date range from SelectCheckInTimeActivity (request 2) and queries
 * rooms again, and records a completed order (request 4) so that leaving returns result 4.
 * selectRoom, the date fields and daysOffset are shared between these callbacks and the order
 * screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.SelectHouseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.SelectHousePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.VIPCardActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.org.OrderHouseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.SelectHouseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CardItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.DiscountItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectRoomList;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.org.BookVisitConfirmActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MarqueeView1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectHouseActivity extends BaseActivity<SelectHouseContract.Presenter> implements
        SelectHouseContract.View {

  @InjectView(R.id.title_tv)
  TextView title_tv;
  @InjectView(R.id.marqueeview)
  MarqueeView1 marqueeView;
  @InjectView(R.id.discount_tv)
  TextView discount_tv;
  /**
   * True until the first room-list response has been handled; it keeps the marquee from being
   * restarted when later date changes reload the room list.
   */
  private boolean first = true;
  @InjectView(R.id.check_in_week_tv)
  TextView check_in_week_tv;
  @InjectView(R.id.check_out_week_tv)
  TextView check_out_week_tv;
  @InjectView(R.id.check_out_date_tv)
  TextView check_out_date_tv;
  @InjectView(R.id.check_in_date_tv)
  TextView check_in_date_tv;
  @InjectView(R.id.count_day_tv)
  TextView count_day_tv;
  @InjectView(R.id.mlistview)
  ListView mListView;
  @InjectView(R.id.Price_lower_tv)
  TextView Price_lower_tv;
  @InjectView(R.id.countServise_tv)
  TextView countServise_tv;
  /**
   * Number of services picked before this screen; it is only displayed, and it is -1 when the
   * intent lacks the extra.
   */
  private int countServise;


  /**
   * Number of nights in the range; 1 by default and replaced by the picker's value. It drives the
   * discount label and is forwarded to the order screen.
   */
  private int daysOffset;
  /**
   * Epoch milliseconds of the range bounds. They are divided by 1000 to give seconds for
   * chooseRoom and are sent unchanged to the picker and the order screen.
   */
  private long startDateInfo, endDateInfo;
  private String startDateString, endDateString;
  private String startWeekDay, endWeekDay;
  /**
   * The room the order button uses; null means nothing is chosen, and it is reset to null on every
   * room-list response.
   */
  private RoomItem selectRoom;
  SelectHouseListAdapter adapter;
  List<RoomItem> list = new ArrayList<>();
  private Dialog dialog_call_telephone, dialog_reserveVisit;
  /**
   * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
   */
  private static final int REQUEST_CALL_PHONE = 100;

  OldHomeRoomDetail oldHomeRoomDetail;
  CustomBean mCustomBean;
  /**
   * Picker positions sent back to SelectCheckInTimeActivity on each launch; they stay -1 until the
   * picker returns once, and then default to 0 for any extra that is missing.
   */
  private int startGroupPosition = -1, startchildPosition = -1, endGroupPosition = -1, endchildPosition = -1;
  /**
   * Appended to once per discount rule in initViews; for example, the rule condition 7, discount
   * 9.5 adds "订购7天享9.5折优惠，".
   */
  private String discount = "";

  @Override
  protected void initViews() {
    setContentView(R.layout.activity_select_house);
    ButterKnife.inject(this);
    // The presenter instance is not kept here. mPresenter is assigned only in setPresenter, and it
    // must be set before chooseRoom runs at the end of this method.
    new SelectHousePresenter(this);
    title_tv.setText("选择房间");
    // oldHomeRoomDetail is dereferenced right below and in most handlers, so the launching intent
    // must supply it.
    oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
    mCustomBean = (CustomBean) getIntent().getSerializableExtra("CustomBean");
    sever_info = getIntent().getStringExtra("sever_info");
    countServise = getIntent().getIntExtra("countServise", -1);
    count_select_servise_money =getIntent().getDoubleExtra("count_select_servise_money", -1);
    countServise_tv.setText("已选" + countServise + "项服务");
    Price_lower_tv.setText("¥ " + oldHomeRoomDetail.getPrice_lower());
    mSelectServiseList = (SelectServiseList) getIntent().getSerializableExtra("SelectServiseList");
    for (int i = 0; i < oldHomeRoomDetail.getDiscount().size(); i++) {
      discount += "订购" + oldHomeRoomDetail.getDiscount().get(i).getCondition() + "天享" + oldHomeRoomDetail.getDiscount().get(i).getDiscount() + "折优惠，";
    }
    adapter = new SelectHouseListAdapter(this, list);
    mListView.setAdapter(adapter);
    adapter.setOnItemClickListener(new SelectHouseListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        startActivity(new Intent(SelectHouseActivity.this, RoomDetailActivity.class).putExtra("RoomItem",
                list.get(position)));
      }
    });
    // Keeps a single selection. Only rooms with amount above zero can be chosen, and tapping a
    // room that is already checked leaves it checked instead of toggling it off.
    adapter.setOnItemSelectClickListener(new SelectHouseListAdapter.OnItemSelectClickListener() {
      @Override
      public void onItemClick(int position) {
        if (list.get(position).getAmount() > 0) {
          selectRoom = list.get(position);
          if (list.get(position).isChecked()) {
            selectRoom = list.get(position);
          } else {
            // Every other row is unchecked first, so exactly one row carries the checked flag
            // after a successful tap.
            for (int i = 0; i < list.size(); i++) {
              list.get(i).setChecked(false);
            }
            list.get(position).setChecked(true);
          }
          adapter.notifyDataSetChanged();
        } else {
          ToastUtils.showMsg("空余房间不足");
        }
      }
    });
    check_in_week_tv.setText("入住/今天");
    check_out_week_tv.setText("离开/明天");
    // Builds the default range from the current date: for example, tapping on the 31st of a month
    // gives a start at 00:00:00 that day and an end at 00:00:00 on the 1st of the next month,
    // because Calendar rolls the date over.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
    startDateInfo = calendar.getTime().getTime();
    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) + 1, 0, 0, 0);
    endDateInfo = calendar.getTime().getTime();
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    // The calendar now holds tomorrow, so this label is the check-out date; the check-in label is
    // formatted from a fresh new Date() instead.
    endDateString = new SimpleDateFormat("MM月dd日").format(calendar.getTime());
    check_in_date_tv.setText(new SimpleDateFormat("MM月dd日").format(new Date()));
    check_out_date_tv.setText(endDateString);
    count_day_tv.setText("共1天");
    daysOffset = 1;
    Log.e("startDateInfo", format.format(startDateInfo));
    Log.e("endDateInfo", format.format(endDateInfo));
    // Rules are tried in list order and the first one whose condition is at most daysOffset sets
    // the label. With rules (30 days, 9) then (7 days, 9.5) and daysOffset 10, the first fails and
    // the label becomes "9.5折优惠". If no rule matches, the label is left as it is.
    for (int i = 0; i < oldHomeRoomDetail.getDiscount().size(); i++) {
      if (daysOffset >= oldHomeRoomDetail.getDiscount().get(i).getCondition()) {
        discount_tv.setText(oldHomeRoomDetail.getDiscount().get(i).getDiscount() + "折优惠");
        break;
      }
    }

    // Times go out as whole seconds in decimal strings, for example 1700000000123 ms becomes
    // "1700000000".
    mPresenter.chooseRoom("" + startDateInfo / 1000, "" + endDateInfo / 1000, oldHomeRoomDetail.getHospice_id());
    marqueeView.setOnItemClickListener(new MarqueeView1.OnItemClickListener() {

      @Override
      public void onItemClick(int position, TextView textView) {
        startActivity(new Intent(SelectHouseActivity.this, VIPCardActivity.class).putExtra("hospice_id",
                oldHomeRoomDetail.getHospice_id()));
      }
    });
  }

  @Override
  public void Success(String result, int type) {
    // Every response is parsed as ResultString first; only errcode 200 counts as success, and any
    // other code shows the server's msg.
    ResultString resultString = JSON.parseObject(result, ResultString.class);
    if (resultString.getErrcode() == 200) {
      // 275: response to a visit reservation request
      if (type == 275) {
        reserveVisitDialog();
      } else {
        // The list is cleared and refilled in place because the adapter holds this same list
        // object; replacing the reference would leave the adapter showing the old rows.
        list.clear();
        SelectRoomList selectRoomList = JSON.parseObject(resultString.getData(), SelectRoomList.class);
        for (int i = 0; i < selectRoomList.getRoom().size(); i++) {
          list.add(selectRoomList.getRoom().get(i));
        }
        adapter.notifyDataSetChanged();
        // Room objects are new after each reload, so the old selection is dropped and the user
        // must choose again before ordering.
        selectRoom = null;
        if (first) {
          // Card descriptions feed the marquee once; a tap on any marquee item opens
          // VIPCardActivity for this home.
          info = new ArrayList<String>();
          info.clear();
          for (int i = 0; i < selectRoomList.getCardList().size(); i++) {
            info.add(selectRoomList.getCardList().get(i).getCard_desc());
          }

          marqueeView.startWithList(info);
          first = false;
        }

      }
    } else {
      ToastUtils.showMsg(resultString.getMsg());
    }
  }

  private ArrayList<String> info;
  String sever_info;

  @Override
  protected void setListener() {

  }

  @Override
  protected void onClick(int viewId) {

  }

  @Override
  public void onRestart() {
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
  protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @OnClick({R.id.btn_back, R.id.select_check_in_ll, R.id.select_check_out_ll, R.id.to_orderDetail_tv,
          R.id.call_phone_tv,
          R.id.reservations_visit_tv, R.id.custom_tv})
  @Override
  public void onClick(View view) {
    // This method is reached through the listeners set on the seven bound ids. Its own NBS enter
    // call is matched by the exit at the end, because every case breaks instead of returning.
    NBSActionInstrumentation.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.btn_back:
        // isReflash is set only after the order screen returns result 3, so the caller receives
        // result 4 only when an order went through.
        if (isReflash) {
          setResult(4, new Intent());
        }
        finish();
        break;
      case R.id.to_orderDetail_tv:
        // An empty stored user_id means the user is not logged in; the login screen opens and the
        // order flow stops.
        if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
          startActivity(new Intent(this, PhoneLoginActivity.class));
        } else {
          // The request code 4 here is matched in onActivityResult, which sets isReflash when the
          // order screen returns result 3.
          if (selectRoom != null) {
            startActivityForResult(new Intent(this, OrderHouseDetailActivity.class)
                    .putExtra("OldHomeRoomDetail", oldHomeRoomDetail)
                    .putExtra("selectRoom", selectRoom)
                    .putExtra("daysOffset", daysOffset)
                    .putExtra("startDateInfo", startDateInfo)
                    .putExtra("endDateInfo", endDateInfo)
                    .putExtra("sever_info", sever_info)
                    .putExtra("SelectServiseList", mSelectServiseList)
                    .putExtra("count_select_servise_money", count_select_servise_money), 4);
          } else {
            ToastUtils.showMsg("请选择房间");
          }
        }
        break;
      case R.id.call_phone_tv:
        openCallPhoneDialog();
        break;
      // Both date rows open the same picker with request code 2 and the current range, so either
      // row can change both ends.
      case R.id.select_check_in_ll:
        startActivityForResult(new Intent(this, SelectCheckInTimeActivity.class)
                .putExtra("startDateInfo", startDateInfo)
                .putExtra("endDateInfo", endDateInfo)
                .putExtra("startGroupPosition", startGroupPosition)
                .putExtra("startchildPosition", startchildPosition)
                .putExtra("endGroupPosition", endGroupPosition)
                .putExtra("endchildPosition", endchildPosition), 2);
        break;
      case R.id.select_check_out_ll:
        startActivityForResult(new Intent(this, SelectCheckInTimeActivity.class)
                .putExtra("startDateInfo", startDateInfo)
                .putExtra("endDateInfo", endDateInfo)
                .putExtra("startGroupPosition", startGroupPosition)
                .putExtra("startchildPosition", startchildPosition)
                .putExtra("endGroupPosition", endGroupPosition)
                .putExtra("endchildPosition", endchildPosition), 2);
        break;
      case R.id.reservations_visit_tv:
        if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
          startActivity(new Intent(this, PhoneLoginActivity.class));
        } else {
          if (oldHomeRoomDetail != null) {
            BookVisitConfirmActivity.start(this, oldHomeRoomDetail);
          }
        }
        break;
      case R.id.custom_tv:
        // Customer service opens only when a CustomBean arrived and its id is non-empty; both
        // other paths show the same toast.
        if (mCustomBean != null) {
          if (!TextUtils.isEmpty(mCustomBean.getCustom_id())) {
            startActivity(new Intent(this, MyServiceActivity.class)
                    .putExtra("custom_id", mCustomBean.getCustom_id())
                    .putExtra("title", mCustomBean.getCustom_name())
                    .putExtra("phone", mCustomBean.getCustom_mobile())
                    .putExtra("custom_cate_id", "1"));
          } else {
            ToastUtil.TextToast(this, "该客服暂未开通");
          }

        } else {
          ToastUtil.TextToast(this, "该客服暂未开通");
        }

        break;
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  /**
   * Sends a visit reservation only when the network is up and a user_id is stored, using the saved
   * access_token. A successful reply arrives in Success as type 275.
   */
  private void reserveVisit() {
    if (NetworkHelper.isNetworkConnected(this)) {
      if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
        mPresenter.reserveVisit(this, SPUtils.get(this, "access_token", "").toString(),
            oldHomeRoomDetail.getHospice_id());
      }
    } else {
      ToastUtil.TextToast(this, "请检查网络连接");
    }
  }

  private void openCallPhoneDialog() {
    // An existing dialog that is hidden is shown again. In every other case, including while it is
    // showing, a new dialog is built and replaces the field.
    if (dialog_call_telephone != null && !dialog_call_telephone.isShowing()) {
      dialog_call_telephone.show();
    } else {
      dialog_call_telephone = new Dialog(this, R.style.myDialogStyleNoAnimation);
      View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
      TextView tv_content = (TextView) view.findViewById(R.id.dialog_content_tv);
      TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_cancle_tv);
      TextView tv_commit = (TextView) view.findViewById(R.id.dialog_commit_tv);
      tv_content.setText("是否要拨打电话?");
      tv_cancle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          dialog_call_telephone.dismiss();
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      tv_commit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          dialog_call_telephone.dismiss();
          // The dialog closes before the permission request, so the system permission prompt does
          // not appear on top of it.
          requestCallPhonePermission();
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      dialog_call_telephone.setContentView(view);
      dialog_call_telephone.show();
    }
  }

  //请求拨打电话权限
  private void requestCallPhonePermission() {
    // Runtime permission checks exist only from Android M on; older versions grant CALL_PHONE at
    // install time, so the call goes straight through.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
      if (checkPermission != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        return;
      }
      callPhone();
    } else {
      //执行需要权限的操作
      callPhone();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // An empty grantResults means the request was interrupted, and it is treated like a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          //执行需要权限的操作
          callPhone();
        } else {
          Toast.makeText(this, "请开启打电话权限", Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  private void callPhone() {
    // ACTION_DIAL opens the dialer with the number filled in instead of placing the call. Nothing
    // happens when the home has no phone number.
    if (!TextUtils.isEmpty(oldHomeRoomDetail.getHos_moblie())) {
      Intent intent = new Intent(Intent.ACTION_DIAL);
      Uri data = Uri.parse("tel:" + oldHomeRoomDetail.getHos_moblie());
      intent.setData(data);
      startActivity(intent);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 3 from the picker is accepted; with any other result, such as a back press,
    // the old range and labels stay.
    if (requestCode == 2 && resultCode == 3) {
      startDateString = data.getStringExtra("startDateString");
      endDateString = data.getStringExtra("endDateString");
      startWeekDay = data.getStringExtra("startWeekDay");
      endWeekDay = data.getStringExtra("endWeekDay");
      check_in_week_tv.setText("入住/" + startWeekDay);
      check_out_week_tv.setText("离开/" + endWeekDay);
      check_in_date_tv.setText(startDateString);
      check_out_date_tv.setText(endDateString);
      // If the extra is missing, daysOffset becomes 0 and, for example, matches only rules whose
      // condition is 0 or less.
      daysOffset = data.getIntExtra("daysOffset", 0);
      count_day_tv.setText(data.getStringExtra("countDay"));
      startDateInfo = data.getLongExtra("startDateInfo", 0);
      endDateInfo = data.getLongExtra("endDateInfo", 0);
      // Rooms are queried again for the new range; the reply goes through Success, which clears
      // selectRoom.
      mPresenter.chooseRoom("" + startDateInfo / 1000, "" + endDateInfo / 1000, oldHomeRoomDetail.getHospice_id());
      startGroupPosition = data.getIntExtra("startGroupPosition", 0);
      startchildPosition = data.getIntExtra("startchildPosition", 0);
      endGroupPosition = data.getIntExtra("endGroupPosition", 0);
      endchildPosition = data.getIntExtra("endchildPosition", 0);
      // Unlike the loop in initViews, each rule that fails clears the label, so with no match the
      // label ends empty. An empty rule list leaves the previous label in place.
      for (int i = 0; i < oldHomeRoomDetail.getDiscount().size(); i++) {
        if (daysOffset >= oldHomeRoomDetail.getDiscount().get(i).getCondition()) {
          discount_tv.setText(oldHomeRoomDetail.getDiscount().get(i).getDiscount() + "折优惠");
          break;
        } else {
          discount_tv.setText("");
        }
      }
    } else if (requestCode == 4 && resultCode == 3) {
      isReflash = true;
    }

  }

  /**
   * Becomes true after a completed order and is read by both exit paths, the back button and the
   * hardware back key.
   */
  private boolean isReflash;
  SelectServiseList mSelectServiseList;
  private double count_select_servise_money;


  @Override
  public void setPresenter(SelectHouseContract.Presenter presenter) {
    mPresenter = presenter;
  }

  private void reserveVisitDialog() {
    // Uses the same reuse rule as the call dialog: a hidden dialog is shown again, otherwise a new
    // one is built.
    if (null != dialog_reserveVisit && !dialog_reserveVisit.isShowing()) {
      dialog_reserveVisit.show();
    } else {
      dialog_reserveVisit = new Dialog(this, R.style.Custom_Progress);
      View view = getLayoutInflater().inflate(R.layout.dialog_subscribevisit_layout, null);
      TextView tv_phone = (TextView) view.findViewById(R.id.dialog_phone_tv);
      View tv_commit = view.findViewById(R.id.dialog_commit_tv);
      tv_phone.setText("客服电话：" + oldHomeRoomDetail.getHos_moblie());
      tv_commit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          dialog_reserveVisit.dismiss();
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      dialog_reserveVisit.setContentView(view);
      dialog_reserveVisit.show();
    }
  }


  @Override
  public void Faild() {

  }

  @Override
  public void finishLoad() {

  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    // The marquee flips only while the activity is started; onStop pauses it.
    marqueeView.startFlipping();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
    marqueeView.stopFlipping();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        //点击了返回按钮
        if (isReflash) {
          setResult(4, new Intent());
        }
        finish();
        break;
      case KeyEvent.KEYCODE_HOME:
        //点击了home键
        break;
      case KeyEvent.KEYCODE_APP_SWITCH:
        //显示最近使用过的程序列表
        break;

      default:
        break;
    }
    // super still receives the key after finish, including the back key, so the base class's
    // default handling runs as well.
    return super.onKeyDown(keyCode, event);
  }

  public NBSTraceUnit _nbs_trace;
}

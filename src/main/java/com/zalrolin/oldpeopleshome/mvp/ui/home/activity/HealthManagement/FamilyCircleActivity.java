/*
 * Screen that lists the user's family circles and lets them rename, delete or leave a circle,
 * remove members, open a member's records, and create or join circles. The views and adapter share
 * one list; initData asks the presenter for circles, and Success replaces the list contents and
 * notifies the adapter. Every change action goes through the presenter with the stored access
 * token, and when it succeeds Success calls initData again to reload. Confirmation dialogs and
 * popups are kept in fields and reused, so the ids they act on are read from fields at the moment
 * the user confirms. Lifecycle overrides wrap the base calls with the same tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.FamilyCirclelListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberList;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.CustomPopuWindow;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.SateliteMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FamilyCircleActivity extends BaseActivity<FamilyCircleManagerContract.Presenter> implements FamilyCircleManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_rl)
    RelativeLayout title_rl;
    private CustomPopuWindow popupWindow;
    private View view;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Shared by reference with the adapter, so Success must change this instance in place, never
     * replace it, or the adapter would keep showing the old items.
     */
    List<FamilyMemberList> list = new ArrayList<FamilyMemberList>();
    FamilyCirclelListAdapter familyCirclelListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, and inject must run before
        // mRecyclerView is used below, or the injected fields are still null.
        setContentView(R.layout.activity_family_circle);
        ButterKnife.inject(this);
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // initData below already calls it.
        new FamilyCircleManagerPresenter(this);
        familyCirclelListAdapter = new FamilyCirclelListAdapter(FamilyCircleActivity.this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(familyCirclelListAdapter);

        // Loads the first page of data as soon as the views are ready.
        initData();

    }

    /**
     * With no network it only shows a toast, so the list stays as it was. The second argument
     * passed to myCircle is always an empty string here.
     */
    public void initData() {
        if (NetworkHelper.isNetworkConnected(FamilyCircleActivity.this)) {
            // The loading indicator is shown before the request; this class never hides it itself.
            showLoadding();
            mPresenter.myCircle(SPUtils.get(FamilyCircleActivity.this, "access_token", "").toString(), "");

        } else {
            ToastUtil.TextToast(FamilyCircleActivity.this, "请检查网络连接");
        }
    }


    /**
     * Same network check and token lookup as initData; the name is sent exactly as typed,
     * including empty text.
     */
    public void alertCircleName(String circle_id, String name) {
        if (NetworkHelper.isNetworkConnected(FamilyCircleActivity.this)) {
            mPresenter.alertCircleName(SPUtils.get(FamilyCircleActivity.this, "access_token", "").toString(), circle_id, name);
        } else {
            ToastUtil.TextToast(FamilyCircleActivity.this, "请检查网络连接");
        }
    }

    public void shiftOutMembe(String member_id, String circle_id) {
        if (NetworkHelper.isNetworkConnected(FamilyCircleActivity.this)) {
            mPresenter.shiftOutMembe(SPUtils.get(FamilyCircleActivity.this, "access_token", "").toString(), member_id, circle_id);

        } else {
            ToastUtil.TextToast(FamilyCircleActivity.this, "请检查网络连接");
        }
    }


    public void exitCircle(String circle_id) {
        if (NetworkHelper.isNetworkConnected(FamilyCircleActivity.this)) {
            mPresenter.exitCircle(SPUtils.get(FamilyCircleActivity.this, "access_token", "").toString(), circle_id);

        } else {
            ToastUtil.TextToast(FamilyCircleActivity.this, "请检查网络连接");
        }
    }

    public void delCircle(String circle_id) {
        if (NetworkHelper.isNetworkConnected(FamilyCircleActivity.this)) {
            mPresenter.delCircle(SPUtils.get(FamilyCircleActivity.this, "access_token", "").toString(), circle_id);

        } else {
            ToastUtil.TextToast(FamilyCircleActivity.this, "请检查网络连接");
        }
    }


    /**
     * Unused hook from the base class; clicks arrive at onClick(View) instead.
     */
    @Override
    protected void onClick(int id) {

    }

    /**
     * Relies on initViews having already created the adapter, which would otherwise be null here.
     */
    @Override
    protected void setListener() {

        familyCirclelListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.update_nickName_iv:        //修改昵称
                        // Opens a fresh rename dialog bound to this row's circle id.
                        setUpdateNickNameDialog(list.get(position).getCircle_id());

                        break;
                    case R.id.add_Kinsfolk_tv:            //添加亲人
                        // Request code 4 lets onActivityResult reload the list when the add screen
                        // returns result 4 or 200.
                        startActivityForResult(new Intent(FamilyCircleActivity.this, AddKinsfolkActivity.class).putExtra("circle_id", list.get(position).getCircle_id()).putExtra("invite_code", list.get(position).getInvite_code()), 4);

                        break;
                    case R.id.delete_familyCircle_tv:            //删除家庭圈
                        // The id goes into the shared field because the reused delete dialog's
                        // confirm button reads circle_id when tapped, not when built.
                        circle_id = list.get(position).getCircle_id();

                        showDeleteCricleDialog();

                        break;
                    case R.id.out_familycircle_tv:            //退出家庭圈
                        circle_id = list.get(position).getCircle_id();
                        // The parameter is not used by the confirm handler; it reads the circle_id
                        // field set on the line above.
                        showExitFamilyCircleDialog(list.get(position).getCircle_id());

                        break;
                }
            }
        });

        familyCirclelListAdapter.setItemOnClickshiftOutMember(new FamilyCirclelListAdapter.ItemOnClickshiftOutMember() {
            @Override
            public void shiftOutMember(int parentPosition, int childPositon) {                      //移除家庭圈成员
                // parentPosition picks the circle and childPositon picks the member inside it;
                // user_id and circle_id come from that member entry.
                showOutOfMemberCircleDialog(list.get(parentPosition).getMember().get(childPositon).getUser_id(), list.get(parentPosition).getMember().get(childPositon).getCircle_id());
            }

            @Override
            public void seeMemberFile(View view, int parentPosition, int childPositon) {                        //查看家庭圈成员档案
                // Saved in fields because the satellite menu listener runs later and looks up the
                // member from these two positions.
                mparentPosition = parentPosition;
                mchildPositon = childPositon;
                showFilePopupWindow(view);
            }
        });
    }

    private CustomPopuWindow filePopupWindow;
    private int mparentPosition;
    private int mchildPositon;


    /**
     * Rebuilds the popup each call and places its satellite menu near the tapped member. The
     * parameter view is the tapped item, not the this.view field, which is overwritten here with
     * the new content.
     */
    private void showFilePopupWindow(View view) {                                                                    //查看家庭圈成员档案
        LayoutInflater layoutInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = layoutInflater.inflate(
                R.layout.pop_familycircle_layout, null);

        final RelativeLayout mRelativeLayout = (RelativeLayout) this.view
                .findViewById(R.id.content_rl);

        final SateliteMenu mSateliteMenu = (SateliteMenu) this.view
                .findViewById(R.id.sm_menu);


        // mutate keeps the alpha change to this drawable instead of the shared resource copy;
        // alpha 100 of 255 dims the backdrop.
        mRelativeLayout.getBackground().mutate()
                .setAlpha(100);

        // Tapping the dimmed backdrop closes the popup.
        mRelativeLayout
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    @SuppressWarnings("deprecation")
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);

                        filePopupWindow.dismiss();

                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        // The frame and content measurements below are only logged; of them, only top is used
        // later, for padding.
        Rect outRect1 = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        Log.e("LayoutDebug", "应用区顶部" + outRect1.top);
        Log.e("LayoutDebug", "应用区高" + outRect1.height());
        Rect outRect2 = new Rect();
        getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(outRect2);
        Log.e("LayoutDebug", "View绘制区域顶部-错误方法：" + outRect2.top);
        int top = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        Log.e("LayoutDebug", "View绘制区域顶部-正确方法：" + top);
        Log.e("LayoutDebug", "View绘制区域高度：" + outRect2.height());

        //获得标题栏高度
        int statusBarHeight1 = 0; // 标题栏高度
        statusBarHeight1 = top - outRect1.top;
        Log.e("LayoutDebug", "标题栏高度-方法1：" + statusBarHeight1);

        // 获取相对于屏幕的坐标
        int[] location = new int[2];
        // Screen position of the tapped item decides whether the menu opens at the top or the
        // bottom.
        view.getLocationOnScreen(location);
        int OnScreenX = location[0];
        int OnScreenY = location[1];
        Log.i("OnScreenX", "OnScreenX" + "=" + OnScreenX);
        Log.i("OnScreenY", "OnScreenY" + "=" + OnScreenY);


        //计算屏幕的高和宽
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int mScreenWidth = metrics.widthPixels;
        int mScreenHeight = metrics.heightPixels;
        float mDensity = metrics.density;
        int mDensityDpi = metrics.densityDpi;

        //获取标题栏
        int title_height = title_rl.getLayoutParams().height;

        // Items near the top get the menu at the top, padded down to the item. For example, with
        // OnScreenY 200 and content top 75 the top padding is 125. Otherwise the menu sits at the
        // bottom. For example, with a 1920 screen, OnScreenY 800 and a 120 title height the bottom
        // padding is 1000.
        if (OnScreenY < 250) {
            mSateliteMenu.setPosition(SateliteMenu.Position.POS_RIGHT_TOP);
            mRelativeLayout.setPadding(0, OnScreenY - top, 0, 0);
        } else {
            mSateliteMenu.setPosition(SateliteMenu.Position.POS_RIGHT_BOTTOM);
            mRelativeLayout.setPadding(0, 0, 0, mScreenHeight - OnScreenY - (title_height));
        }
        mSateliteMenu.setOnMenuItemClickListener(new SateliteMenu.onMenuItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // Positions 1 to 3 open the medical record, DNA record and posture report screens
                // for the saved member; any other position only closes the popup.
                switch (position) {
                    case 1:      //电子病历
                        startActivity(new Intent(FamilyCircleActivity.this, ElectronicCaseTwoActivity.class).putExtra("user_id", list.get(mparentPosition).getMember().get(mchildPositon).getUser_id()));
                        break;
                    case 2:        //DNA档案
                        startActivity(new Intent(FamilyCircleActivity.this, DNAPhysicalRecordActivity.class).putExtra("user_id", list.get(mparentPosition).getMember().get(mchildPositon).getUser_id()));
                        break;
                    case 3:        //体态检测
                        startActivity(new Intent(FamilyCircleActivity.this, DNAPhysicalReportActivity.class).putExtra("user_id", list.get(mparentPosition).getMember().get(mchildPositon).getUser_id()));
                        break;
                }
                filePopupWindow.dismiss();
                // Resets the menu's open state so the next popup starts with it closed.
                mSateliteMenu.setShow_OPEN(false);
            }
        });

        filePopupWindow = new CustomPopuWindow(this.view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        filePopupWindow.setFocusable(true);
        filePopupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable so taps outside and Back can
        // dismiss the popup.
        filePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Full-screen popup shown centred on the list, shifted 200 pixels down.
        filePopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 200);
    }


    /**
     * Receives the back and right-icon taps wired up in the view injector.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_rl://返回上一界面

                finish();
                break;
            case R.id.right_iv:

                // The create/join popup drops down from the title bar.
                showPopupWindow(title_rl);

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private Dialog dialog_UpdateNickName;

    /**
     * Builds a new dialog on every call, so circle_id is captured as a final parameter rather than
     * a field.
     */
    private void setUpdateNickNameDialog(final String circle_id) {
        dialog_UpdateNickName = new Dialog(this, R.style.Custom_Progress);
        View view = getLayoutInflater().inflate(
                R.layout.update_name_layout, null);

        TextView dialog_content_tv = (TextView) view
                .findViewById(R.id.dialog_content_tv);
        final EditText name_edt = (EditText) view.findViewById(R.id.name_edt);


        View dialog_commit_tv = view
                .findViewById(R.id.dialog_commit_tv);
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The name is not trimmed or checked; an empty name is sent as is.
                String name = name_edt.getText().toString();


                alertCircleName(circle_id, name);
                dialog_UpdateNickName.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View dialog_cancle_tv = view
                .findViewById(R.id.dialog_cancle_tv);
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_UpdateNickName.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Only the two buttons close this dialog; a tap outside does not.
        dialog_UpdateNickName.setCanceledOnTouchOutside(false);
        dialog_UpdateNickName.setContentView(view);
        dialog_UpdateNickName.show();
        dialog_UpdateNickName.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }


    private Dialog dialog_deleteCricle_tip;
    private String circle_id;

    /**
     * A built dialog that is not showing is shown again; if none exists, or it is already showing,
     * a new one replaces it. The confirm handler reads the circle_id field at tap time, so reuse
     * still acts on the latest circle.
     */
    private void showDeleteCricleDialog() {            //删除家庭圈
        if (dialog_deleteCricle_tip != null && !dialog_deleteCricle_tip.isShowing()) {
            dialog_deleteCricle_tip.show();
        } else {
            dialog_deleteCricle_tip = new Dialog(FamilyCircleActivity.this,
                    R.style.myDialogStyleNoAnimation);
            View view = FamilyCircleActivity.this.getLayoutInflater().inflate(
                    R.layout.dialog_delete_address_layout, null);

            TextView dialog_content_tv = (TextView) view
                    .findViewById(R.id.dialog_content_tv);

            TextView dialog_cancle_tv = (TextView) view
                    .findViewById(R.id.dialog_cancle_tv);

            TextView dialog_commit_tv = (TextView) view
                    .findViewById(R.id.dialog_commit_tv);
            dialog_commit_tv.setTextColor(getResources().getColor(R.color.purple));

            dialog_content_tv
                    .setText("是否解散家园圈？");

            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_deleteCricle_tip.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The dialog is dismissed before the request, so a failed network check still
                    // closes it.
                    dialog_deleteCricle_tip.dismiss();


                    delCircle(circle_id);

                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_deleteCricle_tip.setContentView(view);
            dialog_deleteCricle_tip.show();
        }
    }


    private Dialog dialog_exitFamilyCircle_tip;

    /**
     * Uses the same reuse rule and layout as the delete dialog, differing only in its message and
     * action.
     */
    private void showExitFamilyCircleDialog(final String circle_id) {   //退出家庭圈
        if (dialog_exitFamilyCircle_tip != null && !dialog_exitFamilyCircle_tip.isShowing()) {
            dialog_exitFamilyCircle_tip.show();
        } else {
            dialog_exitFamilyCircle_tip = new Dialog(FamilyCircleActivity.this,
                    R.style.myDialogStyleNoAnimation);
            View view = FamilyCircleActivity.this.getLayoutInflater().inflate(
                    R.layout.dialog_delete_address_layout, null);

            TextView dialog_content_tv = (TextView) view
                    .findViewById(R.id.dialog_content_tv);

            TextView dialog_cancle_tv = (TextView) view
                    .findViewById(R.id.dialog_cancle_tv);

            TextView dialog_commit_tv = (TextView) view
                    .findViewById(R.id.dialog_commit_tv);
            dialog_commit_tv.setTextColor(getResources().getColor(R.color.purple));

            dialog_content_tv
                    .setText("是否确定退出此家庭圈？");

            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_exitFamilyCircle_tip.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_exitFamilyCircle_tip.dismiss();

                    // Reads the field, not the parameter, so a reused dialog picks up the id
                    // stored by the latest click.
                    exitCircle(FamilyCircleActivity.this.circle_id);

                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_exitFamilyCircle_tip.setContentView(view);
            dialog_exitFamilyCircle_tip.show();
        }
    }

    private Dialog dialog_OutOfMemberCircle_tip;
    private String outMember_id;
    private String outCircle_id;

    /**
     * The ids are stored in fields before the reuse check, because a reused dialog keeps its first
     * confirm listener, which reads these fields.
     */
    private void showOutOfMemberCircleDialog(final String member_id, final String circle_id) {   //移除家庭圈成员
        outMember_id = member_id;
        outCircle_id = circle_id;
        if (dialog_OutOfMemberCircle_tip != null && !dialog_OutOfMemberCircle_tip.isShowing()) {
            dialog_OutOfMemberCircle_tip.show();
        } else {
            dialog_OutOfMemberCircle_tip = new Dialog(FamilyCircleActivity.this,
                    R.style.myDialogStyleNoAnimation);
            View view = FamilyCircleActivity.this.getLayoutInflater().inflate(
                    R.layout.dialog_delete_address_layout, null);

            TextView dialog_content_tv = (TextView) view
                    .findViewById(R.id.dialog_content_tv);

            TextView dialog_cancle_tv = (TextView) view
                    .findViewById(R.id.dialog_cancle_tv);

            TextView dialog_commit_tv = (TextView) view
                    .findViewById(R.id.dialog_commit_tv);
            dialog_commit_tv.setTextColor(getResources().getColor(R.color.purple));

            dialog_content_tv
                    .setText("是否确定移除该成员？");

            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_OutOfMemberCircle_tip.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_OutOfMemberCircle_tip.dismiss();

                    shiftOutMembe(outMember_id, outCircle_id);

                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_OutOfMemberCircle_tip.setContentView(view);
            dialog_OutOfMemberCircle_tip.show();
        }
    }

    /**
     * Built once and cached in popupWindow; later calls only reapply the flags and show it again.
     */
    private void showPopupWindow(View view) {
        if (popupWindow == null) {

            LayoutInflater layoutInflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.view = layoutInflater.inflate(
                    R.layout.pop_healthmanagerfimily_add, null);

            View mRelativeLayout = this.view
                    .findViewById(R.id.content_rl);

            mRelativeLayout.getBackground().mutate()
                    .setAlpha(100);

            mRelativeLayout
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        @SuppressWarnings("deprecation")
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);

                            popupWindow.dismiss();

                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });


            this.view.findViewById(R.id.creat_familycircle_tv)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            // Create and join both use request code 4 so onActivityResult reloads
                            // the list when they return.
                            startActivityForResult(new Intent(FamilyCircleActivity.this, CreatNewFamilyCircleActivity.class), 4);
                            popupWindow.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });

            this.view.findViewById(R.id.join_familycircle_tv)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            startActivityForResult(new Intent(FamilyCircleActivity.this, JoinNewFamilyActivity.class), 4);
                            popupWindow.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });

            popupWindow = new CustomPopuWindow(
                    this.view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );

        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        // this.view may have been replaced by the member popup, but the cached popup keeps its own
        // content.
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    public void setPresenter(FamilyCircleManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Every response is parsed as ResultString first. Error code 200 is handled by apitype. 308
     * replaces the list from a JSON array of circles, and 317, 319, 320 and 322 show a toast and
     * reload. Error code 303 sends the user to the login screen and closes this one. Any other
     * code shows the server message.
     */
    @Override
    public void Success(String result, int apitype) {
        // If parsing returns null, getErrcode throws.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {

            switch (apitype) {
                case 308:
                    try {
                        // If the data is not a JSON array, the catch only prints the error,
                        // leaving the list unchanged.
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        // Cleared only after the array parses, so bad data keeps the old rows.
                        list.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FamilyMemberList familyCircleItem = JSON.parseObject(jsonArray.getString(i), FamilyMemberList.class);
                            list.add(familyCircleItem);
                        }


                        // One full refresh after the loop, since the whole list may have changed.
                        familyCirclelListAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 317:
                    ToastUtils.showMsg("修改成功");
                    initData();
                    break;
                case 319:
                    ToastUtils.showMsg("移除成功");
                    initData();
                    break;
                case 320:
                    ToastUtils.showMsg("退出成功");
                    initData();
                    break;
                case 322:
                    ToastUtils.showMsg("解散成功");
                    initData();
                    break;
            }
        } else if (resultString.getErrcode() == 303) {
            /**
             * 用户未登录，请重新登录
             */
            ToastUtils.showMsg(resultString.getMsg());
            startActivity(new Intent(FamilyCircleActivity.this, OtherLoginActivity.class));
            // Closing this screen keeps Back from returning to a list that needs a login.
            finish();
        } else {
            ToastUtils.showMsg(resultString.getMsg());

        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * Reloads only for request code 4 with result 4 or 200; any other result, such as a cancel,
     * leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {    //创建/加入，会返回。此界面刷新页面数据
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 4) {
            initData();
        }
        if (requestCode == 4 && resultCode == 200) {
            initData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override below calls the tracing hook and passes the event to the
        // base class unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
    public void onStart() {
        // Start and stop are reported to the app-state monitor before the base call, which the
        // foreground/background tracking relies on.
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

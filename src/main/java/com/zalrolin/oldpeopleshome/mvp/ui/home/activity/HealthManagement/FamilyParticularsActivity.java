/*
 * Shows one family circle: its name, its member rows, and the controls the current user may use on
 * it. initViews reads the circle id from the launching intent, builds the member adapter and asks
 * the presenter for the circle detail. Every request goes through mPresenter with the stored
 * access token, and replies come back through Success, keyed by a type code. A detail reply
 * refills memberBeanList and the title, and it switches between the admin controls and the leave
 * button. Rename, remove and leave replies fetch the detail again, while a dissolve reply closes
 * the screen. Tapping a member's file icon opens a popup menu that leads to that member's records.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.FamilyParticularsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.FamilyParticularsPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.FamilyParticularsBean;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.CustomPopuWindow;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.SateliteMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 家庭成员详情
 */
public class FamilyParticularsActivity extends BaseActivity<FamilyParticularsContract.Presenter> implements FamilyParticularsContract.View {
    RecyclerView mRecyclerView;
    ImageView finish_img;
    TextView title_tv;
    ImageView amend_img;
    LinearLayout is_admain_ll;
    TextView add_Kinsfolk_tv;
    TextView delete_familyCircle_tv;
    TextView out_familycircle_tv;
    ImageView circle_chat_iv;

    /**
     * Activity used as the context for Glide avatar loads and for the intents started from the
     * popup menu.
     */
    private Activity mContent = FamilyParticularsActivity.this;
    /**
     * The load_error placeholder set in initViews applies to every avatar load made with these
     * options.
     */
    RequestOptions options = new RequestOptions();
    /**
     * Rows given to mAdapter. Each detail reply clears and refills it before the adapter is
     * notified, and the popup menu indexes it with mchildPositon.
     */
    private List<FamilyParticularsBean.MemberBean> memberBeanList = new ArrayList<>();
    private BaseQuickAdapter<FamilyParticularsBean.MemberBean, BaseViewHolder> mAdapter;
    private String circle_id;
    private Dialog dialog_UpdateNickName,dialog_deleteCricle_tip,dialog_exitFamilyCircle_tip,dialog_OutOfMemberCircle_tip;
    /**
     * Last parsed detail reply. It stays null until the first one arrives, which is why the
     * add-relative and chat taps check it.
     */
    private FamilyParticularsBean familyParticularsBean;
    LinearLayout title_rl;
    CircleImageView headImg_civ;
    private CustomPopuWindow filePopupWindow;
    private View view;
    /**
     * Adapter position of the row whose file icon was tapped last. The popup menu reads it later,
     * when an item is picked.
     */
    private int mchildPositon;
    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject looks the fields up in it. circle_id
        // must be read before any request uses it.
        setContentView(R.layout.activity_family_particulars);
        ButterKnife.inject(this);
        circle_id = getIntent().getStringExtra("circle_id");
        // circleDetail below calls mPresenter, and this activity assigns mPresenter only in
        // setPresenter.
        new FamilyParticularsPresenter(this);
        options.placeholder(R.drawable.load_error);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(FamilyParticularsActivity.this));
        mAdapter = new BaseQuickAdapter<FamilyParticularsBean.MemberBean, BaseViewHolder>(R.layout.item_fimaly_circle_child_left_delete_layout, memberBeanList) {
            @Override
            protected void convert(final BaseViewHolder helper, final FamilyParticularsBean.MemberBean item) {
                com.zalrolin.oldpeopleshome.view.CircleImageView view = helper.getView(R.id.headImg_civ);
                helper.setText(R.id.name_tv, item.getUsername());
                TextView is_bander_tv =helper.getView(R.id.is_bander_tv);
                TextView is_manager_tv =helper.getView(R.id.is_manager_tv);
                Button btn_delete =helper.getView(R.id.btnDelete);
                final ImageView is_show_file_iv =helper.getView(R.id.is_show_file_iv);
                Glide.with(mContent).load(item.getAvatar()).apply(options).into(view);
                // Admin flag 1 shows the manager tag and any other value hides it. Rows are
                // recycled, so both branches must set the visibility.
                if (item.getIs_admin()==1){
                    is_manager_tv.setVisibility(View.VISIBLE);
                }else {
                    is_manager_tv.setVisibility(View.GONE);
                }
                // A member with is_device 1 gets the bound tag and no file icon, so the records
                // menu opens only for other members.
                if (item.getIs_device()==1){
                    is_bander_tv.setVisibility(View.VISIBLE);
                    is_show_file_iv.setVisibility(View.GONE);
                }else {
                    is_bander_tv.setVisibility(View.GONE);
                    is_show_file_iv.setVisibility(View.VISIBLE);
                }

                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // The confirm dialog gets the ids of the item this row was last bound to.
                        showOutOfMemberCircleDialog(item.getUser_id(),item.getCircle_id());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                is_show_file_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // The position is read when the icon is tapped, not when the row is bound,
                        // so it matches the row's current place in the list.
                        mchildPositon = helper.getAdapterPosition();
                        showFilePopupWindow(is_show_file_iv);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

            }
        };
        mRecyclerView.setAdapter(mAdapter);
        showLoadding();
        circleDetail();

    }

    /**
     * 家庭圈详情
     */
    public void circleDetail(){
        // With no connection, only a toast is shown and no request is sent. The access token falls
        // back to an empty string when none is stored.
        if (NetworkHelper.isNetworkConnected(this)){
            mPresenter.circleDetail(circle_id, SPUtils.get(this, "access_token","").toString());
        }else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The chat unread flag is fetched on every resume, so it updates each time the screen
        // comes back into view.
        get_circle_red();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 是否是人查看过群聊未读消息
     */
    private void get_circle_red(){
        // The token comes first and circle_id second here, the reverse of the order circleDetail
        // passes them.
        mPresenter.get_circle_red(SPUtils.get(this, "access_token","").toString(),circle_id);
    }
    private void showFilePopupWindow(View parentView) {

        // A new popup view is inflated on every tap, so the menu starts from its layout state each
        // time.
        view = LayoutInflater.from(this).inflate(R.layout.pop_familycircle_layout, null);
        //全屏的主view
        final RelativeLayout layout = view.findViewById(R.id.content_rl);
        //菜单
        final SateliteMenu mSateliteMenu = view.findViewById(R.id.sm_menu);

        // 对话框背景渐变
        Drawable background = layout.getBackground();
        // mutate gives this layout its own drawable state, so the alpha of 100 out of 255 leaves
        // other users of the same background resource unchanged.
        background.mutate().setAlpha(100);
        // The content layout fills the popup, so a tap on the dimmed area dismisses it.
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                filePopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The frame and drawing-rect values are only logged. The top offset read further down is
        // what the padding uses.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Log.e("WangJ", "应用区顶部" + rect.top);
        Log.e("WangJ","应用区高"+rect.height());


        Rect rect2 = new Rect();
        getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(rect2);
        Log.e("WangJ", "View绘制区域顶部-错误方法：" + rect2.top);
        // Top offset of the content view inside the window. It is subtracted from the icon's
        // screen y to get the top padding.
        int top = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        Log.e("WangJ", "View绘制区域顶部-正确方法：" + top);
        Log.e("WangJ","View绘制区域高度："+rect2.height());

        int statusBarHeight1 = top - rect.top;
        Log.e("WangJ", "标题栏高度-方法1：" + statusBarHeight1);


        int[] location = new int[2];
        // Screen coordinates of the tapped icon. Only the y value is used to place the menu.
        parentView.getLocationOnScreen(location);
        int onScreenX = location[0];  //获取按钮的x坐标
        int onScreenY = location[1];  //获取按钮的y坐标
        Log.i("OnScreenX", "OnScreenX=" + onScreenX);
        Log.i("OnScreenY", "OnScreenY=" + onScreenY);

        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float density = metrics.density;
        int densityDNI = metrics.densityDpi;
        // Height of the title bar, taken from its layout params and subtracted in the
        // bottom-padding branch.
        int height1 = title_rl.getLayoutParams().height;

        // An icon less than 250 px from the top anchors the menu at the right top, padded down to
        // the icon: y 180 with a content top of 75 gives a top padding of 105. A lower icon
        // anchors it at the right bottom instead: on a 1920 px screen, y 1000 with a 120 px title
        // bar gives a bottom padding of 800.
        if (onScreenY< 250){
            mSateliteMenu.setPosition(SateliteMenu.Position.POS_RIGHT_TOP);
            layout.setPadding(0, onScreenY-top, 0, 0);
        }else {
            mSateliteMenu.setPosition(SateliteMenu.Position.POS_RIGHT_BOTTOM);
            layout.setPadding(0, 0, 0, height-onScreenY-height1);
        }

        mSateliteMenu.setOnMenuItemClickListener(new SateliteMenu.onMenuItemClickListener() {
            @Override
            public void onItemClick(View v, int item) {
                // Items 1 to 3 each open a different record screen, passing the user_id of the
                // member at mchildPositon. Any other item only closes the popup.
                switch (item) {
                    case 1:  //电子档案
                        startActivity(new Intent(mContent, ElectronicCaseTwoActivity.class)
                                .putExtra("user_id",memberBeanList.get(mchildPositon).getUser_id()));
                        break;
                    case 2:  //DNA体质记录
                        startActivity(new Intent(mContent, DNAPhysicalRecordActivity.class)
                                .putExtra("user_id",memberBeanList.get(mchildPositon).getUser_id()));
                        break;
                    case 3:  //DNA体质档案
                        startActivity(new Intent(mContent, DNAPhysicalReportActivity.class)
                                .putExtra("user_id",memberBeanList.get(mchildPositon).getUser_id()));
                        break;
                }
                // After any item, the popup is dismissed and the menu is set back to closed.
                filePopupWindow.dismiss();
                mSateliteMenu.setShow_OPEN(false);
            }
        });
        // Match-parent width and height let the dimmed layout cover the whole window. Focusable
        // and outside-touchable settings are applied before it is shown.
        filePopupWindow = new CustomPopuWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        filePopupWindow.setFocusable(true);
        filePopupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        filePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown centred over the recycler view with a 200 px vertical offset. The menu's own
        // placement comes from the padding set above.
        filePopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 200);
    }



    @Override
    protected void setListener() {
        // Each of these six views takes the activity as its click listener. onClick(int id) below
        // handles every one of their ids.
        finish_img.setOnClickListener(this);
        amend_img.setOnClickListener(this);
        add_Kinsfolk_tv.setOnClickListener(this);
        delete_familyCircle_tv.setOnClickListener(this);
        out_familycircle_tv.setOnClickListener(this);
        circle_chat_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.finish_img:
                finish();
                break;
            case R.id.amend_img:
                setUpdateNickNameDialog(circle_id);
                break;
            case R.id.add_Kinsfolk_tv:
                // Ignored until the first detail reply, since the invite code comes from it.
                // Request code 4 makes onActivityResult reload the detail when the add screen
                // returns.
                if (familyParticularsBean != null) {
                    startActivityForResult(new Intent(mContent, AddKinsfolkActivity.class)
                            .putExtra("circle_id",circle_id)
                            .putExtra("invite_code",familyParticularsBean.getCircle().getInvite_code()),4);
                }
                break;
            case R.id.delete_familyCircle_tv:
                showDeleteCricleDialog();
                break;
            case R.id.out_familycircle_tv:
                showExitFamilyCircleDialog(circle_id);
                break;
            case R.id.circle_chat_iv:
                // Also waits for the detail reply, which supplies the circle name passed to the
                // chat screen.
                if (familyParticularsBean != null) {
                    startActivity(new Intent(FamilyParticularsActivity.this,CircleGoupChatActivity.class)
                            .putExtra("circle_id",circle_id).putExtra("circle_name",familyParticularsBean.getCircle().getName()));
                }
                break;
        }
    }


    @Override
    public void setPresenter(FamilyParticularsContract.Presenter presenter) {
        // The only place mPresenter is assigned in this class.
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    /**
     * Sends the same request as circleDetail, but when offline it also runs finishLoad, which is
     * empty here. Success calls it to reload after a rename, a removal or a leave.
     */
    public void initData(){
        if (NetworkHelper.isNetworkConnected(this)){
            mPresenter.circleDetail(circle_id, SPUtils.get(this, "access_token","").toString());
        }else {
            finishLoad();
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }
    /**
     * 修改家庭圈名称
     */
    public void alertCircleName(String circle_id,String name){
        if (NetworkHelper.isNetworkConnected(this)){
            // The new name is sent as given, together with the token and the circle id.
            mPresenter.alertCircleName(SPUtils.get(this, "access_token","").toString(),circle_id,name);
        }else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }
    /**
     * 移除出成员
     */
    public void shiftOutMembe(String member_id, String circle_id){
        if (NetworkHelper.isNetworkConnected(this)){
            mPresenter.shiftOutMembe(SPUtils.get(this, "access_token","").toString(),member_id,circle_id);
        }else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }
    /**
     * 退出家庭圈
     */
    public void exitCircle(String circle_id){
        if (NetworkHelper.isNetworkConnected(this)){
            mPresenter.exitCircle(SPUtils.get(this, "access_token","").toString(),circle_id);
        }else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }


    /**
     * 解散家庭圈
     */
    public void delCircle(String circle_id){
        if (NetworkHelper.isNetworkConnected(this)){
            mPresenter.delCircle(SPUtils.get(this, "access_token","").toString(),circle_id);
        }else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }

    /**
     * 修改家庭圈名字
     * @param circle_id
     */
    private void setUpdateNickNameDialog(final String circle_id) {
        // A fresh dialog and view are built on every tap of the edit icon.
        dialog_UpdateNickName = new Dialog(this, R.style.Custom_Progress);
        View view = getLayoutInflater().inflate(R.layout.update_name_layout, null);
        TextView title_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        final EditText name_edt = (EditText) view.findViewById(R.id.name_edt);
        View submit_tv = view.findViewById(R.id.dialog_commit_tv);
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Whatever text is entered, including an empty string, is sent as the new name.
                // The dialog closes without waiting for the reply.
                String nickName = name_edt.getText().toString();
                alertCircleName(circle_id,nickName);
                dialog_UpdateNickName.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View cancle_tv = view.findViewById(R.id.dialog_cancle_tv);
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_UpdateNickName.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Touches outside the dialog do not close it, so the two buttons are the way out.
        dialog_UpdateNickName.setCanceledOnTouchOutside(false);
        dialog_UpdateNickName.setContentView(view);
        dialog_UpdateNickName.show();
        dialog_UpdateNickName.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    /**
     * 是否确定要解散该家庭圈？
     */
    private void showDeleteCricleDialog() {
        // An existing dialog that is not on screen is shown again. When none exists, or the old
        // one is still showing, a new one replaces it.
        if (dialog_deleteCricle_tip!=null&& !dialog_deleteCricle_tip.isShowing()){
            dialog_deleteCricle_tip.show();
            return;
        }
        dialog_deleteCricle_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view =  LayoutInflater.from(this).inflate(R.layout.dialog_delete_address_layout, null);
        TextView title_tv = view.findViewById(R.id.dialog_content_tv);
        TextView cancel_tv = view.findViewById(R.id.dialog_cancle_tv);
        TextView submit_tv = view.findViewById(R.id.dialog_commit_tv);
        submit_tv.setTextColor(getResources().getColor(R.color.purple));
        title_tv.setText("是否解散家园圈？");
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_deleteCricle_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog closes before the request goes out. A success reply posts a refresh
                // event and finishes the activity.
                dialog_deleteCricle_tip.dismiss();
                delCircle(circle_id);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_deleteCricle_tip.setContentView(view);
        dialog_deleteCricle_tip.show();
    }
    /**
     * 是否确定退出此家庭圈
     */
    private void showExitFamilyCircleDialog(final String circle_id) {
        // Reuses a hidden dialog in the same way as the dissolve dialog. A reused dialog keeps the
        // circle_id it was built with.
        if (dialog_exitFamilyCircle_tip!=null&& !dialog_exitFamilyCircle_tip.isShowing()){
            dialog_exitFamilyCircle_tip.show();
            return;
        }
        dialog_exitFamilyCircle_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view =  LayoutInflater.from(this).inflate(R.layout.dialog_delete_address_layout, null);
        TextView title_tv = view.findViewById(R.id.dialog_content_tv);
        TextView cancel_tv = view.findViewById(R.id.dialog_cancle_tv);
        TextView submit_tv = view.findViewById(R.id.dialog_commit_tv);
        submit_tv.setTextColor(getResources().getColor(R.color.purple));
        title_tv.setText("是否确定退出此家庭圈？");
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_exitFamilyCircle_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A success reply posts the refresh event, shows a toast and fetches the detail
                // again.
                dialog_exitFamilyCircle_tip.dismiss();
                exitCircle(circle_id);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_exitFamilyCircle_tip.setContentView(view);
        dialog_exitFamilyCircle_tip.show();
    }
    /**
     * 确定要移除该成员吗？
     */
    private void showOutOfMemberCircleDialog(final String member_id, final String circle_id) {
        // built anew each time so the confirm button removes the member that was tapped
        dialog_OutOfMemberCircle_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view =  LayoutInflater.from(this).inflate(R.layout.dialog_delete_address_layout, null);
        TextView title_tv = view.findViewById(R.id.dialog_content_tv);
        TextView cancel_tv = view.findViewById(R.id.dialog_cancle_tv);
        TextView submit_tv = view.findViewById(R.id.dialog_commit_tv);
        submit_tv.setTextColor(getResources().getColor(R.color.purple));
        title_tv.setText("是否确定移除该成员？");
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_OutOfMemberCircle_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog_OutOfMemberCircle_tip.dismiss();
                        // A success reply with type 319 reloads the detail, so the removed member
                        // drops out of the rows.
                        shiftOutMembe(member_id,circle_id);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        dialog_OutOfMemberCircle_tip.setContentView(view);
        dialog_OutOfMemberCircle_tip.show();
    }

    @Override
    public void Success(String result, int type) {
        // fastjson reads the reply envelope. Only errcode 200 reaches the type switch, and any
        // other code shows the server's msg as a toast.
        ResultString resultBean = JSON.parseObject(result, ResultString.class);
        if (resultBean.getErrcode() == 200) {
            switch (type) {
                case 1042:  //家庭圈详情
                    memberBeanList.clear();
                    Gson gson = new Gson();
                    Type beanType = new TypeToken<FamilyParticularsBean>() {
                    }.getType();
                    // Gson turns the data string into the detail bean through the instrumentation
                    // wrapper. The member list is then replaced whole, so members who have left
                    // disappear from the rows.
                    familyParticularsBean = (FamilyParticularsBean) NBSGsonInstrumentation.fromJson(gson, resultBean.getData(), beanType);
                    memberBeanList.clear();
                    memberBeanList.addAll(familyParticularsBean.getMember());
                    mAdapter.notifyDataSetChanged();
                    title_tv.setText(familyParticularsBean.getCircle().getName());
                    // The circle's own is_admin flag decides the footer: an admin sees the admin
                    // controls, anyone else sees only the leave button.
                    if (familyParticularsBean.getCircle().getIs_admin()==1){
                        is_admain_ll.setVisibility(View.VISIBLE);
                        out_familycircle_tv.setVisibility(View.GONE);
                    }else {
                        is_admain_ll.setVisibility(View.GONE);
                        out_familycircle_tv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 317:  //修改名称
                    ToastUtils.showMsg("修改成功");
                    // Rename, remove and leave all fetch the detail again, so the title and rows
                    // reflect the change.
                    initData();
                    break;
                case 319:  //移除成员
                    ToastUtils.showMsg("移除成功");
                    initData();
                    break;
                case 320:  //退出家庭圈成功
                    // An empty string is posted under this tag for EventBus subscribers. The
                    // dissolve case posts the same event.
                    EventBus.getDefault().post("","JIA_TING_DANG_AN_SHUA_XIN");
                    ToastUtils.showMsg("退出成功");
                    initData();
                    break;
                case 322:  //解散家庭圈
                    EventBus.getDefault().post("","JIA_TING_DANG_AN_SHUA_XIN");
                    ToastUtils.showMsg("解散成功");
                    finish();
                    break;
                case 2006:  //是否人查看过群聊未读消息
                    try {
                        JSONObject jsonObject = new JSONObject(resultBean.getData());
                        // is_read 0 shows headImg_civ and any other value hides it. A reply
                        // without is_read only prints the stack trace and leaves the view
                        // unchanged.
                        if (jsonObject.getInt("is_read")==0){
                            headImg_civ.setVisibility(View.VISIBLE);
                        }else {
                            headImg_civ.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            ToastUtils.showMsg(resultBean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the one the add-relative tap uses. The detail reloads whatever
        // resultCode comes back, including a cancel.
        switch (requestCode){
            case 4:
                circleDetail();
                break;
        }
    }

    @Override
    public void Faild() {


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded first, and the normal handling's result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        // Restart is wrapped in begin and end instrumentation calls around super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onStart() {
        // The state monitor is told the activity started before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told the activity stopped before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and creation is marked ended right after it
        // returns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
}

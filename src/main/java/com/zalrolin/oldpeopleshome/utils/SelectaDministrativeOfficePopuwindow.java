/*
 * Shows a full-window popup with two list views, one for top-level department entries and one for
 * the sub entries of a chosen entry, and reports taps through callback interfaces. The caller
 * fills the first list with setAdapter and the second with setCityListAdapter. Each row tap
 * records the row position, updates the checked flags in that list and calls the matching
 * single-level listener. Only a tap on the strip below the selection area dismisses the popup and
 * passes the stored positions to selectResultClickListener, always with isCommit true.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.DepartmentBean;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.DministrativeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.DministrativeListTwoAdapter;

import java.util.List;

public class SelectaDministrativeOfficePopuwindow extends PopupWindow {
    private Activity context;
    private View conentView;
    ListView mProvinceListview, mCityListview;
    /**
     * These are the caller's List objects, assigned as given. The tap handlers change the
     * isChecked flags of their elements in place.
     */
    List<DepartmentBean> mProvinceList;
    List<DepartmentBean.SonBean> cityList;
    DministrativeListAdapter provinceListAdapter;
    DministrativeListTwoAdapter cityListAdapter;

    private selectResultClickListener selectResultClickListener = null;//所有结果的回调
    private SelectProvinceResultClickListener selectProvinceResultClickListener;//省回调
    private SelectCityResultClickListener selectCityResultClickListener;//市回调

    private String selectProvinceId;
    private String selectCityId;
    private String selectAreaId;

    public SelectaDministrativeOfficePopuwindow(final Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuwindow_dministrative_listview_layout, null);
        // mutate() isolates this background's state before setting its alpha. Later in the
        // constructor the alpha is set again, to 10.
        conentView.findViewById(R.id.popuwingdow_botoom_ll).getBackground().mutate().setAlpha(60);
        conentView.findViewById(R.id.select_Area_ll).setBackgroundColor(0xffffffff);
        setContentView(conentView);
        setWidth(WindowManager.LayoutParams.FILL_PARENT);
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x75000000));
        mProvinceListview = conentView.findViewById(R.id.popu_howtogroup_listView1);
        mCityListview = conentView.findViewById(R.id.popu_howtogroup_listView2);
        LinearLayout popuwingdow_botoom_ll = conentView.findViewById(R.id.popuwingdow_botoom_ll);

        // This is the only path that reports the combined result: it dismisses the popup, then
        // calls back with isCommit true.
        popuwingdow_botoom_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                if (selectResultClickListener != null)
                    selectResultClickListener.selectResult(selectProvincePosition, selectCityPosition, selectAreaPosition, true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        popuwingdow_botoom_ll.getBackground().mutate().setAlpha(10);
        mProvinceListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Stores getParent_id() of the tapped top-level entry. An unchecked row clears
                // every flag and checks itself. An already checked row changes nothing, but the
                // listener is still called.
                selectProvinceId = mProvinceList.get(position).getParent_id();
                selectProvincePosition = position;
                if (!mProvinceList.get(position).isChecked()) {
                    for (int i = 0; i < mProvinceList.size(); i++) {
                        mProvinceList.get(i).setChecked(false);
                    }
                    mProvinceList.get(position).setChecked(true);//选中
                }
                provinceListAdapter.notifyDataSetChanged();
                if (selectProvinceResultClickListener != null)
                    selectProvinceResultClickListener.selectResult(position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Taps on sub entries only update the check state and notify the sub-entry listener. They
        // neither dismiss the popup nor call selectResultClickListener.
        mCityListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                selectCityId = cityList.get(position).getDepartment_id();
                selectCityPosition = position;
                if (!cityList.get(position).isChecked()) {
                    for (int i = 0; i < cityList.size(); i++) {
                        cityList.get(i).setChecked(false);
                    }
                    cityList.get(position).setChecked(true);//选中
                }
                cityListAdapter.notifyDataSetChanged();
                if (selectCityResultClickListener != null)
                    selectCityResultClickListener.selectResult(position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // These settings run after the earlier setFocusable(true), leaving the popup not
        // focusable, touchable, and not dismissed by outside touches.
        this.setFocusable(false);
        this.setTouchable(true);

        // Returning false lets every touch continue through the popup's normal dispatch.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.setOutsideTouchable(false);
        conentView.setOnTouchListener(new View.OnTouchListener() { // 消费所有触摸事件，抬起位置在选择区域以下时关闭
            public boolean onTouch(View v, MotionEvent event) {
                int bottom = conentView.findViewById(R.id.select_Area_ll).getBottom();
                int y = (int) event.getY();
                // For example, with the selection area's bottom at 800 px, a release at y 950
                // dismisses the popup and one at y 500 does not. Presses and moves never dismiss.
                if (event.getAction() == MotionEvent.ACTION_UP && y >= bottom) {
                    dismiss();
                }
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }


    /**
     * All three start at 0. selectAreaPosition is never assigned in this class, so the combined
     * callback receives 0 for it.
     */
    int selectProvincePosition = 0;
    int selectCityPosition = 0;
    int selectAreaPosition = 0;

    /**
     * Each call builds a new adapter over the given list. selectProvincePosition is not reset.
     */
    public void setAdapter(List<DepartmentBean> cityList) {
        this.mProvinceList = cityList;
        provinceListAdapter = new DministrativeListAdapter(context, mProvinceList);
        mProvinceListview.setAdapter(provinceListAdapter);
    }

    /**
     * Each call installs a new adapter for the given sub entries. selectCityPosition keeps its old
     * value until a sub entry is tapped.
     */
    public void setCityListAdapter(List<DepartmentBean.SonBean> cityList) {
        this.cityList = cityList;
        cityListAdapter = new DministrativeListTwoAdapter(context, cityList);
        mCityListview.setAdapter(cityListAdapter);
    }

    public void setSelectResultClickListener(selectResultClickListener selectResultClickListener) {
        this.selectResultClickListener = selectResultClickListener;
    }

    public void setSelectProvinceResultClickListener(SelectProvinceResultClickListener selectProvinceResultClickListener) {
        this.selectProvinceResultClickListener = selectProvinceResultClickListener;
    }

    public void setSelectCityResultClickListener(SelectCityResultClickListener selectCityResultClickListener) {
        this.selectCityResultClickListener = selectCityResultClickListener;
    }

    /**
     * Works as a toggle: it shows the popup below parent, with no offset, when hidden, and
     * dismisses it when showing.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Returns only the index of the last tapped top-level row.
     */
    public int getPopuwindowSelectItem() {
        return selectProvincePosition;
    }

    /**
     * In this class, every call passes isCommit true.
     */
    public interface selectResultClickListener {
        public void selectResult(int provincePosition, int cityPosition, int areaPosition, boolean isCommit);
    }

    //省选择结果
    public interface SelectProvinceResultClickListener {
        public void selectResult(int position);
    }

    //市选择结果
    public interface SelectCityResultClickListener {
        public void selectResult(int position);
    }

    //区选择结果
    public interface SelectAreaResultClickListener {
        public void selectResult(int position);
    }

    /**
     * Only on API 24, the height becomes the space between the anchor's visible bottom and the
     * bottom of the screen. For example, heightPixels 2340 and rect.bottom 420 give 1920. Other
     * API levels keep the FILL_PARENT height.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Applies the same API 24 height adjustment for the offset overload. yoff is not subtracted
     * from the height.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}

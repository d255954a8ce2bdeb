/*
 * Shows a full-window popup with three list views for picking a province, a city and an area, and
 * reports the picks through callback interfaces. The caller supplies the rows through setAdapter,
 * setCityListAdapter and setAreaListAdapter. Each row tap records that row's position, updates the
 * checked flags in that list and calls the matching single-level listener. Tapping an area row,
 * the commit text or the strip below the selection area dismisses the popup and then passes the
 * three stored positions to selectResultClickListener. isCommit is false only for the strip tap.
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
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area;
import com.zalrolin.oldpeopleshome.mvp.model.entity.City;
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.AreaListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.CityListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.ProvinceListAdapter;

import java.util.List;

public class SelectCityAreaPopuwindow extends PopupWindow {
    private Activity context;
    private View conentView;
    ListView mProvinceListview, mCityListview, mAreaListview;
    /**
     * The three backing lists are the caller's own List objects, assigned as given. The tap
     * handlers change isChecked on their elements in place, so the caller's objects carry the same
     * flags.
     */
    List<PerfctionProvince> mProvinceList;
    List<City> cityList;
    List<Area> areaList;
    ProvinceListAdapter provinceListAdapter;
    CityListAdapter cityListAdapter;
    AreaListAdapter areaListAdapter;

    private selectResultClickListener selectResultClickListener = null;

    private SelectProvinceResultClickListener selectProvinceResultClickListener;
    private SelectCityResultClickListener selectCityResultClickListener;
    private SelectAreaResultClickListener selectAreaResultClickListener;

    private String selectProvinceId;
    private String selectCityId;
    private String selectAreaId;

    public SelectCityAreaPopuwindow(final Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuwindow_select_area_listview_layout, null);
        // mutate() gives the strip's background its own drawable state before the alpha is
        // changed, so other views using the same drawable keep their alpha. Later in this
        // constructor the alpha of this background is set again, to 10.
        conentView.findViewById(R.id.popuwingdow_botoom_ll).getBackground().mutate().setAlpha(60);
        conentView.findViewById(R.id.select_Area_ll).setBackgroundColor(0xffffffff);
        setContentView(conentView);
        // FILL_PARENT in both directions makes the popup cover the whole window. showAsDropDown
        // replaces the height on some API levels.
        setWidth(WindowManager.LayoutParams.FILL_PARENT);
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        // Focusability is set back to false further down, and that later value is the one in
        // effect when the popup is shown.
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x75000000));
        mProvinceListview = conentView.findViewById(R.id.popu_howtogroup_listView1);
        mCityListview = conentView.findViewById(R.id.popu_howtogroup_listView2);
        mAreaListview = conentView.findViewById(R.id.popu_howtogroup_listView3);
        LinearLayout popuwingdow_botoom_ll = conentView.findViewById(R.id.popuwingdow_botoom_ll);
        TextView commit_tv = conentView.findViewById(R.id.commit_tv);

        // Tapping the strip under the selection area closes the popup and reports the stored
        // positions as not committed.
        popuwingdow_botoom_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                if (selectResultClickListener != null)
                    selectResultClickListener.selectResult(selectProvincePosition, selectCityPosition, selectAreaPosition, false);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The commit text sends the same report as the strip, but with isCommit true.
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // dismiss() runs before the callback, so the listener is called with the popup
                // already closed.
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
                // position indexes mProvinceList, which is the same list handed to the adapter in
                // setAdapter, so the tapped row and the element read here match.
                selectProvinceId = mProvinceList.get(position).getProvince_id();
                selectProvincePosition = position;
                // Only an unchecked row triggers the reset: every row is cleared, then the tapped
                // row is checked. For example, with rows A (checked), B and C, tapping C leaves
                // only C checked. Tapping A again changes no flags, but the listener below is
                // still called.
                if (!mProvinceList.get(position).isChecked()) {
                    for (int i = 0; i < mProvinceList.size(); i++) {
                        mProvinceList.get(i).setChecked(false);
                    }
                    mProvinceList.get(position).setChecked(true);//选中
                }
                provinceListAdapter.notifyDataSetChanged();
                // The per-level callback gets only the row index. The stored city and area
                // positions are not reset when the province changes.
                if (selectProvinceResultClickListener != null)
                    selectProvinceResultClickListener.selectResult(position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        mCityListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Uses the same single-check pattern as the province list, applied to cityList,
                // and stores the tapped index in selectCityPosition.
                selectCityId = cityList.get(position).getCity();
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

        mAreaListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // An area tap is the last step of a selection. It updates the check state and
                // notifies its own listener, then dismisses the popup and reports all three
                // positions as committed.
                selectAreaId = areaList.get(position).getCounty_id();
                selectAreaPosition = position;
                if (!areaList.get(position).isChecked()) {
                    for (int i = 0; i < areaList.size(); i++) {
                        areaList.get(i).setChecked(false);
                    }
                    areaList.get(position).setChecked(true);//选中
                }
                areaListAdapter.notifyDataSetChanged();
                if (selectAreaResultClickListener != null) {
                    selectAreaResultClickListener.selectResult(position);
                }
                dismiss();
                if (selectResultClickListener != null)
                    selectResultClickListener.selectResult(selectProvincePosition, selectCityPosition, selectAreaPosition, true);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // These settings run after the earlier setFocusable(true), so the popup ends up not
        // focusable but touchable, and outside touches do not dismiss it.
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
                // For example, if the selection area's bottom is 800 px, a release at y 950
                // dismisses the popup and a release at y 500 does not. Presses and moves never
                // dismiss.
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
     * These hold the row index of the latest tap in each list. They start at 0, so a commit before
     * any tap reports 0, 0, 0.
     */
    int selectProvincePosition = 0;
    int selectCityPosition = 0;
    int selectAreaPosition = 0;


    /**
     * Each call builds a new adapter over the given list instead of updating the old one.
     * selectProvincePosition keeps its previous value.
     */
    public void setAdapter(List<PerfctionProvince> cityList) {
        this.mProvinceList = cityList;
        provinceListAdapter = new ProvinceListAdapter(context, mProvinceList);
        mProvinceListview.setAdapter(provinceListAdapter);
    }

    /**
     * Each call installs a new adapter for the given cities. selectCityPosition is not reset, so
     * it can still point at a row from the previous list until a city is tapped.
     */
    public void setCityListAdapter(List<City> cityList) {
        this.cityList = cityList;
        cityListAdapter = new CityListAdapter(context, cityList);
        mCityListview.setAdapter(cityListAdapter);
    }

    /**
     * Works the same way as setCityListAdapter. selectAreaPosition keeps its previous value until
     * an area is tapped.
     */
    public void setAreaListAdapter(List<Area> areaList) {
        this.areaList = areaList;
        areaListAdapter = new AreaListAdapter(context, areaList);
        mAreaListview.setAdapter(areaListAdapter);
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


    public void setSelectAreaResultClickListener(SelectAreaResultClickListener selectAreaResultClickListener) {
        this.selectAreaResultClickListener = selectAreaResultClickListener;
    }

    /**
     * Works as a toggle: it shows the popup below parent, with no offset, when hidden, and
     * dismisses it when already showing.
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
     * Returns only the province row index, not the city or area index.
     */
    public int getPopuwindowSelectItem() {
        return selectProvincePosition;
    }

    /**
     * isCommit is true for the commit text and for area taps, and false for the strip below the
     * selection area.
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
     * On API 24, 25 and 26, the FILL_PARENT height is replaced by the distance from the anchor's
     * visible bottom to the bottom of the screen, so the popup fills only the space below the
     * anchor. For example, heightPixels 1920 and rect.bottom 300 give a height of 1620.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Applies the same height adjustment for the offset overload. yoff is not subtracted, so a
     * non-zero yoff moves the popup down without shrinking it.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * 测量View的height
     *
     * @param view
     * @return
     */
    public int getViewHeight(View view) {
        // Measuring with UNSPECIFIED in both directions returns the view's natural height with no
        // limit from a parent. The 0 size is ignored in that mode.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return (view.getMeasuredHeight());
    }
}

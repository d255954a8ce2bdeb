/*
 * Shows a full-screen, three-column picker of provinces, their cities and those cities' counties,
 * all drawn from one nested list handed to setAdapter, which must run before any row is tapped. A
 * province tap rebuilds the city and county columns with their first rows checked, and a city tap
 * rebuilds the county column the same way. A county tap records that a pick was made and
 * dismisses. The three position fields are the shared state: each tap handler updates them, and
 * the dismiss listener reports them to the registered callback together with whether a county was
 * chosen.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area;
import com.zalrolin.oldpeopleshome.mvp.model.entity.City;
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.AreaListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.CityListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.ProvinceListAdapter;

import java.util.List;

public class SelectAreaPopuwindow extends PopupWindow {

	private View conentView;
	private Activity context;
	ListView mProvinceListview;
	ListView mCityListview;
	ListView mAreaListview;
	List<PerfctionProvince> mProvinceList;
	ProvinceListAdapter provinceListAdapter;
	CityListAdapter cityListAdapter;
	AreaListAdapter areaListAdapter;
	private String selectProvinceId, selectCityId, selectAreaId;
	private selectResultClickListener selectResultClickListener = null;
	/**
	 * Index path into mProvinceList (province, then city within it, then county within that city);
	 * these are what the callback receives, not the id strings.
	 */
	int selectProvincePosition = 0, selectCityPosition = 0, selectAreaPosition = 0;
	/**
	 * Set only by a county tap and cleared again in the dismiss listener, so each dismissal
	 * reports success at most once.
	 */
	private boolean areaPicked = false;
	public SelectAreaPopuwindow(final Activity context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		conentView = inflater.inflate(R.layout.popuwindow_select_area_listview_layout, null);
		// mutate() gives this view its own copy of the background drawable, so changing its alpha
		// does not change other views that use the same resource.
		conentView.findViewById(R.id.popuwingdow_botoom_ll).getBackground().mutate().setAlpha(60);
		conentView.findViewById(R.id.select_Area_ll).setBackgroundColor(Color.WHITE);

		this.setContentView(conentView);
		// FILL_PARENT in both directions makes the popup cover the whole area below its anchor, so
		// touches anywhere land on this window.
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		// Focusable lets the popup take key events, so the back key can close it.
		this.setFocusable(true);

		this.setAnimationStyle(R.style.PopupAnimation);

		// Translucent black: alpha 0x75 is 117 of 255.
		ColorDrawable dw = new ColorDrawable(0x75000000);
		this.setBackgroundDrawable(dw);
		mProvinceListview = conentView.findViewById(R.id.popuwingdow_province_listview);
		mCityListview = conentView.findViewById(R.id.popuwingdow_city_listview);
		mAreaListview = conentView.findViewById(R.id.popuwingdow_area_listview);
		LinearLayout botoomll = conentView.findViewById(R.id.popuwingdow_botoom_ll);
		botoomll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dismiss();
			}
		});
		// Alpha 10 of 255 leaves the bottom strip almost fully see-through while it still takes
		// the tap that dismisses.
		botoomll.getBackground().mutate().setAlpha(10);

		mProvinceListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectProvincePosition = position;
				selectProvinceId = mProvinceList.get(position).getProvince_id();
				// Flags are only reset when the tapped row is not already checked; tapping the
				// checked row leaves the flags as they are.
				if (!mProvinceList.get(position).isChecked()) {
					for (int i = 0; i < mProvinceList.size(); i++) {
						mProvinceList.get(i).setChecked(false);
					}
					mProvinceList.get(position).setChecked(true);
				}
				provinceListAdapter.notifyDataSetChanged();

				// Every province tap resets the city column to its first row, even if the same
				// province is tapped again. Each province needs at least one city, and that city
				// at least one county, or the get(0) calls throw.
				for (int i = 0; i < mProvinceList.get(position).getCities().size(); i++) {
					mProvinceList.get(position).getCities().get(i).setChecked(false);
				}
				mProvinceList.get(position).getCities().get(0).setChecked(true);
				cityListAdapter = new CityListAdapter(context, mProvinceList.get(position).getCities());
				mCityListview.setAdapter(cityListAdapter);

				for (int i = 0; i < mProvinceList.get(position).getCities().get(0).getCounties().size(); i++) {
					mProvinceList.get(position).getCities().get(0).getCounties().get(i).setChecked(false);
				}
				// selectProvincePosition equals position here because it was set at the top of
				// this handler. For example, tapping row 2 gives positions (2, 0, 0), with city 0
				// of province 2 and its county 0 checked.
				mProvinceList.get(selectProvincePosition).getCities().get(0).getCounties().get(0).setChecked(true);
				selectCityPosition = 0;
				selectAreaPosition = 0;
				areaListAdapter = new AreaListAdapter(context, mProvinceList.get(selectProvincePosition).getCities().get(0).getCounties());
				mAreaListview.setAdapter(areaListAdapter);
			}
		});

		mCityListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectCityPosition = position;
				// Uses the stored province position, since this list only ever shows cities of
				// that province.
				selectCityId = mProvinceList.get(selectProvincePosition).getCities().get(position).getCity_id();
				if (!mProvinceList.get(selectProvincePosition).getCities().get(position).isChecked()) {
					for (int i = 0; i < mProvinceList.get(selectProvincePosition).getCities().size(); i++) {
						mProvinceList.get(selectProvincePosition).getCities().get(i).setChecked(false);
					}
					mProvinceList.get(selectProvincePosition).getCities().get(position).setChecked(true);
				}
				cityListAdapter.notifyDataSetChanged();

				for (int i = 0; i < mProvinceList.get(selectProvincePosition).getCities().get(selectCityPosition).getCounties().size(); i++) {
					mProvinceList.get(selectProvincePosition).getCities().get(selectCityPosition).getCounties().get(i).setChecked(false);
				}
				mProvinceList.get(selectProvincePosition).getCities().get(selectCityPosition).getCounties().get(0).setChecked(true);
				// Choosing a city resets the county choice to its first row; the province position
				// stays as it was.
				selectAreaPosition = 0;
				areaListAdapter = new AreaListAdapter(context, mProvinceList.get(selectProvincePosition).getCities().get(selectCityPosition).getCounties());
				mAreaListview.setAdapter(areaListAdapter);
			}
		});

		mAreaListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Both indices come from the earlier province and city taps, or from their
				// starting value of 0 if those lists were never tapped.
				selectAreaId = mProvinceList.get(selectProvincePosition).getCities().get(selectCityPosition).getCounties().get(position).getCounty_id();
				selectAreaPosition = position;
				if (!mProvinceList.get(selectProvincePosition).getCities().get(selectCityPosition).getCounties().get(position).isChecked()) {
					for (int i = 0; i < mProvinceList.get(selectProvincePosition).getCities().get(selectCityPosition).getCounties().size(); i++) {
						mProvinceList.get(selectProvincePosition).getCities().get(selectCityPosition).getCounties().get(i).setChecked(false);
					}
					mProvinceList.get(selectProvincePosition).getCities().get(selectCityPosition).getCounties().get(position).setChecked(true);
				}

				areaListAdapter.notifyDataSetChanged();
				areaPicked = true;
				dismiss();
			}
		});

		// 触摸popupwindow外部点击消失
		conentView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// Top of the list container, in the content view's coordinates; either branch
				// dismisses, so any ACTION_UP that reaches the root view closes the popup.
				int height = conentView.findViewById(R.id.popuwingdow_listview_lv).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();

					} else {
						dismiss();
					}
				}
				// Returning true consumes every touch that reaches the root view, including the
				// down event, so the matching up event arrives here too.
				return true;
			}
		});

		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Fires on every dismissal, whether from an area tap, the bottom area or a touch
				// on the content; isSuccess is true only when an area was picked.
				boolean success = areaPicked;
				areaPicked = false;
				if (selectResultClickListener != null) {
					selectResultClickListener.selectResult(selectProvincePosition, selectCityPosition, selectAreaPosition, success);
				}
			}
		});
	}

	/**
	 * Receives the three indices into the list given to setAdapter; isSuccess is false when the
	 * popup closed without a county tap.
	 */
	public interface selectResultClickListener {
		void selectResult(int provinceP, int cityP, int areaP, boolean isSuccess);
	}

	// 设置数据
	public void setAdapter(List<PerfctionProvince> data) {
		// The list is kept by reference, so the checked flags set by the taps are written into the
		// caller's objects. It must hold at least one province, and the first province, city and
		// county each need a child, because all three columns start on index 0.
		mProvinceList = data;

		mProvinceList.get(0).setChecked(true);
		provinceListAdapter = new ProvinceListAdapter(context, mProvinceList);
		mProvinceListview.setAdapter(provinceListAdapter);

		mProvinceList.get(0).getCities().get(0).setChecked(true);
		cityListAdapter = new CityListAdapter(context, mProvinceList.get(0).getCities());
		mCityListview.setAdapter(cityListAdapter);

		mProvinceList.get(0).getCities().get(0).getCounties().get(0).setChecked(true);
		areaListAdapter = new AreaListAdapter(context, mProvinceList.get(0).getCities().get(0).getCounties());
		mAreaListview.setAdapter(areaListAdapter);

	}

	public void setSelectResultClickListener(selectResultClickListener listener) {
		selectResultClickListener = listener;
	}

	/**
	 * Acts as a toggle: a second call while the popup is showing closes it, which also fires the
	 * dismiss callback.
	 */
	public void showPopupWindow(View parent) {
		if (!this.isShowing()) {
			this.showAsDropDown(parent, 0, 0);
		} else {
			this.dismiss();
		}
	}

	/**
	 * Only the province index; the city and county indices reach the caller through the dismiss
	 * callback.
	 */
	public int getPopuwindowSelectItem() {
		return selectProvincePosition;
	}


	/**
	 * 显示popupWindow
	 *
	 * @param parent
	 */
	@Override
	public void showAsDropDown(View parent) {
		// On API level 24 exactly, the height is set to the space from the anchor's bottom edge
		// down to the screen bottom. For example, a 1920-pixel display with the anchor ending at
		// 300 gives a height of 1620.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {//判断API版本 是否为7.0
			Rect rect = new Rect();
			parent.getGlobalVisibleRect(rect);
			//显示区域高度
			int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h);
		}
		super.showAsDropDown(parent);
	}

	/**
	 * 显示popupWindow
	 *
	 * @param anchor
	 * @param xoff
	 * @param yoff
	 */
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		// Same height rule as the single-argument overload; the offsets are not part of the height
		// calculation, and showPopupWindow goes through this overload.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
			Rect rect = new Rect();
			anchor.getGlobalVisibleRect(rect);
			int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h);
		}
		super.showAsDropDown(anchor, xoff, yoff);
	}
}

/*
 * A full-screen drop-down popup shows a list over a dimmed background and closes itself when an
 * item is picked or the surrounding area is tapped. The constructor inflates the layout and sets
 * up three ways to close it: a click on the bottom area, a click on a list item, and a touch lift
 * that reaches the content view. An item click first passes the view and position to the
 * registered listener, then stores the position so getPopuwindowSelectItem can report it after the
 * popup closes. Callers set an adapter and a listener, then call showPopupWindow to toggle
 * visibility.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class TeamPopuwindow extends PopupWindow {
	private View conentView;
	ListView mListview;
	private Activity context; 
	private OnItemClickListener mOnItemClickListener = null;
	/**
	 * The last clicked list position. It stays 0 until an item is clicked and keeps its value
	 * across later shows.
	 */
	private int selectPosition;

	public TeamPopuwindow(final Activity context) {
		this.context = context;
		Display display = context.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popuwindow_listview_layout, null);
		// mutate() gives this view its own drawable copy, so changing the alpha does not alter
		// other views that share the same background resource.
		conentView.findViewById(R.id.popuwingdow_botoom_ll)
				.getBackground().mutate().setAlpha(60);

		setContentView(conentView);

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		// An alpha of 0x75 over black gives the semi-transparent dim behind the list.
		ColorDrawable drawable = new ColorDrawable(0x75000000);
		setBackgroundDrawable(drawable);

		 mListview = (ListView) conentView.findViewById(R.id.popuwingdow_listview_lv);
		 LinearLayout bottomLayout= (LinearLayout)conentView.findViewById(R.id.popuwingdow_botoom_ll);
		 mListview.setBackgroundColor(Color.WHITE);
		 bottomLayout.setOnClickListener(new View.OnClickListener() {
		 	
		 	@Override
		 	public void onClick(View v) {
		 		NBSActionInstrumentation.onClickEventEnter(v, this);
		 		dismiss();
		 		NBSActionInstrumentation.onClickEventExit();
		 	}
		 });
		 
		 bottomLayout.getBackground().mutate().setAlpha(10);
		 mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		 	
		 	@Override
		 	public void onItemClick(AdapterView<?> parent, View view, int position,
		 			long id) {
		 		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		 		// The listener is optional. With none set, a click still records the position and
		 		// closes the popup.
		 		if (null != mOnItemClickListener) {
		 			mOnItemClickListener.onItemClick(view, position);
		 		}
		 		// The position is stored after the callback runs, so getPopuwindowSelectItem
		 		// called inside onItemClick still returns the previous selection.
		 		selectPosition = position;
		 		dismiss();
		 		NBSActionInstrumentation.onItemClickExit();
		 	}
		 });

		setFocusable(false);
		setTouchable(true);
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		setOutsideTouchable(false);
		conentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				View view = conentView.findViewById(R.id.popuwingdow_listview_lv);
				int y=view.getTop();
				int x =(int)event.getY();
				// Action 1 is MotionEvent.ACTION_UP, so the popup closes when the finger lifts on
				// any touch that reaches the content view itself. Returning true consumes every
				// such event.
				if(event.getAction() == 1){
					if (x < y) {
						dismiss();
					} else {
						dismiss();
					}
				}
				return true;
			}
		});
	}

	public void setAdapter(BaseAdapter adapter){
		mListview.setAdapter(adapter);
	}
	/**
	 * This replaces any previous listener, and passing null turns the callback off.
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;

	}

	public void showPopupWindow(View parent) {

		// A second call while the popup is showing closes it instead of showing it again.
		if (!this.isShowing()) {
			// 以下拉方式显示popupwindow
			this.showAsDropDown(parent, 0, 0);
		} else {
			this.dismiss();
		}
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
	
	public int getPopuwindowSelectItem(){
		return selectPosition;
	}

	@Override
	public void showAsDropDown(View anchor) {
		// On API levels 24, 25 and 26 only, the height is set to the space below the anchor. For
		// example, a 1920-pixel screen with the anchor's visible bottom at 300 gives 1620.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
			setHeight(height);
		}
		super.showAsDropDown(anchor);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		// This mirrors the one-argument overload; showPopupWindow reaches it with zero offsets.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			// The height is the screen height minus the anchor's visible bottom.
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
			setHeight(height);
		}
		super.showAsDropDown(anchor, xoff, yoff);
	}

	public int getViewHeight(View view) {
		// UNSPECIFIED specs with size 0 let the view measure at its natural size with no parent
		// limit. The result is the measured height, not the laid-out height.
		int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int hight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(width, hight);
		return view.getMeasuredHeight();
	}
}

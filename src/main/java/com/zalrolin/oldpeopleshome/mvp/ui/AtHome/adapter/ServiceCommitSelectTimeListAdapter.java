/*
 * Shows the service time slots a user has picked, as a plain ListView adapter over WorkTimeitem.
 * getView reuses rows through a ViewHolder kept in the view tag and builds one line of text per
 * slot from its date, weekday, start, end and price. It wires the delete icon to the
 * OnItemDeleteOnClick callback set through setmOnItemOnClick. The adapter holds the caller's list
 * itself, so later changes to that list show once the adapter is told to refresh.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.WorkTimeitem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 已选服务时间列表
 */
public class ServiceCommitSelectTimeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<WorkTimeitem> list = null;
    /**
     * Null until setmOnItemOnClick is called; while it is null, delete clicks do nothing.
     */
    private OnItemDeleteOnClick mOnItemOnClick;

    public ServiceCommitSelectTimeListAdapter(Context mContext, List<WorkTimeitem> tTeamObjct) {
        this.list = tTeamObjct;
        this.mContext = mContext;
    }

    /**
     * 内部类.
     */
    class ViewHolder {
        TextView content_tv;
        ImageView item_delete_tv;
    }

    public OnItemDeleteOnClick getmOnItemOnClick() {
        return mOnItemOnClick;
    }

    public void setmOnItemOnClick(OnItemDeleteOnClick mOnItemOnClick) {
        this.mOnItemOnClick = mOnItemOnClick;
    }

    public int getCount() {
        return list.size();
    }

    /**
     * getItem and getItemId both return the position itself; getView reads the row's data from the
     * list directly.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is given; a recycled view goes straight
        // to its cached holder.
        if (view == null)// 通过LayoutInflater实例化布局
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_servise_selecttime_list_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.content_tv = view.findViewById(R.id.content_tv);
            viewHolder.item_delete_tv = view.findViewById(R.id.item_delete_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A new listener is set on every bind, recycled views included. This way the click reports
        // the row's current position, not the one the view was first built for.
        viewHolder.item_delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemOnClick != null) {
                    mOnItemOnClick.setOnItemDeleteOnClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        // selectData is treated as epoch milliseconds. Formatting gives a ten-character yyyy-MM-dd
        // string, and substring(5) drops the year and its dash, keeping MM-dd.
        String time = sdr.format(new Long(list.get(position).getSelectData())).substring(5, sdr.format(new Long(list.get(position).getSelectData())).length());
        // The weekday comes from passing the full formatted date back through getWeek.
        String weekStr = getWeek(sdr.format(new Long(list.get(position).getSelectData())));
        // The line reads MM-dd, then the weekday label in full-width brackets, then start-end and
        // the price followed by 元; start, end and price are printed as stored.
        viewHolder.content_tv.setText(time + " （" + weekStr + "） " + list.get(position).getStart() + "-" + list.get(position).getEnd() + " " + list.get(position).getPrice() + "元");
        return view;
    }


    public interface OnItemDeleteOnClick {
        void setOnItemDeleteOnClick(int position);
    }

    /**
     * Parses a yyyy-MM-dd string and returns a short Chinese weekday label. Calendar numbers the
     * days from 1 for Sunday to 7 for Saturday. Each value matches exactly one of the seven
     * checks, so the result holds one label.
     */
    public static String getWeek(String sdate) {
        // 再转换为时间
        String week = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails, the stack trace is printed and the Calendar keeps the current time
            // from getInstance, so the label is today's weekday.
            c.setTime(sdf.parse(sdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 1=星期日 7=星期六，其他类推
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            week += "周天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            week += "周一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            week += "周二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            week += "周三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            week += "周四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            week += "周五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            week += "周六";
        }
        return week;
    }

}

/*
 * Keeps one list reference, set by the constructor or by setList, and answers getCount, getItem
 * and getItemId from it, so a subclass only has to build rows in getView.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类: 子类只写 getView, 数据放在 mAdapterDatas, setList 换数据并刷新
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> mAdapterDatas;

    public BaseListAdapter(List<T> datas) {
        mAdapterDatas = datas;
    }

    public void setList(List<T> datas) {
        mAdapterDatas = datas;
        // The list is taken as given and not copied; notifyDataSetChanged makes the list view ask
        // getCount and getView again for the new data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view shows nothing.
        return mAdapterDatas == null ? 0 : mAdapterDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mAdapterDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so ids change whenever the rows shift.
        return position;
    }
}

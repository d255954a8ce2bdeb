/*
 * Sets a RecyclerView's layout manager for a linear list, a staggered grid or a fixed grid, in two
 * cases also adding an item decoration for dividers or spacing.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.zalrolin.oldpeopleshome.mvvm.home.utils.SpacesItemDecoration;

/**
 * 刷新数据设置
 *
 */

public class RefreshUtils {
    /**
     * 设置RecyclerView纵横向排列
     * @param rv_view 设置组件
     * @param type 纵向:LinearLayoutManager.VERTICAL 横向:LinearLayoutManager.HORIZONTAL
     */
    public static void initList(Context content, RecyclerView rv_view, int type) {
        // type goes straight to setOrientation, which throws for anything but VERTICAL or
        // HORIZONTAL.
        LinearLayoutManager manager = new LinearLayoutManager(content);
        manager.setOrientation(type);
        rv_view.setLayoutManager(manager);
    }

    /**
     * 设置RecyclerView纵向交错网格
     * @param Number 列数
     */
    public static void initGrid(RecyclerView rv_view,int Number) {
        // Number is the span count, and staggered columns let items of different heights pack
        // without aligned rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(Number, StaggeredGridLayoutManager.VERTICAL);
        rv_view.setLayoutManager(layoutManager);
    }

    /**
     * 设置RecyclerView纵横向排列
     * @param rv_view 设置组件
     * @param type 纵向:LinearLayoutManager.VERTICAL 横向:LinearLayoutManager.HORIZONTAL
     * @param Height dp
     */
    public static void initList(Context content, RecyclerView rv_view, int type, int Height, int color) {
        // Height is converted from dp to pixels, and color is a color resource id resolved to a
        // value. addItemDecoration appends, so a second call on the same view adds a second
        // divider.
        rv_view.addItemDecoration(new DividerItemDecoration(content, type, SizeUtils.dp2px(Height), ContextCompat.getColor(content, color)));
        LinearLayoutManager manager = new LinearLayoutManager(content);
        manager.setOrientation(type);
        rv_view.setLayoutManager(manager);
    }

    /**
     * RecyclerView item 距离设置
     * @param rv_view 设置组件
     * @param Number 列数
     * @param Height 距离
     */
    public static void initGridSpacing(Context content, RecyclerView rv_view,int Number,float Height) {
        // Unlike initGrid, this lines rows up. A Number below 1 makes GridLayoutManager throw, and
        // the same Number reaches SpacesItemDecoration so spacing follows the column count.
        GridLayoutManager layoutManager = new GridLayoutManager(content, Number);
        rv_view.addItemDecoration(new SpacesItemDecoration(Number, SizeUtils.dp2px(Height),false));
        rv_view.setLayoutManager(layoutManager);
    }
}

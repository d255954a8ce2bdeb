/*
 * Draws one fixed line chart when the screen opens. Twenty-two hardcoded values become chart
 * entries whose x is the array index, shown as a single filled line on the left y axis with the
 * right axis hidden. All setup happens in onCreate, which sets the data first, styles the data
 * set, axes and legend, then redraws and animates along x. Touch, drag, pinch and double-tap zoom
 * are on, and a marker layout is attached for tapped values. Every lifecycle override brackets its
 * super call with NBS instrumentation calls keyed by the class name.
 */
package com.zalrolin.oldpeopleshome.mvp.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;

import java.util.ArrayList;
import java.util.List;

public class EatActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;

    LineChart mLineChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the measured span covers the whole setup, and
        // activityCreateEndIns closes it as the last statement.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eat);

        mLineChart =  findViewById(R.id.chart);
        // There are twenty-two values, and the loop below makes each index its x, so data_num[4] =
        // 2 becomes the point (4, 2) and the x range runs from 0 to 21.
        float[] data_num = {1, 2, 3, 4,
                2, 3, 4, 5,
                6, 2, 3, 4,
                7, 6, 5, 2,
                3, 4, 4, 3, 2, 1};
        // 创建此图表的数据

        List<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < data_num.length; i++) {yValues.add(new Entry(i,data_num[i]));}
        LineDataSet dataSet = new LineDataSet(yValues, "");
        dataSet.setColors(new int[]{Color.WHITE});
        // LineData keeps this same data set, so the styling calls that follow still reach the
        // chart.
        LineData lineData = new LineData(dataSet);

        dataSet.setCircleRadius(4f);//点的大小
        // Highlighting stays on so taps select a value, but the colour #00000000 has zero alpha,
        // so the highlight line itself is not visible.
        dataSet.setHighLightColor(Color.parseColor("#00000000"));//设置点击交点后显示高亮线的颜色
        dataSet.setHighlightEnabled(true);//是否启用点击高亮线
        dataSet.setDrawCircleHole(false);//设置点充满
        dataSet.setDrawFilled(true);//启用/禁用设置图表填充绘图(线下面的颜色).
        // Alpha is on a 0 to 255 scale, so 50 gives a faint fill under the line.
        dataSet.setFillAlpha(50);

        // The chart library supports drawable fills only from API 18, so older devices get a plain
        // white fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            dataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.step_number_bg));//设置填充区域的渐变效果
        } else {
            dataSet.setFillColor(Color.WHITE);
        }

        mLineChart.setData(lineData);                //必须
        mLineChart.setBackgroundColor(Color.WHITE);                //图表背景
        Description description = new Description();
        //用于描述图标的描述，位置在右下角，想去掉它就Description的Text设为空即可
        description.setText("");
        description.setTextColor(Color.RED);
        mLineChart.setDescription(description);
        mLineChart.setNoDataText("暂无数据");

        mLineChart.setDrawGridBackground(false);
        mLineChart.setGridBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mLineChart.setDrawBorders(true);
        mLineChart.setBorderColor(ContextCompat.getColor(this, R.color.white));
        mLineChart.setBorderWidth(2f);

        // Value labels are drawn only while the entry count is below this limit times the x zoom.
        // At normal scale 22 is not below 14, but at a zoom of 2 it is below 28, so labels appear
        // once the user zooms in.
        mLineChart.setMaxVisibleValueCount(14);

        mLineChart.setTouchEnabled(true); // 设置是否可以触摸
        mLineChart.setDragEnabled(true);// 是否可以拖拽
        mLineChart.setScaleEnabled(true);// 是否可以缩放
        mLineChart.setScaleXEnabled(true);
        mLineChart.setScaleYEnabled(true);
        mLineChart.setPinchZoom(true);
        mLineChart.setDoubleTapToZoomEnabled(true);
        //控制手势减速
        mLineChart.setDragDecelerationEnabled(true);
        // Friction near 1 lets a flung drag glide longer before it stops, and lower values stop it
        // sooner.
        mLineChart.setDragDecelerationFrictionCoef(0.9f);//减速摩擦系数

        //事件监听
        mLineChart.setOnChartGestureListener(new OnChartGestureListener() {

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
        //点击事件监听
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
        //x轴
        XAxis xAxis = mLineChart.getXAxis();
        //左y轴
        YAxis axisLeft = mLineChart.getAxisLeft();
        //右侧y轴
        YAxis axisRight = mLineChart.getAxisRight();

        //y轴右边无
        axisRight.setEnabled(false);
        //x轴
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);

        // Clearing any fixed limits lets the x range follow the data, which is 0 to 21 here.
        xAxis.resetAxisMaximum();
        xAxis.resetAxisMinimum();
        //Y轴底端
        axisLeft.setSpaceBottom(10f);
        //y轴左部分
        axisLeft.setLabelCount(0, true);
        // The label count of 0 set just above is raised to the library minimum of 2, and forcing
        // it puts those labels at the bottom and top of the y range.
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // A granularity of 1 keeps x labels on whole indices, so zooming in does not produce
        // labels between points.
        xAxis.setGranularity(1f); // x轴刻度间隔为1

        axisLeft.setGranularity(1f); // y轴刻度间隔为1


        axisLeft.setGranularityEnabled(true);     //防止标签重复

        axisLeft.setTextColor(Color.WHITE);   //y轴标签颜色
        axisLeft.setTextSize(10f);                               //y轴标签字体大小
        axisLeft.setTypeface(null);                   //y轴标签字体
        axisLeft.setAxisLineColor(Color.parseColor("#dcdcdc"));
        xAxis.setAxisLineColor(Color.parseColor("#dcdcdc"));
        axisLeft.setAxisLineWidth(3);

        xAxis.setAxisLineWidth(2);

        axisLeft.enableGridDashedLine(20f,10f,1f);  //y轴网格虚线

        // x轴label
        xAxis.setLabelRotationAngle(0f);              //x轴标签角度
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴标签位置
        // The line is scaled against the left axis, the only y axis left enabled.
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        axisLeft.setDrawZeroLine(false);  //不绘制y轴零线
        // The width and colour of the zero line take effect only if drawing it is turned back on.
        axisLeft.setZeroLineWidth(10f);                                  //零线宽度
        axisLeft.setZeroLineColor(Color.BLUE);                            //零线颜色

        xAxis.setValueFormatter(new IAxisValueFormatter() {                      //设置轴线的显示
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A float joined to the unit keeps its decimal, so index 3 is labelled "3.0℃".
                return value+"℃";
            }
        });

        //图例
        Legend l = mLineChart.getLegend();
        l.setEnabled(true);

        //text字体
        l.setTextColor(Color.parseColor("#98a6ee"));  //图例文字颜色
        l.setTextSize(12f);                                     //图例文字大小
        l.setTypeface(null);                        //图例文字字体
        // Word wrap is set again further down to true, and that later call is the one that holds.
        l.setWordWrapEnabled(false);

        l.setMaxSizePercent(1f);//图例占图标总大小
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);//图例的位置  在图表上方居中

        l.setForm(Legend.LegendForm.CIRCLE);//圆形点
        l.setFormSize(8f);                                               //图例线的长及点的大小
        l.setXEntrySpace(6f);                                           // 与下一个点的间距
        l.setYEntrySpace(0f);                                           // 线与线的间距
        l.setFormToTextSpace(5f);                                       // 点与文字的距离
        l.setWordWrapEnabled(true);                        //多于一行的形式

        // Redraws with the settings above, and animateX then reveals the entries from left to
        // right over 3000 ms, starting slowly under the ease-in quad curve.
        mLineChart.invalidate();
        mLineChart.setLogEnabled(false);  //不打印日志输出
        mLineChart.animateX(3000, Easing.EasingOption.EaseInQuad);

        // A marker appears at a highlighted value, and this one gets its layout plus the "温度:"
        // prefix and "℃" unit.
        mLineChart.setMarker(new ChartMarkerView(this, R.layout.item_chart_indicator, "温度:", "℃"));
        // With auto scale off, the y range stays fixed while the chart is dragged instead of
        // fitting the visible points.
        mLineChart.setAutoScaleMinMaxEnabled(false);
        mLineChart.setKeepPositionOnRotation(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation, then keeps the default key handling by
        // returning the super result.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        // The begin and end calls sit on either side of super, so the recorded restart span covers
        // the framework's work.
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
        // Start and stop are reported to the application state monitor before the framework
        // handles them, and only start also closes a span afterwards.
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

/*
 * A GridView that measures itself tall enough for every row and then draws grey cell borders over
 * its children. onMeasure swaps the height limit for a very large AT_MOST bound, so the grid
 * reports its full content height. dispatchDraw first lets the children draw, then works out the
 * column count from the first child's width and strokes the edges each cell needs based on its
 * position in the grid.
 */
package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyPayGridView extends GridView {
    public MyPayGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyPayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPayGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec of Integer.MAX_VALUE >> 2 gives GridView more room than any row set
        // needs, so every row is measured and the view reports its full height; the shift keeps
        // the value out of the two high bits that MeasureSpec uses for the mode.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Draws no borders when there are no children, and otherwise requires the first child to
        // have nonzero width. The column count assumes every cell
        // matches the first child's width.
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        // For example, a 300px-wide grid with a 100px first child gives 3 columns.
        int columnNum = getWidth() / child.getWidth(); // 每行的列数
        int chindCount = getChildCount(); // 子view的数量

        // 创建画笔
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < chindCount; i++) {
            View child2 = getChildAt(i);
            // A top line is drawn only for the first three children.
            if (i < 3) {  // 第一排的上边线
                canvas.drawLine(child2.getLeft(), child2.getTop(), child2.getRight(), child2.getTop(), paint);
            }
            // With 3 columns this matches indices 0, 3, 6 and so on, the first cell of each row.
            if (i % columnNum == 0) {   // 每排的第一个的左边线
                canvas.drawLine(child2.getLeft(), child2.getTop(), child2.getLeft(), child2.getBottom(), paint);
            }
            // With 3 columns this matches indices 2, 5, 8 and so on, the last cell of each row.
            if ((i + 1) % columnNum == 0) {   // 每排的最后一个
                canvas.drawLine(child2.getLeft(), child2.getBottom(), child2.getRight(), child2.getBottom(), paint);  // 每排的下边线
                canvas.drawLine(child2.getRight(), child2.getTop(), child2.getRight(), child2.getBottom(), paint);    // 每排最后一个的右边线
            }else if ((i + 1) > (chindCount - (chindCount % columnNum))) {
                canvas.drawLine(child2.getRight(), child2.getTop(), child2.getRight(), child2.getBottom(), paint); // 最后一排的右边线
                canvas.drawLine(child2.getLeft(), child2.getBottom(), child2.getRight(), child2.getBottom(), paint); // 最后一排的下边线
            }else {
                // Interior cells draw only their right and bottom edges, so an edge shared with
                // the next cell is not drawn twice.
                canvas.drawLine(child2.getRight(), child2.getTop(), child2.getRight(), child2.getBottom(), paint);    // 右边线
                canvas.drawLine(child2.getLeft(), child2.getBottom(), child2.getRight(), child2.getBottom(), paint); // 下边线

            }
        }
    }
}

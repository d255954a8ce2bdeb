/*
 * Pins the main button to a corner and places every other child on a circle of fixed radius around
 * the button's centre. Open state lives only in show_OPEN and the items' visibility, which
 * setShow_OPEN keeps in step. Click wiring happens once, in onFinishInflate, so the children must
 * come from inflation. Children added later get no listener and no initial hiding. onLayout
 * recomputes every position on each pass, so setPosition only has to request a new layout.
 */
package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Satellite menu: the first child is the main button, sitting in the corner chosen by
 * setPosition; the other children are the menu items, laid on a quarter circle around it and shown
 * only while the menu is open. Tapping the main button opens or closes the menu; tapping item n
 * (1 for the second child) reports (view, n).
 */
public class SateliteMenu extends ViewGroup implements View.OnClickListener {

    public enum Position {
        POS_LEFT_TOP, POS_LEFT_BOTTOM, POS_RIGHT_TOP, POS_RIGHT_BOTTOM
    }

    public interface onMenuItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Bottom-right until setPosition changes it.
     */
    private Position position = Position.POS_RIGHT_BOTTOM;
    /**
     * Distance in pixels (100 dp) from the main button's centre to each item's centre.
     */
    private final int radius;
    private boolean show_OPEN;
    private onMenuItemClickListener onMenuItemClickListener;

    public SateliteMenu(Context context) {
        this(context, null);
    }

    public SateliteMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = (int) (100 * context.getResources().getDisplayMetrics().density);
    }

    public void setPosition(Position position) {
        this.position = position;
        requestLayout();
    }

    public void setOnMenuItemClickListener(onMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public boolean isShow_OPEN() {
        return show_OPEN;
    }

    /**
     * Only children from index 1 on change visibility; the main button always stays visible. GONE
     * items still get a position in onLayout.
     */
    public void setShow_OPEN(boolean open) {
        show_OPEN = open;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The main button gets this listener too; onClick tells it apart by index.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        // The menu starts closed after inflation.
        setShow_OPEN(false);
    }

    @Override
    public void onClick(View v) {
        // indexOfChild gives -1 for a view that is not a child, and the index > 0 check ignores
        // it.
        int index = indexOfChild(v);
        if (index == 0) {
            setShow_OPEN(!show_OPEN);
        } else if (index > 0 && onMenuItemClickListener != null) {
            onMenuItemClickListener.onItemClick(v, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured here, because onLayout sizes them from their measured width
        // and height.
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        boolean right = position == Position.POS_RIGHT_TOP || position == Position.POS_RIGHT_BOTTOM;
        boolean bottom = position == Position.POS_LEFT_BOTTOM || position == Position.POS_RIGHT_BOTTOM;
        View main = getChildAt(0);
        int mw = main.getMeasuredWidth();
        int mh = main.getMeasuredHeight();
        // The main button sits flush against the padding of the chosen corner.
        int mainLeft = right ? getWidth() - getPaddingRight() - mw : getPaddingLeft();
        int mainTop = bottom ? getHeight() - getPaddingBottom() - mh : getPaddingTop();
        main.layout(mainLeft, mainTop, mainLeft + mw, mainTop + mh);
        float cx = mainLeft + mw / 2f;
        float cy = mainTop + mh / 2f;
        int items = getChildCount() - 1;
        for (int i = 1; i <= items; i++) {
            View child = getChildAt(i);
            // Items spread evenly over the quarter turn away from the corner.
            double angle = items == 1 ? Math.PI / 4 : Math.PI / 2 / (items - 1) * (i - 1);
            // Angle 0 puts an item straight above or below the main button and π/2 straight beside
            // it. The sign flips point the arc away from the corner, so bottom-right sends items
            // up and to the left.
            float x = (float) (radius * Math.sin(angle)) * (right ? -1 : 1);
            float y = (float) (radius * Math.cos(angle)) * (bottom ? -1 : 1);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Each item is centred on its point on the arc.
            int left = (int) (cx + x - cw / 2f);
            int top = (int) (cy + y - ch / 2f);
            child.layout(left, top, left + cw, top + ch);
        }
    }
}

/*
 * Builder gathers the listener and header height, and build passes both to the private
 * constructor. getItemOffsets reserves the header gap during layout. onDrawOver then paints
 * headers over the children: one at each visible group start, plus one for the top child's group.
 * Header views come from the listener once per group name and are measured again only when their
 * size no longer matches.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Group headers for a list: the first row of each group (rows whose getGroupName is equal belong
 * together) gets groupHeight of space above it, filled with the listener's group view. The header
 * of the group at the top stays pinned until the next group's header pushes it out.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    private final int groupHeight;
    /**
     * Keyed by name, so every group sharing a name shares the view built for the first position
     * seen.
     */
    private final Map<String, View> groupViews = new HashMap<>();

    private SectionDecoration(Builder builder) {
        this.listener = builder.listener;
        this.groupHeight = builder.groupHeight;
    }

    /**
     * NO_POSITION and other negative positions give null without asking the listener, and null
     * means no header.
     */
    private String groupName(int position) {
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        return !TextUtils.equals(groupName(position - 1), groupName(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && groupName(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = groupName(position);
            // The top child always gets its group's header, even mid-group, and that is the pinned
            // one. Other children get a header only at a group start.
            if (name == null || (i != 0 && !isFirstInGroup(position))) {
                continue;
            }
            // Example with groupHeight 60: a top child at top -20 gives bottom 60, so the header
            // sits at 0..60. A group start at top 200 gives a header at 140..200, inside its
            // reserved gap.
            int bottom = Math.max(groupHeight, child.getTop());
            // The next group's header pushes this one up as it arrives.
            if (i == 0 && position + 1 < state.getItemCount() && !TextUtils.equals(name, groupName(position + 1))
                    && child.getBottom() < bottom) {
                // Example with groupHeight 60, where the top child is the last of its group and
                // ends at 45: the header is drawn at -15..45.
                bottom = child.getBottom();
            }
            View groupView = groupView(position, name, right - left);
            if (groupView == null) {
                continue;
            }
            c.save();
            c.translate(left, bottom - groupHeight);
            groupView.draw(c);
            c.restore();
        }
    }

    /**
     * A null view from the listener is not cached, so the listener is asked again on the next
     * draw.
     */
    private View groupView(int position, String name, int width) {
        View view = groupViews.get(name);
        if (view == null) {
            view = listener.getGroupView(position);
            if (view == null) {
                return null;
            }
            groupViews.put(name, view);
        }
        if (view.getWidth() != width || view.getHeight() != groupHeight) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, groupHeight);
        }
        return view;
    }

    public static class Builder {
        private final PowerGroupListener listener;
        private int groupHeight;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        public static Builder init(Context context, PowerGroupListener listener) {
            return new Builder(listener);
        }

        /**
         * If this is never called, groupHeight stays 0, so no gap is reserved and headers are
         * drawn zero high.
         */
        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public SectionDecoration build() {
            return new SectionDecoration(this);
        }
    }
}

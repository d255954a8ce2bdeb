package com.zalrolin.oldpeopleshome.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Auto play for a list of videos. When the list comes to rest, the first visible player (the view
 * with playId in a row) whose middle lies between rangeTop and rangeBottom on screen starts
 * playing. When the playing row scrolls out of the visible rows, it is released.
 */
public class ScrollCalculatorHelper {
    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private int firstVisible = -1;
    private int lastVisible = -1;
    private int visibleCount;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        if (firstVisible == firstVisibleItem && lastVisible == lastVisibleItem) {
            return;
        }
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        visibleCount = visibleItemCount;
        GSYVideoManager manager = GSYVideoManager.instance();
        int position = manager.getPlayPosition();
        if (manager.listener() != null && position >= 0 && (position < firstVisible || position > lastVisible)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int[] screenPosition = new int[2];
        // visibleCount is last minus first, so the rows on screen are 0..visibleCount.
        for (int i = 0; i <= visibleCount && i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            View found = child == null ? null : child.findViewById(playId);
            if (!(found instanceof GSYBaseVideoPlayer) || found.getVisibility() != View.VISIBLE) {
                continue;
            }
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) found;
            player.getLocationOnScreen(screenPosition);
            int middle = screenPosition[1] + player.getHeight() / 2;
            if (middle >= rangeTop && middle <= rangeBottom) {
                if (GSYVideoManager.instance().listener() != player
                        || player.getCurrentState() != GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
                    player.startPlayLogic();
                }
                return;
            }
        }
    }
}

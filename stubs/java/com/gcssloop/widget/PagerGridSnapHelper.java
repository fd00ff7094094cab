// Stand-in for pager-layoutmanager (com.gcssloop.widget:pager-layoutmanager), written from the app's calls.
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Makes a RecyclerView laid out by PagerGridLayoutManager stop on whole pages: a fling moves one
 * page in its direction, a drag settles on the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[2];
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.getPosition(targetView) / manager.getOnePageSize();
        int[] offset = manager.getPageOffset(page);
        return new int[]{offset[0] - manager.computeHorizontalScrollOffset(null),
                offset[1] - manager.computeVerticalScrollOffset(null)};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.getCurrentPage();
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (manager.getPosition(child) / manager.getOnePageSize() == page) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.getOrientation() == PagerGridLayoutManager.VERTICAL ? velocityY : velocityX;
        int offset = manager.getOrientation() == PagerGridLayoutManager.VERTICAL
                ? manager.computeVerticalScrollOffset(null) : manager.computeHorizontalScrollOffset(null);
        int pageSize = manager.getOrientation() == PagerGridLayoutManager.VERTICAL
                ? manager.computeVerticalScrollExtent(null) : manager.computeHorizontalScrollExtent(null);
        if (pageSize <= 0 || manager.getTotalPageCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int page = offset / pageSize;
        // In this stub any positive velocity moves one page on, while the library first compares
        // the velocity with a fling threshold set through its PagerConfig.
        if (velocity > 0) {
            page++;
        }
        page = Math.max(0, Math.min(page, manager.getTotalPageCount() - 1));
        return page * manager.getOnePageSize();
    }
}

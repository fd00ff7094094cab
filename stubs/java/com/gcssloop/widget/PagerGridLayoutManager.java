// Stand-in for pager-layoutmanager (com.gcssloop.widget:pager-layoutmanager), written from the app's calls.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out in pages of rows x columns, each page as large as the RecyclerView, the pages
 * following each other horizontally or vertically. Reports the page count and the selected page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOnePageSize;
    private final int mOrientation;
    private int mOffsetX;
    private int mOffsetY;
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;
    private PageListener mPageListener;
    private RecyclerView mRecyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOnePageSize = rows * columns;
        mOrientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    /**
     * Scrolls smoothly to the page after the current one, if there is one.
     */
    public void smoothNextPage() {
        int target = Math.min(getCurrentPage() + 1, Math.max(getTotalPageCount() - 1, 0));
        if (mRecyclerView != null) {
            int[] offset = getPageOffset(target);
            mRecyclerView.smoothScrollBy(offset[0] - mOffsetX, offset[1] - mOffsetY);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mRecyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = 0;
            mOffsetY = 0;
            setPageCount(0);
            setPageIndex(0);
            return;
        }
        int[] last = getPageOffset(getTotalPageCount() - 1);
        mOffsetX = Math.min(mOffsetX, last[0]);
        mOffsetY = Math.min(mOffsetY, last[1]);
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        setPageCount(getTotalPageCount());
        setPageIndex(getCurrentPage());
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = getPageOffset(Math.max(getTotalPageCount() - 1, 0))[0];
        int moved = Math.max(-mOffsetX, Math.min(dx, max - mOffsetX));
        mOffsetX += moved;
        fill(recycler);
        return moved;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = getPageOffset(Math.max(getTotalPageCount() - 1, 0))[1];
        int moved = Math.max(-mOffsetY, Math.min(dy, max - mOffsetY));
        mOffsetY += moved;
        fill(recycler);
        return moved;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            setPageIndex(getCurrentPage());
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getPageOffset(targetPosition / mOnePageSize);
        return new PointF(Math.signum(offset[0] - mOffsetX), Math.signum(offset[1] - mOffsetY));
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getPageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? getTotalPageCount() * getPageWidth() : getPageWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOffsetY;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getPageHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mOrientation == VERTICAL ? getTotalPageCount() * getPageHeight() : getPageHeight();
    }

    /**
     * Scroll offsets (x, y) at which the given page fills the view.
     */
    int[] getPageOffset(int page) {
        if (mOrientation == VERTICAL) {
            return new int[]{0, page * getPageHeight()};
        }
        return new int[]{page * getPageWidth(), 0};
    }

    /**
     * Page that covers most of the view at the current scroll offset.
     */
    int getCurrentPage() {
        int size = mOrientation == VERTICAL ? getPageHeight() : getPageWidth();
        int offset = mOrientation == VERTICAL ? mOffsetY : mOffsetX;
        if (size <= 0) {
            return 0;
        }
        return Math.min((offset + size / 2) / size, Math.max(getTotalPageCount() - 1, 0));
    }

    int getOnePageSize() {
        return mOnePageSize;
    }

    int getOrientation() {
        return mOrientation;
    }

    int getTotalPageCount() {
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Keeps the items of the pages that are in view (and always those of the current page) and
     * places them at the current scroll offset.
     */
    private void fill(RecyclerView.Recycler recycler) {
        int pageWidth = getPageWidth();
        int pageHeight = getPageHeight();
        int itemWidth = pageWidth / mColumns;
        int itemHeight = pageHeight / mRows;
        int pageSize = mOrientation == VERTICAL ? pageHeight : pageWidth;
        int offset = mOrientation == VERTICAL ? mOffsetY : mOffsetX;
        int firstPage = pageSize > 0 ? offset / pageSize : 0;
        int lastPage = pageSize > 0 ? (offset + pageSize - 1) / pageSize : 0;
        int first = firstPage * mOnePageSize;
        int last = Math.min((lastPage + 1) * mOnePageSize, getItemCount()) - 1;

        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position < first || position > last) {
                removeAndRecycleView(child, recycler);
            }
        }
        Rect insets = new Rect();
        for (int position = first; position <= last; position++) {
            View child = findViewByPosition(position);
            if (child == null) {
                child = recycler.getViewForPosition(position);
                addView(child);
            }
            calculateItemDecorationsForChild(child, insets);
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, itemWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, itemHeight - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
            int page = position / mOnePageSize;
            int index = position % mOnePageSize;
            int row = index / mColumns;
            int column = index % mColumns;
            int left = getPaddingLeft() + column * itemWidth - mOffsetX;
            int top = getPaddingTop() + row * itemHeight - mOffsetY;
            if (mOrientation == VERTICAL) {
                top += page * pageHeight;
            } else {
                left += page * pageWidth;
            }
            layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
        }
    }

    private void setPageCount(int pageCount) {
        if (pageCount != mLastPageCount) {
            mLastPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
    }

    private void setPageIndex(int pageIndex) {
        if (pageIndex != mLastPageIndex) {
            mLastPageIndex = pageIndex;
            if (mPageListener != null) {
                mPageListener.onPageSelect(pageIndex);
            }
        }
    }
}

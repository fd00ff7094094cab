// Stand-in for EasyRefreshLayout (com.github.anzaizai:EasyRefreshLayout), written from the app's calls.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds one content view. Pulling down when the content is at its top starts a refresh, pulling up
 * when it is at its end starts a load-more; a line of text shows each until it is completed.
 */
public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int triggerDistance;
    private EasyEvent easyEvent;
    private LoadModel loadMoreModel = LoadModel.COMMON_MODEL;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int drag = DRAG_NONE;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = dp(50);
        headerView = makeTip("正在刷新...", Gravity.TOP);
        footerView = makeTip("正在加载...", Gravity.BOTTOM);
    }

    public void addEasyEvent(EasyEvent event) {
        easyEvent = event;
    }

    public void setLoadMoreModel(LoadModel loadMoreModel) {
        this.loadMoreModel = loadMoreModel;
    }

    public void refreshComplete() {
        refreshing = false;
        headerView.setVisibility(GONE);
        moveContent(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footerView.setVisibility(GONE);
        moveContent(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                drag = dragFor(ev.getY() - downY);
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    drag = dragFor(dy);
                }
                if (drag == DRAG_DOWN) {
                    moveContent(Math.max(0, dy / 2));
                } else if (drag == DRAG_UP) {
                    moveContent(Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int done = drag;
                drag = DRAG_NONE;
                moveContent(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (done == DRAG_DOWN && dy / 2 >= triggerDistance) {
                        startRefresh();
                    } else if (done == DRAG_UP && -dy / 2 >= triggerDistance) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private int dragFor(float dy) {
        View content = getContent();
        if (content == null) {
            return DRAG_NONE;
        }
        if (!refreshing && dy > touchSlop && !content.canScrollVertically(-1)) {
            return DRAG_DOWN;
        }
        if (!loadingMore && loadMoreModel != LoadModel.NONE && dy < -touchSlop && !content.canScrollVertically(1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    private void startRefresh() {
        refreshing = true;
        headerView.setVisibility(VISIBLE);
        moveContent(triggerDistance);
        if (easyEvent != null) {
            easyEvent.onRefreshing();
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        footerView.setVisibility(VISIBLE);
        moveContent(-triggerDistance);
        if (easyEvent != null) {
            easyEvent.onLoadMore();
        }
    }

    private void moveContent(float offset) {
        View content = getContent();
        if (content != null) {
            if (offset == 0 && refreshing) {
                offset = triggerDistance;
            } else if (offset == 0 && loadingMore) {
                offset = -triggerDistance;
            }
            content.setTranslationY(offset);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private TextView makeTip(String text, int gravity) {
        TextView tip = new TextView(getContext());
        tip.setText(text);
        tip.setGravity(Gravity.CENTER);
        tip.setVisibility(GONE);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, gravity));
        return tip;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

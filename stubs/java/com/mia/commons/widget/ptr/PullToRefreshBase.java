/*
 * Stand-in for PullToRefreshBase of the com.mia.commons library, which no registry here serves:
 * androidx SwipeRefreshLayout gives the pull gesture around the refreshable view.
 */
package com.mia.commons.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {
    private final T mRefreshableView;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshBase refreshBase);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setPtrEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(() -> listener.onRefresh(this));
    }

    public void refreshComplete() {
        setRefreshing(false);
    }
}

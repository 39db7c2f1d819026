/* Stand-in for the com.mia.commons pull-to-refresh base (not served), on androidx SwipeRefreshLayout. */
package com.mia.commons.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {
    private final T mRefreshableView;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshBase refreshBase);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        mRefreshableView = refreshableView;
        addView(refreshableView);
    }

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

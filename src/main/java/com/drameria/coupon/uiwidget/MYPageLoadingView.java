/*
 * A progress bar that trades visibility with a content view: showLoading hides the content and
 * showContent hides the bar. setContentView must therefore be called before either.
 */
package com.drameria.coupon.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class MYPageLoadingView extends ProgressBar {
    private View mContentView;

    public MYPageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        mContentView.setVisibility(GONE);
    }

    public void showContent() {
        setVisibility(GONE);
        mContentView.setVisibility(VISIBLE);
    }

    public void setOnErrorRefreshClickListener(OnErrorRefreshClickListener listener) {
        // Replaces any earlier click listener, making the whole bar the tap target for retrying.
        setOnClickListener(v -> listener.onErrorRefreshClick());
    }

    public interface OnErrorRefreshClickListener {
        void onErrorRefreshClick();
    }
}

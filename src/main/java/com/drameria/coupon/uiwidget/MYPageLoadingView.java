package com.drameria.coupon.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Covers its content view with a loading indicator until showContent(). A tap asks the listener
 * to load again.
 */
public class MYPageLoadingView extends FrameLayout {
    private View mContentView;

    public MYPageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        setOnClickListener(v -> listener.onErrorRefreshClick());
    }

    public interface OnErrorRefreshClickListener {
        void onErrorRefreshClick();
    }
}

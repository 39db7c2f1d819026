/*
 * Draws a horizontal scroll indicator: a fixed-size rounded track with a thumb whose width matches
 * the share of items that are visible. fillData sets the thumb width and the total scroll distance
 * in pixels. setScrollX is then fed scroll deltas, which it adds up, clamps to 0..range, turns
 * into a thumb offset and redraws. fillData must run before deltas give a meaningful position.
 */
package com.drameria.coupon.module.hometab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drameria.coupon.R;
import com.mia.commons.utils.UIUtils;

public class GrouponHorizontalScrollBar extends View {
    private int mWidth;
    private int mHeight;
    private int mBgColor;
    private int mRoundRadius;
    private int mThumbColor;
    private RectF mBgRect;
    private RectF mThumbRect;
    private Paint mBgPaint;
    private Paint mThumbPaint;

    /**
     * Running total of the deltas passed to setScrollX, in pixels.
     */
    private float mScrollX;

    public GrouponHorizontalScrollBar(Context context) {
        this(context, null);
    }

    public GrouponHorizontalScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GrouponHorizontalScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GrouponHorizontalScrollBar);
        // Only attributes actually set in the layout are looped over, so any attribute left out
        // keeps its field at 0.
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.GrouponHorizontalScrollBar_hsb_width:
                    mWidth = a.getDimensionPixelOffset(attr, UIUtils.dp2px(15));
                    break;
                case R.styleable.GrouponHorizontalScrollBar_hsb_height:
                    mHeight = a.getDimensionPixelOffset(attr, UIUtils.dp2px(2));
                    break;
                case R.styleable.GrouponHorizontalScrollBar_hsb_round_radius:
                    mRoundRadius = a.getDimensionPixelOffset(attr, 1);
                    break;
                case R.styleable.GrouponHorizontalScrollBar_hsb_track_color:
                    mBgColor = a.getColor(attr, 0xFFE0E0E0);
                    break;
                case R.styleable.GrouponHorizontalScrollBar_hsb_thumb_color:
                    mThumbColor = a.getColor(attr, 0xFFFF4A4A);
                    break;
            }
        }
        a.recycle();
        initView();
    }

    private void initView() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.FILL);

        mThumbPaint = new Paint();
        mThumbPaint.setColor(mThumbColor);
        mThumbPaint.setStyle(Paint.Style.FILL);

        // The track is anchored at the top-left with the configured size. The thumb stays empty
        // until fillData or setScrollX computes it.
        mBgRect = new RectF(0, 0, mWidth, mHeight);
        mThumbRect = new RectF(0, 0, 0, 0);
    }

    @Override
    public void setScrollX(int value) {
        mScrollX += value;
        if (mScrollX < 0) {
            mScrollX = 0;
        } else if (mScrollX > mTotalScrollRange) {
            mScrollX = mTotalScrollRange;
        }

        computeScrollPosition();

        invalidate();
    }

    private void computeScrollPosition() {
        // A zero range gives rate 0, which avoids a division by zero before fillData has run.
        float rate = mTotalScrollRange == 0 ? 0 : mScrollX / mTotalScrollRange;
        // The thumb travels over the track width minus its own width. Example: track 60, thumb 20
        // and rate 0.5 give left 20 and right 40.
        float left = rate * (mWidth - mThumbWidth);
        float right = left + mThumbWidth;
        mThumbRect.set(left, 0, right, mHeight);
    }

    private float mThumbWidth;
    private int mTotalScrollRange;

    public void fillData(int itemCount, int totalItemCount) {
        // The thumb width is the visible share of the track. For example, 3 of 12 items on a 60 px
        // track gives a 15 px thumb; the 0f forces float division.
        mThumbWidth = mWidth * (itemCount / (totalItemCount + 0f));
        // Uses integer arithmetic: screen width divided by visible items, times the hidden items.
        // For example, 1080 / 3 * (12 - 3) = 3240. itemCount must be positive.
        mTotalScrollRange = UIUtils.getScreenWidth() / itemCount * (totalItemCount - itemCount);
        // A zero delta leaves the offset alone but clamps it to the new range and recomputes the
        // thumb.
        setScrollX(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is drawn first, so the thumb paints over it.
        canvas.drawRoundRect(mBgRect, mRoundRadius, mRoundRadius, mBgPaint);
        canvas.drawRoundRect(mThumbRect, mRoundRadius, mRoundRadius, mThumbPaint);
    }
}

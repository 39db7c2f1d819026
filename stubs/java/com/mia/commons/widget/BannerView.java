/* Stand-in for the com.mia.commons banner carousel (not served): an androidx ViewPager with dots. */
package com.mia.commons.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mia.commons.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends ViewPager {
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mUrls = new ArrayList<>();
    private ItemAdapter mItemAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlay;
    private boolean mLoopSlide;
    private int mDotColor;
    private int mSelectedDotColor;
    private float mAspectRatio;
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int next = getCurrentItem() + 1;
            if (next < mUrls.size() || mLoopSlide) {
                setCurrentItem(next < mUrls.size() ? next : 0);
                postDelayed(this, 3000);
            }
        }
    };

    public interface ItemAdapter {
        View getItem(Context context, String url, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemAdapter(ItemAdapter itemAdapter) {
        mItemAdapter = itemAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setLoopSlide(boolean loopSlide) {
        mLoopSlide = loopSlide;
    }

    public void setIndicatorDotColor(int normalColor, int selectedColor) {
        mDotColor = normalColor;
        mSelectedDotColor = selectedColor;
    }

    public void setContentAspectRatio(float widthOverHeight) {
        mAspectRatio = widthOverHeight;
        requestLayout();
    }

    public void setData(List<String> urls) {
        mUrls = urls == null ? new ArrayList<>() : urls;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mItemAdapter.getItem(getContext(), mUrls.get(position), position);
                page.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(mTurnPage);
        if (mAutoPlay) {
            postDelayed(mTurnPage, 3000);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio > 0) {
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) / mAspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int radius = UIUtils.dp2px(3);
        for (int i = 0; i < mUrls.size(); i++) {
            mDotPaint.setColor(i == getCurrentItem() ? mSelectedDotColor : mDotColor);
            canvas.drawCircle(getScrollX() + getWidth() / 2f + (4 * i - 2 * mUrls.size() + 2) * radius,
                    getHeight() - 3 * radius, radius, mDotPaint);
        }
    }
}

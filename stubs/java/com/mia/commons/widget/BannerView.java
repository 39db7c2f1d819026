/*
 * Stand-in for BannerView of the com.mia.commons library, which no registry here serves: a
 * carousel of one page per image url on an androidx ViewPager, with indicator dots, turning on a
 * timer.
 */
package com.mia.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mia.commons.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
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
            int next = mPager.getCurrentItem() + 1;
            if (next < mUrls.size() || mLoopSlide) {
                mPager.setCurrentItem(next < mUrls.size() ? next : 0);
                postDelayed(this, AUTO_PLAY_INTERVAL);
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
        mPager = new ViewPager(context);
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mIndicator = new LinearLayout(context);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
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
        updateDots();
    }

    /** Width over height: the height follows the measured width. */
    public void setContentAspectRatio(float ratio) {
        mAspectRatio = ratio;
        requestLayout();
    }

    public void setData(List<String> urls) {
        mUrls = urls == null ? new ArrayList<>() : urls;
        mPager.setAdapter(new PagerAdapter() {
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
                page.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.removeAllViews();
        for (int i = 0; i < mUrls.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dp2px(6), UIUtils.dp2px(6));
            params.setMargins(UIUtils.dp2px(3), 0, UIUtils.dp2px(3), UIUtils.dp2px(6));
            mIndicator.addView(new View(getContext()), params);
        }
        updateDots();
        removeCallbacks(mTurnPage);
        if (mAutoPlay) {
            postDelayed(mTurnPage, AUTO_PLAY_INTERVAL);
        }
    }

    private void updateDots() {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setBackgroundColor(i == mPager.getCurrentItem() ? mSelectedDotColor : mDotColor);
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
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }
}

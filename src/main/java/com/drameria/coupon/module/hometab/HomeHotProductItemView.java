package com.drameria.coupon.module.hometab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drameria.coupon.R;
import com.drameria.coupon.model.home.MYProductInfo;
import com.mia.commons.utils.UIUtils;

/**
 * One product of the home list: its image over a placeholder colour, its title and price.
 */
public class HomeHotProductItemView extends LinearLayout {
    private final ImageView mImageView;
    private final TextView mTitleView;
    private final TextView mPriceView;

    public HomeHotProductItemView(Context context) {
        this(context, null);
    }

    public HomeHotProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setBackgroundColor(0xFFE0E0E0);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, UIUtils.dp2px(100), UIUtils.dp2px(100));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(UIUtils.dp2px(8), 0, UIUtils.dp2px(8), 0);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(0xFF333333);
        mPriceView = new TextView(context);
        mPriceView.setTextColor(getResources().getColor(R.color.app_color));
        texts.addView(mTitleView);
        texts.addView(mPriceView);
        addView(texts);
    }

    public void setData(MYProductInfo info) {
        mTitleView.setText(info.title);
        mPriceView.setText("¥" + info.price);
        Glide.with(this).load(info.imageUrl).into(mImageView);
    }
}

/*
 * A product cell built in code rather than from XML. It holds a fixed-size image, a title and a
 * price, laid out in the LinearLayout's orientation, and setData fills them from one product.
 */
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

public class HomeHotProductItemView extends LinearLayout {
    private final ImageView mImageView;
    private final TextView mTitleView;
    private final TextView mPriceView;

    public HomeHotProductItemView(Context context) {
        // Delegates so both constructors build the same three children.
        this(context, null);
    }

    public HomeHotProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setBackgroundColor(0xFFE0E0E0);
        // The image is fixed at 100 dp square, converted to pixels for the current display
        // density.
        addView(mImageView, UIUtils.dp2px(100), UIUtils.dp2px(100));
        mTitleView = new TextView(context);
        addView(mTitleView);
        mPriceView = new TextView(context);
        mPriceView.setTextColor(getResources().getColor(R.color.app_color));
        addView(mPriceView);
    }

    public void setData(MYProductInfo info) {
        mTitleView.setText(info.title);
        // The price is shown after a space and a yuan sign, and is concatenated as given, with no
        // formatting.
        mPriceView.setText(" ¥" + info.price);
        // Glide's into() replaces any earlier request on the same ImageView, so a reused cell does
        // not end up showing a previous product's image.
        Glide.with(this).load(info.imageUrl).into(mImageView);
    }
}

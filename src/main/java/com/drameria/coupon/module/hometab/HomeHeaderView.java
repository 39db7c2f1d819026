/*
 * Builds the home-tab header: an auto-playing, looping banner carousel, a row of promotions, and
 * five fixed entry views. refreshHeaderData fetches the banner list asynchronously. A non-empty
 * list is stored in mBanners and a native ad is requested. The carousel is rebuilt only when the
 * ad answer comes back, either loaded or failed for every provider, with the ad inserted in the
 * middle. The promotion row is filled at once from CategoryListApi.getPromote. mBanners is shared
 * by the carousel item adapter, the click handler and the ad callback, so banner positions include
 * the inserted ad. The two RecyclerView adapters show mProductList and mNineProductList with
 * HomeSecondKillItemView rows.
 */
package com.drameria.coupon.module.hometab;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ax.ad.cpc.util.LogUtils;
import com.ax.mylibrary.core.entity.AxNativeResponse;
import com.ax.mylibrary.core.helper.AdHelperNativePro;
import com.ax.mylibrary.core.listener.NativeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.drameria.coupon.R;
import com.drameria.coupon.api.CategoryListApi;
import com.drameria.coupon.api.HomeBannerInfoApi;
import com.drameria.coupon.dto.HomeBannerInfoDTO;
import com.drameria.coupon.model.MYPromote;
import com.drameria.coupon.model.home.HomeActivityListInfo;
import com.drameria.coupon.model.home.HomeBannerInfo;
import com.drameria.coupon.model.home.MYProductInfo;
import com.drameria.coupon.network.HttpDelegate;
import com.drameria.coupon.utils.MYUtils;
import com.drameria.coupon.utils.UiNavigation;
import com.mia.commons.widget.BannerView;

import java.util.ArrayList;

public class HomeHeaderView extends FrameLayout implements BannerView.OnItemClickListener , View.OnClickListener{
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.homepage_top_promote)
    HomeOperationColumnView mPromoteView;
    @BindView(R.id.new_user_view)
    View mNewUserView;
    @BindView(R.id.nine_view)
    View mNineView;
    @BindView(R.id.er_20_view)
    View mErView;
    @BindView(R.id.day_new_view)
    View mDayNewView;
    @BindView(R.id.rank_view)
    View mRankView;

    private ArrayList<HomeBannerInfo> mBanners;
    private ArrayList<MYProductInfo> mProductList;
    private ArrayList<MYProductInfo> mNineProductList;

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must inflate before ButterKnife.bind, because the bound fields are looked up among the
        // inflated children.
        inflate(context, R.layout.home_headre_view, this);
        ButterKnife.bind(this);

        mBannerView.setAutoPlay(true);
        mBannerView.setLoopSlide(true);
        mBannerView.setOnItemClickListener(this);
        mBannerView.setIndicatorDotColor(0xFFC8C8C8, getContext().getResources().getColor(R.color.app_color));
        // Builds each page from mBanners by position and ignores the url argument. A position past
        // the end of the list gets an empty banner layout.
        mBannerView.setItemAdapter(new BannerView.ItemAdapter() {
            @Override
            public View getItem(Context context, String url, int position) {
                if (mBanners.size() > position) {
                    return initiateBannerView(context, mBanners.get(position));
                }
                return initiateBannerView(context, null);
            }
        });

        mNewUserView.setOnClickListener(this);
        mNineView.setOnClickListener(this);
        mErView.setOnClickListener(this);
        mDayNewView.setOnClickListener(this);
        mRankView.setOnClickListener(this);
    }

    /**
     * A null bean gives the plain layout with no image loaded.
     */
    private View initiateBannerView(Context context, HomeBannerInfo bean) {
        if (bean == null) {
            return LayoutInflater.from(context).inflate(R.layout.layout_banner_view, null);
        }
        // The ad tag is shown only for the entry the ad callback inserted, because that is the
        // only one with mADBean set.
        View bannerView = LayoutInflater.from(context).inflate(R.layout.layout_banner_view, null);
        ImageView imageView = bannerView.findViewById(R.id.banner_image_view);
        TextView adTagView = bannerView.findViewById(R.id.banner_ad_tag_view);
        Glide.with(this).load(bean.getImageUrl()).into(imageView);
        adTagView.setVisibility(bean.mADBean == null ? View.GONE : View.VISIBLE);
        return bannerView;
    }

    public void refreshHeaderData() {
        // Uses 2.5 while loading; refreshBannerView later switches to 2.53 once the banners are
        // set.
        mBannerView.setContentAspectRatio(2.5f);
        HomeBannerInfoApi.getHomeBannerInfo(new HttpDelegate<HomeBannerInfoDTO>() {
            @Override
            public void onRequestSuccess(HomeBannerInfoDTO dto) {
                super.onRequestSuccess(dto);
                ArrayList<HomeBannerInfo> data = dto.data;
                // A null or empty banner list changes nothing: no ad is requested and the carousel
                // keeps its previous state.
                if (data != null && !data.isEmpty()) {
                    mBanners = data;
                    getBannerAdData();
                }
            }
        });

        // Reads the promotions as a direct return value, not through a callback. The row is hidden
        // when there are none, but it is still filled.
        ArrayList<MYPromote> data = CategoryListApi.getPromote().data;
        mPromoteView.setVisibility(data == null || data.isEmpty() ? GONE : VISIBLE);
        mPromoteView.fillData(data, 0xFF333333, 5);
    }

    private void refreshBannerView() {
        // With no banners the carousel is hidden, and setData receives the null that getImageUrl
        // returns.
        mBannerView.setVisibility(mBanners == null || mBanners.isEmpty() ? GONE : VISIBLE);
        mBannerView.setData(getImageUrl());
        mBannerView.setContentAspectRatio(2.53f);
    }

    /**
     * Returns one url per banner, in the order of mBanners, so the indices line up with the
     * carousel positions.
     */
    public ArrayList<String> getImageUrl() {
        if (mBanners == null || mBanners.isEmpty()) {
            return null;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (HomeBannerInfo bean : mBanners) {
            urls.add(bean.getImageUrl());
        }
        return urls;
    }

    private RequestOptions getOptions() {
        return RequestOptions.bitmapTransform(new RoundedCorners(16));
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes mBanners directly, so it counts the inserted ad entry. Clicks on
        // the ad entry are ignored, and any other banner opens the product list for its topicId.
        HomeBannerInfo bean = mBanners.get(position);
        if (bean.mADBean != null) {
            return;
        }
        UiNavigation.startProductListActivity(getContext(), bean.topicId);
    }

    @Override
    public void onClick(View v) {
        // The five fixed entries go to fixed destinations; the new-user entry only shows a
        // message. Any other view using this listener is expected to carry a HomeActivityListInfo
        // tag, and a view without a tag does nothing.
        switch (v.getId()) {
            case R.id.new_user_view:
                MYUtils.showToastMessage("此功能暂未开放，敬请期待...");
                break;
            case R.id.nine_view:
                UiNavigation.startActivityWithUri(getContext(), "http://www.deals-hub.example/index.php?r=activity/sc#/ninePackageMail/?index=0");
                break;
            case R.id.er_20_view:
                UiNavigation.startPriceLimitActivity(getContext());
                break;
            case R.id.day_new_view:
                UiNavigation.startActivityWithUri(getContext(), "http://www.deals-web.example/index.php?r=every/e");
                break;
            case R.id.rank_view:
                UiNavigation.startActivityWithUri(getContext(), "http://www.deals-hub.example/index.php?r=activity/sc#/fengqianglist");
                break;
            default:
                HomeActivityListInfo bean = (HomeActivityListInfo) v.getTag();
                if (bean != null) {
                    UiNavigation.startActivityWithUri(getContext(), bean.url);
                }
                break;
        }
    }

    private void getBannerAdData() {
        // The cast requires the header to be created with an Activity as its context; any other
        // context throws ClassCastException.
        AdHelperNativePro adHelperNativePro = new AdHelperNativePro((Activity) getContext());
        adHelperNativePro.getNative(new NativeListener() {
            @Override
            public void onAdStartRequest(String providerType) {
                LogUtils.d("onAdStartRequest: " + providerType);
            }

            @Override
            public void onAdFailedAll() {
                // When every provider fails, the banners are shown without an ad.
                LogUtils.d("原生广告全部请求失败了");
                refreshBannerView();
            }

            @Override
            public void onAdFailed(String providerType, String failedMsg) {
                LogUtils.d("原生广告单个提供商请求失败了，" + providerType + ", " + failedMsg);
            }

            @Override
            public void onAdLoaded(String providerType, AxNativeResponse data) {
                if (mBanners != null) {
                    // An ad without an image is not inserted, and the banners are shown as they
                    // are.
                    if (data.getImageUrl() == null || data.getImageUrl().isEmpty()) {
                        refreshBannerView();
                        return;
                    }
                    // insert the ad banner in the middle of the list
                    int position = mBanners.size() / 2;
                    // mBanners is only set when it is non-empty, so size / 2 is a valid index
                    // here. For example, 5 banners give position 2, and the ad becomes the third
                    // of 6 entries.
                    if (mBanners.size() > position) {
                        HomeBannerInfo bean = new HomeBannerInfo();
                        bean.mADBean = data;
                        mBanners.add(position, bean);
                        refreshBannerView();
                    }
                }
            }
        });
    }

    /**
     * Shows mProductList with one HomeSecondKillItemView per row, and reports no rows while the
     * list is null.
     */
    class MYAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new HomeSecondKillItemView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HomeSecondKillItemView) holder.itemView).setData(mProductList.get(position));
        }

        @Override
        public int getItemCount() {
            return mProductList == null ? 0 : mProductList.size();
        }
    }

    /**
     * Same row layout as MYAdapter, but reads from mNineProductList.
     */
    class MYNineAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new HomeSecondKillItemView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HomeSecondKillItemView) holder.itemView).setData(mNineProductList.get(position));
        }

        @Override
        public int getItemCount() {
            return mNineProductList == null ? 0 : mNineProductList.size();
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of products for the category id string passed in the
 * arguments, with rows for products and rows for ads. findViews builds the adapter in initView,
 * and setListener attaches the load-more listener to that adapter, so findViews must run before
 * setListeners. loadData resets paging and fetches page 1. Load-more fetches the current
 * pageCount, and the success callback replaces or appends rows and then advances pageCount.
 * mIsLoading keeps requests from overlapping, and mIsNoMoreData stops load-more once a page comes
 * back empty or the server answers with code 10006.
 */
package com.drameria.coupon.module.hometab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.drameria.coupon.R;
import com.drameria.coupon.api.ProductListApi;
import com.drameria.coupon.dto.BaseDTO;
import com.drameria.coupon.dto.HomeProductListDTO;
import com.drameria.coupon.model.home.MYProductInfo;
import com.drameria.coupon.module.base.BaseFragment;
import com.drameria.coupon.network.HttpDelegate;
import com.drameria.coupon.uiwidget.MYPageLoadingView;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductListFragment extends BaseFragment implements MYPageLoadingView.OnErrorRefreshClickListener, PullToRefreshBase.OnRefreshListener {
    MYPageLoadingView mPageLoadingView;
    PullToRefreshRecyclerView mRecyclerView;
    private MYAdapter mAdapter;
    private String mCids;
    private int pageCount;
    private boolean mIsLoading;
    private boolean mIsNoMoreData;

    /**
     * Stores the id string under the "cids" key, which process reads back, so the two keys must
     * match.
     */
    public static CategoryProductListFragment newInstance(String cids) {
        CategoryProductListFragment fragment = new CategoryProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cids", cids);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void findViews(View rootView) {
        mPageLoadingView = rootView.findViewById(R.id.product_page_loading_view);
        mRecyclerView = rootView.findViewById(R.id.product_recycler_view);
        initView();
    }

    @Override
    public void setListeners() {
        setListener();
    }

    @Override
    public void process() {
        // getArguments() is null unless the fragment was given arguments, as newInstance does, so
        // this line needs a fragment built that way.
        mCids = getArguments().getString("cids");
        loadData();
    }

    /**
     * Shared by the first load, the error-view retry and pull-to-refresh. Clearing mIsLoading lets
     * a refresh start while a load-more is still in flight. For example, if page 3 is pending when
     * the user pulls, pageCount becomes 1 and page 1 is requested; when the page-3 answer arrives,
     * it sees 3 != 1 and is ignored.
     */
    private void loadData() {
        pageCount = 1;
        mIsLoading = false;
        mIsNoMoreData = false;
        requestProductList();
    }

    private void setListener() {
        mPageLoadingView.setOnErrorRefreshClickListener(this);
        mRecyclerView.setPtrEnabled(true);
        mRecyclerView.setOnRefreshListener(this);

        mAdapter.setEnableLoadMore(true);
        // A load-more fetches the next page only while more data may exist and at least 300 ms
        // have passed since the last successful page. Otherwise loadMoreComplete just resets the
        // footer so the adapter can ask again later.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!mIsNoMoreData && isRequest()) {
                    requestProductList();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }, mRecyclerView.getRefreshableView());
    }

    /**
     * Set on each successful answer. It starts at 0, so the first load-more is never throttled.
     */
    private long mRequestTime;

    /**
     * 判断是否能触发请求
     */
    private boolean isRequest() {
        // Example: with a page that arrived 200 ms ago, 200 > 300 is false and the load-more is
        // skipped.
        return (System.currentTimeMillis() - mRequestTime) > 300;
    }

    private void initView() {
        mPageLoadingView.setContentView(mRecyclerView);
        mPageLoadingView.showLoading();
        // A single vertical column. GAP_HANDLING_NONE keeps the staggered layout from moving items
        // around to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.getRefreshableView().addItemDecoration(new HomeHotListDecoration(getContext()));
        mRecyclerView.getRefreshableView().setLayoutManager(staggeredGridLayoutManager);
        // The adapter starts empty, and the first page fills it through setNewData.
        mAdapter = new MYAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void requestProductList() {
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        // Records which page this request asked for, so the answer can be matched against
        // pageCount after a refresh may have reset it.
        final int page = pageCount;
        ProductListApi.getCategoryProductList(mCids, pageCount, new HttpDelegate<HomeProductListDTO>(){
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                mPageLoadingView.showContent();
                mIsLoading = false;
                mAdapter.loadMoreComplete();
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onRequestSuccess(HomeProductListDTO dto) {
                super.onRequestSuccess(dto);
                // An answer that a refresh overtook is dropped.
                if (page != pageCount) {
                    return;
                }
                mRequestTime = System.currentTimeMillis();
                // Assumes dto.data is present; only productInfos may be null.
                ArrayList<MYProductInfo> data = dto.data.productInfos;
                // Page 1 replaces the whole list, because it comes from a first load or a refresh;
                // later pages are appended, and a null later page adds nothing.
                if (pageCount == 1) {
                    mAdapter.getData().clear();
                    mAdapter.setNewData(data);
                } else if (data != null) {
                    mAdapter.addData(data);
                }

                // An empty or null page ends paging. For example, if page 3 returns [], then
                // mIsNoMoreData becomes true, the footer shows its end state and pageCount stays
                // 3.
                if (data == null || data.isEmpty()) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    // pageCount moves on only after a non-empty page, so the next load-more asks
                    // for the following page.
                    pageCount++;
                    mIsNoMoreData = false;
                }
            }

            @Override
            public void onRequestError(BaseDTO dto) {
                // Code 10006 is handled like an empty page and ends paging; any other error, or a
                // null dto, shows the retry footer through loadMoreFail.
                if (dto != null && dto.code == 10006) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNetworkFailure(Exception e) {
                // A network failure is passed on as a generic error with no dto, so it ends in
                // loadMoreFail.
                onRequestError(null);
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.product_list_fragment;
    }

    @Override
    public void onErrorRefreshClick() {
        loadData();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshBase) {
        loadData();
    }

    /**
     * Chooses the row type per item: an item with mAdData becomes an ad row, and every other item
     * becomes a product row.
     */
    class MYAdapter extends BaseQuickAdapter<MYProductInfo, BaseViewHolder> {

        private int TYPE_PRODUCT = 0;
        private int TYPE_AD = 1;

        public MYAdapter(List<MYProductInfo> list) {
            super(list);
            setMultiTypeDelegate(new MultiTypeDelegate<MYProductInfo>() {
                @Override
                protected int getItemType(MYProductInfo item) {
                    if (item.mAdData != null) {
                        return TYPE_AD;
                    }

                    return TYPE_PRODUCT;
                }
            });

            // The product type is registered with 0 as its layout id. getItemView recognises that
            // 0 and builds a HomeHotProductItemView in code instead of inflating a layout, while
            // ad rows inflate layout_ad_view.
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);
            getMultiTypeDelegate().registerItemType(TYPE_AD, R.layout.layout_ad_view);
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            if (TYPE_PRODUCT == layoutResId) {
                return new HomeHotProductItemView(parent.getContext());
            }
            return super.getItemView(layoutResId, parent);
        }

        @Override
        protected void convert(BaseViewHolder helper, MYProductInfo item) {
            ((HomeHotProductItemView) helper.itemView).setData(item);
        }
    }
}

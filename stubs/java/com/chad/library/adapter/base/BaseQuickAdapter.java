/* Stand-in for the 2.x adapter helper's BaseQuickAdapter (not served), with its load-more footer. */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int LOADING_VIEW = 0x00000222;
    // Without a status, the footer asks the listener once shown; after a failure, once tapped.
    private static final String STATUS_LOADING = "正在加载...";
    private static final String STATUS_FAIL = "加载失败，点击重试";
    private static final String STATUS_END = "没有更多了";

    private List<T> mData;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private String mLoadMoreStatus;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(List<T> data) {
        mData = data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLoadMoreStatus = null;
        notifyDataSetChanged();
    }

    /**
     * Notifies that the whole set changed, unlike the library, which notifies only the inserted
     * range.
     */
    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /**
     * The RecyclerView argument is ignored here, unlike the library, which binds the adapter to
     * it.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(null);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(STATUS_END);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(STATUS_FAIL);
    }

    private void setLoadMoreStatus(String status) {
        mLoadMoreStatus = status;
        if (getItemCount() > mData.size()) {
            notifyItemChanged(mData.size());
        }
    }

    @Override
    public int getItemCount() {
        boolean footer = mRequestLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty();
        return mData.size() + (footer ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? LOADING_VIEW : mMultiTypeDelegate.getDefItemViewType(mData, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_VIEW) {
            // The footer is a plain padded TextView showing status text, unlike the library, which
            // inflates a load-more layout.
            TextView footer = new TextView(parent.getContext());
            footer.setPadding(40, 40, 40, 40);
            return (K) new BaseViewHolder(footer);
        }
        return (K) new BaseViewHolder(getItemView(mMultiTypeDelegate.getLayoutId(viewType), parent));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position < mData.size()) {
            convert(holder, mData.get(position));
            return;
        }
        if (mLoadMoreStatus == null) {
            mLoadMoreStatus = STATUS_LOADING;
            holder.itemView.post(mRequestLoadMoreListener::onLoadMoreRequested);
        }
        ((TextView) holder.itemView).setText(mLoadMoreStatus);
        holder.itemView.setOnClickListener(v -> {
            if (mLoadMoreStatus == STATUS_FAIL) {
                loadMoreComplete();
            }
        });
    }
}

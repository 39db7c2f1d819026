/* Stand-in for the 2.x adapter helper's MultiTypeDelegate (not served): item types and their layouts. */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public final int getLayoutId(int viewType) {
        return mLayouts.get(viewType);
    }

    public void registerItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }
}

/*
 * Stand-in for BaseViewHolder of the 2.x adapter helper (com.chad.library.adapter.base), which
 * no registry here serves: the holder of one item view.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}

/*
 * Template for fragments. onCreateView inflates the subclass's layout, then calls findViews,
 * setListeners and process in that order, so listeners can use the found views and process runs
 * with both in place.
 */
package com.drameria.coupon.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getContentLayout(), container, false);
        findViews(rootView);
        setListeners();
        process();
        return rootView;
    }

    public abstract int getContentLayout();

    public abstract void findViews(View rootView);

    public abstract void setListeners();

    public abstract void process();
}

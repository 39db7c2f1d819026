/*
 * Butter Knife binding that fills the seven @BindView fields of HomeHeaderView from a view
 * hierarchy and clears them again on unbind. A missing id makes the lookup throw with the field
 * name in its message. unbind works once; a second call throws IllegalStateException because
 * target has already been set to null.
 */
package com.drameria.coupon.module.hometab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drameria.coupon.R;
import com.mia.commons.widget.BannerView;

public class HomeHeaderView_ViewBinding implements Unbinder {
  private HomeHeaderView target;

  public HomeHeaderView_ViewBinding(HomeHeaderView target) {
    // Looks the views up inside the header itself, matching ButterKnife.bind(this) in
    // HomeHeaderView.
    this(target, target);
  }

  public HomeHeaderView_ViewBinding(HomeHeaderView target, View source) {
    this.target = target;

    // Typed lookups also check that the found view can be cast to the field's type.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mPromoteView = Utils.findRequiredViewAsType(source, R.id.homepage_top_promote, "field 'mPromoteView'", HomeOperationColumnView.class);
    target.mNewUserView = Utils.findRequiredView(source, R.id.new_user_view, "field 'mNewUserView'");
    target.mNineView = Utils.findRequiredView(source, R.id.nine_view, "field 'mNineView'");
    target.mErView = Utils.findRequiredView(source, R.id.er_20_view, "field 'mErView'");
    target.mDayNewView = Utils.findRequiredView(source, R.id.day_new_view, "field 'mDayNewView'");
    target.mRankView = Utils.findRequiredView(source, R.id.rank_view, "field 'mRankView'");
  }

  @Override
  public void unbind() {
    HomeHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mPromoteView = null;
    target.mNewUserView = null;
    target.mNineView = null;
    target.mErView = null;
    target.mDayNewView = null;
    target.mRankView = null;
  }
}

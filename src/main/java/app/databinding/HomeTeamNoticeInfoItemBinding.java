/*
 * Wraps the notice-item layout, keeping final references to its divider, container and notice
 * text. An instance comes either from inflating the layout fresh or from binding a view already
 * inflated from it. It carries no variables or listener, so once built it only exposes views for
 * callers to fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class HomeTeamNoticeInfoItemBinding extends ViewDataBinding {
  public final View divider;

  public final ConstraintLayout container;

  public final TextView noticeText;

  /**
   * _localFieldCount goes straight to the base class, which uses it to size its tracking of
   * observed values; the three views are stored as passed.
   */
  protected HomeTeamNoticeInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout container, TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
    this.noticeText = noticeText;
  }

  public static HomeTeamNoticeInfoItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeTeamNoticeInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from LayoutRes.home_team_notice_info_item, so that the
   * binding found for it is of this type.
   */
  @Deprecated
  public static HomeTeamNoticeInfoItemBinding bind(View view, Object component) {
    return (HomeTeamNoticeInfoItemBinding) ViewDataBinding.bind(component, view, LayoutRes.home_team_notice_info_item);
  }

  @Deprecated
  public static HomeTeamNoticeInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (HomeTeamNoticeInfoItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_team_notice_info_item, parent, attachToParent, component);
  }

  public static HomeTeamNoticeInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTeamNoticeInfoItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (HomeTeamNoticeInfoItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_team_notice_info_item, null, false, component);
  }
}

/*
 * Holds the teamdetail_layout views: three ConstraintLayouts and a GartevexSwipeRefreshLayout. It
 * declares a TeamDetailViewModel variable and a click listener. Inflate and bind overloads without
 * a component use DataBindingUtil.getDefaultComponent() and forward to deprecated forms. Those
 * forms pass the layout id to inflateInternal or ViewDataBinding.bind and cast the result. Getters
 * return protected fields, null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.res.LayoutRes;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;
import teamdetail.TeamDetailViewModel;

public abstract class TeamdetailLayoutBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  /**
   * A refresh container; any refresh listener must be attached outside this class.
   */
  public final GartevexSwipeRefreshLayout refreshLayout;

  public final ConstraintLayout footerLayout;

  /**
   * No m prefix, unlike other bindings' fields; getTeamDetail reads it and returns null until it
   * is assigned.
   */
  protected TeamDetailViewModel teamDetail;

  protected View.OnClickListener clickHandler;

  /**
   * headerLayout, contentLayout and footerLayout share a type, so swapping any two arguments
   * compiles and wires the wrong view.
   */
  protected TeamdetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      GartevexSwipeRefreshLayout refreshLayout, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setTeamDetail(TeamDetailViewModel teamDetail);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * Default component from DataBindingUtil, a null root and attachToRoot false.
   */
  public static TeamdetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for LayoutParams.
   */
  public static TeamdetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static TeamdetailLayoutBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamdetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the binding for teamdetail_layout is not this type.
    return (TeamdetailLayoutBinding)inflateInternal(inflater, LayoutRes.teamdetail_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static TeamdetailLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (TeamdetailLayoutBinding)inflateInternal(inflater, LayoutRes.teamdetail_layout, null, false, component);
  }

  @Deprecated
  public static TeamdetailLayoutBinding bind(View view, Object component) {
    // view must be the root of an inflated teamdetail_layout.
    return (TeamdetailLayoutBinding)bind(component, view, LayoutRes.teamdetail_layout);
  }

    @androidx.annotation.Nullable
    public TeamDetailViewModel getTeamDetail() {
        return teamDetail;
    }

    /**
     * Null until a listener is assigned.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

/*
 * Binds the home_record_layout screen, which combines a GartevexSwipeRefreshLayout, a content
 * area, a network-error container and an included header whose own binding is held as
 * HomeNewupdateLayoutBinding. A HomeRecordViewModel is the single layout variable: setItem is
 * abstract and getItem returns the protected field. The static inflate and bind overloads all
 * reach ViewDataBinding with the same layout id, using DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.homerecord.HomeRecordViewModel;
import app.res.LayoutRes;

public abstract class HomeRecordLayoutBinding extends ViewDataBinding {
  @NonNull

  public final ConstraintLayout networkErrorLayout;

  @NonNull

  public final ConstraintLayout container;

  /**
   * The included layout is exposed as its own binding object rather than a plain View, so its
   * views are reached through the fields of headerInclude.
   */
  @NonNull
  public final HomeNewupdateLayoutBinding headerInclude;

  @NonNull

  public final GartevexSwipeRefreshLayout refreshLayout;

  @NonNull

  public final ConstraintLayout contentLayout;

  /**
   * Null until assigned, and getItem reports that state directly.
   */
  @Nullable
  protected HomeRecordViewModel mItem;

  /**
   * The View parameter named root goes to the superclass (getRoot()); networkErrorLayout is the
   * container of the included error layout.
   */
  protected HomeRecordLayoutBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, ConstraintLayout networkErrorLayout, ConstraintLayout container,
      HomeNewupdateLayoutBinding headerInclude, GartevexSwipeRefreshLayout refreshLayout,
      ConstraintLayout contentLayout) {
    super(bindingComponent, root, localFieldCount);
    this.networkErrorLayout = networkErrorLayout;
    this.container = container;
    this.headerInclude = headerInclude;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * This setter is abstract, so the subclass body decides how the view model reaches the views.
   * Callers therefore always hold a concrete instance, since an abstract class cannot be
   * instantiated.
   */
  public abstract void setItem(@Nullable HomeRecordViewModel item);

  @NonNull
  public static HomeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the result is detached and the caller must
    // add its root view.
    return ViewDataBinding.<HomeRecordLayoutBinding>inflateInternal(inflater, LayoutRes.home_record_layout, null, false, component);
  }

  @NonNull
  public static HomeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRecordLayoutBinding>inflateInternal(inflater, LayoutRes.home_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a home_record_layout tree, the id that bind
    // looks up.
    return (HomeRecordLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.home_record_layout);
  }

    @androidx.annotation.Nullable
    public HomeRecordViewModel getItem() {
        return mItem;
    }
}

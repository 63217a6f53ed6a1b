/*
 * Abstract data-binding class for the dialog_loadinglayout layout, exposing its root
 * ConstraintLayout and a GartevexSwipeRefreshLayout as final fields, with no bindable variables.
 * The inflate overloads all end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, each using the default DataBindingComponent unless one is passed.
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

import com.fensatra.gartevex.R;

public abstract class LoadingLayoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GartevexSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The two views arrive already found by the subclass; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected LoadingLayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, GartevexSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static LoadingLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true; a null root is allowed
    // here.
    return ViewDataBinding.<LoadingLayoutDialogBinding>inflateInternal(inflater, R.layout.dialog_loadinglayout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadingLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means the returned root view is detached, so the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<LoadingLayoutDialogBinding>inflateInternal(inflater, R.layout.dialog_loadinglayout, null, false, component);
  }

  public static LoadingLayoutDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingLayoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_loadinglayout; that layout id decides which concrete
    // binding is created.
    return (LoadingLayoutDialogBinding)bind(component, view, R.layout.dialog_loadinglayout);
  }
}

/*
 * Wraps the home page item layout, whose only exposed view is a ConstraintLayout container, and
 * declares no variables. The inflate overloads pass the layout resource to inflateInternal, either
 * into a given parent or detached. bind attaches the binding to an existing view, and overloads
 * without a component use the default one.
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

import app.res.LayoutRes;

public abstract class HomePageItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  protected HomePageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    // The base class takes the root view; only the container is kept here as a typed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static HomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<HomePageItemBinding>inflateInternal(inflater, LayoutRes.home_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageItemBinding>inflateInternal(inflater, LayoutRes.home_page_item, null, false, component);
  }

  public static HomePageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library result, so view must come from the home page item layout.
    return (HomePageItemBinding)ViewDataBinding.bind(component, view, LayoutRes.home_page_item);
  }
}

/*
 * Binds the splash_activity_layout, which exposes a single FrameLayout and no bindable variables.
 * The static bind and inflate methods either wrap an existing view or inflate the layout. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent(), and each with one
 * calls ViewDataBinding with LayoutRes.splash_activity_layout and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class SplashActivityLayoutBinding extends ViewDataBinding {

  /**
   * Typed as FrameLayout, so FrameLayout methods are available without a cast.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Keeps the one container reference; the other arguments go to ViewDataBinding unchanged.
   */
  protected SplashActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static SplashActivityLayoutBinding bind(@NonNull View view) {
    // Default-component path to the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // A binding of another class returned here would make the cast throw ClassCastException.
    return (SplashActivityLayoutBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.splash_activity_layout);
  }

  @NonNull
  @Deprecated
  public static SplashActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root during inflation; with false it is not.
    return (SplashActivityLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.splash_activity_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SplashActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent; attaching the returned view is the caller's job.
    return (SplashActivityLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.splash_activity_layout, null, false, bindingComponent);
  }
}

/*
 * Gives typed access to the single content frame of the main activity layout, either by inflating
 * that layout or by binding a view that already holds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class MainActivityLayoutBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  /**
   * _root is the layout's top view and goes to the base class along with the binding component and
   * field count; contentFrame is stored as given.
   */
  protected MainActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }

  public static MainActivityLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, the inflated root is added to parent. When it is false, parent
   * only supplies layout params and the caller adds the view.
   */
  public static MainActivityLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityLayoutBinding bind(View view, Object component) {
    return (MainActivityLayoutBinding) ViewDataBinding.bind(component, view, LayoutRes.main_activity_layout);
  }

  @Deprecated
  public static MainActivityLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (MainActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.main_activity_layout, parent, attachToParent, component);
  }

  public static MainActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MainActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.main_activity_layout, null, false, component);
  }
}

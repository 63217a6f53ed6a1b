/*
 * Gives typed access to the one view of the evleza_pager_item layout, a GartevexPinchZoomView, and
 * declares no data variables. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Those calls return
 * the concrete subclass, whose constructor fills pinchZoomView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

import com.fensatra.gartevex.ui.common.sporkipinchzoomview.GartevexPinchZoomView;

public abstract class EvleZaPagerItemBinding extends ViewDataBinding {

  @NonNull
  public final GartevexPinchZoomView pinchZoomView;

  protected EvleZaPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GartevexPinchZoomView pinchZoomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinchZoomView = pinchZoomView;
  }

  @NonNull
  public static EvleZaPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent() and
    // delegate to the deprecated variant that carries the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvleZaPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.evleza_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static EvleZaPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvleZaPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.evleza_pager_item, null, false, component);
  }

  public static EvleZaPagerItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for root is of this type.
   */
  @Deprecated
  public static EvleZaPagerItemBinding bind(@NonNull View root, @Nullable Object component) {
    // Expects a root that was inflated from evleza_pager_item.
    return (EvleZaPagerItemBinding) ViewDataBinding.bind(component, root, LayoutRes.evleza_pager_item);
  }
}

/*
 * Declares the binding type for a layout with no variables and no named child views, so it offers
 * only ways to create an instance. The inflate overloads inflate that layout, attached to a parent
 * or detached, and bind wraps a view already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sports.player.LayoutRes;

public abstract class SpPlayerDummyItemBinding extends ViewDataBinding {

  protected SpPlayerDummyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static SpPlayerDummyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SpPlayerDummyItemBinding>inflateInternal(inflater, LayoutRes.view_spplayer_dummy_item, root, attachToRoot, component);
  }

  public static SpPlayerDummyItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpPlayerDummyItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated root comes back detached.
    return ViewDataBinding.<SpPlayerDummyItemBinding>inflateInternal(inflater, LayoutRes.view_spplayer_dummy_item, null, false, component);
  }

  public static SpPlayerDummyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpPlayerDummyItemBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from this layout.
    return (SpPlayerDummyItemBinding)bind(component, view, LayoutRes.view_spplayer_dummy_item);
  }

  public static SpPlayerDummyItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}

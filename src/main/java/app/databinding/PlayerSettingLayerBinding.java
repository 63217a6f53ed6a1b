/*
 * Binds the playersetting_layer layout, which exposes one view, a ConstraintLayout container. It
 * declares no inputs, so there are no setters or getters to call after creation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class PlayerSettingLayerBinding extends ViewDataBinding {
  /**
   * This is the only view field. Any other view in the layout is reached through getRoot() or
   * through this container.
   */
  public final ConstraintLayout container;

  protected PlayerSettingLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Passes on the default component. The attachToRoot flag decides whether the new root joins root
   * immediately.
   */
  public static PlayerSettingLayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PlayerSettingLayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerSettingLayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PlayerSettingLayerBinding>inflateInternal(inflater, LayoutRes.playersetting_layer, root, attachToRoot, component);
  }

  @Deprecated
  public static PlayerSettingLayerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PlayerSettingLayerBinding>inflateInternal(inflater, LayoutRes.playersetting_layer, null, false, component);
  }

  /**
   * Wraps an existing view using the default component. view should be the root of a
   * playersetting_layer inflation.
   */
  public static PlayerSettingLayerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerSettingLayerBinding bind(View view, Object component) {
    return (PlayerSettingLayerBinding)bind(component, view, LayoutRes.playersetting_layer);
  }
}

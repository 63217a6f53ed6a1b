/*
 * Binds reagreement_layer, exposing only its root ConstraintLayout and no variables, through
 * inflate and bind factories that fall back to DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class ReagreementLayerBinding extends ViewDataBinding {

  /**
   * This is the only view reference; with no variables, the binding adds nothing beyond typed
   * access to the root.
   */
  public final ConstraintLayout rootLayout;

  protected ReagreementLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public static ReagreementLayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true and root is not null, the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ReagreementLayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReagreementLayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.reagreement_layer, root, attachToRoot, component);
  }

  @Deprecated
  public static ReagreementLayerBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the caller gets a detached tree that it must attach itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.reagreement_layer, null, false, component);
  }

  public static ReagreementLayerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReagreementLayerBinding bind(View view, Object component) {
    // Returns the binding for a view already inflated from reagreement_layer, cast to this type.
    return (ReagreementLayerBinding)ViewDataBinding.bind(component, view, LayoutRes.reagreement_layer);
  }
}

/*
 * Binding for the login_layer layout that keeps a single ConstraintLayout reference and a
 * LoginLayer variable. setLayer and getLayer have bodies here: the first stores its argument in
 * mLayer and the second reads it back, with nothing else in between. Each bind and inflate
 * overload ends in ViewDataBinding with LayoutRes.login_layer, using the default component when
 * none is given.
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

public abstract class LoginLayerBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  /**
   * Null until setLayer is called, and setLayer(null) puts it back to null.
   */
  @Nullable
  protected app.login3.LoginLayer mLayer;

  /**
   * Only assigns the field; it calls nothing on ViewDataBinding, so this call by itself does not
   * update any view.
   */
  public void setLayer(@Nullable app.login3.LoginLayer layer) { mLayer = layer; }

  @Nullable
  public app.login3.LoginLayer getLayer() { return mLayer; }

  /**
   * rootLayout is stored once; the other three arguments go to ViewDataBinding unchanged.
   */
  protected LoginLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public static LoginLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoginLayerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLayerBinding bind(@NonNull View view,
                                       Object bindingComponent) {
    // The cast assumes ViewDataBinding.bind returns a LoginLayerBinding for this layout; any other
    // class would throw ClassCastException.
    return (LoginLayerBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.login_layer);
  }

  @Deprecated
  public static LoginLayerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot,
                                          Object bindingComponent) {
    return (LoginLayerBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.login_layer, root, attachToRoot, bindingComponent);
  }

  public static LoginLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLayerBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    // null with false means the new view has no parent, and the caller decides where it goes.
    return (LoginLayerBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.login_layer, null, false, bindingComponent);
  }
}

/*
 * Abstract binding for the done-button layout with no view fields, only four layout variables kept
 * in protected fields written through abstract setters: a text, two boxed Integer values and an
 * enabled flag. Static factories resolve layout_done_button; the overloads without a component
 * pass DataBindingUtil's default component on to the deprecated overloads that cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

public abstract class LayoutDoneButtonBinding extends ViewDataBinding {
  protected String mText;

  /**
   * Integer rather than int, so this and mSecondValue can hold null as well as a number.
   */
  protected Integer mFirstValue;

  protected Integer mSecondValue;

  /**
   * False until setEnabled is called.
   */
  protected boolean mEnabled;

  /**
   * Only the component, root and field count are forwarded; there are no view fields to fill.
   */
  protected LayoutDoneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutDoneButtonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDoneButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setText(String text);

  public abstract void setFirstValue(Integer firstValue);

  public abstract void setSecondValue(Integer secondValue);

  public abstract void setEnabled(boolean enabled);

  @Deprecated
  public static LayoutDoneButtonBinding bind(View view, Object component) {
    return (LayoutDoneButtonBinding)ViewDataBinding.bind(component, view, LayoutRes.layout_done_button);
  }

  @Deprecated
  public static LayoutDoneButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (LayoutDoneButtonBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_done_button, root, attachToRoot, component);
  }

  public static LayoutDoneButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoneButtonBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached: null parent and attachToRoot false.
    return (LayoutDoneButtonBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_done_button, null, false, component);
  }
}

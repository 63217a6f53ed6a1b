/*
 * Holds the views of one popup item layout (a content container, a message text and two icons) and
 * offers static factories that inflate or bind that layout and cast the result to this type.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one. The click listener lives in a protected
 * field that nothing here writes, so assigning and applying it is left to a subclass through the
 * abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutRes;

public abstract class DataProvideInfoPopupItemBinding extends ViewDataBinding {

  public final ConstraintLayout contentLayout;

  public final ImageView leftIcon;

  public final TextView messageText;

  protected View.OnClickListener mClickListener;

  public final ImageView rightIcon;

  /**
   * Views arrive as leftIcon, rightIcon, contentLayout, messageText, an order that differs from
   * the field declarations. A subclass must pass them in this parameter order, because swapping
   * the two ImageViews still compiles but wires the wrong icon.
   */
  protected DataProvideInfoPopupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, ImageView rightIcon,
      ConstraintLayout contentLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  public static DataProvideInfoPopupItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataProvideInfoPopupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataProvideInfoPopupItemBinding bind(View view, Object bindingComponent) {
    return (DataProvideInfoPopupItemBinding)    bind(bindingComponent, view, LayoutRes.sporkidataprovideinfopopupitem);
  }

  @Deprecated
  public static DataProvideInfoPopupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (DataProvideInfoPopupItemBinding)    inflateInternal(inflater, LayoutRes.sporkidataprovideinfopopupitem, root, attachToRoot, bindingComponent);
  }

  public static DataProvideInfoPopupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataProvideInfoPopupItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached, so LayoutInflater
    // ignores the root view's own layout_ parameters until the caller adds it to a parent.
    return (DataProvideInfoPopupItemBinding)    inflateInternal(inflater, LayoutRes.sporkidataprovideinfopopupitem, null, false, bindingComponent);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}

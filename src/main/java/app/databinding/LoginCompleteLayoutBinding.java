/*
 * Holds the five views of login_complete_layout and two inputs, a title string and a click
 * listener. Each input has an abstract setter for a concrete subclass to implement. Each also has
 * a getter that returns the protected field as stored. The static inflate and bind overloads all
 * pass LayoutRes.login_complete_layout to the base class.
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

public abstract class LoginCompleteLayoutBinding extends ViewDataBinding {
  public final TextView messageText;
  public final ImageView checkIcon;
  public final ConstraintLayout buttonPanel;
  public final TextView confirmText;
  public final TextView footnoteText;

  /**
   * The title is kept as a plain String field, not an observable one. getTitle returns it
   * unchanged, and it is null until a value is stored.
   */
  protected String title;

  protected View.OnClickListener clickListener;

  /**
   * messageText, confirmText and footnoteText share a type, so they are matched to their views
   * only by argument position.
   */
  protected LoginCompleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, ImageView checkIcon, ConstraintLayout buttonPanel, TextView confirmText,
      TextView footnoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.checkIcon = checkIcon;
    this.buttonPanel = buttonPanel;
    this.confirmText = confirmText;
    this.footnoteText = footnoteText;
  }

  public abstract void setTitle(String title);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static LoginCompleteLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoginCompleteLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginCompleteLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null when attachToRoot is false, which is what the two-argument overload below
    // passes.
    return ViewDataBinding.<LoginCompleteLayoutBinding>inflateInternal(inflater, LayoutRes.login_complete_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static LoginCompleteLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LoginCompleteLayoutBinding>inflateInternal(inflater, LayoutRes.login_complete_layout, null, false, component);
  }

  /**
   * Attaches to an existing view tree instead of inflating, using the default component.
   */
  public static LoginCompleteLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginCompleteLayoutBinding bind(View view, Object component) {
    return (LoginCompleteLayoutBinding)bind(component, view, LayoutRes.login_complete_layout);
  }

    @androidx.annotation.Nullable
    public String getTitle() {
        return title;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

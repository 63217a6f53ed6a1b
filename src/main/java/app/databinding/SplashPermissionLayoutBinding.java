/*
 * Exposes twenty views of the splash permission layout as final references: twelve TextViews, five
 * constraint layouts, two plain divider views and a scroll view. Its one bindable variable is a
 * click listener, set through an abstract setter that a subclass implements; it has no view model
 * slot. Instances come from inflating LayoutRes.splash_permission_layout or from binding a view
 * already inflated from it. The short overloads first fetch DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class SplashPermissionLayoutBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setClickListener stores a listener; getClickListener returns it
   * unchanged.
   */
  protected View.OnClickListener clickListener;

  public final TextView agreeText;

  public final ConstraintLayout bottomLayout;

  public final View bottomDivider;

  public final ConstraintLayout buttonLayout;

  public final TextView cancelText;

  public final TextView confirmText;

  public final View dividerView;

  public final TextView footerDescText;

  public final ConstraintLayout footerLayout;

  public final TextView footerLinkText;

  public final TextView footerTitleText;

  public final TextView itemDescText;

  public final ConstraintLayout itemLayout;

  public final TextView itemStatusText;

  public final TextView itemTitleText;

  public final TextView messageText;

  public final TextView permissionText;

  public final ConstraintLayout rootLayout;

  public final ScrollView scrollView;

  public final TextView titleText;

  /**
   * Twelve TextViews, five constraint layouts and two plain Views arrive in an order unrelated to
   * the fields, ending with titleText and then dividerView. Same-typed arguments are told apart
   * only by position, so a reordered call compiles and wires fields to the wrong views.
   */
  protected SplashPermissionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, TextView agreeText,
      TextView cancelText, TextView confirmText, ConstraintLayout buttonLayout,
      TextView footerDescText, TextView footerLinkText, TextView footerTitleText,
      TextView itemDescText, TextView itemStatusText, ConstraintLayout footerLayout,
      View bottomDivider, ScrollView scrollView, ConstraintLayout itemLayout,
      TextView itemTitleText, TextView messageText, TextView permissionText,
      ConstraintLayout rootLayout, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
    this.bottomLayout = bottomLayout;
    this.bottomDivider = bottomDivider;
    this.buttonLayout = buttonLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dividerView = dividerView;
    this.footerDescText = footerDescText;
    this.footerLayout = footerLayout;
    this.footerLinkText = footerLinkText;
    this.footerTitleText = footerTitleText;
    this.itemDescText = itemDescText;
    this.itemLayout = itemLayout;
    this.itemStatusText = itemStatusText;
    this.itemTitleText = itemTitleText;
    this.messageText = messageText;
    this.permissionText = permissionText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  /**
   * This is the only bindable variable here. The method is abstract, so a subclass must write
   * clickListener for the getter to see it.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public static SplashPermissionLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the root joins parent at once; with false, parent only supplies
   * layout params.
   */
  public static SplashPermissionLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashPermissionLayoutBinding bind(View view, Object component) {
    return (SplashPermissionLayoutBinding) ViewDataBinding.bind(component, view, LayoutRes.splash_permission_layout);
  }

  @Deprecated
  public static SplashPermissionLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (SplashPermissionLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.splash_permission_layout, parent, attachToParent, component);
  }

  /**
   * Detached inflation: there is no parent to size against and nothing is attached, so the caller
   * adds the root itself.
   */
  public static SplashPermissionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashPermissionLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (SplashPermissionLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.splash_permission_layout, null, false, component);
  }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

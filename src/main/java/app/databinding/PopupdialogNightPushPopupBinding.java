/*
 * Binds the night push popup layout, holding title, message, confirm and cancel texts, a button
 * row and a divider. It also holds an AgreementViewModel slot and a click listener slot, which a
 * subclass fills through the abstract setters. An instance is obtained by inflating
 * LayoutRes.popupdialog_night_push_popup or by binding a view already inflated from it.
 * DataBindingUtil's default component is used unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel4.AgreementViewModel;

import app.res.LayoutRes;

public abstract class PopupdialogNightPushPopupBinding extends ViewDataBinding {
  protected AgreementViewModel viewModel;

  protected View.OnClickListener clickListener;

  public final ConstraintLayout buttonLayout;

  public final TextView cancelText;

  public final TextView confirmText;

  public final View dividerView;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * The parameters run titleText, messageText, buttonLayout, confirmText, dividerView, cancelText,
   * unlike the field order. Four are TextViews, so swapping confirmText and cancelText compiles
   * but swaps which view each field holds.
   */
  protected PopupdialogNightPushPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView messageText,
      ConstraintLayout buttonLayout, TextView confirmText, View dividerView, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dividerView = dividerView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  /**
   * Abstract; getViewModel only sees a model if the implementation writes it to the protected
   * field.
   */
  public abstract void setViewModel(AgreementViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static PopupdialogNightPushPopupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopupdialogNightPushPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupdialogNightPushPopupBinding bind(View view, Object component) {
    return (PopupdialogNightPushPopupBinding) ViewDataBinding.bind(component, view, LayoutRes.popupdialog_night_push_popup);
  }

  @Deprecated
  public static PopupdialogNightPushPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (PopupdialogNightPushPopupBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_night_push_popup, parent, attachToParent, component);
  }

  public static PopupdialogNightPushPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the returned root is detached and ready for the
   * caller to place.
   */
  @Deprecated
  public static PopupdialogNightPushPopupBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PopupdialogNightPushPopupBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_night_push_popup, null, false, component);
  }

    @androidx.annotation.Nullable
    public AgreementViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

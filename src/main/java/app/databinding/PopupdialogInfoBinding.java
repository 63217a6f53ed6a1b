/*
 * Binds the views of the popupdialog_info layout: a root and body container, title, close icon,
 * divider, and confirm and cancel texts. It also binds a PopupBuilder and an OnClickListener. The
 * PopupBuilder lives in a field named viewModel but is reached through setModel and getModel, so
 * code that sets it must use the Model names. Static bind and inflate methods build the binding,
 * and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import dialog.PopupBuilder;

public abstract class PopupdialogInfoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * Read by getModel, not by a getter named after the field; null until assigned.
   */
  protected PopupBuilder viewModel;

  protected OnClickListener clickHandler;

  /**
   * Seven view references go into final fields once the first three arguments reach
   * ViewDataBinding.
   */
  protected PopupdialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, ImageView closeIcon,
      ConstraintLayout bodyLayout, View divider, TextView confirmText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.bodyLayout = bodyLayout;
    this.divider = divider;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  /**
   * Abstract; accepts null, and what happens to the value is left to the subclass.
   */
  public abstract void setModel(@Nullable PopupBuilder viewModel);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @NonNull
  public static PopupdialogInfoBinding bind(@NonNull View view) {
    // Default-component path to the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupdialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupdialogInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind; another binding class there would throw
    // ClassCastException.
    return (PopupdialogInfoBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.popupdialog_info);
  }

  @NonNull
  @Deprecated
  public static PopupdialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, the caller must add the returned view to root or another parent.
    return (PopupdialogInfoBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupdialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupdialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached: null root, false attach.
    return (PopupdialogInfoBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_info, null, false, bindingComponent);
  }

    /**
     * Returns the viewModel field, so it is null until a PopupBuilder has been assigned.
     */
    @androidx.annotation.Nullable
    public PopupBuilder getModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}

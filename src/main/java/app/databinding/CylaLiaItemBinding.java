/*
 * Maps the talkoptionitem layout onto three typed views and a click handler slot that a subclass
 * fills. Static inflate creates the hierarchy from that layout and bind wraps an existing one.
 * Each falls back to the default binding component and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class CylaLiaItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  protected View.OnClickListener clickHandler;

  /**
   * Fields are assigned by name, so a subclass must pass iconView, container and labelText in that
   * order, which is not the field order.
   */
  protected CylaLiaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout container, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.labelText = labelText;
  }

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  @NonNull
  public static CylaLiaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CylaLiaItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    // With a null parent and attachToRoot false, the root view is left detached for the caller to
    // add.
    return (CylaLiaItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.talkoptionitem, null, false, _bindingComponent);
  }

  @NonNull
  public static CylaLiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CylaLiaItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // When attachToRoot is true, the inflated views are added to root during inflation; otherwise
    // root only supplies layout parameters.
    return (CylaLiaItemBinding) inflateInternal(inflater, LayoutRes.talkoptionitem, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CylaLiaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CylaLiaItemBinding bind(View view, Object _bindingComponent) {
    // Throws ClassCastException if the returned binding is not a CylaLiaItemBinding.
    return (CylaLiaItemBinding) bind(_bindingComponent, view, LayoutRes.talkoptionitem);
  }

    /**
     * Stays null unless a subclass or package code assigns the protected field; nothing in this
     * class sets it.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

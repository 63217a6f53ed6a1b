/*
 * Defines the binding contract for the name item layout of a home module: a container and a name
 * TextView, plus three variables (expanded, item and clickListener) whose abstract setters a
 * subclass implements. Static inflate and bind overloads create the binding from the layout
 * resource or from an existing view, using the default component when none is passed. The getters
 * read back the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

public abstract class HomeModuleSyroTecNameItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameView;

  /**
   * Uses a boxed Boolean, so an unset state (null) stays distinct from false.
   */
  protected Boolean expanded;

  protected HomeModuleItem item;

  protected View.OnClickListener clickListener;

  protected HomeModuleSyroTecNameItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameView = nameView;
  }

  /**
   * The abstract setters leave storage and view refresh to the subclass; null is permitted for
   * each.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setItem(@Nullable HomeModuleItem item);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static HomeModuleSyroTecNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleSyroTecNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleSyroTecNameItemBinding>inflateInternal(inflater, LayoutRes.home_module_syrotec_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeModuleSyroTecNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleSyroTecNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return ViewDataBinding.<HomeModuleSyroTecNameItemBinding>inflateInternal(inflater, LayoutRes.home_module_syrotec_name_item, null, false, component);
  }

  public static HomeModuleSyroTecNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleSyroTecNameItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the library result is cast to this type.
    return (HomeModuleSyroTecNameItemBinding)ViewDataBinding.bind(component, view, LayoutRes.home_module_syrotec_name_item);
  }

    /**
     * Returns null until a value has been stored in the field.
     */
    @androidx.annotation.Nullable
    public Boolean getExpanded() {
        return expanded;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

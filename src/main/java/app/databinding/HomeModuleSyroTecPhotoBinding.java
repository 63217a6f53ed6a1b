/*
 * Exposes the views of the home_module_syrotec_photo layout, including two nested bindings, and
 * keeps a HomeModule view model and a click listener as binding variables. Subclasses implement
 * both setters, while the getters return the protected fields, null until assigned. Short inflate
 * and bind forms pass DataBindingUtil's default component to the long forms. The long forms create
 * the binding for the home_module_syrotec_photo layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home4.HomeModule;
import app.res.LayoutRes;

/**
 * Typed holder for the views of the home_module_syrotec_photo layout. header is itself a
 * binding object, not a plain view.
 */
public abstract class HomeModuleSyroTecPhotoBinding extends ViewDataBinding {
  public final ViewAllItemBinding header;

  public final View divider;

  public final TextView moreText;

  public final RecyclerView homeModuleSyroTecPhotoGroupList;

  /**
   * Like header, titleLayout is a nested binding, so its own views are reached through it rather
   * than directly from this object.
   */
  public final PhotoTopGridBinding titleLayout;

  protected HomeModule mViewModel;

  protected View.OnClickListener mClickListener;

  /**
   * Argument order differs from field order; each view or nested binding is assigned to the field
   * of the same name.
   */
  protected HomeModuleSyroTecPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoTopGridBinding titleLayout, RecyclerView homeModuleSyroTecPhotoGroupList, View divider,
      TextView moreText, ViewAllItemBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.homeModuleSyroTecPhotoGroupList = homeModuleSyroTecPhotoGroupList;
    this.divider = divider;
    this.moreText = moreText;
    this.header = header;
  }

  public abstract void setViewModel(HomeModule viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static HomeModuleSyroTecPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching; the caller places the returned root view.
   */
  public static HomeModuleSyroTecPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleSyroTecPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeModuleSyroTecPhotoBinding>inflateInternal(
        inflater, LayoutRes.home_module_syrotec_photo, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeModuleSyroTecPhotoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomeModuleSyroTecPhotoBinding>inflateInternal(
        inflater, LayoutRes.home_module_syrotec_photo, null, false, component);
  }

  public static HomeModuleSyroTecPhotoBinding bind(View view) {
    // view must be the root of a home_module_syrotec_photo layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleSyroTecPhotoBinding bind(View view,
      Object component) {
    // Casts the binding created for the home_module_syrotec_photo layout id to this type.
    return (HomeModuleSyroTecPhotoBinding)bind(component, view, LayoutRes.home_module_syrotec_photo);
  }

    /**
     * Null until a view model has been stored in mViewModel.
     */
    @androidx.annotation.Nullable
    public HomeModule getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}

/*
 * Holds typed references to the views of the news_sorttype_item layout, including a nested binding
 * for an included layout. It also has slots for a HomeNewsViewModel and a click handler that a
 * subclass fills. Static inflate builds the hierarchy from that layout and bind wraps an existing
 * one. Both fall back to the default binding component and cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeNewsViewModel;
import app.res.LayoutRes;

public abstract class NewsSortTypeItemBinding extends androidx.databinding.ViewDataBinding {

  /**
   * This field is a binding, not a view, so the included views are reached through its own fields.
   */
  @NonNull
  public final NewsExceptionPhotoItemBinding selectedIndicator;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Nothing in this class writes this field, so getSortType returns null until a subclass or
   * package code sets it.
   */
  protected HomeNewsViewModel sortType;

  protected View.OnClickListener clickHandler;

  /**
   * The parameter order (title, subtitle, divider, indicator, icon) differs from the field order.
   * Fields are assigned by name, so a subclass must follow the parameter order; the two TextViews
   * can be swapped without a compile error.
   */
  protected NewsSortTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, View divider,
      NewsExceptionPhotoItemBinding selectedIndicator, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedIndicator = selectedIndicator;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setSortType(HomeNewsViewModel sortType);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  @NonNull
  public static NewsSortTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsSortTypeItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    // No parent and attachToRoot false, so the caller attaches getRoot() itself.
    return (NewsSortTypeItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.news_sorttype_item, null, false, _bindingComponent);
  }

  @NonNull
  public static NewsSortTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsSortTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    return (NewsSortTypeItemBinding) inflateInternal(inflater, LayoutRes.news_sorttype_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static NewsSortTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsSortTypeItemBinding bind(View view, Object _bindingComponent) {
    // The cast fails with ClassCastException if the view's binding is of another type.
    return (NewsSortTypeItemBinding) bind(_bindingComponent, view, LayoutRes.news_sorttype_item);
  }

    @androidx.annotation.Nullable
    public HomeNewsViewModel getSortType() {
        return sortType;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

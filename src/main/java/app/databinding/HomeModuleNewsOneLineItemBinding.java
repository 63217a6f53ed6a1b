/*
 * Provides the typed view holder and variable contract for the one-line news item layout of a home
 * module. It holds the container, thumbnail, arrow, content layout and title views, plus adView,
 * which is typed as a MoreItemBinding. It also declares five bindable variables whose setters are
 * abstract and left to a subclass. The getters at the end read the protected fields, which stay
 * null until something assigns them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

public abstract class HomeModuleNewsOneLineItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView thumbnailView;

  /**
   * Unlike the other members, this is a MoreItemBinding rather than a View, and the subclass
   * supplies it ready-made.
   */
  @NonNull
  public final MoreItemBinding adView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  /**
   * The variables use boxed and reference types, so null stands for "not set"; the fields stay
   * null until a subclass writes them.
   */
  protected Integer colorRes;

  protected HomeModuleItem item;

  protected Integer sizeRes;

  protected View.OnClickListener clickListener;

  protected Integer marginRes;

  protected HomeModuleNewsOneLineItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView thumbnailView,
      MoreItemBinding adView, ImageView arrowView, ConstraintLayout contentLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.thumbnailView = thumbnailView;
    this.adView = adView;
    this.arrowView = arrowView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  /**
   * These setters are abstract, so storage and any rebinding for each variable come from the
   * subclass; the annotation allows null for each.
   */
  public abstract void setColorRes(@Nullable Integer colorRes);

  public abstract void setItem(@Nullable HomeModuleItem item);

  public abstract void setSizeRes(@Nullable Integer sizeRes);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setMarginRes(@Nullable Integer marginRes);

  @NonNull
  public static HomeModuleNewsOneLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component. attachToRoot decides whether the inflated view
    // is added to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleNewsOneLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleNewsOneLineItemBinding>inflateInternal(inflater, LayoutRes.home_module_news_one_line_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeModuleNewsOneLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleNewsOneLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and attachToRoot is false.
    return ViewDataBinding.<HomeModuleNewsOneLineItemBinding>inflateInternal(inflater, LayoutRes.home_module_news_one_line_item, null, false, component);
  }

  public static HomeModuleNewsOneLineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleNewsOneLineItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the one-line news item layout and casts the library
    // result to this type.
    return (HomeModuleNewsOneLineItemBinding)ViewDataBinding.bind(component, view, LayoutRes.home_module_news_one_line_item);
  }

    /**
     * The getters return whatever value was last stored, or null, and have no side effects.
     */
    @androidx.annotation.Nullable
    public Integer getColorRes() {
        return colorRes;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public Integer getSizeRes() {
        return sizeRes;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public Integer getMarginRes() {
        return marginRes;
    }
}

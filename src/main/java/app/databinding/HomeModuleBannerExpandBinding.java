/*
 * Abstract data-binding class for the home_module_banner_expand layout: it holds final references
 * to three images, two constraint layouts, a banner RecyclerView and a title view, plus two
 * bindable variables, a HomeModule item and a click listener. The setters are abstract, so a
 * concrete subclass decides how a new value reaches the views. Every inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with this layout id, passing the default
 * DataBindingComponent when the caller gives none.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensatra.gartevex.R;
import app.home4.HomeModule;

public abstract class HomeModuleBannerExpandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Read back by getItem; the abstract setItem leaves storing a new value here to the concrete
   * subclass.
   */
  @Bindable
  protected HomeModule item;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy;
   * _localFieldCount is the number of observable slots the subclass reserves, passed straight to
   * ViewDataBinding.
   */
  protected HomeModuleBannerExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ConstraintLayout bannerLayout, RecyclerView bannerList, ConstraintLayout footerLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.bannerLayout = bannerLayout;
    this.bannerList = bannerList;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
  }

  /**
   * Null is accepted; how the new item reaches the views is up to the implementing subclass.
   */
  public abstract void setItem(@Nullable HomeModule item);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static HomeModuleBannerExpandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeModuleBannerExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleBannerExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_module_banner_expand, attaches it to root only when
    // attachToRoot is true, and returns the binding created for that layout id.
    return ViewDataBinding.<HomeModuleBannerExpandBinding>inflateInternal(inflater, R.layout.home_module_banner_expand, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeModuleBannerExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeModuleBannerExpandBinding>inflateInternal(inflater, R.layout.home_module_banner_expand, null, false, component);
  }

  /**
   * Meant for a view already inflated from home_module_banner_expand; the cast in the two-argument
   * overload relies on that layout.
   */
  public static HomeModuleBannerExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleBannerExpandBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeModuleBannerExpandBinding)bind(component, view, R.layout.home_module_banner_expand);
  }

    /**
     * Returns the stored item field, which stays null until a value is set.
     */
    @androidx.annotation.Nullable
    public HomeModule getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

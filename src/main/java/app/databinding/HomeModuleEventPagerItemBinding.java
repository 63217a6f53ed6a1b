/*
 * Exposes the single ImageView of home_module_event_pager_item and two data variables, a
 * HomeModuleItem and a click listener. A generated subclass receives the view through the
 * constructor and implements the two setters. The getters return the protected fields as that
 * subclass left them, which is null until set. The static inflate overloads create the views from
 * the layout id, while bind wraps a root already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

public abstract class HomeModuleEventPagerItemBinding extends ViewDataBinding {

  // /////////////////
  // view element //
  // /////////////////
  @NonNull
  public final ImageView eventImage;

  // ///////////////////
  // data variables //
  // ///////////////////
  @Nullable
  protected HomeModuleItem mEventItem;

  /**
   * Null until the implementation of setClickListener stores a listener, since no code here
   * assigns it.
   */
  @Nullable
  protected OnClickListener mClickListener;

  /**
   * The local field count is forwarded untouched and tells the base class how many observable
   * slots the subclass tracks.
   */
  protected HomeModuleEventPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView eventImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventImage = eventImage;

  }

  @NonNull
  public static HomeModuleEventPagerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleEventPagerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads name LayoutRes.home_module_event_pager_item, so a
    // layout change must touch each one.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_event_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeModuleEventPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleEventPagerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_event_pager_item, null, false, component);
  }

  public static HomeModuleEventPagerItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleEventPagerItemBinding bind(@NonNull View root, @Nullable Object component) {
    return (HomeModuleEventPagerItemBinding) ViewDataBinding.bind(component, root, LayoutRes.home_module_event_pager_item);
  }



  /**
   * Abstract: this class never writes mEventItem, so getEventItem reflects only what the subclass
   * stores here.
   */
  public abstract void setEventItem(@Nullable HomeModuleItem item);

  public abstract void setClickListener(@Nullable OnClickListener listener);

    @androidx.annotation.Nullable
    public HomeModuleItem getEventItem() {
        return mEventItem;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }
}

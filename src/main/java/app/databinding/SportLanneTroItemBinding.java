/*
 * Gives typed access to home_gartevex_hot_extend_item: a root ConstraintLayout with two TextViews,
 * and one bindable click listener. inflate builds the tree from the layout resource and bind wraps
 * an existing one. Each path goes through the default component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;

public abstract class SportLanneTroItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * clickHandler is the only bindable variable, so titleText and subtitleText get no value from
   * any variable declared here. clickHandler itself stays null until a subclass stores one.
   */
  @Bindable
  protected OnClickListener clickHandler;

  /**
   * subtitleText comes before titleText, and both are TextView. Swapping the two arguments
   * compiles but fills each field with the other view.
   */
  protected SportLanneTroItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView subtitleText, TextView titleText) {
    // The base constructor runs first and sizes its tracking of observed variables from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * The setter is abstract and accepts null. Its effect depends on the subclass.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  /**
   * This form forwards with DataBindingUtil.getDefaultComponent(). When root is non-null it
   * supplies the layout params, and attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static SportLanneTroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SportLanneTroItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's parent-dependent layout_* attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportLanneTroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with R.layout.home_gartevex_hot_extend_item.
    return ViewDataBinding.<SportLanneTroItemBinding>inflateInternal(inflater, R.layout.home_gartevex_hot_extend_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SportLanneTroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportLanneTroItemBinding>inflateInternal(inflater, R.layout.home_gartevex_hot_extend_item, null, false, component);
  }

  /**
   * The view must be the root of home_gartevex_hot_extend_item.
   */
  public static SportLanneTroItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportLanneTroItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result and holds only for this layout.
    return (SportLanneTroItemBinding)bind(component, view, R.layout.home_gartevex_hot_extend_item);
  }

    /**
     * Returns the stored field unchanged, or null if nothing has been stored.
     */
    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}

/*
 * Exposes eight views of home_gartevex_hot_layout, among them a RecyclerView and a ViewPager2, and
 * has a single input, the click listener. Instances come from the inflate and bind overloads.
 * These differ only in whether a parent and a binding component are given, and all pass the same
 * layout constant to the base class. The listener field is protected so an implementing subclass
 * can fill it, and getClickListener reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutRes;

/**
 * Binding whose layout resource is home_gartevex_hot_layout, not a name matching the class. Any
 * search for the layout must use that resource name.
 */
public abstract class HomeHotLayoutBinding extends ViewDataBinding {
  public final ImageView logo;
  public final ConstraintLayout headerPanel;
  public final RecyclerView recyclerView;
  public final ImageView arrow;
  public final TextView label;
  public final ConstraintLayout footerPanel;
  public final ViewPager2 viewPager;
  public final ImageView indicator;

  /**
   * This class never assigns it, so getClickListener returns null until a value is stored here.
   */
  protected View.OnClickListener clickListener;

  /**
   * Parameters of the same type, such as logo, arrow and indicator, are told apart only by their
   * position. Any change in their order must be mirrored wherever this constructor is called.
   */
  protected HomeHotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ConstraintLayout headerPanel, RecyclerView recyclerView, ImageView arrow,
      TextView label, ConstraintLayout footerPanel, ViewPager2 viewPager, ImageView indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.headerPanel = headerPanel;
    this.recyclerView = recyclerView;
    this.arrow = arrow;
    this.label = label;
    this.footerPanel = footerPanel;
    this.viewPager = viewPager;
    this.indicator = indicator;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * The two short overloads fill in DataBindingUtil.getDefaultComponent(), so callers that pass no
   * component get the default one.
   */
  public static HomeHotLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeHotLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHotLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new root is added to root right away. The binding is
    // returned in either case.
    return ViewDataBinding.<HomeHotLayoutBinding>inflateInternal(inflater, LayoutRes.home_gartevex_hot_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeHotLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomeHotLayoutBinding>inflateInternal(inflater, LayoutRes.home_gartevex_hot_layout, null, false, component);
  }

  public static HomeHotLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHotLayoutBinding bind(View view, Object component) {
    // The view must be the root of home_gartevex_hot_layout for the cast to hold.
    return (HomeHotLayoutBinding)bind(component, view, LayoutRes.home_gartevex_hot_layout);
  }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

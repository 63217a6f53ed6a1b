/*
 * Wraps the home_module_mix_three layout, which has eight views held directly and two included
 * sections, headerLayout and footerLayout. Each section is held as its own binding object. A
 * HomeModule is the only input: it goes in through setItem and comes back through getItem, and the
 * implementing subclass decides its effect on the views. Creation goes through the inflate and
 * bind overloads, which all call the base class with the same layout constant.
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

import app.home4.HomeModule;
import app.res.LayoutRes;

public abstract class HomeModuleMixThreeBinding extends ViewDataBinding {
  public final ConstraintLayout container;
  /**
   * headerLayout is a BtnFoldLayoutBinding rather than a View. Views inside that section are
   * reached through it, for example headerLayout.getRoot() for its top view.
   */
  public final BtnFoldLayoutBinding headerLayout;
  public final ImageView thumbnail;
  public final RecyclerView recyclerView;
  public final ImageView icon;
  /**
   * The same holds for footerLayout, a HomeThumb330185Binding: its views are not fields of this
   * class.
   */
  public final HomeThumb330185Binding footerLayout;
  public final View divider;
  public final ConstraintLayout bottomPanel;
  public final TextView titleText;
  public final ConstraintLayout sidePanel;

  /**
   * getItem returns this field, which is null until a value is stored.
   */
  protected HomeModule mItem;

  protected HomeModuleMixThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, BtnFoldLayoutBinding headerLayout, ImageView thumbnail,
      RecyclerView recyclerView, ImageView icon, HomeThumb330185Binding footerLayout, View divider,
      ConstraintLayout bottomPanel, TextView titleText, ConstraintLayout sidePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerLayout = headerLayout;
    this.thumbnail = thumbnail;
    this.recyclerView = recyclerView;
    this.icon = icon;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.bottomPanel = bottomPanel;
    this.titleText = titleText;
    this.sidePanel = sidePanel;
  }

  /**
   * Abstract setter whose effect is defined by the concrete subclass. This binding has no click
   * listener input.
   */
  public abstract void setItem(HomeModule item);

  public static HomeModuleMixThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeModuleMixThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleMixThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeModuleMixThreeBinding>inflateInternal(inflater, LayoutRes.home_module_mix_three, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeModuleMixThreeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomeModuleMixThreeBinding>inflateInternal(inflater, LayoutRes.home_module_mix_three, null, false, component);
  }

  public static HomeModuleMixThreeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleMixThreeBinding bind(View view, Object component) {
    return (HomeModuleMixThreeBinding)bind(component, view, LayoutRes.home_module_mix_three);
  }

    @androidx.annotation.Nullable
    public HomeModule getItem() {
        return mItem;
    }
}

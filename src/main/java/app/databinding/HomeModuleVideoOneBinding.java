/*
 * Binds the home_module_video_one layout, exposing six directly held views and one included match
 * section. It takes two inputs, a HomeModule item and a click listener. Each input has an abstract
 * setter and a Nullable getter over a protected field. The inflate overloads without a component,
 * and bind(View), add DataBindingUtil's default component and call the deprecated variants, which
 * do the base-class work.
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

public abstract class HomeModuleVideoOneBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  /**
   * homeModuleVideoOneMatch is a child SmallMatchInfoBinding, so that section's views live on the child, not
   * here.
   */
  public final SmallMatchInfoBinding homeModuleVideoOneMatch;
  public final ImageView thumbnail;
  public final ConstraintLayout contentPanel;
  public final ImageView icon;
  public final ConstraintLayout infoPanel;
  public final TextView titleText;

  /**
   * Both input fields start null, and getItem and getClickListener return them exactly as stored.
   */
  protected HomeModule item;

  protected View.OnClickListener clickListener;

  /**
   * The child binding sits second in the parameter list, between recyclerView and thumbnail, and
   * callers must keep that order.
   */
  protected HomeModuleVideoOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmallMatchInfoBinding homeModuleVideoOneMatch, ImageView thumbnail,
      ConstraintLayout contentPanel, ImageView icon, ConstraintLayout infoPanel, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.homeModuleVideoOneMatch = homeModuleVideoOneMatch;
    this.thumbnail = thumbnail;
    this.contentPanel = contentPanel;
    this.icon = icon;
    this.infoPanel = infoPanel;
    this.titleText = titleText;
  }

  public abstract void setItem(HomeModule item);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static HomeModuleVideoOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeModuleVideoOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleVideoOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeModuleVideoOneBinding>inflateInternal(inflater, LayoutRes.home_module_video_one, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeModuleVideoOneBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<HomeModuleVideoOneBinding>inflateInternal(inflater, LayoutRes.home_module_video_one, null, false, component);
  }

  public static HomeModuleVideoOneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleVideoOneBinding bind(View view, Object component) {
    // view must be the root of a home_module_video_one hierarchy, because the base result is cast
    // straight to this class.
    return (HomeModuleVideoOneBinding)bind(component, view, LayoutRes.home_module_video_one);
  }

    @androidx.annotation.Nullable
    public HomeModule getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

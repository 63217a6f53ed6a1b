/*
 * Exposes the views of the home_module_schedule_all layout as public final fields and carries
 * three layout variables: a HomeScheduleViewModel header, a HomeModule item and a click listener.
 * Instances come from the static inflate overloads, which create the view tree, or from bind,
 * which attaches to a tree already inflated from that layout, and all of them resolve to one
 * layout id. The setters are abstract, so a concrete subclass decides how each variable reaches
 * the views, while the getters here only read back the protected fields. Two RecyclerViews, listA
 * and listB, are held but receive no adapter in this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.HomeScheduleViewModel;
import app.home4.HomeModule;
import app.res.LayoutRes;

public abstract class HomeModuleScheduleAllBinding extends ViewDataBinding {
  @NonNull

  public final ConstraintLayout containerTop;

  @NonNull

  public final ConstraintLayout containerBottom;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final View divider;

  @NonNull

  public final TextView dateText;

  @NonNull

  public final TextView timeText;

  @NonNull

  public final View separator;

  @NonNull

  public final ConstraintLayout scheduleItem;

  @NonNull

  public final RecyclerView listA;

  @NonNull

  public final RecyclerView listB;

  @NonNull

  public final ConstraintLayout emptyLayout;

  @NonNull

  public final TextView emptyText;

  @NonNull

  public final ConstraintLayout footer;

  @NonNull

  public final ImageView icon;

  @NonNull

  public final ConstraintLayout moreLayout;

  @NonNull

  public final TextView moreText;

  /**
   * These are the layout variables, and each is null until assigned. Being protected, they can be
   * written by subclasses or by code in this package, but outside callers reach them only through
   * the setters.
   */
  @Nullable
  protected HomeScheduleViewModel mHeader;

  @Nullable
  protected HomeModule mItem;

  @Nullable
  protected OnClickListener mClickListener;

  protected HomeModuleScheduleAllBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, ConstraintLayout containerTop, ConstraintLayout containerBottom,
      TextView titleText, View divider, TextView dateText, TextView timeText, View separator,
      ConstraintLayout scheduleItem, RecyclerView listA, RecyclerView listB,
      ConstraintLayout emptyLayout, TextView emptyText, ConstraintLayout footer, ImageView icon,
      ConstraintLayout moreLayout, TextView moreText) {
    super(bindingComponent, root, localFieldCount);
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.titleText = titleText;
    this.divider = divider;
    this.dateText = dateText;
    this.timeText = timeText;
    this.separator = separator;
    this.scheduleItem = scheduleItem;
    this.listA = listA;
    this.listB = listB;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.footer = footer;
    this.icon = icon;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
  }

  /**
   * This setter is abstract: the concrete subclass supplies the body, so what happens on null
   * depends on it, and this class only declares the contract.
   */
  public abstract void setHeader(@Nullable HomeScheduleViewModel header);

  public abstract void setItem(@Nullable HomeModule item);

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static HomeModuleScheduleAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then takes the deprecated overload, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleScheduleAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeModuleScheduleAllBinding>inflateInternal(inflater, LayoutRes.home_module_schedule_all, null, false, component);
  }

  @NonNull
  public static HomeModuleScheduleAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleScheduleAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleScheduleAllBinding>inflateInternal(inflater, LayoutRes.home_module_schedule_all, root, attachToRoot, component);
  }

  @NonNull
  public static HomeModuleScheduleAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleScheduleAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_module_schedule_all, since
    // ViewDataBinding.bind looks the binding up by that layout id.
    return (HomeModuleScheduleAllBinding)ViewDataBinding.bind(component, view, LayoutRes.home_module_schedule_all);
  }

    @androidx.annotation.Nullable
    public HomeScheduleViewModel getHeader() {
        // Returns the stored header reference as is, or null if none was assigned.
        return mHeader;
    }

    @androidx.annotation.Nullable
    public HomeModule getItem() {
        return mItem;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }
}

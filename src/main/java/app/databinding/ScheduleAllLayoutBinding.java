/*
 * Exposes the scheduleall_layout views as typed fields: one refresh container and three
 * ConstraintLayouts. It also has slots for a ScheduleAllViewModel and a click handler, both set by
 * a subclass. Static inflate creates the hierarchy from the layout and bind wraps an existing one,
 * each using the default binding component unless given one and casting the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.schedule.ScheduleAllViewModel;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.res.LayoutRes;

public abstract class ScheduleAllLayoutBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final GartevexSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * getViewModel returns this field; nothing in this class assigns it, so it reads null until the
   * setViewModel implementation or other package code does.
   */
  protected ScheduleAllViewModel viewModel;

  protected View.OnClickListener clickHandler;

  /**
   * Here the parameter order matches the field order (bottom, list, refresh, top). The three
   * ConstraintLayout arguments share a type, though, so swapping them compiles and wires the wrong
   * views.
   */
  protected ScheduleAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout listLayout,
      GartevexSwipeRefreshLayout refreshLayout, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.listLayout = listLayout;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
  }

  public abstract void setViewModel(ScheduleAllViewModel viewModel);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  @NonNull
  public static ScheduleAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleAllLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    // Inflates without a parent and attachToRoot false, so the caller must attach getRoot()
    // itself.
    return (ScheduleAllLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.scheduleall_layout, null, false, _bindingComponent);
  }

  @NonNull
  public static ScheduleAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleAllLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // When attachToRoot is true, the inflated views join root during inflation; otherwise root
    // only supplies layout parameters.
    return (ScheduleAllLayoutBinding) inflateInternal(inflater, LayoutRes.scheduleall_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ScheduleAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleAllLayoutBinding bind(View view, Object _bindingComponent) {
    // The cast fails with ClassCastException if the view's binding is of another type.
    return (ScheduleAllLayoutBinding) bind(_bindingComponent, view, LayoutRes.scheduleall_layout);
  }

    @androidx.annotation.Nullable
    public ScheduleAllViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

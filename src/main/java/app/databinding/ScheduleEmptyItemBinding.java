/*
 * Binds the schedule_empty_item layout, which exposes one TextView and no bindable variables, so
 * there are no setters or getters beyond the view field. Instances come from the static bind or
 * inflate methods. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * hand off to the overload that calls ViewDataBinding with LayoutRes.schedule_empty_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

/**
 * Still abstract though it declares no abstract methods, so it can only be created through a
 * subclass.
 */
public abstract class ScheduleEmptyItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyText;

  /**
   * Stores the single TextView after passing the first three arguments to ViewDataBinding
   * unchanged.
   */
  protected ScheduleEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @NonNull
  public static ScheduleEmptyItemBinding bind(@NonNull View view) {
    // Uses the default component and the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleEmptyItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding.bind yields a binding of another class
    // for this view.
    return (ScheduleEmptyItemBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.schedule_empty_item);
  }

  @NonNull
  @Deprecated
  public static ScheduleEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root here or left for the caller.
    return (ScheduleEmptyItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.schedule_empty_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ScheduleEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and no attaching, the returned view has no parent.
    return (ScheduleEmptyItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.schedule_empty_item, null, false, bindingComponent);
  }
}

/*
 * Holds typed references to six views of the calendar_day_item layout and supplies the static ways
 * to obtain them: inflate builds a new view tree from that layout, and bind wraps a view tree that
 * already exists. Every overload funnels into one of two androidx calls, inflateInternal or
 * ViewDataBinding.bind, with the layout id fixed and the binding component defaulting to
 * DataBindingUtil.getDefaultComponent(). The class declares no variables or setters, so callers
 * only read the public view fields.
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

import app.res.LayoutRes;

public abstract class CalendarDayItemBinding extends ViewDataBinding {
  @NonNull

  public final TextView primaryText;

  @NonNull

  public final TextView secondaryText;

  @NonNull

  public final ImageView icon;

  @NonNull

  public final ConstraintLayout container;

  @NonNull

  public final ConstraintLayout dayLayout;

  @NonNull

  public final ImageView marker;

  protected CalendarDayItemBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, TextView primaryText, TextView secondaryText, ImageView icon,
      ConstraintLayout container, ConstraintLayout dayLayout, ImageView marker) {
    // bindingComponent, root and localFieldCount go to ViewDataBinding untouched, and the six view
    // arguments are stored as final fields that are never reassigned.
    super(bindingComponent, root, localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.icon = icon;
    this.container = container;
    this.dayLayout = dayLayout;
    this.marker = marker;
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false the inflated tree has no parent, so the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<CalendarDayItemBinding>inflateInternal(inflater, LayoutRes.calendar_day_item, null, false, component);
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarDayItemBinding>inflateInternal(inflater, LayoutRes.calendar_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarDayItemBinding)ViewDataBinding.bind(component, view, LayoutRes.calendar_day_item);
  }
}

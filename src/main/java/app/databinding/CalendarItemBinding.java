/*
 * Binds the views of the calendar_item layout to typed fields and gives a subclass a slot for a
 * click handler. The static inflate methods build a new view hierarchy from that layout, and bind
 * attaches to a view that was already inflated from it. Each path uses the default binding
 * component unless one is passed, goes through the ViewDataBinding helpers, and casts the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;

public abstract class CalendarItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView prevImage;

  protected View.OnClickListener clickHandler;

  /**
   * Fields are assigned by name, not by position, so a subclass must pass views in this parameter
   * order: badge, marker, next, prev, container, list, label. That order differs from the field
   * order above. Swapping two ImageView arguments still compiles but wires the wrong views.
   */
  protected CalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, ImageView marker, ImageView nextImage, ImageView prevImage,
      ConstraintLayout container, RecyclerView eventList, TextView dayLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.container = container;
    this.dayLabel = dayLabel;
    this.eventList = eventList;
    this.marker = marker;
    this.nextImage = nextImage;
    this.prevImage = prevImage;
  }

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    // No parent is given and attachToRoot is false, so the caller must add getRoot() to a
    // container itself.
    return (CalendarItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.calendar_item, null, false, _bindingComponent);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    return (CalendarItemBinding) inflateInternal(inflater, LayoutRes.calendar_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarItemBinding bind(View view, Object _bindingComponent) {
    // The cast fails with ClassCastException if the binding found for the view is of another type.
    return (CalendarItemBinding) bind(_bindingComponent, view, LayoutRes.calendar_item);
  }

    /**
     * Nothing in this class writes clickHandler, so this returns null until a subclass or package
     * code stores a listener.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

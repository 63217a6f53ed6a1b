/*
 * Exposes the eighteen views of the popupcalendar layout as typed fields: a calendar view, header,
 * footer and week-day layouts, month, year, title and date labels, previous, next and close icons,
 * and six numbered week-day labels. It also holds a click handler slot for a subclass. Static
 * inflate builds this hierarchy from the layout and bind wraps one already inflated; each uses the
 * default binding component unless one is passed and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendarview.CalendarView;

import app.res.LayoutRes;

public abstract class PopupCalendarBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final ConstraintLayout weekLayout;

  @NonNull
  public final TextView weekDay1Text;

  @NonNull
  public final TextView weekDay2Text;

  @NonNull
  public final TextView weekDay3Text;

  @NonNull
  public final TextView weekDay4Text;

  @NonNull
  public final TextView weekDay5Text;

  @NonNull
  public final TextView weekDay6Text;

  protected View.OnClickListener clickHandler;

  /**
   * The eighteen views arrive in an order unlike the fields, with the date text first and the
   * week-day labels last. Fields are assigned by name, so a subclass must pass them in exactly
   * this order. Neighbours of the same type, such as the header and week ConstraintLayouts or the
   * six week-day TextViews, can be swapped without a compile error and then bind the wrong views.
   */
  protected PopupCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, ImageView closeIcon, ImageView nextButton, TextView monthText,
      NestedScrollView scrollContainer, ConstraintLayout footerLayout, CalendarView calendarView,
      ConstraintLayout headerLayout, ConstraintLayout weekLayout, ImageView prevButton,
      TextView titleText, TextView yearText, TextView weekDay1Text, TextView weekDay2Text,
      TextView weekDay3Text, TextView weekDay4Text, TextView weekDay5Text, TextView weekDay6Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.closeIcon = closeIcon;
    this.dateText = dateText;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.scrollContainer = scrollContainer;
    this.nextButton = nextButton;
    this.monthText = monthText;
    this.prevButton = prevButton;
    this.titleText = titleText;
    this.yearText = yearText;
    this.weekLayout = weekLayout;
    this.weekDay1Text = weekDay1Text;
    this.weekDay2Text = weekDay2Text;
    this.weekDay3Text = weekDay3Text;
    this.weekDay4Text = weekDay4Text;
    this.weekDay5Text = weekDay5Text;
    this.weekDay6Text = weekDay6Text;
  }

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  @NonNull
  public static PopupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCalendarBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    // Inflates detached; the caller adds getRoot() to a parent.
    return (PopupCalendarBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.popupcalendar, null, false, _bindingComponent);
  }

  @NonNull
  public static PopupCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCalendarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the new root view; with
    // true, the views are added to it.
    return (PopupCalendarBinding) inflateInternal(inflater, LayoutRes.popupcalendar, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static PopupCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCalendarBinding bind(View view, Object _bindingComponent) {
    // The cast fails with ClassCastException if the view's binding is of another type.
    return (PopupCalendarBinding) bind(_bindingComponent, view, LayoutRes.popupcalendar);
  }

    /**
     * Returns null until a subclass or package code sets the protected field.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

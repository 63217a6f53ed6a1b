/*
 * Wraps the home_schedule_monthofweek_item layout: a single TextView plus four data variables,
 * which are a boxed selection flag, a HomeScheduleViewModel, a WeekOfMonth item and a click
 * listener. A generated subclass passes dayText through the constructor and implements the four
 * abstract setters, while the getters return the protected fields as stored. The inflate overloads
 * build the views from the layout id, and bind wraps an existing root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.game.weekmonth.WeekOfMonth;
import app.home.schedule2.HomeScheduleViewModel;
import app.res.LayoutRes;

public abstract class HomeScheduleMonthOfWeekItemBinding extends ViewDataBinding {

  // /////////////////
  // view element //
  // /////////////////
  @NonNull
  public final TextView dayText;

  // ///////////////////
  // data variables //
  // ///////////////////
  @Nullable
  protected Boolean mSelected;

  @Nullable
  protected HomeScheduleViewModel mScheduleItem;

  @Nullable
  protected WeekOfMonth mDayItem;

  @Nullable
  protected OnClickListener mClickListener;

  /**
   * The single view is passed by position, and the local field count goes straight to the base
   * class.
   */
  protected HomeScheduleMonthOfWeekItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
  }

  @NonNull
  public static HomeScheduleMonthOfWeekItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScheduleMonthOfWeekItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that has a parent reaches this overload; the parentless path uses the
    // overload below with the same layout id.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_schedule_monthofweek_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static HomeScheduleMonthOfWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScheduleMonthOfWeekItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_schedule_monthofweek_item, null, false,
        component);
  }

  public static HomeScheduleMonthOfWeekItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeScheduleMonthOfWeekItemBinding bind(@NonNull View root,
                                                        @Nullable Object component) {
    // The cast assumes root was inflated from LayoutRes.home_schedule_monthofweek_item.
    return (HomeScheduleMonthOfWeekItemBinding) ViewDataBinding.bind(component, root,
        LayoutRes.home_schedule_monthofweek_item);
  }

  /**
   * The setters are abstract and this class writes none of the four fields, so each getter
   * reflects only what the subclass stored.
   */
  public abstract void setScheduleItem(@Nullable HomeScheduleViewModel item);

  /**
   * Takes a boxed Boolean, so null is a third state distinct from false. Code that unboxes
   * getSelected() without a null check throws NullPointerException.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setClickListener(@Nullable OnClickListener listener);

  public abstract void setDayItem(@Nullable WeekOfMonth item);

    @androidx.annotation.Nullable
    public HomeScheduleViewModel getScheduleItem() {
        return mScheduleItem;
    }

    @androidx.annotation.Nullable
    public Boolean getSelected() {
        // May return null as well as true or false, since the field is a nullable Boolean that
        // starts null.
        return mSelected;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }

    @androidx.annotation.Nullable
    public WeekOfMonth getDayItem() {
        return mDayItem;
    }
}

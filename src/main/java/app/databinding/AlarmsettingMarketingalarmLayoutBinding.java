/*
 * Holds typed references to the views of the alarmsetting_marketingalarm layout, plus two
 * variables the layout can bind: an AgreementViewModel and an OnClickListener. The static bind and
 * inflate methods either wrap a view that already exists or inflate the layout anew. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and hands off to the
 * matching overload that takes one, which then calls ViewDataBinding. The constructor copies the
 * views it is given into final fields, so rows, icons and texts stay fixed for the life of the
 * binding. The view model and click handler start as null and are read back through the getters.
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

import app.res.LayoutRes;
import app.consent2.AgreementViewModel;

/**
 * Abstract because setViewModel and setClickHandler have no body here, so only a concrete subclass
 * can be created, through the protected constructor.
 */
public abstract class AlarmsettingMarketingalarmLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout marketingRow;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final TextView pushText;

  @NonNull
  public final ConstraintLayout emailRow;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView smsIcon;

  @NonNull
  public final ImageView nightIcon;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ConstraintLayout smsRow;

  @NonNull
  public final ImageView smsSwitchIcon;

  @NonNull
  public final TextView smsSwitchText;

  @NonNull
  public final ConstraintLayout nightRow;

  @NonNull
  public final ImageView nightSwitchIcon;

  @NonNull
  public final TextView nightSwitchText;

  @NonNull
  public final TextView adSwitchText;

  @NonNull
  public final ConstraintLayout adRow;

  @NonNull
  public final ImageView adSwitchIcon;

  /**
   * Null until something assigns it; nothing in this class writes it, and getViewModel returns it
   * unchanged.
   */
  protected AgreementViewModel viewModel;

  /**
   * Also null until assigned; no code in this class sets or reads it except getClickHandler.
   */
  protected OnClickListener clickHandler;

  /**
   * Each view argument must already belong to the inflated layout and is stored once in its final
   * field. _bindingComponent, _root and _localFieldCount pass unchanged to ViewDataBinding, which
   * must be constructed before any field here is set.
   */
  protected AlarmsettingMarketingalarmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, TextView titleText, ConstraintLayout marketingRow,
      ImageView pushIcon, TextView pushText, ConstraintLayout emailRow, ImageView emailIcon,
      TextView emailText, ImageView smsIcon, ImageView nightIcon, ImageView adIcon,
      ConstraintLayout smsRow, ImageView smsSwitchIcon, TextView smsSwitchText,
      ConstraintLayout nightRow, ImageView nightSwitchIcon, TextView nightSwitchText,
      TextView adSwitchText, ConstraintLayout adRow, ImageView adSwitchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.marketingRow = marketingRow;
    this.pushIcon = pushIcon;
    this.pushText = pushText;
    this.emailRow = emailRow;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.smsIcon = smsIcon;
    this.nightIcon = nightIcon;
    this.adIcon = adIcon;
    this.smsRow = smsRow;
    this.smsSwitchIcon = smsSwitchIcon;
    this.smsSwitchText = smsSwitchText;
    this.nightRow = nightRow;
    this.nightSwitchIcon = nightSwitchIcon;
    this.nightSwitchText = nightSwitchText;
    this.adSwitchText = adSwitchText;
    this.adRow = adRow;
    this.adSwitchIcon = adSwitchIcon;
  }

  /**
   * Null is allowed; how the value is kept and when the views refresh is left to the subclass.
   */
  public abstract void setViewModel(@Nullable AgreementViewModel viewModel);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  /**
   * Wraps a view inflated from this layout, using the default component; the two-argument overload
   * below does the work.
   */
  @NonNull
  public static AlarmsettingMarketingalarmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmsettingMarketingalarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout; a result of another binding class
   * would throw ClassCastException here.
   */
  @NonNull
  @Deprecated
  public static AlarmsettingMarketingalarmLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AlarmsettingMarketingalarmLayoutBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.alarmsetting_marketingalarm_layout);
  }

  /**
   * With attachToRoot true the new view goes into root; with false, root is only handed along and
   * the caller must add the view itself.
   */
  @NonNull
  @Deprecated
  public static AlarmsettingMarketingalarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AlarmsettingMarketingalarmLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.alarmsetting_marketingalarm_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Shorthand for inflating with no parent and no attaching, by way of the overload below.
   */
  @NonNull
  public static AlarmsettingMarketingalarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmsettingMarketingalarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AlarmsettingMarketingalarmLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.alarmsetting_marketingalarm_layout, null, false, bindingComponent);
  }

    /**
     * Returns null when no view model was ever assigned, so callers must check before use.
     */
    @androidx.annotation.Nullable
    public AgreementViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}

/*
 * Gives typed access to the twenty-two views of the popupdialog_request_marketing layout. These
 * include agree, decline, close and info icons, an animation view, a refresh container, a scroll
 * view, and primary and secondary button labels. It also has slots for an
 * AgreementSettingsViewModel and a click handler, whose setters a subclass implements. The static
 * inflate and bind methods create or wrap the hierarchy with the default binding component and
 * cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel4.AgreementSettingsViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.res.LayoutRes;

public abstract class PopupDialogRequestMarketingBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView closeButtonIcon;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView declineIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView primaryButtonText;

  @NonNull
  public final GartevexSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondaryButtonText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Nothing in this class writes viewModel or clickHandler, so getViewModel and getClickHandler
   * return null until they are set elsewhere.
   */
  protected AgreementSettingsViewModel viewModel;

  protected View.OnClickListener clickHandler;

  /**
   * The twenty-two views are passed in an order unlike the fields: agreeIcon, closeButtonIcon,
   * buttonLayout, actionText and so on. Fields are assigned by name, so a subclass must match this
   * parameter order exactly. Many neighbours share a type, such as the ImageView and
   * ConstraintLayout runs, so a swap compiles but binds the wrong view.
   */
  protected PopupDialogRequestMarketingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView agreeIcon, ImageView closeButtonIcon,
      ConstraintLayout buttonLayout, TextView actionText, TextView bodyText,
      TextView descriptionText, LottieAnimationView animationView,
      ConstraintLayout contentContainer, ImageView declineIcon, ImageView iconBottom,
      ConstraintLayout contentLayout, TextView primaryButtonText, ImageView iconTop,
      ImageView infoIcon, ConstraintLayout footerLayout, TextView secondaryButtonText,
      View divider, GartevexSwipeRefreshLayout refreshLayout, ConstraintLayout topLayout,
      ScrollView scrollView, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeIcon = agreeIcon;
    this.animationView = animationView;
    this.actionText = actionText;
    this.bodyText = bodyText;
    this.buttonLayout = buttonLayout;
    this.closeButtonIcon = closeButtonIcon;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.declineIcon = declineIcon;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.iconBottom = iconBottom;
    this.iconTop = iconTop;
    this.infoIcon = infoIcon;
    this.primaryButtonText = primaryButtonText;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.secondaryButtonText = secondaryButtonText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  /**
   * Declared without a body, so the concrete binding decides how the model is stored and when the
   * views refresh.
   */
  public abstract void setViewModel(AgreementSettingsViewModel viewModel);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  @NonNull
  public static PopupDialogRequestMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogRequestMarketingBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // Detached inflation with no parent and attachToRoot false; the caller adds getRoot() to a
    // container.
    return (PopupDialogRequestMarketingBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_request_marketing, null, false, _bindingComponent);
  }

  @NonNull
  public static PopupDialogRequestMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogRequestMarketingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // When attachToRoot is true, the inflated views are added to root during inflation; otherwise
    // root only supplies layout parameters.
    return (PopupDialogRequestMarketingBinding) inflateInternal(inflater, LayoutRes.popupdialog_request_marketing, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static PopupDialogRequestMarketingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogRequestMarketingBinding bind(View view, Object _bindingComponent) {
    // The cast fails with ClassCastException if the view's binding is of another type.
    return (PopupDialogRequestMarketingBinding) bind(_bindingComponent, view, LayoutRes.popupdialog_request_marketing);
  }

    @androidx.annotation.Nullable
    public AgreementSettingsViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

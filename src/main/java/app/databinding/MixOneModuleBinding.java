/*
 * Gives typed access to the home_module_mix_one layout with HomeModule as its only bindable
 * variable. inflate builds the view tree and bind wraps an existing one, and both resolve to the
 * same layout id and to the default component unless one is supplied. The constructor stores the
 * plain views together with the four nested bindings. Filling the nested bindings stays separate
 * from setting model here.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;
import app.home4.HomeModule;

/**
 * Binds one HomeModule into home_module_mix_one. centerView, leftBadge, rightBadge and
 * homeModuleMixOneMatch are bindings of nested layouts, each with its own variables. homeModuleMixOneMatch
 * takes a MatchSummary, not a HomeModule.
 */
public abstract class MixOneModuleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomDivider;

  /**
   * centerView, leftBadge and rightBadge are binding objects. Their views are reached through
   * their own fields, not as children listed here.
   */
  @NonNull
  public final HomeThumb330185Binding centerView;

  @NonNull
  public final HomeThumb162x97Binding leftBadge;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final SmallMatchInfoBinding homeModuleMixOneMatch;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final HomeThumb162x97Binding rightBadge;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  /**
   * model is written nowhere in this class, so getModel returns null until a subclass stores a
   * value.
   */
  @Bindable
  protected HomeModule model;

  /**
   * Arguments are matched by position only. leftBadge and rightBadge are both
   * HomeThumb162x97Binding, and three parameters are plain View, so swapping either pair compiles
   * but mixes up the halves of the layout.
   */
  protected MixOneModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ConstraintLayout leftLayout, ImageView rightImage,
      HomeThumb330185Binding centerView, View topDivider, SmallMatchInfoBinding homeModuleMixOneMatch,
      ConstraintLayout bottomLayout, View bottomDivider, HomeThumb162x97Binding leftBadge,
      ConstraintLayout middleLayout, View middleDivider, HomeThumb162x97Binding rightBadge,
      TextView titleText, ConstraintLayout rootLayout) {
    // The base constructor runs first and sizes its tracking of observed variables from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomDivider = bottomDivider;
    this.centerView = centerView;
    this.leftBadge = leftBadge;
    this.leftImage = leftImage;
    this.leftLayout = leftLayout;
    this.homeModuleMixOneMatch = homeModuleMixOneMatch;
    this.middleLayout = middleLayout;
    this.middleDivider = middleDivider;
    this.rightBadge = rightBadge;
    this.rightImage = rightImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  /**
   * The setter is abstract and accepts null. Its effect on the views depends on the subclass.
   */
  public abstract void setModel(@Nullable HomeModule model);

  /**
   * This form forwards with DataBindingUtil.getDefaultComponent(). When root is non-null it
   * supplies the layout params, and attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static MixOneModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MixOneModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's parent-dependent layout_* attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MixOneModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both short forms end in inflateInternal with R.layout.home_module_mix_one, through this
    // deprecated overload or the next one.
    return ViewDataBinding.<MixOneModuleBinding>inflateInternal(inflater, R.layout.home_module_mix_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MixOneModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MixOneModuleBinding>inflateInternal(inflater, R.layout.home_module_mix_one, null, false, component);
  }

  /**
   * bind wraps a view already inflated from home_module_mix_one. It does not inflate a new one.
   */
  public static MixOneModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MixOneModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast is needed because the base bind returns ViewDataBinding, and it holds only for
    // this layout.
    return (MixOneModuleBinding)bind(component, view, R.layout.home_module_mix_one);
  }

    @androidx.annotation.Nullable
    public HomeModule getModel() {
        return model;
    }
}

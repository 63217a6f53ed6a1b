/*
 * Gives typed access to the views of the home_module_cheer_team layout and declares six bindable
 * variables for it: a HomeModule, a title, a badge count, an expanded flag, a HomeModuleItem and a
 * click listener. Callers get an instance from one of the inflate or bind factories, and each
 * factory resolves to the same layout resource. The constructor only stores the views it is
 * handed. The setters are abstract, so a concrete subclass decides what setting a variable does,
 * and each getter returns the matching protected field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensatra.gartevex.R;
import app.home4.HomeModule;
import app.model.content.HomeModuleItem;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BrimeNixModuleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final LottieAnimationView celebrationAnimation;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * includedBinding is a binding object, not a view. Reach the views of the included layout
   * through its own fields, and set its variables on it directly, because the variables declared
   * here do not reach it.
   */
  @NonNull
  public final HomeCheerSoloItemBinding includedBinding;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final ImageView shieldImage;

  @NonNull
  public final ConstraintLayout teamLayout;

  @NonNull
  public final ImageView teamTogglerImage;

  /**
   * No code in this class assigns the bindable fields, so each stays null until a subclass writes
   * it, and every getter below can return null.
   */
  @Bindable
  protected HomeModule brimeNixModel;

  @Bindable
  protected String title;

  /**
   * badgeCount and expanded are boxed, so null is a legal value. Unboxing a null result from
   * getBadgeCount or getExpanded into int or boolean throws NullPointerException, so check for
   * null first.
   */
  @Bindable
  protected Integer badgeCount;

  @Bindable
  protected Boolean expanded;

  @Bindable
  protected HomeModuleItem teamModel;

  @Bindable
  protected OnClickListener clickHandler;

  /**
   * Arguments are matched by position only. Nine parameters are ConstraintLayout and six are
   * ImageView, so passing two of the same type in the wrong order still compiles but stores the
   * wrong view in a field. The parameter order also differs from the field order, so keep callers
   * in step with this signature and not with the field list.
   */
  protected BrimeNixModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, ImageView arrowImage, ConstraintLayout bannerLayout,
      RecyclerView recyclerView, LottieAnimationView animationView,
      ConstraintLayout containerLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, ImageView avatarImage, ConstraintLayout headerLayout,
      ImageView flagImage, ConstraintLayout infoLayout, ImageView logoImage,
      ConstraintLayout scoreLayout, ImageView shieldImage,
      LottieAnimationView celebrationAnimation, ImageView teamTogglerImage, TextView nameText,
      ConstraintLayout teamLayout, View dividerView, HomeCheerSoloItemBinding includedBinding) {
    // super must run before any field is set. It receives the binding component, the root view and
    // _localFieldCount, which the base class uses to size its tracking of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.animationView = animationView;
    this.arrowImage = arrowImage;
    this.avatarImage = avatarImage;
    this.bannerLayout = bannerLayout;
    this.celebrationAnimation = celebrationAnimation;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
    this.flagImage = flagImage;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.includedBinding = includedBinding;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.scoreLayout = scoreLayout;
    this.shieldImage = shieldImage;
    this.teamLayout = teamLayout;
    this.teamTogglerImage = teamTogglerImage;
  }

  /**
   * Every setter here is abstract, so its effect on the views depends on the concrete subclass.
   * Passing null is allowed by the annotation.
   */
  public abstract void setBrimeNixModel(@Nullable HomeModule brimeNixModel);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setTeamModel(@Nullable HomeModuleItem teamModel);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  /**
   * Every inflate overload ends in inflateInternal with R.layout.home_module_cheer_team. This form
   * passes DataBindingUtil.getDefaultComponent() to the four-argument variant. When root is
   * non-null, root supplies the layout params, and when attachToRoot is true the new view is also
   * added to root.
   */
  @NonNull
  public static BrimeNixModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so layout_* attributes on the layout's root element that need a parent's
   * LayoutParams are not applied. Use the three-argument form when the view will sit in a
   * container such as a RecyclerView.
   */
  @NonNull
  public static BrimeNixModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both three-argument and one-argument forms delegate to these deprecated overloads with the
   * default component, so calling a short form is the same as calling one of these with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static BrimeNixModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrimeNixModuleBinding>inflateInternal(inflater, R.layout.home_module_cheer_team, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BrimeNixModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BrimeNixModuleBinding>inflateInternal(inflater, R.layout.home_module_cheer_team, null, false, component);
  }

  /**
   * bind does not inflate anything. It creates the binding for a view already inflated from
   * home_module_cheer_team, using the default component.
   */
  public static BrimeNixModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrimeNixModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, so the downcast is needed to hand back
    // this type. The cast can only hold when the view comes from this layout.
    return (BrimeNixModuleBinding)bind(component, view, R.layout.home_module_cheer_team);
  }

    /**
     * Each getter returns its protected field unchanged, so it shows the last value a subclass
     * stored, or null.
     */
    @androidx.annotation.Nullable
    public HomeModule getBrimeNixModel() {
        return brimeNixModel;
    }

    @androidx.annotation.Nullable
    public Integer getBadgeCount() {
        return badgeCount;
    }

    @androidx.annotation.Nullable
    public Boolean getExpanded() {
        return expanded;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getTeamModel() {
        return teamModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}

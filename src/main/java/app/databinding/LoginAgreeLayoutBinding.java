/*
 * Gives typed access to the views of login_agree_layout and declares two bindable variables for
 * it: a ConsentViewModel and a single click listener. Instances come from the inflate factories,
 * which build the view tree from login_agree_layout, or from bind, which wraps a view already
 * inflated from that layout. Both paths go through the default binding component unless a caller
 * supplies one. The constructor stores each view reference once in a final field, and the abstract
 * setters leave to a subclass what happens to the views when a variable changes.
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

import com.fensatra.gartevex.R;
import app.consent.ConsentViewModel;

/**
 * The class holds 34 view fields: 15 ImageView, 10 TextView and 9 ConstraintLayout. Each is final
 * and assigned once in the constructor.
 */
public abstract class LoginAgreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final ImageView checkIcon;

  /**
   * The detailIcon, agreeItem and footerText groups are separate fields, not arrays. The number
   * word in each name is not an index, so code that handles a whole group has to name each field
   * explicitly.
   */
  @NonNull
  public final ImageView detailIconFive;

  @NonNull
  public final ImageView detailIconFour;

  @NonNull
  public final ImageView detailIconOne;

  @NonNull
  public final ImageView detailIconSix;

  @NonNull
  public final ImageView detailIconThree;

  @NonNull
  public final ImageView detailIconTwo;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ImageView douyinIcon;

  @NonNull
  public final ConstraintLayout agreeItemFour;

  @NonNull
  public final ConstraintLayout agreeItemOne;

  @NonNull
  public final ConstraintLayout agreeItemThree;

  @NonNull
  public final ConstraintLayout agreeItemTwo;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerTextFive;

  @NonNull
  public final TextView footerTextFour;

  @NonNull
  public final TextView footerTextOne;

  @NonNull
  public final TextView footerTextSeven;

  @NonNull
  public final TextView footerTextSix;

  @NonNull
  public final TextView footerTextThree;

  @NonNull
  public final TextView footerTextTwo;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toggleLayout;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ImageView weiboIcon;

  /**
   * model and clickHandler are never assigned in this class, so getModel and getClickHandler
   * return null until a subclass stores a value.
   */
  @Bindable
  protected ConsentViewModel model;

  /**
   * Only one OnClickListener is declared for the whole layout, so any views that the layout wires
   * to it share one handler. That handler must tell them apart, for example by the id of the View
   * it receives.
   */
  @Bindable
  protected OnClickListener clickHandler;

  /**
   * Arguments are matched by position only, and the parameter order does not follow the numbered
   * names. For example, detailIconSix is the 20th view argument, coming after toggleLayout (19th)
   * and not after detailIconFive (18th). Many parameters share a type, so a swapped pair still
   * compiles but stores the wrong view.
   */
  protected LoginAgreeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loginRoot, TextView noticeText, ConstraintLayout agreeItemOne,
      ConstraintLayout agreeItemTwo, ConstraintLayout agreeItemThree,
      ConstraintLayout agreeItemFour, TextView linkText, ConstraintLayout checkLayout,
      ImageView arrowIcon, ImageView checkIcon, ConstraintLayout detailLayout,
      ImageView titleIcon, TextView titleText, ImageView detailIconOne, ImageView detailIconTwo,
      ImageView detailIconThree, ImageView detailIconFour, ImageView detailIconFive,
      ConstraintLayout toggleLayout, ImageView detailIconSix, ImageView douyinIcon,
      ImageView qqIcon, ImageView wechatIcon, ImageView weiboIcon, ImageView toggleIcon,
      ConstraintLayout footerLayout, ImageView footerIcon, TextView footerTextOne,
      TextView footerTextTwo, TextView footerTextThree, TextView footerTextFour,
      TextView footerTextFive, TextView footerTextSix, TextView footerTextSeven) {
    // The base constructor must run first. It keeps the component and root and uses
    // _localFieldCount to size its tracking of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.checkLayout = checkLayout;
    this.checkIcon = checkIcon;
    this.detailIconFive = detailIconFive;
    this.detailIconFour = detailIconFour;
    this.detailIconOne = detailIconOne;
    this.detailIconSix = detailIconSix;
    this.detailIconThree = detailIconThree;
    this.detailIconTwo = detailIconTwo;
    this.detailLayout = detailLayout;
    this.douyinIcon = douyinIcon;
    this.agreeItemFour = agreeItemFour;
    this.agreeItemOne = agreeItemOne;
    this.agreeItemThree = agreeItemThree;
    this.agreeItemTwo = agreeItemTwo;
    this.footerIcon = footerIcon;
    this.footerLayout = footerLayout;
    this.footerTextFive = footerTextFive;
    this.footerTextFour = footerTextFour;
    this.footerTextOne = footerTextOne;
    this.footerTextSeven = footerTextSeven;
    this.footerTextSix = footerTextSix;
    this.footerTextThree = footerTextThree;
    this.footerTextTwo = footerTextTwo;
    this.qqIcon = qqIcon;
    this.linkText = linkText;
    this.loginRoot = loginRoot;
    this.noticeText = noticeText;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
    this.toggleLayout = toggleLayout;
    this.toggleIcon = toggleIcon;
    this.wechatIcon = wechatIcon;
    this.weiboIcon = weiboIcon;
  }

  /**
   * The abstract setters accept null. What a new value changes on screen depends on the concrete
   * subclass.
   */
  public abstract void setModel(@Nullable ConsentViewModel model);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  /**
   * This form fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated
   * four-argument overload. A non-null root supplies the layout params, and attachToRoot decides
   * whether the new view is also added to root.
   */
  @NonNull
  public static LoginAgreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginAgreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's parent-dependent layout_* attributes are dropped.
    // Prefer the three-argument form when the view goes into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginAgreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads are where the short forms end up, and each passes
    // R.layout.login_agree_layout to inflateInternal.
    return ViewDataBinding.<LoginAgreeLayoutBinding>inflateInternal(inflater, R.layout.login_agree_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginAgreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginAgreeLayoutBinding>inflateInternal(inflater, R.layout.login_agree_layout, null, false, component);
  }

  /**
   * bind wraps an existing view tree from login_agree_layout instead of inflating a new one.
   */
  public static LoginAgreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginAgreeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind. It holds only for a view
    // built from this layout.
    return (LoginAgreeLayoutBinding)bind(component, view, R.layout.login_agree_layout);
  }

    /**
     * These getters return the stored field as is, which is null until a subclass stores a value.
     */
    @androidx.annotation.Nullable
    public ConsentViewModel getModel() {
        return model;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}

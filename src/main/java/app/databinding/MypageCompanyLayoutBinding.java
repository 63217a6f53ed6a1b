/*
 * Exposes the company page layout through nineteen final view references: thirteen TextViews,
 * three ImageViews, two constraint layouts and a swipe-refresh wrapper. It also holds two bindable
 * slots, a CompanyViewModel and a click listener, whose setters a subclass implements. Instances
 * come from the inflate or bind factories, and each ends in a ViewDataBinding call tagged with
 * LayoutRes.mypage_company_layout. The overloads without a component argument supply
 * DataBindingUtil's default component first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import company.CompanyViewModel;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.res.LayoutRes;

public abstract class MypageCompanyLayoutBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns this field directly.
   */
  protected CompanyViewModel viewModel;

  protected View.OnClickListener clickListener;

  public final TextView addressText;

  public final ImageView arrowImage;

  public final TextView bizNumberText;

  public final ConstraintLayout bottomLayout;

  public final TextView cancelButton;

  public final TextView ceoText;

  public final TextView companyText;

  public final TextView dateText;

  public final TextView editButton;

  public final TextView emailText;

  public final TextView footerText;

  public final ConstraintLayout infoLayout;

  public final ImageView logoImage;

  public final TextView nameText;

  public final TextView phoneText;

  public final ImageView profileImage;

  /**
   * Typed as GartevexSwipeRefreshLayout; it is the one view here that is not from the Android or
   * AndroidX widget sets.
   */
  public final GartevexSwipeRefreshLayout refreshLayout;

  public final TextView saveButton;

  public final TextView teamText;

  /**
   * The arguments arrive in a different order from the field declarations, and thirteen of them
   * are TextViews. A caller who swaps two TextViews still compiles but wires the wrong views. Each
   * argument is assigned to its same-named field.
   */
  protected MypageCompanyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView bizNumberText, ImageView arrowImage,
      TextView cancelButton, TextView ceoText, ConstraintLayout bottomLayout, TextView companyText,
      TextView dateText, TextView editButton, TextView emailText, TextView footerText,
      ImageView logoImage, TextView nameText, TextView phoneText, TextView saveButton,
      GartevexSwipeRefreshLayout refreshLayout, TextView teamText, ConstraintLayout infoLayout,
      ImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.arrowImage = arrowImage;
    this.bizNumberText = bizNumberText;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.ceoText = ceoText;
    this.companyText = companyText;
    this.dateText = dateText;
    this.editButton = editButton;
    this.emailText = emailText;
    this.footerText = footerText;
    this.infoLayout = infoLayout;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.profileImage = profileImage;
    this.refreshLayout = refreshLayout;
    this.saveButton = saveButton;
    this.teamText = teamText;
  }

  /**
   * Abstract, so only a subclass decides how viewModel is stored. getViewModel reads the protected
   * field, so an implementation must write the model there for the getter to see it.
   */
  public abstract void setViewModel(CompanyViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static MypageCompanyLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MypageCompanyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageCompanyLayoutBinding bind(View view, Object component) {
    return (MypageCompanyLayoutBinding) ViewDataBinding.bind(component, view, LayoutRes.mypage_company_layout);
  }

  @Deprecated
  public static MypageCompanyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (MypageCompanyLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_company_layout, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root keeps no layout params derived from
   * a parent.
   */
  public static MypageCompanyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageCompanyLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MypageCompanyLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_company_layout, null, false, component);
  }

    @androidx.annotation.Nullable
    public CompanyViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

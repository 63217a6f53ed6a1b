/*
 * Holds typed references to the eighteen views of mypage_withdraw_reason_layout and three
 * variables the layout reads: a CountViewModel, a click listener and a withdraw-reason string.
 * inflate builds a new view tree from the layout, and bind wraps a tree already inflated from it.
 * Each one- or three-argument overload supplies DataBindingUtil's default component and delegates
 * to the deprecated overload that takes it. The setters are abstract, so a subclass decides how
 * each value reaches the views and must write the protected field for the matching getter to
 * return it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import app.viewmodel3.CountViewModel;

public abstract class MypageWithdrawReasonBinding extends ViewDataBinding {

  /**
   * These three fields are null until their setters run, and the getters pass that null through.
   */
  protected CountViewModel viewModel;
  protected View.OnClickListener clickListener;
  /**
   * Kept as a plain String, not an observable, so the binding only learns of a new reason through
   * setWithdrawReason.
   */
  protected String withdrawReason;
  public final ConstraintLayout rootLayout;
  public final TextView titleText;
  public final ImageView backImage;
  public final ImageView closeImage;
  public final ImageView checkImage;
  public final ImageView arrowImage;
  public final TextView descriptionText;
  public final ImageView iconImage;
  public final ImageView logoImage;
  public final TextView nameText;
  public final TextView countText;
  public final TextView dateText;
  public final TextView noticeText;
  public final ImageView badgeImage;
  public final ScrollView scrollView;
  public final ConstraintLayout footerLayout;
  public final ImageView emptyImage;
  public final TextView emptyText;

  /**
   * Views are assigned from parameters by position, and the list holds eight ImageViews and seven
   * TextViews. Passing two views of the same type in each other's place compiles but binds each
   * field to the other view.
   */
  protected MypageWithdrawReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, ImageView backImage, ImageView closeImage,
      ImageView checkImage, ImageView arrowImage, TextView descriptionText, ImageView iconImage,
      ImageView logoImage, TextView nameText, TextView countText, TextView dateText,
      TextView noticeText, ImageView badgeImage, ScrollView scrollView,
      ConstraintLayout footerLayout, ImageView emptyImage, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.checkImage = checkImage;
    this.arrowImage = arrowImage;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.countText = countText;
    this.dateText = dateText;
    this.noticeText = noticeText;
    this.badgeImage = badgeImage;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(CountViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setWithdrawReason(String withdrawReason);

  public static MypageWithdrawReasonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MypageWithdrawReasonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageWithdrawReasonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout. When attachToRoot is true and root is not null, the new tree is added
    // to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_withdraw_reason_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static MypageWithdrawReasonBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing no parent leaves the root element's layout parameters unresolved; the caller
    // attaches the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_withdraw_reason_layout, null, false, component);
  }

  public static MypageWithdrawReasonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageWithdrawReasonBinding bind(View view, Object component) {
    // Returns the binding already associated with view for this layout, creating one if needed,
    // and casts it to this type.
    return (MypageWithdrawReasonBinding)ViewDataBinding.bind(component, view, LayoutRes.mypage_withdraw_reason_layout);
  }

    @androidx.annotation.Nullable
    public CountViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public String getWithdrawReason() {
        return withdrawReason;
    }
}

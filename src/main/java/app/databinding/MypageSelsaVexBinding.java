/*
 * Wraps the views of the layout passed as LayoutRes.mypage_oversea_agreement. Every bind and
 * inflate path ends on that resource, so the views here come from that layout whatever this class
 * is called. It holds a title, three check icons, two agreement rows with texts, an arrow, a close
 * icon, a divider and a submit text. Two bindable variables, a SelsaVexViewModel and an
 * OnClickListener, sit in protected fields that start as null. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() before reaching ViewDataBinding.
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
import selsavex.SelsaVexViewModel;

public abstract class MypageSelsaVexBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  /**
   * checkIcon1 to checkIcon3 are separate fields; their numbers follow constructor order, not any
   * index kept in code.
   */
  @NonNull
  public final ImageView checkIcon1;

  @NonNull
  public final ConstraintLayout agreementRow1;

  @NonNull
  public final ImageView checkIcon2;

  @NonNull
  public final TextView agreementText1;

  @NonNull
  public final ImageView checkIcon3;

  @NonNull
  public final ConstraintLayout agreementRow2;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Kept as a plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView agreementText2;

  @NonNull
  public final TextView submitText;

  /**
   * Null until assigned; getViewModel returns it unchanged.
   */
  protected SelsaVexViewModel viewModel;

  protected OnClickListener clickHandler;

  /**
   * Argument order must match the field order used here, or views end up in the wrong fields,
   * since many share a type.
   */
  protected MypageSelsaVexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView checkIcon1,
      ConstraintLayout agreementRow1, ImageView checkIcon2, TextView agreementText1,
      ImageView checkIcon3, ConstraintLayout agreementRow2, ImageView arrowIcon, View dividerLine,
      ImageView closeIcon, TextView agreementText2, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.checkIcon1 = checkIcon1;
    this.agreementRow1 = agreementRow1;
    this.checkIcon2 = checkIcon2;
    this.agreementText1 = agreementText1;
    this.checkIcon3 = checkIcon3;
    this.agreementRow2 = agreementRow2;
    this.arrowIcon = arrowIcon;
    this.dividerLine = dividerLine;
    this.closeIcon = closeIcon;
    this.agreementText2 = agreementText2;
    this.submitText = submitText;
  }

  /**
   * Abstract; null is accepted, and how the value reaches the layout is left to the subclass.
   */
  public abstract void setViewModel(@Nullable SelsaVexViewModel viewModel);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @NonNull
  public static MypageSelsaVexBinding bind(@NonNull View view) {
    // Uses the default component, then the deprecated overload that binds
    // mypage_oversea_agreement.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MypageSelsaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageSelsaVexBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of another
    // class for this view.
    return (MypageSelsaVexBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.mypage_oversea_agreement);
  }

  @NonNull
  @Deprecated
  public static MypageSelsaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the new view is added to root or only measured against it by
    // the caller.
    return (MypageSelsaVexBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_oversea_agreement, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MypageSelsaVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageSelsaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflate: root is null and attachToRoot is false.
    return (MypageSelsaVexBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_oversea_agreement, null, false, bindingComponent);
  }

    @androidx.annotation.Nullable
    public SelsaVexViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Null when no click handler was set.
     */
    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}

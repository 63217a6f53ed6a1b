/*
 * Holds references to the views of the mypage_change_email layout: a back icon, title, email row,
 * confirm row and error text. It also holds a ChangeEmailViewModel and an OnClickListener that the
 * layout can bind. Callers get an instance from a static bind or inflate; overloads without a
 * component substitute DataBindingUtil.getDefaultComponent(). Both variables start null and stay
 * so until something assigns them, and the getters return them as they are.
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
import changeemail.ChangeEmailViewModel;

public abstract class MypageChangeEmailLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView emailIcon;

  /**
   * Typed as a plain View because only base View methods are needed on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ConstraintLayout confirmContainer;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView errorText;

  /**
   * Read only through getViewModel; the abstract setViewModel is where a subclass would take the
   * value in.
   */
  protected ChangeEmailViewModel viewModel;

  protected OnClickListener clickHandler;

  /**
   * Stores nine view references in final fields after passing the first three arguments to
   * ViewDataBinding.
   */
  protected MypageChangeEmailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView titleText, ImageView emailIcon, View divider,
      ConstraintLayout emailContainer, TextView emailText, ConstraintLayout confirmContainer,
      TextView confirmText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.emailIcon = emailIcon;
    this.divider = divider;
    this.emailContainer = emailContainer;
    this.emailText = emailText;
    this.confirmContainer = confirmContainer;
    this.confirmText = confirmText;
    this.errorText = errorText;
  }

  /**
   * Accepts null, which the getter will then report back only if the subclass stores it.
   */
  public abstract void setViewModel(@Nullable ChangeEmailViewModel viewModel);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @NonNull
  public static MypageChangeEmailLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout through the deprecated overload, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MypageChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageChangeEmailLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds using LayoutRes.mypage_change_email_layout; the cast fails with ClassCastException if
    // the returned binding is of another class.
    return (MypageChangeEmailLayoutBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.mypage_change_email_layout);
  }

  @NonNull
  @Deprecated
  public static MypageChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout; whether the view joins root depends only on attachToRoot.
    return (MypageChangeEmailLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_change_email_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MypageChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return (MypageChangeEmailLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_change_email_layout, null, false, bindingComponent);
  }

    /**
     * Can return null; the annotation makes this explicit to callers.
     */
    @androidx.annotation.Nullable
    public ChangeEmailViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}

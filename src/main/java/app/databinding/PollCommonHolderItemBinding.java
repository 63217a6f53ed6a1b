/*
 * Binds the views of the poll_common_holder_item layout, including a badge, title, icon, subtitle,
 * count and vote texts, dividers, two option rows and an included section. It also has three
 * bindable variables: a PollData, an Integer position and an OnClickListener. Instances come from
 * the static bind or inflate methods; overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The three variables sit in protected fields that start
 * null, with abstract setters and plain getters.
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
import poll.PollData;

public abstract class PollCommonHolderItemBinding extends ViewDataBinding {

  @NonNull
  public final View badgeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Held as a MoreItemBinding rather than a View, so the included section's views are reached
   * through this object.
   */
  @NonNull
  public final MoreItemBinding statusInclude;

  @NonNull
  public final TextView voteText;

  @NonNull
  public final View spacer;

  @NonNull
  public final ConstraintLayout optionLayout1;

  @NonNull
  public final ConstraintLayout optionLayout2;

  /**
   * Holds a PollData under the name viewModel; null until assigned.
   */
  protected PollData viewModel;

  /**
   * A boxed Integer, so it can be null; unboxing a null value to int throws NullPointerException.
   */
  protected Integer position;

  protected OnClickListener clickHandler;

  /**
   * Fourteen view references, including the MoreItemBinding, are stored in final fields after the
   * first three arguments go to ViewDataBinding.
   */
  protected PollCommonHolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badgeView, TextView titleText, ImageView iconView, ConstraintLayout rowLayout,
      TextView subtitleText, View dividerTop, TextView countText, View dividerBottom,
      ImageView arrowIcon, MoreItemBinding statusInclude, TextView voteText, View spacer,
      ConstraintLayout optionLayout1, ConstraintLayout optionLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.rowLayout = rowLayout;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.countText = countText;
    this.dividerBottom = dividerBottom;
    this.arrowIcon = arrowIcon;
    this.statusInclude = statusInclude;
    this.voteText = voteText;
    this.spacer = spacer;
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
  }

  public abstract void setViewModel(@Nullable PollData viewModel);

  /**
   * Takes an Integer, not an int, so null is a legal argument.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @NonNull
  public static PollCommonHolderItemBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component through the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PollCommonHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollCommonHolderItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of another
    // class.
    return (PollCommonHolderItemBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.poll_common_holder_item);
  }

  @NonNull
  @Deprecated
  public static PollCommonHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PollCommonHolderItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.poll_common_holder_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PollCommonHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollCommonHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with null root and attachToRoot false; the caller attaches the view.
    return (PollCommonHolderItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.poll_common_holder_item, null, false, bindingComponent);
  }

    @androidx.annotation.Nullable
    public PollData getViewModel() {
        return viewModel;
    }

    /**
     * May return null; check before unboxing to int, for example before using it as a list index.
     */
    @androidx.annotation.Nullable
    public Integer getPosition() {
        return position;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}

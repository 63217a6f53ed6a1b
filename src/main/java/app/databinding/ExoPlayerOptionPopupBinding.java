/*
 * Gives typed access to the six views of the exoplayer_option_popup layout and holds two binding
 * variables, a click listener and a PopupViewModel, for subclasses to apply. Each short inflate or
 * bind form supplies DataBindingUtil's default component and delegates to its long form. The long
 * form inflates or binds the layout through the ViewDataBinding base class. The getters hand back
 * the protected variable fields, which stay null until assigned.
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
import androidx.recyclerview.widget.RecyclerView;

import popup2.PopupViewModel;
import app.res.LayoutRes;

public abstract class ExoPlayerOptionPopupBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView checkIcon;

  public final ConstraintLayout footer;

  public final RecyclerView optionList;

  public final ConstraintLayout popupContainer;

  public final TextView titleText;

  protected View.OnClickListener mClickListener;

  protected PopupViewModel mViewModel;

  /**
   * Parameters arrive in a different order from the field declarations, so each view is assigned
   * by name; _localFieldCount goes to the base class unchanged as the number of observed fields.
   */
  protected ExoPlayerOptionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout popupContainer, ImageView checkIcon,
      RecyclerView optionList, ConstraintLayout footer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.popupContainer = popupContainer;
    this.checkIcon = checkIcon;
    this.optionList = optionList;
    this.footer = footer;
    this.titleText = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewModel(PopupViewModel viewModel);

  public static ExoPlayerOptionPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static ExoPlayerOptionPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExoPlayerOptionPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ExoPlayerOptionPopupBinding>inflateInternal(
        inflater, LayoutRes.exoplayer_option_popup, root, attachToRoot, component);
  }

  @Deprecated
  public static ExoPlayerOptionPopupBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ExoPlayerOptionPopupBinding>inflateInternal(
        inflater, LayoutRes.exoplayer_option_popup, null, false, component);
  }

  public static ExoPlayerOptionPopupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExoPlayerOptionPopupBinding bind(View view, Object component) {
    // view is expected to be the root of an exoplayer_option_popup layout; the binding created for
    // that layout id is cast to this type.
    return (ExoPlayerOptionPopupBinding)bind(component, view, LayoutRes.exoplayer_option_popup);
  }

    /**
     * Returns the listener last stored in mClickListener, or null if none has been stored;
     * getViewModel below behaves the same way for the view model.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @androidx.annotation.Nullable
    public PopupViewModel getViewModel() {
        return mViewModel;
    }
}

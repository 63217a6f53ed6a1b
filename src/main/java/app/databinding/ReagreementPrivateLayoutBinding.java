/*
 * Holds seven views of reagreement_private_layout, including a SwipeRefreshLayout, a close icon, a
 * title and three panels. Its one input is a click listener. The listener goes in through the
 * abstract setClickListener and comes back from getClickListener, which returns the protected
 * field as stored. Every inflate and bind overload ends in the base class with
 * LayoutRes.reagreement_private_layout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.LayoutRes;

public abstract class ReagreementPrivateLayoutBinding extends ViewDataBinding {
  public final ImageView closeIcon;
  public final TextView titleText;
  /**
   * divider is typed as a plain View, so only View methods can be called on it without a cast.
   */
  public final View divider;
  /**
   * swipeRefresh is exposed directly, so the caller sets refresh state and callbacks on this
   * field. This class adds no handling of its own.
   */
  public final SwipeRefreshLayout swipeRefresh;
  public final ConstraintLayout headerPanel;
  public final ConstraintLayout bodyPanel;
  public final ConstraintLayout footerPanel;

  protected View.OnClickListener clickListener;

  /**
   * closeIcon comes first in the order and the three ConstraintLayouts come last, each matched to
   * its view by position.
   */
  protected ReagreementPrivateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, TextView titleText, View divider,
      SwipeRefreshLayout swipeRefresh, ConstraintLayout headerPanel, ConstraintLayout bodyPanel,
      ConstraintLayout footerPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.divider = divider;
    this.swipeRefresh = swipeRefresh;
    this.headerPanel = headerPanel;
    this.bodyPanel = bodyPanel;
    this.footerPanel = footerPanel;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static ReagreementPrivateLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ReagreementPrivateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReagreementPrivateLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReagreementPrivateLayoutBinding>inflateInternal(inflater, LayoutRes.reagreement_private_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static ReagreementPrivateLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ReagreementPrivateLayoutBinding>inflateInternal(inflater, LayoutRes.reagreement_private_layout, null, false, component);
  }

  /**
   * Binds an existing root using the default component.
   */
  public static ReagreementPrivateLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReagreementPrivateLayoutBinding bind(View view, Object component) {
    return (ReagreementPrivateLayoutBinding)bind(component, view, LayoutRes.reagreement_private_layout);
  }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

/*
 * Holds final references to the four views of the fold-button layout and a click listener slot
 * that a subclass fills through the abstract setter. Callers get an instance by inflating the
 * layout with an inflate overload or by wrapping an already-inflated view with bind. The overloads
 * without a component argument fetch DataBindingUtil's default component and pass it to the
 * deprecated ones, which name the layout through LayoutRes.btn_fold_layout.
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

import app.res.LayoutRes;

public abstract class BtnFoldLayoutBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setClickListener stores a listener; getClickListener hands it back as
   * is.
   */
  protected View.OnClickListener clickListener;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final TextView foldText;

  public final ConstraintLayout rootLayout;

  /**
   * The view arguments are copied unchanged into the final fields. contentLayout and rootLayout
   * share a type, so only their position tells them apart.
   */
  protected BtnFoldLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView iconImage, TextView foldText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.foldText = foldText;
    this.rootLayout = rootLayout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static BtnFoldLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BtnFoldLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtnFoldLayoutBinding bind(View view, Object component) {
    return (BtnFoldLayoutBinding) ViewDataBinding.bind(component, view, LayoutRes.btn_fold_layout);
  }

  @Deprecated
  public static BtnFoldLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (BtnFoldLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.btn_fold_layout, parent, attachToParent, component);
  }

  /**
   * Returns a detached root: with no parent, the inflater has nothing to build layout params from,
   * so the caller must attach the view later.
   */
  public static BtnFoldLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtnFoldLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (BtnFoldLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.btn_fold_layout, null, false, component);
  }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

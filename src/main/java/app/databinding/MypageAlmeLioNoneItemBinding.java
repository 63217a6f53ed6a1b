/*
 * Holds the views of the mypage_team_subscribe_none_item layout, including the binding of an
 * included header, and declares one variable, a click listener. The static inflate and bind
 * overloads fill in DataBindingUtil.getDefaultComponent() when none is given. They then pass the
 * layout id to inflateInternal or ViewDataBinding.bind, casting the result to this type.
 * getClickHandler returns the protected field, which is null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.res.LayoutRes;

public abstract class MypageAlmeLioNoneItemBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The binding of an included layout; its own views are reached through this object, not through
   * fields of this class.
   */
  public final MorePlusItemBinding headerInclude;

  public final ConstraintLayout subscribeLayout;

  public final ConstraintLayout noneLayout;

  public final TextView noneMessage;

  /**
   * The layout's only variable; there is no model object to bind.
   */
  protected View.OnClickListener mClickHandler;

  protected MypageAlmeLioNoneItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MorePlusItemBinding headerInclude, ConstraintLayout subscribeLayout,
      ConstraintLayout noneLayout, TextView noneMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.subscribeLayout = subscribeLayout;
    this.noneLayout = noneLayout;
    this.noneMessage = noneMessage;
  }

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * Uses DataBindingUtil.getDefaultComponent() and, through the two-argument form, a null root with
   * attachToRoot false.
   */
  public static MypageAlmeLioNoneItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies LayoutParams.
   */
  public static MypageAlmeLioNoneItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static MypageAlmeLioNoneItemBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageAlmeLioNoneItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id mypage_team_subscribe_none_item does not match the class name, so search by
    // the id to find the XML. A binding for another layout makes this cast throw
    // ClassCastException.
    return (MypageAlmeLioNoneItemBinding)inflateInternal(inflater, LayoutRes.mypage_team_subscribe_none_item, root, attachToRoot, component);
  }

  @Deprecated
  public static MypageAlmeLioNoneItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MypageAlmeLioNoneItemBinding)inflateInternal(inflater, LayoutRes.mypage_team_subscribe_none_item, null, false, component);
  }

  @Deprecated
  public static MypageAlmeLioNoneItemBinding bind(View view,
      Object component) {
    // view must be the root of an inflated mypage_team_subscribe_none_item layout.
    return (MypageAlmeLioNoneItemBinding)bind(component, view, LayoutRes.mypage_team_subscribe_none_item);
  }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}

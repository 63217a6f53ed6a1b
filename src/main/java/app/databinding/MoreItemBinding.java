/*
 * Holds the three views of more_item (an icon, a container and a name text) and a click listener,
 * which is the layout's only input. The listener goes in through the abstract setClickListener and
 * comes back from getClickListener. getClickListener reads a protected field that stays null until
 * something is stored in it. All factory overloads end in the base class with LayoutRes.more_item.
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

public abstract class MoreItemBinding extends ViewDataBinding {
  public final ImageView icon;
  public final ConstraintLayout container;
  public final TextView nameText;

  protected View.OnClickListener clickListener;

  protected MoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.nameText = nameText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * When a parent is known, passing it lets the root take that parent's layout parameters. With
   * attachToRoot false, adding the root to the parent is left to the caller.
   */
  public static MoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MoreItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MoreItemBinding>inflateInternal(inflater, LayoutRes.more_item, root, attachToRoot, component);
  }

  @Deprecated
  public static MoreItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MoreItemBinding>inflateInternal(inflater, LayoutRes.more_item, null, false, component);
  }

  /**
   * Binds a more_item root that is already inflated, using the default component.
   */
  public static MoreItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreItemBinding bind(View view, Object component) {
    return (MoreItemBinding)bind(component, view, LayoutRes.more_item);
  }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

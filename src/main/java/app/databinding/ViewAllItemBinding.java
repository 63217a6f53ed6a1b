/*
 * Holds typed references to the three views of viewall_item (a thumbnail, a container and a title)
 * and one click-listener variable. inflate creates the views and bind wraps existing ones, with
 * short overloads supplying DataBindingUtil's default component.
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

public abstract class ViewAllItemBinding extends ViewDataBinding {

  /**
   * This is the only variable; it is null until a subclass's setClickListener stores it, and
   * getClickListener then returns it.
   */
  protected View.OnClickListener clickListener;
  public final ImageView thumbImage;
  public final ConstraintLayout itemLayout;
  public final TextView titleText;

  /**
   * Each view reference is final and set once here, so a newly inflated layout needs a new binding
   * rather than reuse of this one.
   */
  protected ViewAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbImage, ConstraintLayout itemLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static ViewAllItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is not null, the item view is added to root; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewAllItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAllItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.viewall_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewAllItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Builds the tree with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.viewall_item, null, false, component);
  }

  public static ViewAllItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAllItemBinding bind(View view, Object component) {
    // Returns the binding already tied to view for viewall_item, or a new one, cast to this type.
    return (ViewAllItemBinding)ViewDataBinding.bind(component, view, LayoutRes.viewall_item);
  }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

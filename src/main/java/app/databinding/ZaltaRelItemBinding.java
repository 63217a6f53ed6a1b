/*
 * Exposes the thumbnail, selection mark, name and count views of the syrotec_select_item layout
 * and keeps a click listener field. It declares no setter or getter, so only subclasses and
 * classes in this package can reach mClickListener. Each short inflate or bind form passes
 * DataBindingUtil's default component to its long form. The long form creates the binding for the
 * syrotec_select_item layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

/**
 * Typed holder for the views of the syrotec_select_item layout. Each field is set once in
 * the constructor and never reassigned.
 */
public abstract class ZaltaRelItemBinding extends ViewDataBinding {
  public final TextView countText;

  public final TextView nameText;

  public final View selectionMark;

  public final ImageView thumbnail;

  protected View.OnClickListener mClickListener;

  /**
   * Parameters come in a different order from the field declarations; each is assigned by name,
   * and selectionMark is held as a plain View.
   */
  protected ZaltaRelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, View selectionMark, TextView nameText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.selectionMark = selectionMark;
    this.nameText = nameText;
    this.countText = countText;
  }

  public static ZaltaRelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the item with no parent and unattached, leaving the caller to place its root.
   */
  public static ZaltaRelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZaltaRelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the item to root; false uses root only for layout parameters.
    return ViewDataBinding.<ZaltaRelItemBinding>inflateInternal(
        inflater, LayoutRes.syrotec_select_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ZaltaRelItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ZaltaRelItemBinding>inflateInternal(
        inflater, LayoutRes.syrotec_select_item, null, false, component);
  }

  public static ZaltaRelItemBinding bind(View view) {
    // view must be the root of a syrotec_select_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZaltaRelItemBinding bind(View view, Object component) {
    // Casts the binding created for the syrotec_select_item layout id to this type.
    return (ZaltaRelItemBinding)bind(component, view, LayoutRes.syrotec_select_item);
  }
}

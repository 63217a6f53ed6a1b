/*
 * Typed access to the two views of the zalderia_item layout, an ImageView and its
 * ConstraintLayout, plus setters for a VodItem and a click listener. Overloads without a component
 * fetch DataBindingUtil.getDefaultComponent(). They delegate to deprecated forms that pass
 * zalderia_item to inflateInternal or ViewDataBinding.bind, then cast to this type. Getters return
 * the protected fields, null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.res.LayoutRes;
import vod.VodItem;

public abstract class ZalderiaItemBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView themeThumbnail;

  public final ConstraintLayout themeLayout;

  /**
   * Named mZaldeRia but typed VodItem; setZaldeRia takes the same type.
   */
  protected VodItem zaldeRia;

  /**
   * Null until assigned; getClickHandler returns it as is.
   */
  protected View.OnClickListener clickHandler;

  /**
   * themeThumbnail and themeLayout have different types, so swapping them fails to compile.
   */
  protected ZalderiaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView themeThumbnail, ConstraintLayout themeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeThumbnail = themeThumbnail;
    this.themeLayout = themeLayout;
  }

  public abstract void setZaldeRia(VodItem zaldeRia);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * Parentless inflate: the root gets no LayoutParams until a container adds it.
   */
  public static ZalderiaItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for LayoutParams.
   */
  public static ZalderiaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ZalderiaItemBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZalderiaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the binding for zalderia_item is not this type.
    return (ZalderiaItemBinding)inflateInternal(inflater, LayoutRes.zalderia_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ZalderiaItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ZalderiaItemBinding)inflateInternal(inflater, LayoutRes.zalderia_item, null, false, component);
  }

  @Deprecated
  public static ZalderiaItemBinding bind(View view, Object component) {
    // view must be the root of an inflated zalderia_item layout.
    return (ZalderiaItemBinding)bind(component, view, LayoutRes.zalderia_item);
  }

    /**
     * Null before setZaldeRia assigns an item, so callers must check.
     */
    @androidx.annotation.Nullable
    public VodItem getZaldeRia() {
        return zaldeRia;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

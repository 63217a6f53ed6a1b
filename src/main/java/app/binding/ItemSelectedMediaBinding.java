/*
 * Typed handle on a selected-media item, with a clear button and a thumbnail as public views and
 * one layout variable, a Uri, kept in a protected field that setUri fills. Static factories
 * resolve item_selected_media; the overloads without a component add DataBindingUtil's default one
 * and delegate to the deprecated overloads that cast the result.
 */
package app.binding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

public abstract class ItemSelectedMediaBinding extends ViewDataBinding {
  public final ImageView ivClear;

  public final ImageView ivThumbnail;

  /**
   * Null until setUri runs; ItemSelectedMediaBindingImpl passes it to the image loader on the next
   * pass.
   */
  protected Uri mUri;

  protected ItemSelectedMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClear, ImageView ivThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.ivThumbnail = ivThumbnail;
  }

  public static ItemSelectedMediaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectedMediaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedMediaBinding bind(View view, Object component) {
    return (ItemSelectedMediaBinding)ViewDataBinding.bind(component, view, LayoutRes.item_selected_media);
  }

  @Deprecated
  public static ItemSelectedMediaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemSelectedMediaBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.item_selected_media, root, attachToRoot, component);
  }

  public static ItemSelectedMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedMediaBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemSelectedMediaBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.item_selected_media, null, false, component);
  }

  /**
   * The implementation stores the Uri and schedules a rebind instead of updating the thumbnail at
   * once.
   */
  public abstract void setUri(Uri uri);
}

/*
 * Holds the single image view of the camera cell and provides the static bind and inflate
 * factories for the item_gallery_camera layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which perform the cast; the
 * layout declares no variables, so the class has no setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

public abstract class ItemGalleryCameraBinding extends ViewDataBinding {
  public final ImageView ivImage;

  /**
   * Stores the image view that ItemGalleryCameraBindingImpl pulled out of the inflated tree.
   */
  protected ItemGalleryCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public static ItemGalleryCameraBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGalleryCameraBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryCameraBinding bind(View view, Object component) {
    // ViewDataBinding.bind resolves the binding by the item_gallery_camera layout id before the
    // cast.
    return (ItemGalleryCameraBinding)ViewDataBinding.bind(component, view, LayoutRes.item_gallery_camera);
  }

  @Deprecated
  public static ItemGalleryCameraBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemGalleryCameraBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.item_gallery_camera, root, attachToRoot, component);
  }

  public static ItemGalleryCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryCameraBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns the cell view unattached.
    return (ItemGalleryCameraBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.item_gallery_camera, null, false, component);
  }
}

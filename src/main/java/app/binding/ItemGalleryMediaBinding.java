/*
 * Typed handle on a gallery media cell. The thumbnail and zoom frame are public final fields, and
 * seven layout variables live in protected fields set only through abstract setters: selection
 * flag and number, select type, duration text and its visibility switch, the Media item and the
 * zoom visibility switch. isSelected and getMedia read those fields back, so they return the last
 * value set even before the pending pass has updated the views. The static factories resolve the
 * item_gallery_media layout, and the shorter overloads add DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import model.MediaItem;
import gun0912.tedimagepicker.model.Media;
import app.resources2.LayoutRes;

import gun0912.tedimagepicker.builder.type.SelectType;

public abstract class ItemGalleryMediaBinding extends ViewDataBinding {
  public final ImageView ivThumbnail;

  public final FrameLayout flZoom;

  protected boolean mIsSelected;

  protected SelectType mSelectType;

  protected boolean mShowDuration;

  protected String mDuration;

  /**
   * Defaults to 0; the Impl shows it only while the cell is selected.
   */
  protected int mSelectedNumber;

  protected Media mMedia;

  protected boolean mShowZoom;

  protected ItemGalleryMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, FrameLayout flZoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.flZoom = flZoom;
  }

  public static ItemGalleryMediaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGalleryMediaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setIsSelected(boolean isSelected);

  public abstract void setSelectType(SelectType selectType);

  public abstract void setShowDuration(boolean showDuration);

  public abstract void setDuration(String duration);

  public abstract void setSelectedNumber(int selectedNumber);

  public abstract void setMedia(Media media);

  public abstract void setShowZoom(boolean showZoom);

  /**
   * Returns false until setIsSelected is first called.
   */
  public boolean isSelected() {
    return mIsSelected;
  }

  /**
   * Null until setMedia is called.
   */
  public Media getMedia() {
    return mMedia;
  }

  @Deprecated
  public static ItemGalleryMediaBinding bind(View view, Object component) {
    return (ItemGalleryMediaBinding)ViewDataBinding.bind(component, view, LayoutRes.item_gallery_media);
  }

  @Deprecated
  public static ItemGalleryMediaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemGalleryMediaBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.item_gallery_media, root, attachToRoot, component);
  }

  public static ItemGalleryMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryMediaBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemGalleryMediaBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.item_gallery_media, null, false, component);
  }
}

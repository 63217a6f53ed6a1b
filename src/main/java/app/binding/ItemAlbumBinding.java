/*
 * Typed handle on the album list row. Four views are public final fields, and three layout
 * variables (a selection flag, a count text and an Album) sit in protected fields that only the
 * abstract setters write. Static bind and inflate factories resolve the item_album layout; the
 * shorter overloads fill in DataBindingUtil's default component before delegating to the
 * deprecated ones that do the cast. ItemAlbumBindingImpl implements the setters and turns the
 * stored values into view updates.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.model.Album;
import app.resources2.LayoutRes;

public abstract class ItemAlbumBinding extends ViewDataBinding {
  public final ImageView ivThumbnail;

  public final TextView tvMediaCount;

  public final TextView tvAlbumTitle;

  public final FrameLayout viewImage;

  /**
   * mIsSelected is false and mMediaCountText and mAlbum are null until their setters run.
   */
  protected boolean mIsSelected;

  protected String mMediaCountText;

  protected Album mAlbum;

  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, TextView tvMediaCount, TextView tvAlbumTitle, FrameLayout viewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.tvMediaCount = tvMediaCount;
    this.tvAlbumTitle = tvAlbumTitle;
    this.viewImage = viewImage;
  }

  public static ItemAlbumBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding bind(View view, Object component) {
    return (ItemAlbumBinding)ViewDataBinding.bind(component, view, LayoutRes.item_album);
  }

  @Deprecated
  public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemAlbumBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.item_album, root, attachToRoot, component);
  }

  public static ItemAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemAlbumBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.item_album, null, false, component);
  }

  /**
   * The implementation stores the value in the matching protected field and schedules a rebind
   * rather than touching views directly.
   */
  public abstract void setIsSelected(boolean isSelected);

  public abstract void setMediaCountText(String mediaCountText);

  public abstract void setAlbum(Album album);
}

/*
 * Binds an album row. Setters record each new value plus a dirty bit, and executeBindings later
 * copies the bits out under the lock and updates only the views whose inputs changed. Bit 0x1 is
 * the selection flag, 0x2 the album, 0x4 the count text and 0x8 a full refresh set by
 * invalidateAll, so each view's mask combines its input bit with 0x8. mapBindings supplies the
 * views: five through binding tags and viewImage through the id table.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.model.Album;
import app.resources2.DataBindingIds;
import app.resources2.IdRes;
import gun0912.tedimagepicker.binding.DataBindingAdapter;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAlbumBindingImpl extends ItemAlbumBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // viewImage gets slot 5 by id; slots 0 to 4 hold the tagged views, so mapBindings is asked for
    // 6 slots.
    sViewsWithIds.put(IdRes.view_image, 5);
  }

  private final FrameLayout containerLayout;

  private final ImageView ivCheck;

  /**
   * Read and written only inside synchronized blocks on this instance.
   */
  private long mDirtyFlags = -1L;

  public ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is the full-refresh bit; every mask tested in executeBindings includes it, so all three
      // view groups update on the next pass.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setAlbum(Album Album) {
    // Stored before the dirty bit is set under the lock, so a pass that sees the bit reads this
    // album.
    this.mAlbum = Album;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of the binding are told about the change, and requestRebind schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(DataBindingIds.album);
    super.requestRebind();
  }

  @Override
  public void setIsSelected(boolean isSelected) {
    this.mIsSelected = isSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.isSelected);
    super.requestRebind();
  }

  @Override
  public void setMediaCountText(String mediaCountText) {
    this.mMediaCountText = mediaCountText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.mediaCountText);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter that runs during the pass marks a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isSelected = mIsSelected;
    Album album = mAlbum;
    String mediaCountText = mMediaCountText;
    java.lang.String textAlbumAlbumTitle = null;
    int isSelectedGoneOrVisible = 0;
    android.net.Uri albumPreviewUri = null;

    // 0xa is album (0x2) plus full refresh (0x8); with a null album the title and thumbnail URI
    // stay null and are still pushed to the views below.
    if ((dirtyFlags & 0xaL) != 0) {
      if (album != null) {
        textAlbumAlbumTitle = album.getName();
        albumPreviewUri = album.getThumbnailUri();
      }
    }
    // Example: setAlbum alone leaves flags at 0x2; 0x2 & 0xa is non-zero while 0x2 & 0x9 and 0x2 &
    // 0xc are zero, so only the thumbnail and title are touched.
    if ((dirtyFlags & 0xaL) != 0) {
      DataBindingAdapter.loadImage(this.ivThumbnail, albumPreviewUri);
      TextViewBindingAdapter.setText(this.tvAlbumTitle, textAlbumAlbumTitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // ivCheck's visibility comes from convertBooleanToVisibility on the selection flag and is
      // recomputed only for bit 0x1 or a full refresh.
      isSelectedGoneOrVisible = DataBindingconversionKt.convertBooleanToVisibility(isSelected);
      this.ivCheck.setVisibility(isSelectedGoneOrVisible);
    }
    // 0xc is count text (0x4) plus full refresh.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.tvMediaCount, mediaCountText);
    }
  }

  private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (FrameLayout) bindings[5]
        );
    // Tagged views needed their binding tag only to be located, so it is cleared; viewImage, found
    // by id, is not touched here.
    this.ivThumbnail.setTag(null);
    this.containerLayout = (FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.ivCheck = (ImageView) bindings[2];
    this.ivCheck.setTag(null);
    this.tvMediaCount.setTag(null);
    this.tvAlbumTitle.setTag(null);
    setRootTag(root);
    // Marks a full refresh so the first pass fills every view.
    invalidateAll();
  }

    /**
     * Routes a variable id to its typed setter; an unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.album == variableId) {
            setAlbum((Album) variable);
        }
        else if (app.resources2.DataBindingIds.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (app.resources2.DataBindingIds.mediaCountText == variableId) {
            setMediaCountText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

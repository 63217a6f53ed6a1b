/*
 * Binds a gallery media cell from seven variables to seven views. Each setter stores its value,
 * sets one dirty bit and schedules a rebind; executeBindings snapshots and clears the bits under
 * the lock before updating only the views whose inputs changed. The variable bits are 0x1
 * selected, 0x2 select type, 0x4 show duration, 0x8 duration, 0x10 selected number, 0x20 media and
 * 0x40 show zoom, and 0x80 is set by invalidateAll and appears in every mask. Setters and
 * invalidateAll write only bits up to 0x80; executeBindings adds higher bits to its local copy to
 * record which side of the selection flag applies.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.MediaItem;
import gun0912.tedimagepicker.model.Media;
import app.resources2.DataBindingIds;
import app.resources2.DrawableRes;
import gun0912.tedimagepicker.binding.DataBindingAdapter;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import gun0912.tedimagepicker.builder.type.SelectType;

public class ItemGalleryMediaBindingImpl extends ItemGalleryMediaBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // With no id table, mapBindings locates all seven views by binding tag, which is why the
    // constructor clears the tag on each of them.
    sViewsWithIds = null;
  }

  private final FrameLayout flRoot;

  private final TextView tvDuration;

  private final FrameLayout flSelected;

  private final View viewSelectedOverlay;

  private final TextView tvSelectNumber;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
   * with 0x80.
   */
  private long mDirtyFlags = -1L;

  public ItemGalleryMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
      // 128 is 0x80, contained in every mask in executeBindings, so a full pass rewrites every
      // view.
      mDirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
  public void setSelectType(SelectType selectType) {
    this.mSelectType = selectType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.selectType);
    super.requestRebind();
  }

  @Override
  public void setShowDuration(boolean showDuration) {
    this.mShowDuration = showDuration;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.showDuration);
    super.requestRebind();
  }

  @Override
  public void setDuration(String duration) {
    this.mDuration = duration;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(DataBindingIds.duration);
    super.requestRebind();
  }

  @Override
  public void setMedia(Media Media) {
    this.mMedia = Media;
    synchronized(this) {
      // Media uses 0x20 and selectedNumber uses 0x10; the masks in executeBindings rely on this
      // pairing, not on the order of the setters.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(DataBindingIds.media);
    super.requestRebind();
  }

  @Override
  public void setSelectedNumber(int selectedNumber) {
    this.mSelectedNumber = selectedNumber;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(DataBindingIds.selectedNumber);
    super.requestRebind();
  }

  @Override
  public void setShowZoom(boolean showZoom) {
    this.mShowZoom = showZoom;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(DataBindingIds.showZoom);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen under one lock, so a setter that runs during the pass leaves its
      // bit for the next one.
      mDirtyFlags = 0;
    }
    boolean isSelected = mIsSelected;
    SelectType selectType = mSelectType;
    boolean showDuration = mShowDuration;
    java.lang.String duration = mDuration;
    int selectedNumber = mSelectedNumber;
    Drawable tvSelectNumberBackground = null;
    java.lang.String isSelectedTvSelectNumberText = null;
    boolean isSelectedFlZoomAndroidClickable = false;
    Media media = mMedia;
    boolean isSelectTypeMULTI = false;
    Uri mediaUri = null;
    boolean showZoom = mShowZoom;
    java.lang.String selectedNumberString = null;

    // 0x91 groups everything the number badge text depends on: selected (0x1), selected number
    // (0x10) and full refresh (0x80).
    if ((dirtyFlags & 0x91L) != 0) {
      // 0x200 marks that the selected number text is needed
      if ((dirtyFlags & 0x91L) != 0) {
        if (isSelected) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      // 0x81 covers the views driven by the selection flag alone: the overlay, the badge
      // background and zoom clickability.
      if ((dirtyFlags & 0x81L) != 0) {
        if (isSelected) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x81L) != 0) {
        // The zoom frame is clickable only while the item is not selected.
        isSelectedFlZoomAndroidClickable = isSelected ? false : true;
        // The drawable is chosen between the two selection backgrounds using the badge view's own
        // context.
        tvSelectNumberBackground = AppCompatResources.getDrawable(this.tvSelectNumber.getContext(),
            isSelected ? DrawableRes.bg_multi_image_selected : DrawableRes.bg_multi_image_unselected);
      }
    }
    // 0x82 means select type changed or full refresh; the selection frame's visibility follows
    // whether the type is SelectType.MULTI.
    if ((dirtyFlags & 0x82L) != 0) {
      isSelectTypeMULTI = selectType == SelectType.MULTI;
    }
    // 0xa0 means media (0x20) or full refresh; a null media leaves mediaUri null, and that null
    // still goes to loadImage.
    if ((dirtyFlags & 0xa0L) != 0) {
      if (media != null) {
        mediaUri = media.getUri();
      }
    }
    // Example: with selected true, setSelectedNumber(3) gives flags 0x10, the 0x91 branch adds
    // 0x200, selectedNumberString becomes "3" and the badge reads 3. When not selected, the number
    // is never converted and the badge gets an empty string.
    if ((dirtyFlags & 0x200L) != 0) {
      selectedNumberString = String.valueOf(selectedNumber);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      isSelectedTvSelectNumberText = isSelected ? selectedNumberString : "";
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      DataBindingAdapter.loadImage(this.ivThumbnail, mediaUri);
    }
    // 0x88 means duration text or full refresh; visibility is handled separately under 0x84, so
    // text and visibility can each change alone.
    if ((dirtyFlags & 0x88L) != 0) {
      TextViewBindingAdapter.setText(this.tvDuration, duration);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      this.tvDuration.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(showDuration));
    }
    if ((dirtyFlags & 0x82L) != 0) {
      this.flSelected.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(isSelectTypeMULTI));
    }
    // Runs only for the selection bit or a full refresh, so a change to selectedNumber alone
    // leaves the overlay, background and clickability untouched.
    if ((dirtyFlags & 0x81L) != 0) {
      this.viewSelectedOverlay.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(isSelected));
      ViewBindingAdapter.setBackground(this.tvSelectNumber, tvSelectNumberBackground);
      this.flZoom.setClickable(isSelectedFlZoomAndroidClickable);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      TextViewBindingAdapter.setText(this.tvSelectNumber, isSelectedTvSelectNumberText);
    }
    // 0xc0 means show zoom or full refresh.
    if ((dirtyFlags & 0xc0L) != 0) {
      this.flZoom.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(showZoom));
    }
  }

  private ItemGalleryMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the layout's binding tags: 0 root, 1 thumbnail, 2 zoom frame, 3 duration, 4
    // selection frame, 5 overlay, 6 number badge.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[2]
        );
    this.ivThumbnail.setTag(null);
    this.flRoot = (FrameLayout) bindings[0];
    this.flRoot.setTag(null);
    this.tvDuration = (TextView) bindings[3];
    this.tvDuration.setTag(null);
    this.flSelected = (FrameLayout) bindings[4];
    this.flSelected.setTag(null);
    this.viewSelectedOverlay = (View) bindings[5];
    this.viewSelectedOverlay.setTag(null);
    this.tvSelectNumber = (TextView) bindings[6];
    this.tvSelectNumber.setTag(null);
    this.flZoom.setTag(null);
    setRootTag(root);
    // Queues the initial full pass.
    invalidateAll();
  }

    /**
     * Dispatches by variable id to the typed setter; an unknown id leaves all state alone and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (app.resources2.DataBindingIds.selectType == variableId) {
            setSelectType((SelectType) variable);
        }
        else if (app.resources2.DataBindingIds.showDuration == variableId) {
            setShowDuration((boolean) variable);
        }
        else if (app.resources2.DataBindingIds.duration == variableId) {
            setDuration((String) variable);
        }
        else if (app.resources2.DataBindingIds.media == variableId) {
            setMedia((Media) variable);
        }
        else if (app.resources2.DataBindingIds.selectedNumber == variableId) {
            setSelectedNumber((int) variable);
        }
        else if (app.resources2.DataBindingIds.showZoom == variableId) {
            setShowZoom((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

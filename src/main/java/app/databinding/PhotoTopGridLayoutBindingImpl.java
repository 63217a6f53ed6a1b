/*
 * Binds a six-photo grid tile, with a selection overlay, a caption and an included "more" item, to
 * a list response, paging parameters, a position and two flags. Each setter sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits, works out
 * which slots are filled from the list size, and touches only the views whose inputs changed. The
 * included MoreItemBinding is linked as a contained binding, so invalidation, pending checks and
 * execution are passed down to it. Its visibility is decided from the paging parameters and the
 * position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.ui.common.topcropimageview.TopCropImageView;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.contents.ContentsDetail;
import app.contents.ItemListResponse;
import app.contents.ListItem;
import app.home.match.HomeMatchBinder;
import app.paging.PageParams;
import com.fensatra.gartevex.R;
import app.ui.util.ViewUtils;

public class PhotoTopGridLayoutBindingImpl extends PhotoTopGridBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root view at bindings index 0; it is also the parent that the more_item layout is included
     * into.
     */
    private final ConstraintLayout rootLayout3;

    // One bit per variable and observed child binding; set bits still have to be bound.
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout can have pending work of its own even when this tile has none.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in masks 0x88 and 0x98, so a new list recomputes slot visibility, tags, caption
     * and images.
     */
    @Override
    public void setGridModel(ItemListResponse GridModel) {
        this.gridModel = GridModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2, tested through mask 0x82, toggles only overlayView and countText.
     */
    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Bit 0x20, tested through mask 0xa0, reattaches the listener to photoImage2 to photoImage6
     * and to overlayLayout.
     */
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x4, tested through mask 0xc4, recomputes the total and offset checks that decide the
     * more item's visibility.
     */
    @Override
    public void setTileModel(PageParams TileModel) {
        this.tileModel = TileModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is tested only through 0xc4, together with the tile model, because the position
     * matters only for the more-item check.
     */
    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is only in mask 0x98, so a badge change reloads all six images without touching
     * visibility, tags or caption.
     */
    @Override
    public void setHasBadge(Boolean HasBadge) {
        this.hasBadge = HasBadge;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    /**
     * Assigns 0x80, which is in every mask, and also invalidates the included binding, so both
     * redo a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reacts to field id 0 of the included binding by setting bit 0x1; returning true makes the
     * framework request a rebind of this tile.
     */
    private boolean onChangeMoreItem(MoreItemBinding MoreItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoreItem((MoreItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock; setters that race with
            // this pass set bits that a later pass picks up.
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        PageParams tileModel = this.tileModel;
        ItemListResponse gridModel = this.gridModel;
        Boolean hasBadge = this.hasBadge;
        View.OnClickListener clickListener = this.clickListener;
        Integer count = this.count;
        int selectedVisibility = 0;
        int totalCount = 0;
        boolean totalCountUnknown = false;
        ArrayList<ListItem> itemList = null;
        boolean hasBadgeValue = false;
        boolean hasItem1 = false;
        boolean hasItem2 = false;
        boolean hasItem3 = false;
        boolean hasItem4 = false;
        boolean hasItem5 = false;
        boolean hasItem6 = false;
        int photoImage1Visibility = 0;
        int photoImage2Visibility = 0;
        int photoImage3Visibility = 0;
        int photoImage4Visibility = 0;
        int photoImage5Visibility = 0;
        int photoImage6Visibility = 0;

        if ((dirtyFlags & 0x82L) != 0) {
                // read selected
                boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x82L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                selectedVisibility = ((isSelected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // read tileModel.getTotalCount(); -1 means the total is not known
                totalCount = (tileModel != null) ? tileModel.getTotalCount() : 0;
                totalCountUnknown = totalCount == -1;
            // Bit 0x1000000000 marks a known total and gates the offset comparison below; with a
            // null tile model the total is 0, so it counts as known.
            if((dirtyFlags & 0xc4L) != 0) {
                if(totalCountUnknown) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x98L) != 0) {
                // read gridModel.getItemList()
                itemList = (gridModel != null) ? gridModel.getItemList() : null;
                hasBadgeValue = ViewDataBinding.safeUnbox(hasBadge);
                // A null model or list counts as zero items. For example, 3 items make hasItem1 to
                // hasItem3 true and hasItem4 to hasItem6 false, so photoImage1 to photoImage3
                // become VISIBLE and photoImage4 to photoImage6 GONE.
                int itemCount = (itemList != null) ? itemList.size() : 0;
                hasItem1 = itemCount > 0;
                hasItem6 = itemCount > 5;
                hasItem3 = itemCount > 2;
                hasItem5 = itemCount > 4;
                hasItem2 = itemCount > 1;
                hasItem4 = itemCount > 3;
            // Each presence flag sets one branch bit under mask 0x98 (images) and another under
            // 0x88 (tags and caption); only these "true" bits allow the matching list index to be
            // read below.
            if((dirtyFlags & 0x98L) != 0) {
                if(hasItem1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                if(hasItem1) {
                        dirtyFlags |= 0x20200000000L;
                }
                else {
                        dirtyFlags |= 0x10100000000L;
                }
            }
            if((dirtyFlags & 0x98L) != 0) {
                if(hasItem6) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                if(hasItem6) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                if(hasItem3) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x98L) != 0) {
                if(hasItem3) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x98L) != 0) {
                if(hasItem5) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                if(hasItem5) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                if(hasItem2) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x98L) != 0) {
                if(hasItem2) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                if(hasItem4) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x98L) != 0) {
                if(hasItem4) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                    photoImage1Visibility = ((hasItem1) ? (View.VISIBLE) : (View.GONE));
                    photoImage6Visibility = ((hasItem6) ? (View.VISIBLE) : (View.GONE));
                    photoImage3Visibility = ((hasItem3) ? (View.VISIBLE) : (View.GONE));
                    photoImage5Visibility = ((hasItem5) ? (View.VISIBLE) : (View.GONE));
                    photoImage2Visibility = ((hasItem2) ? (View.VISIBLE) : (View.GONE));
                    photoImage4Visibility = ((hasItem4) ? (View.VISIBLE) : (View.GONE));
            }
        }

        ListItem item1 = null;
        String item1Title = null;
        // item1 is read when either of its true bits is set, but its title is read only under the
        // 0x88 bit the caption uses; get(0) runs only when the list has at least one item.
        if ((dirtyFlags & 0x20000200000L) != 0) {
                item1 = (itemList != null) ? itemList.get(0) : null;
            if ((dirtyFlags & 0x20000000000L) != 0) {
                    ContentsDetail item1Detail = (item1 != null) ? item1.getDetail() : null;
                    item1Title = (item1Detail != null) ? item1Detail.getTitle() : null;
            }
        }
        ListItem item3 = null;
        // Like the other slots, index 2 is read only when hasItem3 was true, so get never reaches
        // past the end of the list.
        if ((dirtyFlags & 0x80000000L) != 0 && itemList != null) {
                item3 = itemList.get(2);
        }
        ListItem item5 = null;
        if ((dirtyFlags & 0x20000L) != 0 && itemList != null) {
                item5 = itemList.get(4);
        }
        int loadedCount = 0;
        boolean hasMoreItems = false;
        // Runs only when the total is known. For example, offset 12 and total 30 give hasMoreItems
        // true, while offset 30 and total 30 give false.
        if ((dirtyFlags & 0x1000000000L) != 0) {
                loadedCount = (tileModel != null) ? tileModel.getOffset() : 0;
                hasMoreItems = loadedCount < totalCount;
            if((dirtyFlags & 0x1000000000L) != 0) {
                if(hasMoreItems) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        ListItem item6 = null;
        if ((dirtyFlags & 0x200L) != 0 && itemList != null) {
                item6 = itemList.get(5);
        }
        ListItem item2 = null;
        if ((dirtyFlags & 0x8000000L) != 0 && itemList != null) {
                item2 = itemList.get(1);
        }
        ListItem item4 = null;
        if ((dirtyFlags & 0x8000000000L) != 0 && itemList != null) {
                item4 = itemList.get(3);
        }
        // Clears every slot past the list size. When the list bits are not dirty, all slots are
        // null, but then none of the views that use them is updated.
        if ((dirtyFlags & 0x98L) != 0) {
            if (!hasItem6) {
                item6 = null;
            }
            if (!hasItem5) {
                item5 = null;
            }
            if (!hasItem1) {
                item1 = null;
            }
            if (!hasItem2) {
                item2 = null;
            }
            if (!hasItem3) {
                item3 = null;
            }
            if (!hasItem4) {
                item4 = null;
            }
        }
        else {
            item5 = null;
            item6 = null;
            item4 = null;
            item2 = null;
            item1 = null;
            item3 = null;
        }
        // With at least one item, the caption is the first item's detail title, or null if it has
        // no detail; with no items it is an empty string. It is used only when 0x88 is set.
        String countTextValue = ((dirtyFlags & 0x88L) != 0) ? ((hasItem1) ? (item1Title) : ("")) : (null);

        boolean showMoreItem = false;
        // Integer division counts six loaded items per page: offset 12 gives (12/6)-1 = 1, so
        // position 1 matches, and offsets 12 to 17 all give 1. A null position unboxes to 0.
        if ((dirtyFlags & 0x2000L) != 0) {
                // the more item shows only when the current page is the last loaded one
                showMoreItem = (loadedCount / 6) - 1 == ViewDataBinding.safeUnbox(count);
        }
        int moreItemVisibility = 0;
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // When nothing is left to load, the more item stays hidden whatever the position.
            if (!hasMoreItems) {
                showMoreItem = false;
            }
            if((dirtyFlags & 0x1000000000L) != 0) {
                if(showMoreItem) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                moreItemVisibility = ((showMoreItem) ? (View.VISIBLE) : (View.GONE));
        }
        long tileDirtyFlags = dirtyFlags & 0xc4L;
        // Evaluated only when the tile model, the position or a full pass is dirty. An unknown
        // total (-1) hides the more item; otherwise the more-item result above decides. With a
        // null tile model the result is GONE, because 0 < 0 is false.
        int includedBindingVisibility = (tileDirtyFlags != 0) ? ((totalCountUnknown) ? (View.GONE) : (moreItemVisibility)) : (0);

        if ((dirtyFlags & 0x88L) != 0) {

            this.photoImage1.setVisibility(photoImage1Visibility);
            this.photoImage2.setVisibility(photoImage2Visibility);
            // Each photo view carries its ListItem, or null for an empty slot, as its tag, and
            // overlayLayout carries the first item, so the shared listener can read the item from
            // the clicked view.
            this.photoImage2.setTag(item2);
            this.photoImage3.setVisibility(photoImage3Visibility);
            this.photoImage3.setTag(item3);
            this.photoImage4.setVisibility(photoImage4Visibility);
            this.photoImage4.setTag(item4);
            this.photoImage5.setVisibility(photoImage5Visibility);
            this.photoImage5.setTag(item5);
            this.photoImage6.setVisibility(photoImage6Visibility);
            this.photoImage6.setTag(item6);
            this.overlayLayout.setTag(item1);
            TextViewBindingAdapter.setText(this.countText, countTextValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // Called for all six slots whenever the list, the badge flag or a full pass is dirty;
            // empty slots pass null.
            HomeMatchBinder.setSyroTecPhotoListImage(this.photoImage1, item1, hasBadgeValue);
            HomeMatchBinder.setSyroTecPhotoListImage(this.photoImage2, item2, hasBadgeValue);
            HomeMatchBinder.setSyroTecPhotoListImage(this.photoImage3, item3, hasBadgeValue);
            HomeMatchBinder.setSyroTecPhotoListImage(this.photoImage4, item4, hasBadgeValue);
            HomeMatchBinder.setSyroTecPhotoListImage(this.photoImage5, item5, hasBadgeValue);
            HomeMatchBinder.setSyroTecPhotoListImage(this.photoImage6, item6, hasBadgeValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.photoImage2.setOnClickListener(clickListener);
            this.photoImage3.setOnClickListener(clickListener);
            this.photoImage4.setOnClickListener(clickListener);
            this.photoImage5.setOnClickListener(clickListener);
            this.photoImage6.setOnClickListener(clickListener);
            this.overlayLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Corner rounding and the caption text size are applied only on full passes (0x80).
            ViewUtils.setroundrect(this.photoImage2, "all", 6.0f);
            ViewUtils.setroundrect(this.photoImage3, "all", 6.0f);
            ViewUtils.setroundrect(this.photoImage4, "all", 6.0f);
            ViewUtils.setroundrect(this.photoImage5, "all", 6.0f);
            ViewUtils.setroundrect(this.photoImage6, "all", 6.0f);
            ViewUtils.setroundrect(this.overlayLayout, "all", 6.0f);
            ViewUtils.reSizeTextSize(this.countText, 14.0f);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.overlayView.setVisibility(selectedVisibility);
            this.countText.setVisibility(selectedVisibility);
        }
        if (tileDirtyFlags != 0) {

            this.includedBinding.getRoot().setVisibility(includedBindingVisibility);
        }
        // Runs the included binding's pending work in the same pass, after its root visibility has
        // been set.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    public PhotoTopGridLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 16 views: index 10 is the included more_item layout, and indexes 11
        // to 15 come from the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PhotoTopGridLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (TopCropImageView) bindings[2]
            , (TopCropImageView) bindings[5]
            , (TopCropImageView) bindings[6]
            , (TopCropImageView) bindings[7]
            , (TopCropImageView) bindings[8]
            , (TopCropImageView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (MoreItemBinding) bindings[10]
            , (View) bindings[11]
            );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.photoImage1.setTag(null);
        this.photoImage2.setTag(null);
        this.photoImage3.setTag(null);
        this.photoImage4.setTag(null);
        this.photoImage5.setTag(null);
        this.photoImage6.setTag(null);
        this.overlayLayout.setTag(null);
        this.overlayView.setTag(null);
        this.countText.setTag(null);
        // Linking the included binding as a child routes its rebind requests through this tile.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
            , new String[] {"more_item"}
            , new int[] {10}
            , new int[] {R.layout.more_item});
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.photo_top_grid_rect, 11);
            sViewsWithIds.put(R.id.photo_top_grid_contents_layout, 12);
            sViewsWithIds.put(R.id.photo_top_grid_guide_1, 13);
            sViewsWithIds.put(R.id.photo_top_grid_guide_2, 14);
            sViewsWithIds.put(R.id.photo_top_grid_guide_3, 15);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the layout's variable ids to setters; any id not listed returns false.
        if (app.resources2.DataBindingIds.SyroTecPhotoListData == variableId) {
            setGridModel((ItemListResponse) variable);
        }
        else if (app.resources2.DataBindingIds.isNeedShowTitle == variableId) {
            setSelected((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.pagingData == variableId) {
            setTileModel((PageParams) variable);
        }
        else if (app.resources2.DataBindingIds.position == variableId) {
            setCount((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.usePlaceHolder == variableId) {
            setHasBadge((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

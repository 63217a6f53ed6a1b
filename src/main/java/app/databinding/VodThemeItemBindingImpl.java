/*
 * Binds a video theme card to a video item, a view model and a click listener. The item's type
 * chooses which of two inner layouts shows, and getTitle2 fills the info label. The view model's
 * selected-card LiveData is compared by id with this item to scale the thumbnail, swap two images
 * and recolor the info text. Bits are 0x1 selected-card slot, 0x2 listener, 0x4 item, 0x8 view
 * model and 0x10 full invalidation. executeBindings snapshots and clears them under the instance
 * lock and updates only the views that depend on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import gartevex.contents.ContentsViewModel;

import model.BaseModel;

import app.res.ColorRes;
import app.res.ViewIds;

import app.ui.util.ViewUtils;

import vod.VodItem;

public class VodThemeItemBindingImpl extends VodThemeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds bindings[1], an inner layout, not the root passed in; bindings[0] goes to the parent
     * constructor instead.
     */
    private final ConstraintLayout mRootLayout;
    private final ConstraintLayout mThemeLayout;
    private long mDirtyFlags;

    public VodThemeItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 9 is the size of the bindings array; only index 8 is found by view id, the rest by
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, VodThemeItemBindingImpl.sIncludes, VodThemeItemBindingImpl.sViewsWithIds));
    }

    private VodThemeItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 1 observable slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (ImageView) bindings[8], (TextView) bindings[2], (ImageView) bindings[6], (ConstraintLayout) bindings[0], (ImageView) bindings[5], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (ConstraintLayout) bindings[1]).setTag((Object) null);
        (this.mThemeLayout = (ConstraintLayout) bindings[3]).setTag((Object) null);
        this.thumbnailImage.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.playImage.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.overlayImage.setTag((Object) null);
        this.infoText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Handles slot 0, the view model's selected-card LiveData; raising 0x1 reruns the
     * selection-dependent block.
     */
    private boolean onChangeProgress(final MutableLiveData<VodItem> observable, final int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every test in executeBindings, so it alone rebinds everything.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeProgress((MutableLiveData<VodItem>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setVodItem(final VodItem vodItem) {
        // A new item raises 0x4, which reruns the type and title block and also the selection
        // comparison, since that comparison uses this item's id.
        this.vodItem = vodItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setThemeItem(final ContentsViewModel themeItem) {
        // A new view model raises 0x8, so slot 0 is registered again against that model's
        // selected-card LiveData.
        this.themeItem = themeItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        VodItem vodItem;
        ContentsViewModel themeItem;
        View.OnClickListener clickListener;
        int rootVisibility = 0;
        int themeVisibility;
        float scale;
        int color;
        int thumbnailVisibility;
        int badgeVisibility;
        String string2;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        clickListener = this.clickListener;
        vodItem = this.vodItem;
        themeItem = this.themeItem;
        // 0x1D covers every input except the listener.
        if ((mDirtyFlags & 0x1DL) != 0L) {
            // Type and title depend only on the item (0x4) or on a full pass.
            if ((mDirtyFlags & 0x14L) != 0L) {
                int type;
                if (vodItem != null) {
                    string2 = vodItem.getTitle2();
                    type = vodItem.getType();
                } else {
                    type = 0;
                    string2 = null;
                }
                // Items of type 1000 use the root layout instead of the theme layout
                boolean isMoreItem = (type == 1000);
                if ((mDirtyFlags & 0x14L) != 0L) {
                    mDirtyFlags |= (isMoreItem ? 16640L : 8320L);
                }
                // 4 is View.INVISIBLE and 8 is View.GONE. A type-1000 item keeps the theme
                // layout's space but hides it, and shows the other layout. Any other type shows
                // the theme layout and removes the other one.
                themeVisibility = (isMoreItem ? 4 : 0);
                rootVisibility = (isMoreItem ? 0 : 8);
            } else {
                // When only the selection changed, these defaults are never applied, because the
                // visibility block below tests 0x14.
                themeVisibility = 0;
                rootVisibility = 0;
                string2 = null;
            }
            // A null item, or a missing selected card, each count as id 0 in the comparison below.
            int itemId = ((vodItem != null) ? vodItem.getId() : 0);
            LiveData liveData;
            if (themeItem != null) {
                liveData = themeItem.getSelectedCard();
            } else {
                liveData = null;
            }
            this.updateLiveDataRegistration(0, liveData);

            VodItem selectedCard;
            if (liveData != null) {
                selectedCard = (VodItem) liveData.getValue();
            } else {
                selectedCard = null;
            }
            // For example, item id 42 with selected card id 42 is selected, while a selected card
            // id of 7 is not.
            boolean selected = ((selectedCard != null ? selectedCard.getId() : 0) == itemId);

            if ((mDirtyFlags & 0x1DL) != 0L) {
                mDirtyFlags |= (selected ? 70720L : 35360L);
            }
            // When selected: thumbnail at 0.85 scale, playImage GONE, overlayImage VISIBLE and the
            // first color resource on infoText. When unselected: full scale, playImage VISIBLE,
            // overlayImage GONE and the second color.
            scale = (selected ? 0.85f : 1.0f);
            badgeVisibility = (selected ? 8 : 0);
            thumbnailVisibility = (selected ? 0 : 8);
            color = (selected ? ViewDataBinding.getColorFromResource(this.infoText, ColorRes.color_e11956) : ViewDataBinding.getColorFromResource(this.infoText, ColorRes.color_222222));
        } else {
            scale = 0.0f;
            color = 0;
            badgeVisibility = 0;
            themeVisibility = 0;
            thumbnailVisibility = 0;
            string2 = null;
        }
        if ((mDirtyFlags & 0x14L) != 0L) {
            this.mRootLayout.setVisibility(rootVisibility);
            this.mThemeLayout.setVisibility(themeVisibility);
            // Stores the bound item as contentLayout's tag, replacing the null set in the
            // constructor.
            this.contentLayout.setTag(vodItem);
            TextViewBindingAdapter.setText(this.infoText, string2);
        }
        if ((mDirtyFlags & 0x1DL) != 0L) {
            // setScaleX and setScaleY exist from API level 11, so on older builds the scale is
            // skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.thumbnailImage.setScaleX(scale);
                this.thumbnailImage.setScaleY(scale);
            }
            this.playImage.setVisibility(badgeVisibility);
            this.overlayImage.setVisibility(thumbnailVisibility);
            this.infoText.setTextColor(color);
        }
        if ((mDirtyFlags & 0x10L) != 0L) {
            ViewUtils.reSizeTextSize(this.titleText, 12.0f);
            ViewUtils.reSizeTextSize(this.infoText, 12.0f);
        }
        // 0x12 covers a new listener or a full pass; only contentLayout receives the listener.
        if ((mDirtyFlags & 0x12L) != 0L) {
            this.contentLayout.setOnClickListener(clickListener);
        }
    }

    static {
        // Class initialization runs this block before any constructor reads sIncludes or
        // sViewsWithIds, even though it sits after the instance methods.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.vod_theme_item_more_image, 8);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The item and the view model each have their own variable id; an unknown id returns
        // false.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.themeData == variableId) {
            setVodItem((VodItem) variable);
        }
        else if (app.resources2.DataBindingIds.videolistViewModel == variableId) {
            setThemeItem((ContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

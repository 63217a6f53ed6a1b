/*
 * Binds one row of a popup option list. An item state, a click listener and a popup view model
 * feed a title, a check icon, a label, a detail line and the row background. Each setter records a
 * bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the flags,
 * reads the three LiveData values the view model exposes, and registers them so their changes set
 * more bits through onFieldChange. It then updates only the views whose masks meet the snapshot,
 * handing title, detail and background work to static helpers in ExoOptionPopupBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import player.option.ExoOptionPopupBindings;
import popup2.PopupViewModel;
import app.res.ViewIds;
import viewholder.state.ViewHolderState;

public class ExoOptionPopupListItemBinding extends ExoplayerOptionPopupListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // mapBindings finds the rect view by this id and puts it at index 5 of the six-slot array;
        // unlike the other five views, its tag is not cleared below.
        viewsWithIds.put(ViewIds.exoplayer_option_popup_list_item_rect, 5);
    }

    public ExoOptionPopupListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ExoOptionPopupListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three LiveData slots registered in executeBindings.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.checkIcon.setTag(null);
        this.itemLayout.setTag(null);
        this.labelText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits 0x1, 0x2 and 0x4 are LiveData local fields 0, 1 and 2; 0x8 is the item, 0x10 the click
     * listener, 0x20 the view model and 0x40 full invalidation. The all-ones start is replaced by
     * 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Local field 0 holds the speed label LiveData (see executeBindings), so a change there marks
     * bit 0x1; any other fieldId is reported as unhandled.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Local field 1 holds the display mode LiveData; bit 0x2 is the only LiveData bit in mask
     * 0x62, which drives detail visibility.
     */
    private boolean onSelectedIndexChanged(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x2L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x4L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    /**
     * The mapping from id to bit only holds while executeBindings registers speed, display mode
     * and resolution in slots 0, 1 and 2.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSelectedIndexChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Views update on the next scheduled pass, not at once; call executePendingBindings when an
     * immediate update is needed.
     */
    @Override
    public void setItem(@Nullable ViewHolderState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Only bit 0x10 is set, and only the row's click listener reads it (mask 0x50), so changing
     * the listener recomputes no text or visibility.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in every content mask, so a new view model re-reads and re-registers all three
     * LiveData values.
     */
    @Override
    public void setViewModel(@Nullable PopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewHolderState item = this.mItem;
        View.OnClickListener clickListener = this.mClickListener;
        PopupViewModel viewModel = this.mViewModel;
        String resolutionLabel = null;
        int iconVisibility;
        int displayMode;
        String speedLabel;
        String itemTag;
        int titleVisibility;
        int detailVisibility;
        // 0x6f covers everything except the click listener, so nothing below is computed when only
        // the listener changed.
        if ((dirtyFlags & 0x6fL) != 0) {
            itemTag = (dirtyFlags & 0x6dL) != 0 && item != null ? item.getTag() : null;
            long itemFlags = dirtyFlags & 0x48L;
            // Defaults to GONE; the detail line becomes VISIBLE only when the display mode is
            // recomputed and equals 0.
            detailVisibility = View.GONE;
            if (itemFlags != 0) {
                // view type 0 shows the check icon and label instead of the title
                boolean isDefaultType = (item != null ? item.getViewType() : 0) == 0;
                if (itemFlags != 0) {
                    dirtyFlags |= isDefaultType ? 1280L : 640L;
                }
                iconVisibility = isDefaultType ? View.VISIBLE : View.GONE;
                titleVisibility = isDefaultType ? View.GONE : View.VISIBLE;
            } else {
                // These values are never applied, because the views they feed are only updated
                // under mask 0x48, which is clear in this branch.
                iconVisibility = 0;
                titleVisibility = 0;
            }
            androidx.lifecycle.LiveData resolutionLabelData;
            androidx.lifecycle.LiveData speedLabelData;
            androidx.lifecycle.LiveData displayModeData;
            // A null view model yields null LiveData, which unregisters the slots below and leaves
            // every label null.
            if (viewModel != null) {
                speedLabelData = viewModel.getSpeedLabel();
                displayModeData = viewModel.getDisplayMode();
                resolutionLabelData = viewModel.getResolutionLabel();
            } else {
                resolutionLabelData = null;
                speedLabelData = null;
                displayModeData = null;
            }
            // The slot index decides which bit onFieldChange sets: speed slot 0 to 0x1, display
            // mode slot 1 to 0x2, resolution slot 2 to 0x4. LiveData is only observed once a
            // lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, speedLabelData);
            updateLiveDataRegistration(1, displayModeData);
            updateLiveDataRegistration(2, resolutionLabelData);
            speedLabel = speedLabelData != null ? (String) speedLabelData.getValue() : null;
            Integer displayModeValue = displayModeData != null ? (Integer) displayModeData.getValue() : null;
            if (resolutionLabelData != null) {
                resolutionLabel = (String) resolutionLabelData.getValue();
            }
            // safeUnbox turns a null value into 0, so a display mode not yet set behaves like mode
            // 0 and shows the detail line.
            displayMode = ViewDataBinding.safeUnbox(displayModeValue);
            long displayModeFlags = dirtyFlags & 0x62L;
            if (displayModeFlags != 0) {
                boolean isFirstMode = displayMode == 0;
                if (displayModeFlags != 0) {
                    dirtyFlags |= isFirstMode ? 4096L : 2048L;
                }
                if (isFirstMode) {
                    detailVisibility = View.VISIBLE;
                }
            } else {
                detailVisibility = View.VISIBLE;
            }
        } else {
            // Reached only when just the click listener changed; every mask that reads these
            // values is clear.
            itemTag = null;
            resolutionLabel = null;
            speedLabel = null;
            displayMode = 0;
            titleVisibility = 0;
            detailVisibility = 0;
            iconVisibility = 0;
        }
        long clickFlags = dirtyFlags & 0x50L;
        // Text sizes are applied only on full invalidation, which the constructor triggers, so
        // they are set at first bind and not on later item changes.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.labelText, 14.0f);
            ViewUtils.reSizeTextSize(this.detailText, 14.0f);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.checkIcon.setVisibility(iconVisibility);
            // The row's tag becomes the current item, replacing the null set in the constructor,
            // so code holding the row view can read the item with getTag().
            this.itemLayout.setTag(item);
            TextViewBindingAdapter.setText(this.labelText, itemTag);
            this.labelText.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // Mask 0x6d leaves out the display mode bit, so a display mode change alone does not
            // refresh the title or detail text.
            ExoOptionPopupBindings.exooptionpopupdisplay(this.titleText, item, resolutionLabel, speedLabel);
            ExoOptionPopupBindings.exooptionpopupdefaultvaluetitle(this.detailText, itemTag, resolutionLabel, speedLabel);
        }
        if (clickFlags != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6fL) != 0) {
            // The background also takes the display mode, hence the wider mask 0x6f.
            ExoOptionPopupBindings.exooptionpopupbackground(this.itemLayout, item, displayMode, resolutionLabel, speedLabel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.detailText.setVisibility(detailVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a matching id with a value of the wrong type throws
        // ClassCastException at the cast.
        if (app.resources2.DataBindingIds.exoOptionPopupData == variableId) {
            setItem((ViewHolderState) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.viewmodel == variableId) {
            setViewModel((PopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

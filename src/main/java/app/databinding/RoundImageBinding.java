/*
 * Binds one event image: the item is stored as the image's tag, a click listener is attached, and
 * the corners are rounded once per full invalidate. The setters set bit 0x2 (item) or 0x1
 * (listener) and request a rebind, and executeBindings applies only the parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.content.HomeModuleItem;
import app.ui.util.ViewUtils;

public class RoundImageBinding extends HomeModuleEventPagerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public RoundImageBinding(DataBindingComponent bindingComponent, View root) {

        // Two slots: the root ConstraintLayout at 0 and the image at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }
    private RoundImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        // Cleared after mapping; the first pass replaces it with the event item, null until one is
        // set.
        this.eventImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
// Invalidate all binding.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in all three masks (0x5, 0x6, 0x4), so a full invalidate refreshes
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEventItem(HomeModuleItem EventItem) {
        this.mEventItem = EventItem;
        synchronized(this) {
            // Bit 0x2 only updates the image tag (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 only updates the image's listener (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        HomeModuleItem eventItem = mEventItem;
        if ((dirtyFlags & 0x5L) != 0) {

            // The tag and the listener sit on the same image, so the clicked view carries the
            // current item.
            this.eventImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.eventImage.setTag(eventItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Rounding is redone only on a full invalidate, not when the item or listener changes.
            ViewUtils.setroundrect(this.eventImage, "all", 8.0f);
        }
    }
    // bits of the bindings that still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the homeItemData and onClick ids are handled; any other returns false.
        if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setEventItem((HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

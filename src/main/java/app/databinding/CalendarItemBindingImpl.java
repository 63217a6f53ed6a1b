/*
 * The constructor maps seven view slots and clears the binding tags of the four tag-located views.
 * It then registers this binding on the root, and invalidateAll schedules the first pass.
 * setVariable routes the onclick id to setClickHandler, which marks its bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then puts one shared listener on the
 * three buttons whenever either bit is set.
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
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.resources2.DataBindingIds;

/**
 * Binds calendar_item, the month header of the calendar: the click handler goes on the
 * previous-month, next-month and calendar-popup buttons. Dirty bits: 0x1 click handler, 0x2 full
 * rebind.
 */
public class CalendarItemBindingImpl extends CalendarItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings walks only this layout's own views.
        sIncludes = null;
        // Slots 1 to 3 are the bound buttons; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.calendar_yearMonth, 4);
        sViewsWithIds.put(ViewIds.calendar_item_rect, 5);
        sViewsWithIds.put(ViewIds.calendar_recycler, 6);
    }

    /**
     * Starts with all bits set so a pass is pending from construction; invalidateAll at the end of
     * the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CalendarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the tagged buttons at 1 to 3, and the three id-mapped views
        // at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CalendarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5],
                (ImageView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[6], (TextView) bindings[4]);
        // Clearing the binding tags frees the tag slot on each tag-located view; setRootTag then
        // marks the root with this binding.
        this.badgeImage.setTag(null);
        this.nextImage.setTag(null);
        this.prevImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending 0x1, which loses nothing because
            // executeBindings tests 0x3 and so still applies the handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        // Set under the same lock that executeBindings reads and clears, so a change is never lost
        // between the two.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the onclick property that it changed.
        notifyPropertyChanged(DataBindingIds.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear: a setClickHandler arriving during this pass sets its bit again
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // After setClickHandler alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three
        // buttons are updated; a null handler clears their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.prevImage.setOnClickListener(clickHandler);
            this.nextImage.setOnClickListener(clickHandler);
            this.badgeImage.setOnClickListener(clickHandler);
        }
    }
}

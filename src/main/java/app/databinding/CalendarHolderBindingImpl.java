/*
 * Binds a calendar day item and a click listener onto a row made of a ConstraintLayout container
 * and two TextViews. Each setter stores its value, sets one bit in mDirtyFlags under the lock and
 * requests a rebind. executeBindings later takes and clears the flags in one step and updates only
 * the views whose inputs changed. Bit 2 marks the listener, bit 4 the item, and bit 8, set by
 * invalidateAll, refreshes every view, including the fixed text sizes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.ViewUtils;
import calendar.CalendarDay;
import calendar2.CalendarHolderBinder;

public class CalendarHolderBindingImpl extends DateListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8, so the
     * first pass refreshes everything.
     */
    private long mDirtyFlags = -1;

    public CalendarHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the layout into an array; the private constructor
        // casts slot 0 to the ConstraintLayout and slots 1 and 2 to TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CalendarHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the views are filled on the first binding pass even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 is the full-refresh bit, and it falls inside both the
            // listener mask 10 and the item mask 12 in executeBindings, so all bound views are
            // rewritten.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable CalendarDay item) {
        this.mItem = item;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // bit set after a pass has cleared them survives for the next pass.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step; setter calls made after this point set fresh
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener clickListener = this.mClickListener;
        CalendarDay item = this.mItem;
        // Example: after setItem alone the flags are 4, so 10 & 4 is 0 and the listener is left
        // alone, while 4 & 12 is 4 and both texts and the tag refresh.
        long listenerDirty = 10 & dirtyFlags;
        long itemDirty = dirtyFlags & 12;
        if (listenerDirty != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if (itemDirty != 0) {
            this.container.setTag(item);
            CalendarHolderBinder.calendarholderdayname(this.titleText, item);
            CalendarHolderBinder.calendarholderdaynumber(this.subtitleText, item);
        }
        // Text sizes are applied only on a full refresh, not on every item change.
        if ((dirtyFlags & 8) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 12.0f);
            ViewUtils.reSizeTextSize(this.subtitleText, 16.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns the variable does not belong to this
        // layout.
        if (app.resources2.DataBindingIds.calendarData == variableId) {
            setItem((CalendarDay) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

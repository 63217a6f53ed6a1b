/*
 * Binds the event pager layout: five views are mapped and handed to EventPagerItemBinding, three
 * found by view id and the title TextView and root ConstraintLayout found by layout tag. The
 * layout has no variables, and its only binding work is a text resize of titleView. invalidateAll
 * sets bit 0x1; executeBindings snapshots and clears the flags under the lock, and calls
 * ViewUtils.reSizeTextSize with 14f when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class EventPagerBinding extends EventPagerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slots 0 and 1 are not listed because
        // they are found by tag.
        sViewsWithIds.put(ViewIds.event_pager_recycler, 2);
        sViewsWithIds.put(ViewIds.event_pager_fab, 3);
        sViewsWithIds.put(ViewIds.event_pager_empty_layout, 4);
    }

    private long mDirtyFlags = -1L;


    public EventPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 title, 2 recycler, 3 fab image, 4 empty layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes them as empty layout, title, fab, recycler, root, so the slot
        // indices appear out of order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the mapping tags on the two views that were found by tag.
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Invalidate all binding expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int index, Object view, int viewId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a flag set during this pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the resize runs on the first pass and after each
        // full invalidation, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.reSizeTextSize(this.titleView, 14f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables exist; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Binds an event item layout that has no data variables: it locates five views and, on a pass
 * after invalidateAll, applies fixed text sizes and a rounded icon. The constructor clears the
 * binding tags and invalidates, so the first executeBindings performs that styling. Later passes
 * without another invalidateAll find no 0x2 bit and change nothing.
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

import app.ui.util.ViewUtils;

public class ItemSectionBinding extends EventItemBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 makes the binding report pending work until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots with no id lookups: the root at index 0 and four bound views found through
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.iconView.setTag(null);
        this.locationView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // 0x2 is only set by invalidateAll, so this styling is not repeated on ordinary rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.reSizeTextSize(this.titleView, 12f);
            ViewUtils.reSizeTextSize(this.timeView, 12f);
            ViewUtils.setroundrect(this.iconView, "all", 8f);
            ViewUtils.reSizeTextSize(this.locationView, 18f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Binds an image tab item that holds an arbitrary data object and a click listener. setData and
 * setClickListener store the value, OR dirty bit 0x1 or 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings sets the listener on rootLayout and stores the data
 * object as its tag. Only on the 0x4 pass does it also apply a 12-unit text size to the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.util.ViewUtils;

public class ItemImageBinding extends CommonTabItemBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * No views are looked up by id; all three mapped views are bound views found through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mContainer;

    private long mDirtyFlags = -1L;

    public ItemImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Index 0 is the outer container, kept privately; rootLayout at index 1 sits inside it and
        // is the view that gets the listener and tag.
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(@Nullable Object data) {
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object dataObj = this.data;
        View.OnClickListener clickListenerObj = this.clickListener;
        // 0x5 means a new data object or the initial pass.
        long dirtyFlagsData = (dirtyFlags & 0x5L);
        // 0x6 means a new listener or the initial pass, so even a null listener is set on the
        // first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListenerObj);
        }
        if (dirtyFlagsData != 0) {
            // The tag holds the data object, making it reachable from the clicked view that is
            // passed to the listener.
            this.rootLayout.setTag(dataObj);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.reSizeTextSize(this.titleView, 12f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only itemData and onClick are accepted; any other id returns false and nothing is
        // stored.
        if (app.resources2.DataBindingIds.itemData == variableId) {
            setData((Object) variable);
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

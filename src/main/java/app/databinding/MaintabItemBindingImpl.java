/*
 * Wraps the main tab item layout. The constructor maps the view tree into a four-slot array (the
 * root plus three id-matched views), passes all four to the base class and marks the root with
 * this binding. No variables are bound, so the dirty flags only track whether a pass is pending,
 * and executeBindings just clears them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class MaintabItemBindingImpl extends MaintabItemBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.maintab_item_start_barrier, 1);
        sViewsWithIds.put(ViewIds.maintab_item_text, 2);
        // The ids fill slots 1 to 3. Slot 0 is the root, which the base class exposes as
        // tabContainer.
        sViewsWithIds.put(ViewIds.maintab_item_end_barrier, 3);
    }
    
    private long mDirtyFlags = -1L;
    
    public MaintabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MaintabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag after mapping; setRootTag then stores this binding on the same
        // view.
        this.tabContainer.setTag(null);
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }
}

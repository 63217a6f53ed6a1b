/*
 * Concrete binding for a layout with one root ConstraintLayout and no variables, built on
 * WebLayerBinding. It keeps only a dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and no binding code writes to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeEmptyItemBinding extends WebLayerBinding {

	    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	    private static final SparseIntArray VIEW_ID_MAP = null;
	    /**
	     * Starts with every bit set, so hasPendingBindings reports work even before the
	     * constructor reaches invalidateAll.
	     */
	    private long mDirtyFlags = -1L;

    public HomeEmptyItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers one slot from root. With no includes and no id map, slot 0 holds the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
    }
    private HomeEmptyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        // Clears the binding tag left by inflation. setRootTag then records this binding on the
        // root so later lookups find it.
        this.webLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's own lock because hasPendingBindings and
        // executeBindings read it under the same lock.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a field change never marks anything dirty and always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clears the flag so hasPendingBindings turns false. No view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}

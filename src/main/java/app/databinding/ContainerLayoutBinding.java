/*
 * Binds a layout whose only mapped view is the root ConstraintLayout, which goes to the superclass
 * as syroTecLayer; the layout declares no variables or expressions. The constructor maps the tree,
 * clears the root's tag and calls invalidateAll, which sets one dirty bit and schedules a rebind.
 * executeBindings only clears that bit, so hasPendingBindings is false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerLayoutBinding extends SyroTecLayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to bit 0x1
     * straight away.
     */
    private long mDirtyFlags = -1L;


    public ContainerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array from layout tags; slot 0 is the root, and no includes
        // or id-mapped views are registered.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContainerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings read from this view; setRootTag then attaches this
        // binding to root.
        this.syroTecLayer.setTag(null);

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
        synchronized(this) {
            // There is nothing to bind, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Wraps one included tab-item binding and has no views or variables of its own to set.
 * Invalidation, the pending check, the lifecycle owner and execution are all forwarded to the
 * included binding. Each pass of this holder therefore brings the include up to date as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.LayoutRes;

/**
 * Binds home_module_schedule_all_sort_item_holder, a holder around one included common_tab_item.
 * It has no variables of its own; the included binding is bound and executed with it.
 */
public class TabItemIncludeBinding extends HomeScheduleSortItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slot 1 the included tab item.
        sIncludes = new IncludedLayouts(2);
        // Index 0 is the root that holds the include. Binding slot 1 receives the included
        // layout's binding.
        sIncludes.setIncludes(0, new String[] {"common_tab_item"}, new int[] {1},
                new int[] {LayoutRes.common_tab_item});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public TabItemIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TabItemIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observable slot, the included binding, which onFieldChange watches as slot 0.
        super(bindingComponent, root, 1, (CommonTabItemBinding) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Links the included binding to this one, so its rebinds follow this binding's passes.
        setContainedBinding(this.sortItemView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include too makes the first pass, and each later full rebind, refresh
        // the included views.
        sortItemView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        return sortItemView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner.
        sortItemView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included binding; any change of it asks for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bit is read: every pass clears the flags and then runs the included binding's
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sortItemView);
    }
}

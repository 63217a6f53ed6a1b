/*
 * Wraps a layout holding a RecyclerView under a root ConstraintLayout, with no binding variables.
 * The root is kept in a private field here instead of being passed to the base class, and the
 * recycler is found through its view id in sViewsWithIds. Dirty tracking only follows the base
 * protocol: invalidateAll sets bit 1 and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class HomeScheduleMonthBindingImpl extends HomeScheduleMonthOfWeekRecyclerItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Held here because the base constructor receives only the recycler.
     */
    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags = -1;

    static {
        // Slot 1 is filled by looking up this id; slot 0 holds the root ConstraintLayout, which
        // the constructor stores in root.
        sViewsWithIds.put(ViewIds.home_schedule_monthofweek_recycler, 1);
    }

    public HomeScheduleMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Two slots: index 0 for the root and index 1 for the recycler.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, sIncludes, sViewsWithIds));
    }

    private HomeScheduleMonthBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (RecyclerView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(rootView);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id is reported as handled though none is stored.
        return variableSet;
    }
}
